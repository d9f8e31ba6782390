/*
 * Names of HTTP session attributes, shared between the code that writes them and readers such as
 * FacesUtil.
 */
package com.meltevia.itpmdkrepo.web.util;

public interface SessionParams {

	String SAVED_REQUEST_SESSION_KEY = "SPRING_SECURITY_SAVED_REQUEST";
	String SESSION_EXPIRED_SESSION_KEY = "sessionExpired";
	String CONTRACT_MANAGER_CONTEXT = "contractManagerContext";
	String AUTO_LOGGED_IN = "autoLoggedIn";
}
