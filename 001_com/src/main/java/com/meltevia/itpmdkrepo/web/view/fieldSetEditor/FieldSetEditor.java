/*
 * Backs a view-scoped editor page for one field set, exchanging the set's fields with the page as
 * JSON. The first read of getFieldSetAsJSON loads the core field set by id and wraps it in the web
 * model. In read-only mode it loads a stored revision; otherwise it locks and loads the current
 * content. Later JSON writes update that same model. okClicked converts the model's fields to
 * remote fields, saves them through the core field set and the service, and replaces the model
 * with the returned content. Two other getters give the page the available format functions and
 * the localized validation texts as JSON.
 */
package com.meltevia.itpmdkrepo.web.view.fieldSetEditor;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.FieldSetContent;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.Fields;
import com.meltevia.itpmdkrepo.core.services.FieldSetService;
import com.meltevia.itpmdkrepo.web.dictionary.FieldFormats;
import com.meltevia.itpmdkrepo.web.model.Field;
import com.meltevia.itpmdkrepo.web.model.FieldSet;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class FieldSetEditor implements Serializable {
	private static final Logger LOG = LoggerFactory.getLogger(FieldSetEditor.class);

	@ManagedProperty("#{messageDialog}")
	private MessageDialog messageDialog;

	@ManagedProperty("#{repository}")
	private Repository repository;

	@ManagedProperty("#{fieldSetService}")
	private FieldSetService service;

	/**
	 * Web-side model; null until load runs, and replaced by a new instance after every successful
	 * save.
	 */
	private FieldSet model;

	/**
	 * Core node resolved by load; save calls through it, so load must have run in this view before
	 * okClicked.
	 */
	private com.meltevia.itpmdkrepo.core.model.FieldSet fieldSet;
	private String id;
	private String revisionId;
	/**
	 * Decides in load between reading the content of revisionId and locking the current content
	 * for editing; it also adds a suffix to the title.
	 */
	private boolean readOnly;
	private String name;

	/**
	 * On a RemoteApiException the callback parameter "saveSucces" is set to false so the client
	 * callback sees the failure, and the exception is then rethrown; a successful save sets no
	 * callback parameter.
	 */
	public void okClicked() {
		try {
			save();
		} catch (RemoteApiException remoteApiException) {
			RequestContext context = RequestContext.getCurrentInstance();
			context.addCallbackParam("saveSucces", false);
			throw remoteApiException;
		}

	}

	/**
	 * Has no server-side effect; the held model is left as it is.
	 */
	public void closeClicked() {
	}

	/**
	 * Loads lazily on the first call, so the page's first read of this property triggers the
	 * repository lookup and, in edit mode, the lock.
	 */
	public String getFieldSetAsJSON() {
		if (model == null) {
			load();
		}

		return model.toJSON();
	}

	/**
	 * Requires the model to be loaded already, which holds once the page has read the property
	 * through the getter.
	 */
	public void setFieldSetAsJSON(String json) {
		model.updateFromJSON(json);
	}

	/**
	 * Builds a JSON array with one object per registered format, each holding its id and localized
	 * label; if the writer fails, the error is logged and null is returned.
	 */
	public String getFormatFunctions() {
		StringWriter sw = new StringWriter();
		JsonWriter out = new JsonWriter(sw);

		try {
			out.beginArray();
			for (Integer formatId : FieldFormats.getAllFormats().keySet()) {
				out.beginObject();
				out.name("id").value(formatId);
				out.name("label").value(FieldFormats.getFormatLabelForId(formatId));
				out.endObject();
			}
			out.endArray();
			out.close();

			return sw.toString();
		} catch (IOException e) {
			LOG.error(e.getMessage());
			return null;
		}
	}

	public void setFormatFunctions(String value) {
		// The value is ignored; the format functions are read-only.
	}

	/**
	 * Each field is converted against the model's revision id, and the content passed to save also
	 * carries the generation id and decimal separator. The content that save returns rebuilds the
	 * model, and the status flag is copied again from the core node, as load does.
	 */
	private void save() {
		Fields fields = new Fields();
		for (Field field : model.getFields()) {
			fields.getField().add(field.getRemote(model.getRevisionId()));
		}

		FieldSetContent updatedContent = fieldSet.save(service,
				new FieldSetContent(model.getRevisionId(), model.getGenerationId(), model.getDecimalSeparator(), fields));
		model = new FieldSet(updatedContent);
		model.setIsStatus(fieldSet.isStatusFieldSet());
	}

	private void load() {
		// The repository lookup comes first; if it yields nothing, the static lookup by the raw id
		// field is used instead.
		fieldSet = repository.findNodeByTypeAndId(com.meltevia.itpmdkrepo.core.model.FieldSet.class, getId());

		if (fieldSet == null) {
			fieldSet = com.meltevia.itpmdkrepo.core.model.FieldSet.getById(id);
		}

		FieldSetContent content;
		if (readOnly)
			content = fieldSet.getRevisionContent(service, revisionId);
		else
			content = fieldSet.lockAndGetContent(service);

		model = new FieldSet(content);
		model.setIsStatus(fieldSet.isStatusFieldSet());
	}

	public String getTitle() {
		if (readOnly)
			return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
		else
			return getName();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMessageDialog(MessageDialog messageDialog) {
		this.messageDialog = messageDialog;
	}

	public MessageDialog getMessageDialog() {
		return messageDialog;
	}

	public FieldSetService getService() {
		return service;
	}

	public void setService(FieldSetService service) {
		this.service = service;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	/**
	 * Emits one object that maps client-side message keys to texts localized for the current
	 * request; writer errors propagate to the caller.
	 */
	public String getLocalizationsAsJSON() throws IOException {
		StringWriter sw = new StringWriter();
		JsonWriter out = new JsonWriter(sw);
		out.beginObject();
		out.name("validate_amount_error_msg").value(FacesUtil.getLocalizedString("fieldSetEditor_validate_amount_error_msg"));
		out.name("validate_number_error_msg").value(FacesUtil.getLocalizedString("fieldSetEditor_validate_number_error_msg"));
		out.name("saveSuccessful").value(FacesUtil.getLocalizedString("fieldSetEditor_saveSuccessful"));
		out.name("nameCantBeEmpty").value(FacesUtil.getLocalizedString("fieldSetEditor_nameCantBeEmpty"));
		out.name("nameMustStartWithALetter").value(FacesUtil.getLocalizedString("fieldSetEditor_nameMustStartWithALetter"));
		out.name("nameMustBeUnique").value(FacesUtil.getLocalizedString("fieldSetEditor_nameMustBeUnique"));
		out.name("nameMustBeLatin1").value(FacesUtil.getLocalizedString("fieldSetEditor_nameMustBeLatin1"));
		out.endObject();
		out.close();
		return sw.toString();
	}

	public FieldSet getFieldSet() {
		return model;
	}
}
