package com.example.client.data;

public class Stock {

	// Next id to hand out, each stock has its own key in the store
	private static int nextId = 0;

	private int id;
	private String name;
	private String symbol;

	public Stock(String name, String symbol) {
		// Ids count up from 0 in creation order across all stocks.
		this.id = nextId++;
		this.name = name;
		this.symbol = symbol;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSymbol() {
		return symbol;
	}
}
