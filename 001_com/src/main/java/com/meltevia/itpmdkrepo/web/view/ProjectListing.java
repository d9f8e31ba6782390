/*
 * Backs a view that lists projects and downloads a project listing for one of them. The view reads
 * the project list and the localized messages as JSON strings. It sets the chosen project through
 * the setter or from the projectName request parameter, then requests the file. The project
 * service builds that file as a server job, using the configured host and port. Because the bean
 * is view-scoped, the selected project lasts only as long as the view.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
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
import javax.faces.context.FacesContext;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class ProjectListing implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger("ProjectListing.class");

    @ManagedProperty(value = "#{projectService}")
    private ProjectService projectService;

    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    @ManagedProperty("#{externalConfigProvider}")
    private ExternalConfigProvider externalConfigProvider;

    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;
    private String exportableProjectList;
    private String selectedProject;

    /**
     * Serializes every repository project into a JSON array such as
     * [{"name":"A","projectId":"7"}]. If writing fails, the list falls back to the empty array
     * "[]".
     */
    private void loadProjects() {
        List<Project> projects = repository.getAllProjects();
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        try {
            out.beginArray();
            for (Project p : projects) {
                out.beginObject();
                out.name("name").value(p.getName());
                out.name("projectId").value(p.getId());
                out.endObject();
            }
            out.endArray();
            exportableProjectList = sw.toString();
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);
            exportableProjectList = "[]";
        }
    }

    /**
     * Downloads a project listing file.
     */
    public StreamedContent getFile() {
        // Uses whatever selectedProject holds at call time, together with the API client's base
        // URL from getUrl(""). The server job's bytes are wrapped in memory and offered as
        // projectListing.xml with an empty content type.
        ServerJob2 sj2 = projectService.getProjectListing(externalConfigProvider.getItpServerHost(),
                externalConfigProvider.getItpServerPort(), apiClient.getUrl(""), selectedProject);
        InputStream is = new ByteArrayInputStream(sj2.getFile());
        return new DefaultStreamedContent(is, "", "projectListing.xml");
    }


    /**
     * Gets the projects allowed for a project listing in a JSON encoded string.
     */
    public String getExportableProjectList() {
        // The list is rebuilt from the repository on every read, so a value stored through the
        // setter is replaced by the next read.
        loadProjects();
        return exportableProjectList;
    }

    /**
     * Used to update the exportable project list.
     */
    public void setExportableProjectList(String projectList) {
        this.exportableProjectList = projectList;
    }

    public void setProjectService(ProjectService projectService) {
        this.projectService = projectService;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setExternalConfigProvider(ExternalConfigProvider externalConfigProvider) {
        this.externalConfigProvider = externalConfigProvider;
    }

    public String getSelectedProject() {
        return selectedProject;
    }

    public void setSelectedProject(String selectedProject) {
        this.selectedProject = selectedProject;
    }

    public void setSelectedProjectFromClient() {
        Map<String, String> map = FacesContext.getCurrentInstance()
                .getExternalContext().getRequestParameterMap();
        // A request without a projectName parameter sets the selection to null.
        this.selectedProject = map.get("projectName");
    }

    public boolean isInCloudContext() {
        // The cloud context is assumed whenever an ITP server host is configured, the same host
        // that getFile passes to the project service.
        return externalConfigProvider.getItpServerHost() != null;
    }

    /**
     * Returns the localized client messages as a JSON object.
     *
     * @throws IOException
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);

        // Keys are the client-side names; selectProjectFirst is looked up under the
        // projectListing_ prefixed resource key.
        out.beginObject();
        out.name("onlyInCloud").value(FacesUtil.getLocalizedString("onlyInCloud"));
        out.name("selectProjectFirst").value(FacesUtil.getLocalizedString("projectListing_selectProjectFirst"));
        out.endObject();
        return sw.toString();
    }
}
