package com.example.client;

import com.example.client.data.Country;
import com.example.client.data.CountryData;
import com.example.client.data.CountryProperties;
import com.example.client.data.Stock;
import com.example.client.data.StockData;
import com.example.client.data.StockProperties;
import com.example.client.widgets.ComboboxStock;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.text.shared.AbstractSafeHtmlRenderer;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.cell.core.client.form.ComboBoxCell;
import com.sencha.gxt.core.client.XTemplates;
import com.sencha.gxt.core.client.util.Format;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.form.ComboBox;
import com.sencha.gxt.widget.core.client.info.Info;

/**
 * Entry point that builds a panel of three combo boxes. The first and third combos read the same
 * static STORE, so a filter set on it narrows both lists.
 */
public class Gxt_combobox implements IsWidget, EntryPoint {

	// Store needed by the listFields
	public static ListStore<Stock> STORE = null;
	private ListStore<Country> COUNTRIES = null;
	// Comboboxes
	private ComboBox<Stock> combo1 = null;
	private ComboBox<Country> combo2 = null;
	// Interface resource used for String manipulation
	private ISafeHtml iSafeHtml = null;
	// Propert Access used by ListFields
	private StockProperties sprops = null;
	private CountryProperties cprops = null;
	// Country flags urls 
	private final String URL_TEMPL = "{0}images/flags/{1}.png";

	/**
	 * Create stores object based on data models 
	 */
	private void createStores() {
		// StockProperties(StockData) implement PropertyAccess
		sprops = GWT.create(StockProperties.class);
		// CountryProperties(CountryData) implement PropertyAccess
		cprops = GWT.create(CountryProperties.class);

		// Create a store for the Stocks combo
		STORE = new ListStore<Stock>(sprops.key());
		// A new store is built on every asWidget call. It replaces the static STORE that
		// ComboboxStock reads when it is constructed.
		STORE.addAll(StockData.getStocks());

		// Create a store for the Countries combo
		COUNTRIES = new ListStore<Country>(cprops.abbr());
		// Keyed by abbr, so each abbreviation must be unique. The abbreviation also names the flag
		// image file.
		COUNTRIES.addAll(CountryData.getCountries());
	}

	/**
	 * SelectionHandler<Stock>
	 * Used by Combobox specified by com.google.gwt.event.logical.shared
	 */
	SelectionHandler<Stock> selectStock = new SelectionHandler<Stock>() {
		public void onSelection(SelectionEvent<Stock> selectionEvent) { 
			// The third combo shares STORE, so any filter left on it would also hide stocks from
			// that combo's list.
			if ( STORE != null && STORE.getFilters() != null ) {
				if ( STORE.getFilters().size() > 0 ) {
					STORE.removeFilters();
				}
			}
		}
	};

	/**
	 * Create a combo box based on STOCK strore
	 */
	private void createCombobox1() {
		combo1 = new ComboBox<Stock>(STORE, sprops.symbolLabel());
		combo1.setEmptyText("Select a company...");
		combo1.setTypeAhead(true);
		// ALL makes the trigger show every item, whatever text has been typed.
		combo1.setTriggerAction(ComboBoxCell.TriggerAction.ALL);
		combo1.setWidth(180);
		combo1.addSelectionHandler(selectStock);
		
	}
	
	/**
	 * Create combo box based on COUNTRIES store
	 */
	private void createCombobox2() {
		iSafeHtml = GWT.create(ISafeHtml.class);

		combo2 = new ComboBox<Country>(COUNTRIES, cprops.name(), new AbstractSafeHtmlRenderer<Country>() {
			public SafeHtml render(Country item) {
				// Get country full url, and country name
				String url = Format.substitute( URL_TEMPL, GWT.getHostPageBaseURL(), item.getAbbr());
				SafeUri imageUri = UriUtils.fromString(url);
				return iSafeHtml.country(imageUri, item.getName());
			}
		});
		combo2.setWidth(180);
		combo2.setTypeAhead(true);
		combo2.setTriggerAction(ComboBoxCell.TriggerAction.ALL);
	}

	/**
	 * 
	 * SelectionHandler for the third combo box defined on this tutorial
	 */
	SelectionHandler<Stock> handler = new SelectionHandler<Stock>() {
		public void onSelection(SelectionEvent<Stock> selectionEvent) {
			Stock stock = selectionEvent.getSelectedItem();	
			Info.display("SelectionHandler", stock.getName());
		}
	};

	public Widget asWidget() {

		// this is a ContentPanel 
		ContentPanel panel = new ContentPanel();
		panel.setHeadingText("GXT ComboBox");
		panel.setPixelSize(240, 180);
		panel.addStyleName("margin-5");

		// Before create comboboxes we need to create stores
		createStores();

		// Calls an auxiliary method for the following 2 comboboxes
		createCombobox1();
		createCombobox2();

		// This must come after createStores, because the constructor reads Gxt_combobox.STORE and
		// would get null before it is set.
		ComboboxStock combo3 = new ComboboxStock(handler);

		// Declare combobox margins
		Margins margins = new Margins(10, 6, 0, 6);  

		// A ContentPanel instance uses this kind of vertical layout
		VerticalLayoutContainer vlc = new VerticalLayoutContainer();

		// Add comboboxes to vertical layout
		vlc.add(combo1, new VerticalLayoutContainer.VerticalLayoutData(-1.0, -1.0, margins));
		// A width of -1 keeps the combo's own setWidth value of 180.
		vlc.add(combo2, new VerticalLayoutContainer.VerticalLayoutData(-1.0, -1.0, margins));
		// A width of 1.0 stretches the third combo to the container width in place of its own 80.
		vlc.add(combo3, new VerticalLayoutContainer.VerticalLayoutData(1.0, -1.0, margins));

		// Add comboboxes to Panel
		panel.add(vlc);  

		return panel;
	}
	
	/**
	 * Set the widget of panel to <div id="wrapper"></div>
	 * located on html page
	 */
	public void onModuleLoad() {
		// The host page must contain an element with id "wrapper" before the module loads.
		RootPanel.get("wrapper").add(this.asWidget());
	}
	


	/**
	 * Interface for country element
	 */
	interface ISafeHtml extends XTemplates {
		/**
		 * {imageUri} and {name} are filled from the method parameters of the same names.
		 */
		@XTemplate(value = "<img width=\"16\" src=\"{imageUri}\">&nbsp;{name}")
		SafeHtml country(SafeUri imageUri, String name);
	}

}
