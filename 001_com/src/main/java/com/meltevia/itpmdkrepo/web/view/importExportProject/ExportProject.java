/*
 * Backs the export page: it lists exportable projects as JSON for the page script, starts a
 * project or diagnostic-info export through ProjectService, and serves the result as a download.
 * Each export is named by the shared resource location plus the partner-and-customer id plus
 * ".Exportfile" or ".DiagnosticInfo". The download getters fetch that base plus ".mdk" for the
 * content, and the name getters fetch that base plus ".mdk.txt" for the project name, both through
 * a DownloadFile server job. Each name getter caches the name in a field that the matching file
 * getter later uses to build the download file name, so within one view the name getter must run
 * before the file getter.
 */
package com.meltevia.itpmdkrepo.web.view.importExportProject;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Being view scoped, the cached export names in the fields below survive across requests of the
 * same view, which the file getters depend on.
 */
@ManagedBean
@ViewScoped
public class ExportProject implements Serializable {
	
	private static final Logger LOG = LoggerFactory.getLogger(ExportProject.class);

	@ManagedProperty("#{projectService}")
	private ProjectService projectService;

	@ManagedProperty("#{repository}")
	private Repository repository;

	@ManagedProperty("#{externalConfigProvider}")
	private ExternalConfigProvider externalConfigProvider;

	@ManagedProperty("#{apiClient}")
	private ApiClient apiClient;

	/**
	 * Rebuilt from the repository on every read of getExportableProjectList, so a value given to
	 * the setter lasts only until the next read.
	 */
	private String exportableProjectList;
	/**
	 * Set only by getCurrentlyExportedProject; getFile reads it to name the download.
	 */
	private String currentlyExportedProject;
	private String currentlyExportedDiagnosticInfo;
	private StreamedContent file;
	private StreamedContent diagnosticInfoFile;

	/**
	 * Writes a JSON array with one object per project whose canExport() is true, holding "name"
	 * and "projectId". For example, with projects A (exportable) and B (not), the result is an
	 * array containing only A's object; with no projects it is "[]". On IOException the list falls
	 * back to "[]" so the page still gets valid JSON.
	 */
	private void loadProjects() {
		List<Project> projects = repository.getAllProjects();
		try (StringWriter sw = new StringWriter()) {
			JsonWriter out = new JsonWriter(sw);
			out.beginArray();
			for (Project project : projects) {
				if (project.canExport()) {
					out.beginObject();
					out.name("name").value(project.getName());
					out.name("projectId").value(project.getId());
					out.endObject();
				}
			}
			out.endArray();

			exportableProjectList = sw.toString();
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			exportableProjectList = "[]";
		}
	}

	public String getExportableProjectList() {
		loadProjects();
		return exportableProjectList;
	}

	public void setExportableProjectList(String projectList) {
		this.exportableProjectList = projectList;
	}

	/**
	 * Downloads the ".mdk.txt" companion file and decodes it with the platform default charset to
	 * get the name of the last exported project. It caches that name for getFile.
	 */
	public String getCurrentlyExportedProject() {
		if (isInCloudContext()) {
			ServerParameters2 params = new ServerParameters2();
			params.setHost(externalConfigProvider.getItpServerHost());
			params.setPort(externalConfigProvider.getItpServerPort());
			params.setService("DownloadFile");
			params.setParameter1(externalConfigProvider.getSharedResourceLocationWithEndingBackslash()
					+ externalConfigProvider.getParterAndCustomerId() + ".Exportfile" + ".mdk.txt");
			params.setParameter2("[REPINI]");
			params.setParameter3("[INSTDIR]");
			ServerJob2 sj2 = apiClient.executeServerJob2(params);
			currentlyExportedProject = new String(sj2.getFile());
			return currentlyExportedProject;
		}
		// With no server host configured, the method returns an empty string and leaves the cached
		// name as it was.
		return "";
	}

	public String getCurrentlyExportedDiagnosticInfo() {
		if (isInCloudContext()) {
			ServerParameters2 params = new ServerParameters2();
			params.setHost(externalConfigProvider.getItpServerHost());
			params.setPort(externalConfigProvider.getItpServerPort());
			params.setService("DownloadFile");
			params.setParameter1(externalConfigProvider.getSharedResourceLocationWithEndingBackslash()
					+ externalConfigProvider.getParterAndCustomerId() + ".DiagnosticInfo" + ".mdk.txt");
			params.setParameter2("[REPINI]");
			params.setParameter3("[INSTDIR]");
			ServerJob2 sj2 = apiClient.executeServerJob2(params);
			currentlyExportedDiagnosticInfo = new String(sj2.getFile());
			return currentlyExportedDiagnosticInfo;
		}
		return "";
	}

	public void setCurrentlyExportedProject(String currentlyExportedProject) {
		this.currentlyExportedProject = currentlyExportedProject;
	}

	public void setCurrentlyExportedDiagnosticInfo(String currentlyExportedDiagnosticInfo) {
		this.currentlyExportedDiagnosticInfo = currentlyExportedDiagnosticInfo;
	}

