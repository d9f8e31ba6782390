/*
 * Abstract view-scoped base for editors of a repository object's content, where subclasses supply
 * loading, saving and the OK action. The content held in model is XML. getAttributesAsJSON turns
 * it into JSON for the page through EditorXMLTools, the page writes edited JSON back through
 * setAttributesAsJSON, and saveAttributes converts it to XML again as new content. The injected
 * services are left for subclasses to use.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.web.util.EditorXMLTools;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONException;
import org.primefaces.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public abstract class BaseEditor implements Serializable {

	private static final Logger LOG = LoggerFactory.getLogger(BaseEditor.class);

	@ManagedProperty("#{apiClient}")
	protected ApiClient apiClient;
	@ManagedProperty("#{repository}")
	protected Repository repository;
	@ManagedProperty("#{localizationService}")
	protected LocalizationService localizationService;
	@ManagedProperty("#{messageDialog}")
	private MessageDialog messageDialog;

	/**
	 * Used as the XML root name and, lowercased, as part of the namespace that saveAttributes
	 * writes. Subclasses replace "Base".
	 */
	protected String type = "Base";

	protected boolean readOnly;

	protected RepositoryObject editableObject;

	protected ObjectContent model;

	protected String attributesAsJSON;

	protected abstract void okClicked();

	protected abstract void saveData();

	protected abstract ObjectContent loadData();

	protected void close() {
	}

	/**
	 * Decodes the model's content bytes as UTF-8, converts the XML to JSON once and keeps the
	 * result. If the conversion returns null, it is tried again on the next call.
	 */
	public String getAttributesAsJSON() {

		if (attributesAsJSON == null) {
			try {
				JSONObject jo = EditorXMLTools.XMLToJSON(new String(this.getModel().getBytes(), "UTF-8"));
				if (jo != null)
					this.setAttributesAsJSON(jo.toString());

			} catch (UnsupportedEncodingException e) {
				LOG.warn(e.getMessage(), e);
			}
		}

		return attributesAsJSON;
	}

	public void setAttributesAsJSON(String value) {
		attributesAsJSON = value;
	}

	/**
	 * Writes the attribute JSON back as XML and replaces model with new content that keeps the
	 * current revision and generation ids. JSON that cannot be parsed becomes an
	 * IllegalArgumentException.
	 */
	public ObjectContent saveAttributes() {
		try {
			String xml = EditorXMLTools.writeJSONToXML(new JSONObject(attributesAsJSON), type, "http://vendor.example/" + type.toLowerCase() + "/1.0");
			model = new ObjectContent(this.getModel().getRevisionId(), this.getModel().getGenerationId(),
					xml.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException ex) {
			LOG.debug(ex.getMessage());
		} catch (JSONException e) {
			LOG.warn(e.getMessage(), e);
			throw new IllegalArgumentException("Attributes JSON could not be parsed", e);
		}

		return model;
	}

	/**
	 * Collects node names in list order, e.g. ["A","B"]. A JSON failure yields an empty string.
	 */
	protected String listToJSONArray(List<? extends AbstractNode> list) {
		String[] array = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			array[i] = list.get(i).getName();
		}

		try {
			return new JSONArray(array).toString();
		} catch (JSONException e) {
			LOG.warn(e.getMessage(), e);
			return "";
		}
	}

	/**
	 * Prepends an empty entry when addEmpty is set and drops names equal to excludeValue: names A
	 * and B, with addEmpty set and "B" excluded, give ["","A"].
	 */
	protected String listToJSONArray(List<? extends AbstractNode> list, boolean addEmpty, String excludeValue) {
		List<String> stringList = new ArrayList<String>();
		if (addEmpty)
			stringList.add("");
		for (AbstractNode a : list) {
			if (!a.getName().equals(excludeValue)) {
				stringList.add(a.getName());
			}
		}

		try {
			return new JSONArray(stringList.toArray()).toString();
		} catch (JSONException e) {
			LOG.warn(e.getMessage(), e);			
			return "";
		}
	}

	protected String mapToJSONArray(Map<String, ? extends AbstractNode> list) {
		JSONObject jo = new JSONObject();

		return jo.toString();
	}

	protected String mapToJSONArray(Map<String, ? extends AbstractNode> list, boolean addEmpty) {
		JSONObject jo = new JSONObject();

		return jo.toString();
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setApiClient(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public void setLocalizationService(LocalizationService localizationService) {
		this.localizationService = localizationService;
	}

	/**
	 * Requires editableObject to be set, which this class never does itself.
	 */
	public String getProjectId() {
		return editableObject.getProjectId();
	}

	public ObjectContent getModel() {
		// Returns loadData()'s result without storing it here, so unless loadData or setModel
		// fills model, each call loads again.
		if (model == null) {
			return loadData();
		}
		return model;
	}

	public void setModel(ObjectContent model) {
		this.model = model;
	}

	public void setMessageDialog(MessageDialog messageDialog) {
		this.messageDialog = messageDialog;
	}

	public MessageDialog getMessageDialog() {
		return messageDialog;
	}

}
