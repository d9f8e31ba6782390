/*
 * Imports the reference project and then refreshes the navigation tree so that the imported
 * content shows. The connection settings come from the external configuration provider, the role
 * is the fixed default import role, and the user is the one in the current HTTP client
 * credentials. All four collaborators are injected as JSF managed properties, and processAction
 * needs each of them to be set.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.config.HttpClientContextHolder;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.config.Constants;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTreeManager;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class ImportReferenceProjectUserAction extends UserActionImpl {

	private static final Logger LOG = LoggerFactory.getLogger(ImportReferenceProjectUserAction.class);

	@ManagedProperty(value="#{externalConfigProvider}")
	private ExternalConfigProvider externalConfigProvider;

	@ManagedProperty(value="#{projectService}")
	private ProjectService projectService;

	@ManagedProperty(value="#{navigationTreeManager}")
	private NavigationTreeManager navigationTreeManager;

	@ManagedProperty(value="#{httpClientContextHolder}")
	private HttpClientContextHolder httpClientContextHolder;

	public void processAction() {
		// Runs before the refresh; if the import throws, the refresh is skipped and the tree stays
		// as it was.
		projectService.importReferenceProject(externalConfigProvider.getItpServerHost(), externalConfigProvider.getItpServerPort(),
				externalConfigProvider.getSharedResourceLocation(), externalConfigProvider.getPartnerId(),
				Constants.DEFAULT_IMPORT_ROLE, httpClientContextHolder.getUserCredentials().getUser());
		// Refreshes the tree after the import so that it shows the newly imported project.
		navigationTreeManager.refresh();
	}

	public void setExternalConfigProvider(ExternalConfigProvider externalConfigProvider) {
		this.externalConfigProvider = externalConfigProvider;
	}

	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

	public void setNavigationTreeManager(NavigationTreeManager navigationTreeManager) {
		this.navigationTreeManager = navigationTreeManager;
	}

	public void setHttpClientContextHolder(HttpClientContextHolder httpClientContextHolder) {
		this.httpClientContextHolder = httpClientContextHolder;
	}

}
