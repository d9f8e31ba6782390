/*
 * Holds a JSON configuration string and parses it with Gson on first access into nested root, item
 * and translation objects, which the getters then read. The first getter to run does the parsing
 * and caches the result in parsed. While parsing fails or no JSON is set, getters return null or
 * empty maps and each call tries again.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BOMConfiguration {
	private static final Logger LOG = LoggerFactory.getLogger(BOMConfiguration.class);

	private String json;

	private BOMConfigurationRoot parsed;

	public BOMConfiguration(String json) {
		this.json = json;
	}

	public String getJson() {
		return json;
	}

	/**
	 * Does not clear parsed, so once parsing has succeeded the getters keep returning data from
	 * the earlier JSON.
	 */
	public void setJson(String json) {
		this.json = json;
	}

	public String getVersion() {
		if (parsed == null) {
			parseJson();
		}
		if (parsed == null) {
			return null;
		} else {
			// A creation date, when present, takes precedence over the version field.
			if (parsed.creationdate != null) {
				return parsed.creationdate;
			}
			return parsed.version;
		}
	}

	public Map<String, BOMConfigurationItem> getChannels() {
		if (parsed == null) {
			parseJson();
		}
		if (parsed == null) {
			return Collections.emptyMap();
		} else {
			// If the JSON lacks this key, Gson leaves the field null, so null rather than an empty
			// map comes back; the same holds for the other two maps.
			return parsed.channels;
		}
	}

	public Map<String, BOMConfigurationItem> getDocumentTypes() {
		if (parsed == null) {
			parseJson();
		}
		if (parsed == null) {
			return Collections.emptyMap();
		} else {
			return parsed.documentTypes;
		}
	}

	public Map<String, BOMConfigurationItem> getOverlays() {
		if (parsed == null) {
			parseJson();
		}
		if (parsed == null) {
			return Collections.emptyMap();
		} else {
			return parsed.overlays;
		}
	}

	private void parseJson() {
		if (json != null) {
			try {
				parsed = new Gson().fromJson(json, BOMConfigurationRoot.class);
			} catch (JsonSyntaxException e) {
				// Only syntax errors are caught; parsed stays null and the whole JSON text goes to
				// the log.
				LOG.error("Unable to parse Json: " + json);
			}
		}
	}

	public class BOMConfigurationRoot {
		public String version;
		public String creationdate;
		public Map<String, BOMConfigurationItem> channels;
		public Map<String, BOMConfigurationItem> documentTypes;
		public Map<String, BOMConfigurationItem> overlays;
	}

	public class BOMConfigurationItem {
		public String id;
		public Map<String, BOMConfigurationTranslation> translations;
	}

	public class BOMConfigurationTranslation {
		public String language;
		public String name;
		public String description;
	}
}