	public void setApiClient(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public void setExternalConfigProvider(ExternalConfigProvider externalConfigProvider) {
		this.externalConfigProvider = externalConfigProvider;
	}

	/**
	 * Whether a server host is configured is the only test; every server-job path in this class
	 * uses the same host.
	 */
	public boolean isInCloudContext() {
		return externalConfigProvider.getItpServerHost() != null;
	}

	/**
	 * Packs three localized messages into a JSON object for the page script, so the script does
	 * not need its own translations.
	 */
	public String getLocalizationsAsJSON() throws IOException {
		try (StringWriter sw = new StringWriter()) {
			JsonWriter out = new JsonWriter(sw);
			out.beginObject();
			out.name("exportMessage").value(FacesUtil.getLocalizedString("exportProject_exportMessage"));
			out.name("onlyInCloud").value(FacesUtil.getLocalizedString("onlyInCloud"));
			out.name("exportAProjectFirst").value(FacesUtil.getLocalizedString("exportProject_exportAProjectFirst"));
			out.endObject();
			return sw.toString();
		}
	}

	/**
	 * Produces the same three keys as getLocalizationsAsJSON but fills them from the diagnostics
	 * message keys, so both JSON objects have the same shape.
	 */
	public String getLocalizationsForDiagnosticsAsJSON() throws IOException {
		try (StringWriter sw = new StringWriter()) {
			JsonWriter out = new JsonWriter(sw);
			out.beginObject();
			out.name("exportMessage").value(FacesUtil.getLocalizedString("exportForDiagnostics_exportMessage"));
			out.name("onlyInCloud").value(FacesUtil.getLocalizedString("onlyInCloud"));
			out.name("exportAProjectFirst")
					.value(FacesUtil.getLocalizedString("exportForDiagnostics_exportAProjectFirst"));
			out.endObject();
			return sw.toString();
		}
	}

	/**
	 * Reads the project name from the "projectName" request parameter and hands ProjectService the
	 * ".Exportfile" base name. getCurrentlyExportedProject and getFile later add ".mdk.txt" and
	 * ".mdk" to that same base to read the results.
	 */
	public void startProjectExport() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		Map<String, String> map = externalContext.getRequestParameterMap();
		projectService.exportProject(externalConfigProvider.getItpServerHost(),
				externalConfigProvider.getItpServerPort(),
				externalConfigProvider.getSharedResourceLocationWithEndingBackslash(),
				externalConfigProvider.getParterAndCustomerId() + ".Exportfile", map.get("projectName"));
	}

	/**
	 * Same flow as startProjectExport, but it uses the ".DiagnosticInfo" base name that
	 * getCurrentlyExportedDiagnosticInfo and getFileForDiagnosticInfo read from.
	 */
	public void startDiagnosticInfoExport() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		Map<String, String> map = externalContext.getRequestParameterMap();
		projectService.exportDiagnosticInfo(externalConfigProvider.getItpServerHost(),
				externalConfigProvider.getItpServerPort(),
				externalConfigProvider.getSharedResourceLocationWithEndingBackslash(),
				externalConfigProvider.getParterAndCustomerId() + ".DiagnosticInfo", map.get("projectName"));
	}

	/**
	 * Unlike the name getters, it does not check for a configured host before running the
	 * DownloadFile job. It wraps the returned bytes in a stream for PrimeFaces to send.
	 */
	public StreamedContent getFile() {
		ServerParameters2 params = new ServerParameters2();
		params.setHost(externalConfigProvider.getItpServerHost());
		params.setPort(externalConfigProvider.getItpServerPort());
		params.setService("DownloadFile"); 
		params.setParameter1(
				externalConfigProvider.getSharedResourceLocationWithEndingBackslash()
						+ externalConfigProvider.getParterAndCustomerId() + ".Exportfile"
						+ ".mdk");
		params.setParameter2("[REPINI]"); 
		params.setParameter3("[INSTDIR]"); 
		
		ServerJob2 sj2 = apiClient.executeServerJob2(params);
		InputStream is = new ByteArrayInputStream(sj2.getFile());

		// An empty content type is passed. The name is the cached project name, trimmed, with each
		// space and each line break replaced by "_". For example, " My Project\r\n" trims to "My
		// Project" and becomes "My_Project.mdk". Because "\r\n" is tried before "\r" and "\n", a
		// CRLF becomes one underscore, not two.
		file = new DefaultStreamedContent(is, "",
				currentlyExportedProject.trim().replaceAll(" |\\r\\n|\\r|\\n", "_") + ".mdk");
		return file;
	}

	/**
	 * Mirrors getFile for the ".DiagnosticInfo" base, naming the download from the cached
	 * diagnostic-info name.
	 */
	public StreamedContent getFileForDiagnosticInfo() {
		ServerParameters2 params = new ServerParameters2();
		params.setHost(externalConfigProvider.getItpServerHost());
		params.setPort(externalConfigProvider.getItpServerPort());
		params.setService("DownloadFile"); 
		params.setParameter1(
				externalConfigProvider.getSharedResourceLocationWithEndingBackslash()
						+ externalConfigProvider.getParterAndCustomerId() + ".DiagnosticInfo"
						+ ".mdk");
		params.setParameter2("[REPINI]"); 
		params.setParameter3("[INSTDIR]"); 
		
		ServerJob2 sj2 = apiClient.executeServerJob2(params);
		InputStream is = new ByteArrayInputStream(sj2.getFile());

		
		// Prefixes "DiagnosticInfo_" to the cleaned name, so a cached "Demo X" becomes
		// "DiagnosticInfo_Demo_X.mdk". This requires getCurrentlyExportedDiagnosticInfo to have
		// set the field first.
		diagnosticInfoFile = new DefaultStreamedContent(is, "", "DiagnosticInfo_"
				+ currentlyExportedDiagnosticInfo.trim().replaceAll(" |\\r\\n|\\r|\\n", "_") + ".mdk");
		return diagnosticInfoFile;
	}
}
