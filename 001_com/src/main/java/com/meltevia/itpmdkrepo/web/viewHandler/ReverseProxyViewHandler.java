/*
 * Wraps another JSF ViewHandler and turns the action and resource URLs it produces into paths
 * relative to the current request's path, using FacesUtil helpers; redirect URLs pass through
 * unchanged.
 */
package com.meltevia.itpmdkrepo.web.viewHandler;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.util.List;
import java.util.Map;

import javax.faces.application.ViewHandler;
import javax.faces.application.ViewHandlerWrapper;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReverseProxyViewHandler extends ViewHandlerWrapper {

	Logger LOG = LoggerFactory.getLogger(ReverseProxyViewHandler.class);

	/**
	 * The delegate that super calls reach via getWrapped.
	 */
	private ViewHandler wrapped;

	public ReverseProxyViewHandler(ViewHandler viewHandler) {
		this.wrapped = viewHandler;
	}

	@Override
	public ViewHandler getWrapped() {
		return this.wrapped;
	}

	@Override
	public String getActionURL(FacesContext context, String viewId) {
		String url = super.getActionURL(context, viewId);

		// The response comes from the current FacesContext instance rather than the context
		// argument.
		HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance()
				.getExternalContext()
				.getResponse();
		// Action URLs are encoded through the servlet response first, which may add a session id,
		// before being made relative.
		url = response.encodeURL(url);

		String pathFromRequestURI = FacesUtil.getPathFromRequestURI(
				(HttpServletRequest) context.getExternalContext()
						.getRequest());
		String relativeUrl = FacesUtil.convertToRelativePath(pathFromRequestURI, url);

		return relativeUrl;
	}

	@Override
	public String getRedirectURL(FacesContext context, String viewId, Map<String, List<String>> parameters, boolean includeViewParams) {
		return super.getRedirectURL(context, viewId, parameters, includeViewParams);
	}

	@Override
	public String getResourceURL(FacesContext context, String path) {
		// Unlike action URLs, resource URLs are made relative without response encoding.
		String url = super.getResourceURL(context, path);

		String pathFromRequestURI = FacesUtil.getPathFromRequestURI(
				(HttpServletRequest) context.getExternalContext()
						.getRequest());
		String relativeUrl = FacesUtil.convertToRelativePath(pathFromRequestURI, url);

		return relativeUrl;
	}
}
