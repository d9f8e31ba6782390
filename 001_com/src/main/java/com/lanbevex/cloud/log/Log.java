/*
 * Wraps a single log4j logger in static helpers used across the application. Plain messages go
 * straight to the logger, and context-tagged ones get a "[context]" prefix. Exceptions are
 * formatted by errorWithContext, which may add a stack trace and walks a CloudException's inner
 * exceptions. Performance calls are forwarded to PerformanceLogger only when it reports itself
 * enabled. init configures log4j and then PerformanceLogger.
 */
package com.lanbevex.cloud.log;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.model.RequestInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class Log {
	private static final Logger myLogger = Logger.getLogger(Log.class);

	public static void init() {
		DOMConfigurator.configure("");
		PerformanceLogger.init();
	}
	
	public static void debug(String message) {
		myLogger.debug(message);
	}

	public static void trace(String message) {
		myLogger.trace(message);
	}

	public static void info(String context, String message) {
		myLogger.info("[" + context + "]" + message);
	}

	public static void warn(String message) {
		myLogger.warn(message);
	}

	public static void error(String message) {
		myLogger.error(message);
	}

	/**
	 * With a null context the message is logged without a prefix, so callers can pass through an
	 * optional context.
	 */
	public static void error(String context, String message) {
		if (context == null) {
			error(message);
		} else {
			myLogger.error("[" + context + "]" + message);
		}
	}

	public static boolean wantDebug() {
		return myLogger.isDebugEnabled();
	}

	public static boolean wantTrace() {
		return myLogger.isTraceEnabled();
	}

	public static void error(Throwable e) {
		errorWithContext(e, null);
	}

	/**
	 * Whether the stack trace is logged depends on Configuration.FULL_EXCEPTION_TRACES: NONE never
	 * logs it, ALL always does, and IMPLICIT logs it only for exceptions that are not a
	 * CloudException.
	 */
	public static void errorWithContext(Throwable e, String context) {
		boolean fullTraceNeeded = false;
		switch (Configuration.FULL_EXCEPTION_TRACES) {
		case NONE:
			fullTraceNeeded = false;
			break;
		case IMPLICIT:
			fullTraceNeeded = (!(e instanceof CloudException));
			break;
		case ALL:
			fullTraceNeeded = true;
			break;
		}

		// Prefixes the message with the simple class name; for example, java.io.IOException with
		// message "disk full" is logged as "[IOException] disk full".
		String[] classPath = e.getClass().getName().split("\\.");
		// CloudException supplies its own log text through MessageForLog instead of getMessage.
		String message = (e instanceof CloudException) ? ((CloudException) e).MessageForLog() : e.getMessage();

		if (classPath.length > 0) {
			message = "[" + classPath[classPath.length - 1] + "] " + message;
		} else {
			message = "Unknown exception: " + message;
		}
		error(context, message);

		if (fullTraceNeeded) {
			StringWriter stackTrace = new StringWriter();
			e.printStackTrace(new PrintWriter(stackTrace));
			error(stackTrace.getBuffer().toString());
		}

		if (e instanceof CloudException) {
			Throwable inner = ((CloudException) e).InnerException();
			if (inner != null) {
				// This resolves to error(String, Throwable), which logs the context as its own
				// line and then recurses through error(Throwable) with no context, so each nested
				// inner exception is logged in turn.
				error(context, inner);
			}
		}
	}

	public static void error(String message, Throwable e) {
		error(message);
		error(e);
	}

	public static void logRequestInfo(RequestInfo info) {
		StringBuilder message = new StringBuilder("[");
		message.append(info.Partner()).append(",").append(info.Customer()).append(",").append(info.JobId()).append("]");
		info(info.WebSessionId(), message.toString());
	}

	public static void logRequest(HttpServletRequest req) {
		String webSessionId = req.getSession().getId();
		String requestPath = req.getPathInfo();
		if (requestPath == null) {
			requestPath = "/";
		}
		String servletPath = req.getServletPath();
		debug("Request for '" + requestPath + "' (servlet path: '" + servletPath + "'; web session: '" + webSessionId
				+ "')");

		debug("Headers:");
		Enumeration<String> names = req.getHeaderNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			String value = req.getHeader(name);
			debug("  Name: [" + name + "]; Value: [" + value + "].");
		}
	}

	public static void startPerformanceLogging(HttpServletRequest request) {
		if (PerformanceLogger.isEnabled()) {
			PerformanceLogger.startLogging(request);
		}
	}

	/**
	 * Without performance logging the message is still written at trace level, if trace is
	 * enabled.
	 */
	public static void performance(String message) {
		if (PerformanceLogger.isEnabled()) {
			PerformanceLogger.write(message);
		} else if (wantTrace()) {
			trace(message);
		}
	}

	public static void endPerformanceLogging() {
		if (PerformanceLogger.isEnabled()) {
			PerformanceLogger.endLogging();
		}
	}
}
