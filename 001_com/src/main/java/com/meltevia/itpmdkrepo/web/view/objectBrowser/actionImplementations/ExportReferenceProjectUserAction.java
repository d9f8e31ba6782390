/*
 * Exports the reference project by passing the project service the server host, port, shared
 * resource location, partner id and reference project name, all read from the external
 * configuration provider. The current node plays no part; both collaborators arrive through JSF
 * managed properties and their setters.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class ExportReferenceProjectUserAction extends UserActionImpl {

	private static final Logger LOG = LoggerFactory.getLogger(ExportReferenceProjectUserAction.class);

	@ManagedProperty(value="#{externalConfigProvider}")
	private ExternalConfigProvider externalConfigProvider;

	@ManagedProperty(value="#{projectService}")
	private ProjectService projectService;

	public void processAction() {
		// The argument order must match exportReferenceProject; the host and port come first and
		// the reference project name comes last.
		projectService.exportReferenceProject(externalConfigProvider.getItpServerHost(), externalConfigProvider.getItpServerPort(),
				externalConfigProvider.getSharedResourceLocation(), externalConfigProvider.getPartnerId(),
				externalConfigProvider.getReferenceProjectName());
	}

	public void setExternalConfigProvider(ExternalConfigProvider externalConfigProvider) {
		this.externalConfigProvider = externalConfigProvider;
	}

	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

}
