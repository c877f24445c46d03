package com.example.client.widgets;

import com.example.client.Gxt_combobox;
import com.example.client.data.Stock;
import com.example.client.data.StockProperties;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.cell.core.client.form.ComboBoxCell;
import com.sencha.gxt.core.client.IdentityValueProvider;
import com.sencha.gxt.widget.core.client.ListView;
import com.sencha.gxt.widget.core.client.form.ComboBox;

/**
 * Third combo. It shares Gxt_combobox.STORE with the first combo but draws each list row with
 * StockCell.
 */
public class ComboboxStock implements IsWidget {

	private ComboBox<Stock> comboBox = null;

	private StockProperties properties = null;

	@Override
	public Widget asWidget() {
		return comboBox;
	}

	/**
	 * Public constructor, receive a SelectionHandler specified at GXT
	 */
	public ComboboxStock(SelectionHandler<Stock> handler) {
		// StockProperties(StockData) implement PropertyAccess
		properties = GWT.create(StockProperties.class);
		// createComboBox reads Gxt_combobox.STORE, so that store must already exist.
		createComboBox(handler);
	}

	/** 
	 * Basically allocates Identity, StockCell and comboboxCell
	 * Later on config some aspects of the COMBO
	 * ie: width, isEditable, etc.
	 */
	ComboBox<Stock> createComboBox(SelectionHandler<Stock> handler) {

		// If you need custom of <li> this is the place
		// Edit stock.html according to your needs
		IdentityValueProvider<Stock> identity = new IdentityValueProvider<Stock>();

		StockCell stockCell = new StockCell();

		// The identity provider hands the whole Stock to StockCell, so the row template can use
		// any field.
		ListView<Stock, Stock> listView = new ListView<Stock, Stock>(Gxt_combobox.STORE, identity, stockCell);

		// The field shows the selected stock's symbol.
		ComboBoxCell<Stock> comboCell = new ComboBoxCell<Stock>(Gxt_combobox.STORE, properties.symbolLabel(), listView);

		comboBox = new ComboBox<Stock>(comboCell);
		// Not editable: the user can only pick from the list, so nothing typed filters the shared
		// store.
		comboBox.setEditable(false);
		comboBox.setTriggerAction(ComboBoxCell.TriggerAction.ALL);
		// Gxt_combobox's layout data uses width 1.0, which stretches the combo past these 80
		// pixels.
		comboBox.setWidth(80);

		comboBox.addSelectionHandler(handler);

		return comboBox;
	}

}
