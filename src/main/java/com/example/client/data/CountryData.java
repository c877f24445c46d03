/*
 * Builds the fixed list of countries for the country combo, each pairing a two-letter code with a
 * display name; the code is also the store key and the flag image file name.
 */
package com.example.client.data;

import java.util.ArrayList;
import java.util.List;

public class CountryData {

	/**
	 * Returns a new list on each call, in the order entries are added.
	 */
	public static List<Country> getCountries() {
		List<Country> countries = new ArrayList<Country>();
		countries.add(new Country("ad", "Andora"));
		countries.add(new Country("ae", "Arab Emirates"));
		countries.add(new Country("ag", "Antigua And Barbuda"));
		countries.add(new Country("ai", "Anguilla"));
		countries.add(new Country("al", "Albania"));
		countries.add(new Country("am", "Armenia"));
		countries.add(new Country("an", "Neth. Antilles"));
		countries.add(new Country("ao", "Angola"));
		countries.add(new Country("ar", "Argentina"));
		return countries;
	}

}
