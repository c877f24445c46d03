/*
 * Serves the built page from target/gxt-combobox over a local HTTP server started once for the
 * class, then starts a fresh headless Chromium through chromedriver for each test, loads
 * index.html and waits for the panel heading. Tests find the three combo inputs by position under
 * #wrapper, open a list by clicking the trigger beside an input, and read the items of whichever
 * popup is displayed. Choices are checked by polling the input's value until it matches. The
 * server must be running before openPage builds its URL, which the JUnit order of BeforeClass
 * before Before ensures.
 */
package com.example.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.sun.net.httpserver.HttpServer;

/**
 * The compiled page, as Gxt_combobox builds it, driven in headless Chromium
 */
public class Gxt_comboboxIT {

	/**
	 * Expected company items in list order; its length is also the stock count.
	 */
	private static final String[] SYMBOLS = { "Apple", "Cisco", "Google", "Intel", "Microsoft", "Nokia", "Oracle", "Ebay", "Avaya" };

	// Serves the compiled page on localhost: flag urls under file:// are not safe urls for GWT
	private static HttpServer server = null;
	/**
	 * Base URL with a trailing slash, set once the server knows its port.
	 */
	private static String page = null;

	private ChromeDriverService service = null;
	private WebDriver driver = null;
	private WebDriverWait wait = null;

	@BeforeClass
	public static void servePage() throws Exception {
		Path root = Path.of("target/gxt-combobox");
		// Port 0 lets the system choose a free port, read back below to build the page URL.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// Drops the leading slash so the request path resolves under root; a missing file
			// makes readAllBytes throw out of the handler.
			byte[] body = Files.readAllBytes(root.resolve(exchange.getRequestURI().getPath().substring(1)));
			// The length given is the exact body size, so the response is sent with a fixed
			// length.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		page = "http://localhost:" + server.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void openPage() throws Exception {
		service = new ChromeDriverService.Builder().usingDriverExecutable(new File("/usr/bin/chromedriver")).usingAnyFreePort().build();
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		// A new temporary profile for each test keeps browser state from carrying over between
		// tests.
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--user-data-dir=" + Files.createTempDirectory("chromium"));
		driver = new ChromeDriver(service, options);
		// Polls every 50 ms for up to 10 seconds; a timeout throws and fails the test.
		wait = new WebDriverWait(driver, Duration.ofSeconds(10), Duration.ofMillis(50));
		driver.get(page + "index.html");
		// The heading text appearing inside the wrapper means the module has rendered.
		wait.until(d -> d.findElements(By.xpath("//div[@id='wrapper']//*[text()='GXT ComboBox']")).size() > 0);
	}

	@After
	public void closePage() {
		// The driver quits first, while the service it talks to is still running.
		driver.quit();
		service.stop();
	}

	// The three combo inputs: company, country, stock list
	private WebElement input(int index) {
		return driver.findElements(By.cssSelector("#wrapper input")).get(index);
	}

	private List<WebElement> openList(int index) {
		// The trigger is the div in the table cell right after the input's cell.
		input(index).findElement(By.xpath("ancestor::td[1]/following-sibling::td[1]/div")).click();
		return listItems();
	}

	// Items of the open list, the last child is a focus helper
	private List<WebElement> listItems() {
		return wait.until(d -> {
			// Returning null until a popup is displayed keeps the wait polling; the first
			// displayed div.x-ignore is taken as the open list.
			for (WebElement list : d.findElements(By.cssSelector("div.x-ignore"))) {
				if (list.isDisplayed()) {
					// Leaving out children with a tabindex drops the focus helper.
					return list.findElements(By.xpath("./div[not(@tabindex)]"));
				}
			}
			return null;
		});
	}

	private List<String> texts(List<WebElement> elements) {
		List<String> texts = new ArrayList<String>();
		for (WebElement element : elements) {
			texts.add(element.getText().trim());
		}
		return texts;
	}

	private void waitForValue(int index, String value) {
		// The input is looked up again on each poll, so a re-rendered element can't go stale.
		wait.until(d -> value.equals(input(index).getAttribute("value")));
	}

	@Test
	public void startShowsPanelWithThreeBoxes() {
		assertEquals(3, driver.findElements(By.cssSelector("#wrapper input")).size());
		assertTrue(input(0).isDisplayed() && input(1).isDisplayed() && input(2).isDisplayed());
	}

	@Test
	public void companyBoxTypesAheadAndChoosingDropsTheFilter() {
		assertEquals("Select a company...", input(0).getAttribute("placeholder"));
		assertEquals(List.of(SYMBOLS), texts(openList(0)));
		listItems().get(0).click();
		waitForValue(0, "Apple");

		input(0).clear();
		// Typing "Mi" completes to Microsoft and filters the list down to that single item.
		input(0).sendKeys("Mi");
		waitForValue(0, "Microsoft");
		List<WebElement> items = listItems();
		assertEquals(List.of("Microsoft"), texts(items));
		items.get(0).click();
		waitForValue(0, "Microsoft");

		// The stock list box shares the store: selectStock dropped the type-ahead's filter
		assertEquals(SYMBOLS.length, openList(2).size());
	}

	@Test
	public void countryBoxShowsFlagsAndNames() {
		List<WebElement> items = openList(1);
		assertEquals(List.of("Andora", "Arab Emirates", "Antigua And Barbuda", "Anguilla", "Albania", "Armenia",
				"Neth. Antilles", "Angola", "Argentina"), texts(items));
		String[] abbrs = { "ad", "ae", "ag", "ai", "al", "am", "an", "ao", "ar" };
		for (int i = 0; i < abbrs.length; i++) {
			WebElement flag = items.get(i).findElement(By.tagName("img"));
			assertEquals(page + "images/flags/" + abbrs[i] + ".png", flag.getAttribute("src"));
			// A natural width of 16 shows the flag image actually loaded, not just that its src
			// was set.
			assertEquals("16", flag.getDomProperty("naturalWidth"));
		}
		items.get(4).click();
		waitForValue(1, "Albania");
	}

	@Test
	public void stockListBoxShowsTemplateAndInfo() {
		assertNotNull(input(2).getAttribute("readonly"));
		List<WebElement> items = openList(2);
		assertEquals(SYMBOLS.length, items.size());
		assertEquals("Cisco", items.get(1).findElement(By.tagName("b")).getText());
		// Item text is the symbol in bold followed by the company name.
		assertEquals("Cisco Cisco Systems, Inc.", items.get(1).getText().trim());
		items.get(1).click();

		// Choosing a stock opens a window titled SelectionHandler; its parent holds the message
		// text checked below.
		WebElement title = wait.until(d -> d.findElements(By.xpath("//div[text()='SelectionHandler']")).stream()
				.filter(WebElement::isDisplayed).findFirst().orElse(null));
		assertTrue(title.findElement(By.xpath("..")).getText().contains("Cisco Systems, Inc."));
		waitForValue(2, "Cisco");
	}
}
