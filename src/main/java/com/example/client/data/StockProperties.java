/*
 * Property access for Stock, generated through GWT.create, giving a key, a label and two value
 * providers.
 */
package com.example.client.data;

import com.google.gwt.editor.client.Editor;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.LabelProvider;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.data.shared.PropertyAccess;

public interface StockProperties extends PropertyAccess<Stock> {

	/**
	 * Keys entries by id, so stock ids must be unique in the store.
	 */
	@Editor.Path("id")
	ModelKeyProvider<Stock> key();

	ValueProvider<Stock, String> name();

	/**
	 * Reads symbol as the text combos display.
	 */
	@Editor.Path("symbol")
	LabelProvider<Stock> symbolLabel();

	ValueProvider<Stock, String> symbol();
	
}
