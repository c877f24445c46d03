/*
 * Builds the fixed sample list of stocks loaded into the shared stock store used by all three
 * stock combos.
 */
package com.example.client.data;

import java.util.ArrayList;
import java.util.List;

public class StockData {

	/**
	 * Each call returns a new list of nine entries, kept in the order added here.
	 */
	public static List<Stock> getStocks() {
		List<Stock> stocks = new ArrayList<Stock>();
		stocks.add(new Stock("Apple Inc.", "Apple"));
		stocks.add(new Stock("Cisco Systems, Inc.", "Cisco"));
		stocks.add(new Stock("Google Inc.", "Google"));
		stocks.add(new Stock("Intel Corporation", "Intel"));
		stocks.add(new Stock("Microsoft Corporation", "Microsoft"));
		stocks.add(new Stock("Nokia Corporation", "Nokia"));
		stocks.add(new Stock("Oracle Corporation", "Oracle"));
		stocks.add(new Stock("eBay Inc.", "Ebay"));
		stocks.add(new Stock("Avaya Inc.", "Avaya"));
		return stocks;
	}
}
