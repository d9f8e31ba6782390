/*
 * Gives the rest of the application a per-project view of the remote repository behind ApiClient,
 * plus a way to start server jobs on it. The read methods all follow one pattern: fetch a remote
 * wrapper for a project id, take its collection, and wrap each element in the local model class of
 * the same kind through that class's constructor. The export, import and listing methods fill a
 * ServerParameters or ServerParameters2 object with host, port, service name and numbered
 * parameters, then pass it to ApiClient to run. The only shared state is the two injected
 * collaborators, so calls need no particular order.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.DataBackbone;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.Letterbook;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;
import com.meltevia.itpmdkrepo.core.model.Metadata;
import com.meltevia.itpmdkrepo.core.model.PredefinedTextBlockFolder;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Resource;
import com.meltevia.itpmdkrepo.core.model.Stamp;
import com.meltevia.itpmdkrepo.core.model.StaticDocument;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.model.TextblockFolder;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizards;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplates;
import com.meltevia.itpmdkrepo.core.remote.model.Forms;
import com.meltevia.itpmdkrepo.core.remote.model.Letterbooks;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecodes;
import com.meltevia.itpmdkrepo.core.remote.model.Metadatas;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;
import com.meltevia.itpmdkrepo.core.remote.model.Quickdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.Resources;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.meltevia.itpmdkrepo.core.remote.model.Stamps;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocument;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProjectService {
    public static final Logger LOG = LoggerFactory.getLogger(ProjectService.class);

    /**
     * Injected by Spring; every method in this class goes through it for remote access.
     */
    @Autowired
    private ApiClient apiClient;
    /**
     * Used only to label the root text block folder in getAllTextBlockFoldersRecursive.
     */
    @Autowired
    private LocalizationService localizationService;

    /**
     * Wraps each remote master template code in a local MasterTemplateCode, keeping the order the
     * collection iterates in; an empty collection gives an empty list, and a null one would throw
     * NullPointerException at the loop.
     */
    public List<MasterTemplateCode> getAllMasterTemplateCodes(String projectId) {
        List<MasterTemplateCode> result = new ArrayList<>();

        // The fetches for master template codes, text blocks, forms and content wizards pass true
        // as a second argument; the other fetches take only the project id.
        Mastertemplatecodes mtc = apiClient.getMasterTemplateCodesByProject(projectId, true);
        Collection<Mastertemplatecode> mtcs = mtc.getMastertemplatecode();
        for (Mastertemplatecode m : mtcs) {
            result.add(new MasterTemplateCode(m));
        }

        return result;
    }

    /**
     * Same fetch-and-wrap pattern as getAllMasterTemplateCodes, producing one TextBlock per remote
     * Textblock.
     */
    public List<TextBlock> getAllTextBlocks(String projectId) {
        Textblocks tb = apiClient.getTextblocksByProject(projectId, true);
        Collection<Textblock> tbs = tb.getTextblock();

        List<TextBlock> result = new ArrayList<>();
        for (Textblock t : tbs) {
            result.add(new TextBlock(t));
        }
        return result;
    }

    /**
     * Unlike the flat list methods, this one reads the project info, wraps its text block folder
     * as a predefined root named by the localized "projectFolders.textBlocks" message, and returns
     * whatever that root's getChildrenRecursive yields.
     */
    public List<AbstractNode> getAllTextBlockFoldersRecursive(String projectId) {
        ProjectInfo2 projectInfo = apiClient.getProjectInfo(projectId);
        TextblockFolder tbFolder = new PredefinedTextBlockFolder(projectInfo.getTextblockFolder(),
            localizationService.getLocalizedMessage("projectFolders.textBlocks"));
        return tbFolder.getChildrenRecursive();
    }

    /**
     * The remote Form type is written out in full because the local model Form is the one
     * imported; each remote form becomes one local Form.
     */
    public List<Form> getAllForms(String projectId) {
        Forms form = apiClient.getFormByProject(projectId, true);
        Collection<com.meltevia.itpmdkrepo.core.remote.model.Form> forms = form.getForm();

        List<Form> result = new ArrayList<>();
        for (com.meltevia.itpmdkrepo.core.remote.model.Form f : forms) {
            result.add(new Form(f));
        }

        return result;
    }
    
    /**
     * One ContentWizard per remote Contentwizard, in collection order.
     */
    public List<ContentWizard> getAllContentWizards(String projectId) {
        Contentwizards cw = apiClient.getContentWizardByProject(projectId, true);
        Collection<Contentwizard> cws = cw.getContentwizard();

        List<ContentWizard> result = new ArrayList<>();
        for (Contentwizard c : cws) {
            result.add(new ContentWizard(c));
        }

        return result;
    }

    /**
     * One DocumentTemplate per remote Documenttemplate, in collection order.
     */
    public List<DocumentTemplate> getAllDocumentTemplates(String projectId) {
        Documenttemplates doctpl = apiClient.getDocumentTemplatesByProject(projectId);
        Collection<Documenttemplate> doctpls = doctpl.getDocumenttemplate();

        List<DocumentTemplate> result = new ArrayList<>();
        for (Documenttemplate dt : doctpls) {
            result.add(new DocumentTemplate(dt));
        }

        return result;
    }

    /**
     * The remote Letterbook is fully qualified to keep it apart from the local model class of the
     * same name.
     */
    public List<Letterbook> getAllLetterbooks(String projectId) {
        Letterbooks ltb = apiClient.getLetterbooksByProject(projectId);
        Collection<com.meltevia.itpmdkrepo.core.remote.model.Letterbook> ltbs = ltb.getLetterbook();

        List<Letterbook> result = new ArrayList<>();
        for (com.meltevia.itpmdkrepo.core.remote.model.Letterbook lb : ltbs) {
            result.add(new Letterbook(lb));
        }

        return result;
    }

    /**
     * The remote Stamp is fully qualified for the same reason; each one becomes a local Stamp.
     */
    public List<Stamp> getAllStamps(String projectId) {
        Stamps stamp = apiClient.getStampsByProject(projectId);
        Collection<com.meltevia.itpmdkrepo.core.remote.model.Stamp> stamps = stamp.getStamp();

        List<Stamp> result = new ArrayList<>();
        for (com.meltevia.itpmdkrepo.core.remote.model.Stamp s : stamps) {
            result.add(new Stamp(s));
        }

        return result;
    }
    
    /**
     * Same fetch-and-wrap pattern for static documents.
     */
    public List<StaticDocument> getAllStaticDocuments(String projectId) {
    	Staticdocuments staticDocuments = apiClient.getStaticdocumentsByProject(projectId);
    	Collection<Staticdocument> staticDocumentCollection = staticDocuments.getStaticdocument();
    	
    	List<StaticDocument> staticDocumentList = new ArrayList<StaticDocument>();
    	for (Staticdocument staticDocument : staticDocumentCollection) {
    		staticDocumentList.add(new StaticDocument(staticDocument));
    	}
    	
    	return staticDocumentList;
    }
    
    /**
     * Same pattern for quick documents, with the remote class fully qualified.
     */
    public List<Quickdocument> getAllQuickdocuments(String projectId) {
    	Quickdocuments quickdocuments = apiClient.getQuickdocumentsByProject(projectId);
    	Collection<com.meltevia.itpmdkrepo.core.remote.model.Quickdocument> quickDocumentCollection = quickdocuments.getQuickdocument();
    	
    	List<Quickdocument> quickDocumentList = new ArrayList<Quickdocument>();
    	for (com.meltevia.itpmdkrepo.core.remote.model.Quickdocument quickdocument : quickDocumentCollection) {
    		quickDocumentList.add(new Quickdocument(quickdocument));
    	}
    	
    	return quickDocumentList;
    }
    
    /**
     * Same pattern for resources.
     */
    public List<Resource> getAllResources(String projectId) {
    	Resources resources = apiClient.getResourcesByProject(projectId);
    	Collection<com.meltevia.itpmdkrepo.core.remote.model.Resource> resourceCollection = resources.getResource();
    	
    	List<Resource> resourceList = new ArrayList<Resource>();
    	for (com.meltevia.itpmdkrepo.core.remote.model.Resource resource : resourceCollection) {
    		resourceList.add(new Resource(resource));
    	}
    	
    	return resourceList;
    }
    
    /**
     * Same pattern for metadata entries.
     */
    public List<Metadata> getAllMetaDatas(String projectId) {
    	Metadatas metadatas = apiClient.getMetadatasByProject(projectId);
    	Collection<com.meltevia.itpmdkrepo.core.remote.model.Metadata> metaDataCollection = metadatas.getMetadata();
    	
    	List<Metadata> metadataList = new ArrayList<Metadata>();
    	for (com.meltevia.itpmdkrepo.core.remote.model.Metadata metadata : metaDataCollection) {
    		metadataList.add(new Metadata(metadata));
    	}
    	
    	return metadataList;
    }
    
    /**
     * Returns a single wrapped object rather than a list, since the data backbone is fetched as
     * one value per project.
     */
    public DataBackbone getDataBackbone(String projectId) {
    	return new DataBackbone(apiClient.getDataBackboneByProjectId(projectId));
    }

    /**
     * Starts a "RepExport" job through the older ServerParameters/executeServerJob path and
     * ignores its result. The dump path is plain string concatenation: location "/share/" and
     * partner "p1" give "/share/p1.dmp". No separator is inserted, so the location must already
     * end with one.
     */
    public void exportReferenceProject(String itpServerHost, String itpServerPort, String sharedResourceLocation, String partnerId,
                                       String projectName) {
        ServerParameters params = new ServerParameters();
        params.setHost(itpServerHost);
        params.setPort(itpServerPort);
        params.setService("RepExport");
        params.setParameter1(sharedResourceLocation + partnerId + ".dmp");
        // "[REPINI]" and "[INSTDIR]" are passed literally as bracketed tokens; this class never
        // replaces them.
        params.setParameter2("[REPINI]");
        params.setParameter3("[INSTDIR]");
        params.setParameter4(projectName);
        apiClient.executeServerJob(params);
    }
    
    /**
     * Exports through ServerParameters2 as an asynchronous job and ignores the result. It writes
     * to location + partnerId + ".mdk", stamps the job with the current time, and sends "N" as
     * parameter6. That flag is the only difference from exportDiagnosticInfo.
     */
    public void exportProject(String itpServerHost, String itpServerPort, String sharedResourceLocation, String partnerId,
    		String projectName) {
    	// A new formatter on each call renders local time in the JVM default zone to minute
    	// precision, so two exports within the same minute carry the same stamp.
    	String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    	ServerParameters2 params = new ServerParameters2();
    	params.setAsynchronous(true);
    	params.setHost(itpServerHost);
    	params.setPort(itpServerPort);
    	params.setService("RepExport");
    	params.setParameter1(sharedResourceLocation + partnerId + ".mdk");
    	params.setParameter2("[REPINI]");
    	params.setParameter3("[INSTDIR]");
    	params.setParameter4(projectName);
    	params.setParameter5(date);
    	params.setParameter6("N");
    	apiClient.executeServerJob2(params);
    }
    
    /**
     * Identical to exportProject except that parameter6 is "Y". Both target the same location +
     * partnerId + ".mdk" path for a given partner.
     */
    public void exportDiagnosticInfo(String itpServerHost, String itpServerPort, String sharedResourceLocation, String partnerId,
    		String projectName) {
    	String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    	ServerParameters2 params = new ServerParameters2();
    	params.setAsynchronous(true);
    	params.setHost(itpServerHost);
    	params.setPort(itpServerPort);
    	params.setService("RepExport");
    	params.setParameter1(sharedResourceLocation + partnerId + ".mdk");
    	params.setParameter2("[REPINI]");
    	params.setParameter3("[INSTDIR]");
    	params.setParameter4(projectName);
    	params.setParameter5(date);
    	params.setParameter6("Y");
    	apiClient.executeServerJob2(params);
    }
    
    /**
     * Reference import mirrors exportReferenceProject: same ".dmp" path and placeholder tokens,
     * service "RepImport". It leaves parameter4 unset and passes role and user in parameter7 and
     * parameter8.
     */
    public void importReferenceProject(String itpServerHost, String itpServerPort, String sharedResourceLocation, String partnerId,
    		String role, String user) {
    	ServerParameters params = new ServerParameters();
    	params.setHost(itpServerHost);
    	params.setPort(itpServerPort);
    	params.setService("RepImport");
    	params.setParameter1(sharedResourceLocation + partnerId + ".dmp");
    	params.setParameter2("[REPINI]");
    	params.setParameter3("[INSTDIR]");
    	params.setParameter7(role);
    	params.setParameter8(user);
    	apiClient.executeServerJob(params);
    }
    
    /**
     * Asynchronous "RepImport" job. parameter1 is location + partnerId with no extension appended,
     * and parameter4 is left unset. The project name, mode, role and user go to parameter5 through
     * parameter8.
     */
    public void importProject(String itpServerHost, String itpServerPort, String sharedResourceLocation, String partnerId,
    		String projectName, String mode, String role, String user) {
    	ServerParameters2 params = new ServerParameters2();
    	params.setHost(itpServerHost);
    	params.setPort(itpServerPort);
    	params.setService("RepImport");
    	params.setAsynchronous(true);
    	params.setParameter1(sharedResourceLocation + partnerId);
    	params.setParameter2("[REPINI]");
    	params.setParameter3("[INSTDIR]");
    	params.setParameter5(projectName);
    	params.setParameter6(mode);
    	params.setParameter7(role);
    	params.setParameter8(user);
    	apiClient.executeServerJob2(params);
    }
    
    /**
     * The only job method here that returns the ServerJob2 from executeServerJob2, and it does not
     * set the asynchronous flag. It passes the REST API URL and project name as the first two
     * parameters of "GetProjectListingV1".
     */
    public ServerJob2 getProjectListing(String itpServerHost, String itpServerPort, String restApiUrl, String projectName) {
    	ServerParameters2 params = new ServerParameters2();
    	params.setHost(itpServerHost);
    	params.setPort(itpServerPort);
    	params.setService("GetProjectListingV1");
    	params.setParameter1(restApiUrl);
    	params.setParameter2(projectName);
    	return apiClient.executeServerJob2(params);
    }

    /**
     * The stamp id travels inside an ObjectRefClass reference, not as a bare string.
     */
    public void setActiveStamp(String projectId, String stampId) {
    	ObjectRefClass stamp = new ObjectRefClass();
    	stamp.setStamp(stampId);
    	apiClient.setActiveStampForProject(projectId, stamp);
    }
    
    /**
     * Builds a new remote Stamp with only its name set, and leaves the rest to the server call.
     */
    public void createStamp(String projectId, String name) {
    	com.meltevia.itpmdkrepo.core.remote.model.Stamp stamp = new com.meltevia.itpmdkrepo.core.remote.model.Stamp();
    	stamp.setName(name);
    	apiClient.createStampInProject(projectId, stamp);
    }
}
