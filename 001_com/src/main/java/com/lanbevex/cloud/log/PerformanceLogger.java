/*
 * Collects the timestamped steps of one HTTP request in static lists and emits them as a single
 * debug entry. startLogging records the request URL and clears earlier steps, write appends a
 * step, and endLogging formats all steps with their time and the delay since the previous step.
 * All three methods are synchronized on the class, so every request shares one buffer.
 */
package com.lanbevex.cloud.log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class PerformanceLogger {
	public static void init() {
		DOMConfigurator.configure("");
	}

	/**
	 * Performance logging is on exactly when this class's own logger has debug enabled.
	 */
	public static boolean isEnabled() {
		return myLogger.isDebugEnabled();
	}

	public static synchronized void startLogging(HttpServletRequest request) {
		String url = request.getRequestURL().toString();
		String query = request.getQueryString();

		if (query == null) {
			httpRequest = url;
		} else {
			httpRequest = url + "?" + query;
		}
		timestamps.clear();
		messages.clear();
		write("Received HTTP request.");
	}

	public static synchronized void write(String message) {
		timestamps.add(java.util.Calendar.getInstance());
		messages.add(message);
	}

	public static synchronized void endLogging() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm:ss,SSS");
		StringBuilder message = new StringBuilder();
		message.append(httpRequest);

		message.append("\n");
		long previous_time_in_millis = 0;
		// Lines look like "  10:15:02,120  step (35ms)"; the delay is omitted on the first line,
		// which has no predecessor. The lists are not cleared here but at the next startLogging.
		for (int i = 0; i < timestamps.size(); i++) {
			message.append("  ");
			message.append(sdf.format(timestamps.get(i).getTime()));
			message.append("  ");
			message.append(messages.get(i));
			long current_time_in_millis = timestamps.get(i).getTimeInMillis();
			if (i > 0) {
				message.append(" (");
				message.append(current_time_in_millis - previous_time_in_millis);
				message.append("ms)");
			}
			previous_time_in_millis = current_time_in_millis;
			message.append("\n");
		}
		myLogger.debug(message.toString());
	}

	private static final Logger myLogger = Logger.getLogger(PerformanceLogger.class);
	private static String httpRequest;
	/**
	 * Parallel to messages: index i of both lists describes the same step.
	 */
	private static final List<Calendar> timestamps = new ArrayList<Calendar>();
	private static final List<String> messages = new ArrayList<String>();
}
