/*
 * Static helpers for the JSF web layer: evaluating EL method and value expressions, reading texts
 * from the "msgs" bundle with optional MessageFormat arguments, adding global messages, reading
 * flags from the HTTP session, and turning request paths into relative paths. Methods that call
 * FacesContext.getCurrentInstance() must run during a JSF request. getFacesContext lets servlet
 * code outside the Faces servlet create and register a context first. The path helpers work on
 * plain strings and share no state.
 */
package com.meltevia.itpmdkrepo.web.util;

import com.google.common.base.Strings;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.FactoryFinder;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacesUtil {

	public static final int STANDARD_LEVEL = 1;
	static Logger LOG = LoggerFactory.getLogger(FacesUtil.class);

	/**
	 * Builds an EL method expression from the current application's expression factory and EL
	 * context; the expression is expected to return a String and to take no parameters.
	 */
	public static MethodExpression getMethodExpressionFromString(String methodExpressionString) {
		ExpressionFactory factory = FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
		MethodExpression methodExpression = factory.createMethodExpression(FacesContext.getCurrentInstance().getELContext(), methodExpressionString,
				String.class, new Class[] {});
		return methodExpression;
	}

	/**
	 * Reads the bundle registered under the variable "msgs". A missing key yields a marker such as
	 * "???title???" instead of throwing.
	 */
	public static String getLocalizedString(String key) {
		final FacesContext ctx = FacesContext.getCurrentInstance();
		final ResourceBundle msgs = ctx.getApplication().getResourceBundle(ctx, "msgs");
		return msgs.containsKey(key) ? msgs.getString(key) : String.format("???%s???", key);
	}

	/**
	 * Doubles each lone apostrophe that sits between two non-apostrophe characters, so
	 * MessageFormat keeps it as text instead of opening a quoted section: "don't {0}" becomes
	 * "don''t {0}" and formats to "don't X" for param X. An apostrophe at the first or last
	 * position, or one next to another apostrophe, is left unchanged.
	 */
	public static String getLocalizedStringWithParam(String key, String param) {
		String localized = getLocalizedString(key);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < localized.length(); i++) {
			if (localized.charAt(i) == '\'' && i > 0 && localized.charAt(i - 1) != '\'' && i < localized.length() - 1 && localized.charAt(i + 1) != '\'') {
				s.append("''");
			} else {
				s.append(localized.charAt(i));
			}
		}
		localized = s.toString();
		return MessageFormat.format(localized, param);
	}

	/**
	 * Formats the text without the apostrophe doubling that getLocalizedStringWithParam does, so a
	 * single apostrophe in the bundle text starts a quoted section.
	 */
	public static String getLocalizedStringWithParams(String key, Object... params) {
		return MessageFormat.format(getLocalizedString(key), params);
	}

	/**
	 * Evaluates the EL expression in the current context and converts the result to clazz, e.g.
	 * "#{repository}" with Repository.class.
	 */
	public static <T> T getManagedBean(String expression, Class<T> clazz) {
		FacesContext context = FacesContext.getCurrentInstance();
		return context.getApplication().evaluateExpressionGet(context, expression, clazz);
	}

	public static void addMessage(FacesMessage.Severity severity, String summary, String details) {
		// A null client id makes this a global message that is not tied to any component.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(severity, summary, details));
	}

	// Returns the action URL for the given outcome
	public static String getActionUrl(String outcome) {
		FacesContext context = FacesContext.getCurrentInstance();
		return context.getApplication().getViewHandler().getActionURL(context, outcome);
	}

	/**
	 * Returns one ".." for each slash beyond level, joined by "/". For "/a/b/c.xhtml" with level 1
	 * there are 3 slashes, which gives "../..". When the slash count is at most level, the prefix
	 * is empty.
	 */
	public static String getRelativePrefixToRelativePath(String path, int level) {
		int subpath = StringUtils.countMatches(path, "/") - level;
		String pathPrefix = "";
		if (subpath > 0) {
			while (subpath > 0) {
				pathPrefix = pathPrefix + "/..";
				subpath--;
			}
			pathPrefix = StringUtils.removeStart(pathPrefix, "/");

		} 
		return pathPrefix;
	}

	public static String getPathFromRequestURI(HttpServletRequest request) {
		try {
			String requestURI = request.getRequestURI();
			// URI.getPath decodes percent-escapes. A URI that cannot be parsed yields an empty
			// path instead of an exception.
			String path = new URI(requestURI).getPath();
			return removeDuplicatedSlashes(path);
		} catch (URISyntaxException e) {
			LOG.debug("Exception thrown while getting the path", e);
			return "";
		}
	}

	public static String removeDuplicatedSlashes(String path) {
		// Replaces each non-overlapping "//" in a single pass, so "/a//b" becomes "/a/b" and
		// "/a///b" becomes "/a//b".
		return StringUtils.replace(path, "//", "/");
	}

	public static void destroyCurrentView() {
		FacesContext.getCurrentInstance().setViewRoot(new UIViewRoot());
	}

	public static String getBeanName(Class<? extends Object> clazz) {
		// Lowercases the first character of the simple class name, so AuthorizationDialog becomes
		// authorizationDialog. An empty simple name, as for anonymous classes, makes substring
		// throw.
		String actionClassName = clazz.getSimpleName();
		return actionClassName.substring(0, 1).toLowerCase() + actionClassName.substring(1);
	}

	public static <T> T getManagedBean(Class<T> actionClass) {
		return getManagedBean(wrapInExpression(getBeanName(actionClass)), actionClass);
	}

	public static String wrapInExpression(String expressionBody) {
		return String.format("#{%s}", expressionBody);
	}

	public static HttpSession getHttpSession() {
		return (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
	}

	public static boolean inContractManagerContext() {
		// getSession(false) does not create a session, so this requires an existing session whose
		// attribute holds a Boolean. A missing session or attribute raises an exception.
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		return (boolean) session.getAttribute(SessionParams.CONTRACT_MANAGER_CONTEXT);
	}

	public static String convertToRelativePath(String sourcePath, String pathToConvert) {
		// The common prefix is cut back to its last "/" so that only whole directories count: for
		// "/a/b/x.xhtml" and "/a/c/y.xhtml" it is "/a/".
		String commonPrefixToBeRemoved = Strings.commonPrefix(sourcePath, pathToConvert);
		while (!commonPrefixToBeRemoved.isEmpty() && !commonPrefixToBeRemoved.endsWith("/")) {
			commonPrefixToBeRemoved = commonPrefixToBeRemoved.substring(0, commonPrefixToBeRemoved.length() - 1);
		}

		// When the paths are the same, or the source is exactly the shared directory, the result
		// is just the last segment of the target, e.g. "x.xhtml".
		if (sourcePath.equalsIgnoreCase(pathToConvert) || commonPrefixToBeRemoved.equalsIgnoreCase(sourcePath)) {
			String[] urlElements = pathToConvert.split("/");
			if ((urlElements != null) && (urlElements.length > 0)) {
				String relativePathToItself = urlElements[urlElements.length - 1];
				return relativePathToItself;
			}
		}

		String sourcePathWOCommonPrefix = sourcePath.replaceFirst(commonPrefixToBeRemoved, "");
		String pathToConvertWOCommonPrefix = pathToConvert.replaceFirst(commonPrefixToBeRemoved, "");
		
		// Each slash left in the source after the shared prefix is one directory to climb.
		// "b/x.xhtml" has one, so the example above yields "../c/y.xhtml".
		int sourcePathDepthLevel = StringUtils.countMatches(sourcePathWOCommonPrefix, "/");
		StringBuilder relativePrefix = new StringBuilder();
		for (int i = 0; i < sourcePathDepthLevel; i++) {
			relativePrefix.append("../");
		}
		
		String relativePath = relativePrefix.toString() + pathToConvertWOCommonPrefix;
		return relativePath;
	}

	public static boolean isAutoLoggedIn() {
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Has the same precondition as inContractManagerContext: an existing session whose
		// attribute holds a Boolean.
		return (boolean) session.getAttribute(SessionParams.AUTO_LOGGED_IN);
	}
	
	/**
	 * Returns the current context if one exists. Otherwise, for code running outside the Faces
	 * servlet, it builds a context from the request and response with the default lifecycle, gives
	 * it an empty view root so view-dependent calls work, and registers it as the current
	 * instance. request.getSession() creates a session if none exists.
	 */
	public static FacesContext getFacesContext(HttpServletRequest request, HttpServletResponse response){
		FacesContext facesContext = FacesContext.getCurrentInstance();
		
		if (facesContext == null){
			LifecycleFactory lifecycleFactory = (LifecycleFactory)FactoryFinder.getFactory(FactoryFinder.LIFECYCLE_FACTORY);
			Lifecycle lifecycle = lifecycleFactory.getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE);
			
			// Create the JSF context outside of the Faces servlet and make it the current instance
			FacesContextFactory contextFactory = (FacesContextFactory)FactoryFinder.getFactory(FactoryFinder.FACES_CONTEXT_FACTORY);
			facesContext = contextFactory.getFacesContext(request.getSession().getServletContext(), request, response, lifecycle);
			UIViewRoot view = facesContext.getApplication().getViewHandler().createView(facesContext, "");
			facesContext.setViewRoot(view);
			FacesContextWrapper.setCurrentInstance(facesContext);
		}
		
		return facesContext;
	}
}
