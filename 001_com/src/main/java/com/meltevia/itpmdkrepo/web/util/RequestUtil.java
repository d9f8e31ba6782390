/*
 * Tells JSF Ajax requests apart by checking whether their Faces-Request header contains "ajax".
 */
package com.meltevia.itpmdkrepo.web.util;

import javax.servlet.http.HttpServletRequest;

public class RequestUtil {

	public static boolean isAjaxRequest(HttpServletRequest httpServletRequest) {

		String header = httpServletRequest.getHeader("Faces-Request");

		return (header != null && header.contains("ajax"));
	}
}
