/*
 * Stand-in for GWT 2.8.2's own com.google.gwt.dev.resource.ResourceOracle, ahead of gwt-dev on
 * the GWT compiler's classpath. GXT 3.1.1 was built for GWT 2.7 and its XTemplates generator
 * still calls getResourceMap(), which GWT 2.8 removed: this interface adds it back.
 */
package com.google.gwt.dev.resource;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public interface ResourceOracle {

	void clear();

	Set<String> getPathNames();

	Resource getResource(String pathName);

	InputStream getResourceAsStream(String pathName);

	Set<Resource> getResources();

	/**
	 * Each resource by its path, as GWT 2.7 served them
	 */
	default Map<String, Resource> getResourceMap() {
		Map<String, Resource> map = new HashMap<String, Resource>();
		for (Resource resource : getResources()) {
			map.put(resource.getPath(), resource);
		}
		return map;
	}
}
