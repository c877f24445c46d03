package com.example.client.data;

public class Country {

	// Abbreviation, also the name of the flag image
	private String abbr;
	private String name;

	public Country(String abbr, String name) {
		this.abbr = abbr;
		this.name = name;
	}

	/**
	 * The page loads each flag from images/flags/<abbr>.png.
	 */
	public String getAbbr() {
		return abbr;
	}

	public String getName() {
		return name;
	}
}
