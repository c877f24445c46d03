package com.example.client.widgets;

import com.example.client.data.Stock;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.sencha.gxt.core.client.XTemplates;

public class StockCell extends AbstractCell<Stock> {

	public StockCell() {
		super();
	}

	/**
	 * The field initializer runs before the constructor body, so tpl is set before any render
	 * call.
	 */
	private StockXTemplates tpl = GWT.create(StockXTemplates.class);

	/**
	 * Here will be implemented the httml template and placed by the value provider
	 */
	@Override
	public void render(Cell.Context context, Stock value, SafeHtmlBuilder sb) {
		// The whole Stock goes to the template; stock.html decides which fields appear in each
		// list row.
		sb.append(tpl.renderCell(value));
	}

	/**
	 * This is the template this interface will pointed "stock.html"
	 * at Implementation of render methos
	 * 
	 */
	public interface StockXTemplates extends XTemplates {
		/**
		 * The template file is looked up beside this interface's package.
		 */
		@XTemplate(source = "stock.html")
		SafeHtml renderCell(Stock value);
	}
}
