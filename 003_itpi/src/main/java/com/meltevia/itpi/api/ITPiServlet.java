package com.meltevia.itpi.api;

import com.meltevia.itpi.model.ITPiException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Hosts the ITPi back end in a web application: every request goes to ITPi.HandleRequest with the
 * ITP/Server host and port of the init parameters itpserverhost and itpserverport, and the upload
 * limit in bytes of uploadfilesizemax (ITPi's default when absent). Every answer carries the
 * validation id of the init parameter validationid in the header ITP-Validation-Id, which the
 * contract manager's interactive proxy requires.
 */
public class ITPiServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	public void init() throws ServletException {
		try {
			ITPi.Version version = ITPi.GetVersion();
			log("ITPi library " + version.Version + ", build " + version.Build);
		} catch (ITPiException e) {
			throw new ServletException(e.GetReason());
		}
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		String uploadfilesizemax = getInitParameter("uploadfilesizemax");
		response.setHeader("ITP-Validation-Id", getInitParameter("validationid"));
		try {
			ITPi.HandleRequest(request, response, getInitParameter("itpserverhost"), getInitParameter("itpserverport"),
					uploadfilesizemax == null ? ITPi.getDefaultUploadSizeMax() : Long.parseLong(uploadfilesizemax));
		} catch (ITPiException e) {
			throw new ServletException(e.GetReason());
		}
	}
}
