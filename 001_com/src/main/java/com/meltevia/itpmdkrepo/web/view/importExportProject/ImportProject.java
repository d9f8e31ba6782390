/*
 * Backs the import page. An uploaded ".mdk" file is written to the local temp directory and then
 * sent by an UploadFile server job to the shared resource location as the partner-and-customer id
 * plus ".Uploadfile". startProjectImport then asks ProjectService to import that same base name
 * under the project name and import mode taken from the request, with the default import role and
 * the current user. The page also gets every existing project name and the localized messages as
 * JSON. When a server host is configured, it can read a status text stored next to the upload.
 */
package com.meltevia.itpmdkrepo.web.view.importExportProject;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.config.HttpClientContextHolder;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.config.Constants;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadHandler;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadServlet;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.primefaces.context.RequestContext;
import org.primefaces.model.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class ImportProject extends FileUploadHandler implements Serializable {

	private static final Logger LOG = LoggerFactory.getLogger(ImportProject.class);

	@ManagedProperty("#{projectService}")
	private ProjectService projectService;

	@ManagedProperty("#{repository}")
	private Repository repository;

	@ManagedProperty("#{externalConfigProvider}")
	private ExternalConfigProvider externalConfigProvider;

	@ManagedProperty("#{apiClient}")
	private ApiClient apiClient;

	@ManagedProperty("#{httpClientContextHolder}")
	private HttpClientContextHolder httpClientContextHolder;

	private String currentlyUploadedFile;

	private UploadedFile file;

	/**
	 * Rebuilt from the repository on every read of getProjectList.
	 */
	private String projectList;

	/**
	 * Unlike the export view, it lists every project, with no canExport filter, as a flat JSON
	 * array of names, such as ["A","B"]. On IOException it falls back to "[]".
	 */
	private void loadProjects() {
		List<Project> projects = repository.getAllProjects();
		try (StringWriter sw = new StringWriter()) {
			JsonWriter out = new JsonWriter(sw);
			out.beginArray();
			for (Project p : projects) {
				out.value(p.getName());
			}
			out.endArray();
			projectList = sw.toString();
			out.close();
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			projectList = "[]";
		}
	}

	/**
	 * Reads "projectName" and "importMode" from the request. Only after the name passes the
	 * charset check does it pass the ".Uploadfile" base that handleUpload writes to.
	 */
	public boolean startProjectImport() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		Map<String, String> map = externalContext.getRequestParameterMap();

		// Rejects names that Windows-1252 cannot represent by throwing a DesignerException with a
		// localized message. For example, "Café" passes, but a name in Cyrillic letters is refused
		// before any server call.
		CharsetEncoder ce = Charset.forName("Windows-1252").newEncoder();
		if (!ce.canEncode(map.get("projectName"))) {
			throw new DesignerException(
					FacesUtil.getLocalizedString("validation_theNameContainsNonLatin1Characters"));
		}

		projectService.importProject(externalConfigProvider.getItpServerHost(),
				externalConfigProvider.getItpServerPort(),
				externalConfigProvider.getSharedResourceLocationWithEndingBackslash(),
				externalConfigProvider.getParterAndCustomerId() + ".Uploadfile", map.get("projectName"),
				map.get("importMode"), Constants.DEFAULT_IMPORT_ROLE,
				httpClientContextHolder.getUserCredentials().getUser());
		// PrimeFaces hands this callback parameter to the client-side completion handler. It is
		// reached only if importProject returned without throwing.
		RequestContext.getCurrentInstance().addCallbackParam("importStarted", "true");
		return true;
	}

	public UploadedFile getFile() {
		return file;
	}

	@Override
	public String handleUpload(FileUploadServlet.FileUploadFile file) {
		try {
			// Creates a throwaway temp file only to learn the temp directory's absolute path. A
			// backslash separator is then appended to build the staging path.
			String tempDir = File.createTempFile("temp", "tmp").getParentFile().getAbsolutePath() + "\\";
			String tempLoc = tempDir + externalConfigProvider.getParterAndCustomerId() + ".Uploadfile";
			String toLoc = externalConfigProvider.getSharedResourceLocationWithEndingBackslash()
					+ externalConfigProvider.getParterAndCustomerId() + ".Uploadfile";

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
			String date = simpleDateFormat.format(new Date());

			File tempFile = new File(tempLoc);
			// If the file already exists, createNewFile leaves it in place, and the
			// FileOutputStream below overwrites its content.
			tempFile.createNewFile();

			FileOutputStream out = new FileOutputStream(tempFile);
			out.write(file.getContent());
			out.close();

			ServerParameters params = new ServerParameters();
			params.setHost(externalConfigProvider.getItpServerHost());
			params.setPort(externalConfigProvider.getItpServerPort());
			params.setService("UploadFile");
			params.setParameter1(tempLoc);
			params.setParameter2(toLoc);
			params.setParameter3(date);

			// Uses the ServerParameters form of the job, not ServerParameters2 as the download
			// paths do.
			apiClient.executeServerJob(params);
			
			tempFile.delete();
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return "";
	}

	@Override
	public int getMaxFileSizeInBytes() {
		// 1024 × 1024 × 1024 = 1,073,741,824 bytes, which is within int range (max 2,147,483,647).
		return 1024 * 1024 * 1024;
	}

	@Override
	public String[] getPermittedExtensions() {
		// Only the "mdk" extension is accepted.
		return new String[] { "mdk" };
	}

	/**
	 * Returns true only when the content has at least three bytes and those first three equal
	 * fixed values. The length test comes first, so a one- or two-byte array returns false instead
	 * of indexing past its end.
	 */
	public boolean validateContent(byte[] content) {
		if (content.length >= 3 && content[0] == 73 && content[1] == 84 && content[2] == 80) {
			return true;
		}
		return false;
	}

	/**
	 * Downloads the ".UploadFile.txt" file beside the upload and decodes it with the platform
	 * default charset. With no server host configured, it returns an empty string.
	 */
	public String getCurrentlyUploadedFile() {
		if (isInCloudContext()) {
			ServerParameters2 params = new ServerParameters2();
			params.setHost(externalConfigProvider.getItpServerHost());
			params.setPort(externalConfigProvider.getItpServerPort());
			params.setService("DownloadFile");
			params.setParameter1(
					externalConfigProvider.getSharedResourceLocationWithEndingBackslash()
							+ externalConfigProvider.getParterAndCustomerId() + ".UploadFile" + ".txt");
			params.setParameter2("[REPINI]");
			params.setParameter3("[INSTDIR]");

			ServerJob2 sj2 = apiClient.executeServerJob2(params);
			currentlyUploadedFile = new String(sj2.getFile());
			return currentlyUploadedFile;
		}
		return "";
	}

	/**
	 * Here the JsonWriter is closed by try-with-resources before the text is read. The object
	 * holds seven keys of localized import messages for the page script.
	 */
	public String getLocalizationsAsJSON() throws IOException {
		StringWriter sw = new StringWriter();
		try (JsonWriter out = new JsonWriter(sw)) {
			out.beginObject();
			out.name("projectNameExists").value(FacesUtil.getLocalizedString("importProject_projectNameExists"));
			out.name("onlyInCloud").value(FacesUtil.getLocalizedString("onlyInCloud"));
			out.name("uploadFirst").value(FacesUtil.getLocalizedString("importProject_uploadAProjectFirst"));
			out.name("projectBeingImported").value(FacesUtil.getLocalizedString("importProject_projectBeingImported"));
			out.name("projectNameCantContain")
					.value(FacesUtil.getLocalizedString("validation_theNameContainsCharactersThatCannotBeAccepted"));
			out.name("projectNameCantBeEmpty")
					.value(FacesUtil.getLocalizedString("importProject_projectNameCantBeEmpty"));
			out.name("invalidFileType").value(FacesUtil.getLocalizedString("importProject_invalidFileType"));
			out.endObject();
		}
		return sw.toString();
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

	public void setApiClient(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	public void setCurrentlyUploadedFile(String currentlyUploadedFile) {
		this.currentlyUploadedFile = currentlyUploadedFile;
	}

	public void setHttpClientContextHolder(HttpClientContextHolder httpClientContextHolder) {
		this.httpClientContextHolder = httpClientContextHolder;
	}

	public String getProjectList() {
		loadProjects();
		return projectList;
	}

	public void setProjectList(String projectList) {
		this.projectList = projectList;
	}

	/**
	 * A configured server host is the only test, as in the export view.
	 */
	public boolean isInCloudContext() {
		return externalConfigProvider.getItpServerHost() != null;
	}

	public void setInCloudContext(boolean value) {
		// intentionally empty: the value is derived from the configuration
	}
}
