/*
 * Property access for Country, generated through GWT.create.
 */
package com.example.client.data;

import com.google.gwt.editor.client.Editor;
import com.sencha.gxt.data.shared.LabelProvider;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.data.shared.PropertyAccess;

public interface CountryProperties extends PropertyAccess<Country> {

	/**
	 * The abbr code keys the store, so codes must be unique.
	 */
	@Editor.Path("abbr")
	ModelKeyProvider<Country> abbr();
	
	/**
	 * Supplies the combo's display text.
	 */
	@Editor.Path("name")
	LabelProvider<Country> name();
}
