/*
 * View-scoped JSF bean that backs an editor for a document pack template stored as an Envelope
 * node. Getters called by the page load data lazily: when a getter finds its field null, it calls
 * loadData. loadData resolves the envelope, then fetches the project's document templates, the BOM
 * configuration, the data backbone XML at its "in development" status and that revision's field
 * definitions. It then reads the template XML, either from a fixed revision or by locking the
 * envelope, and parses it into a DocumentPackTemplate. The page scripts get these as JSON strings
 * and send the edited model back through setDocumentPackTemplateAsJSON. readOnly and revisionId
 * must be set before the first lazy getter runs, because loadData reads them to choose how content
 * is obtained.
 */
package com.meltevia.itpmdkrepo.web.view.envelopeEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.BOMConfiguration;
import com.meltevia.itpmdkrepo.core.model.BOMConfiguration.BOMConfigurationItem;
import com.meltevia.itpmdkrepo.core.model.BOMConfiguration.BOMConfigurationTranslation;
import com.meltevia.itpmdkrepo.core.model.DataBackbone;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Envelope;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.model.dbb.DataBackboneDefinition;
import com.meltevia.itpmdkrepo.web.model.dbb.Fieldsets;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.ChannelEntry;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.DocumentPackTemplate;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.SlotEntry;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View scope keeps the loaded model, lock result and lookups alive across the Ajax requests of one
 * editor page, so loadData normally runs once per view.
 */
@ManagedBean
@ViewScoped
public class DocumentPackTemplateEditor implements Serializable {

	/**
	 * Used for the two warnings in getMissingChannelNames.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(DocumentPackTemplateEditor.class);
	
	@ManagedProperty("#{projectService}")
	private ProjectService projectService;
	
	@ManagedProperty("#{messageDialog}")
	private MessageDialog messageDialog;
	
	@ManagedProperty("#{repository}")
	private Repository repository;

	@ManagedProperty("#{apiClient}")
	private ApiClient apiClient;

	/**
	 * Raw envelope content as loaded or as returned by the last save; its revision and generation
	 * ids are carried into the next save.
	 */
	private ObjectContent model;
	
	private String documentPackTemplateId;
	
	/**
	 * Envelope node resolved from documentPackTemplateId; it is the target of the revision read,
	 * the lock and the save.
	 */
	private Envelope currentDocumentPackTemplate;
	
	/**
	 * Revision whose content is shown when readOnly is set; edit mode does not read it.
	 */
	private String revisionId;
	
	private String documentPackTemplateName;
	
	/**
	 * Decides between reading revisionId's content and locking the envelope, stops okClicked from
	 * saving, and adds a localized suffix to the title.
	 */
	private boolean readOnly;
	
	/**
	 * XML of the data backbone at the "in development" status, converted to JSON on each
	 * getDbbAsJSON call.
	 */
	private String dbbXml;
	
	private Fieldsets fieldsetDefinition;
	
	private List<DocumentTemplate> availableDocumentTemplates;
	
	/**
	 * Working model edited by the page; setDocumentPackTemplateAsJSON replaces it wholesale and
	 * saving serializes it back to XML.
	 */
	private DocumentPackTemplate documentPackTemplate;
	
	/**
	 * BOM configuration read at load time; its channels form the base of the channel map written
	 * on save and the reference for spotting channels that were removed from it.
	 */
	private BOMConfiguration currentBomConfig;
	
	/**
	 * Event handler for "OK" button. Saves the document pack template, if edit mode is active.
	 */
	public void okClicked() {
		// In read-only mode OK does nothing on the server, so no content is written.
		if (!readOnly) {
			saveDocumentPackTemplate();
		}
	}

	/**
	 * Event handler for the close button. Nothing to do on the server side.
	 */
	public void closeClicked() {
	}
	
	/**
	 * Loads the data from the repository into the model object.
	 */
	private void loadData() {
		// The repository is asked first, and Envelope.getById is only the fallback when the node
		// is not found there.
		currentDocumentPackTemplate = repository.findNodeByTypeAndId(Envelope.class, documentPackTemplateId);
		if (currentDocumentPackTemplate == null) {
			currentDocumentPackTemplate = Envelope.getById(documentPackTemplateId);
		}
		
		// Document templates are limited to the envelope's own project.
		availableDocumentTemplates = projectService.getAllDocumentTemplates(currentDocumentPackTemplate.getProjectId());
		currentBomConfig = repository.getBOMConfiguration();
		
		DataBackbone dbb = projectService.getDataBackbone(currentDocumentPackTemplate.getProjectId());
		// The XML and the revision id are both taken for the same "in development" status; the
		// revision id is used only to fetch the field definitions.
		dbbXml = dbb.getRevisionContent("in development");
		String dbbRevisionId = apiClient.getDataBackboneRevisionWithMinimalStatus(dbb.getId(), "in development").getId();
		
		fetchFields(dbbRevisionId);
		
		// Read-only mode shows the chosen revision, while edit mode takes the current content
		// through lockAndGetContent; in both cases model is set before parsing, so getModel no
		// longer reloads even if parsing fails.
		if(readOnly) {
			model = currentDocumentPackTemplate.getRevisionContent(revisionId);
		} else {
			model = currentDocumentPackTemplate.lockAndGetContent();
		}
		// Bytes are decoded as UTF-8, the same encoding saveDocumentPackTemplate uses when it
		// writes the XML back.
		String xml = StringUtils.newStringUtf8(model.getBytes());

		//TODO Handle parse errors
		try {
			documentPackTemplate = EnvelopeXMLTools.getEnvelopeContent(xml);
			// The name stored on the envelope node is set on the parsed model, replacing whatever
			// name the XML carried.
			documentPackTemplate.setName(currentDocumentPackTemplate.getName());
		} catch (UnsupportedDataVersionException e) {
			messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
			messageDialog.setMessage(FacesUtil.getLocalizedStringWithParam("error_unsupportedDataVersion", e.getFoundVersion()));
			messageDialog.setOkBtnOnly(true);
			messageDialog.setQuestionIconDisplayed(false);
			messageDialog.setJsOnComplete("window.close()");
			messageDialog.show();
		}
	}
	
	/**
	 * Requests the field definitions for the given DBB revision from the back end.
	 */
	private void fetchFields(String revisionId) {
		// The response content is decoded as UTF-8 and parsed into a new Fieldsets object that
		// replaces any earlier definition.
		String xml = StringUtils.newStringUtf8(apiClient.getFieldsXmlByDataBackboneRevision(revisionId).getContent());
		fieldsetDefinition = Fieldsets.fromXML(xml);
	}
	
	/**
	 * Saves the document pack template into the repository.
	 */
	private void saveDocumentPackTemplate() {
		// The channel map is built in two layers: first the current BOM channels, then the
		// channels the template still references that are gone from the BOM. Example: BOM has A
		// and B, slots use A and C, and the stored JSON knows C, so the map holds A, B and C. The
		// second putAll adds only ids absent from the BOM, so it never overwrites a current entry.
		Map<String, BOMConfigurationItem> channels = new HashMap<>();
		if (currentBomConfig != null)
			channels.putAll(currentBomConfig.getChannels());
		channels.putAll(getMissingChannels());
		// The name written is the one set from the view (documentPackTemplateName), not the name
		// on the model.
		String xml = EnvelopeXMLTools.getEnvelopeXML(documentPackTemplateName, documentPackTemplate, currentBomConfig, channels);
		// getModel returns the content already loaded; the new content object keeps its revision
		// and generation ids and carries the new XML as UTF-8 bytes.
		model = new ObjectContent(getModel().getRevisionId(), getModel().getGenerationId(), StringUtils.getBytesUtf8(xml));
		// save receives the loaded revision id, and its result becomes model, so a later OK builds
		// on the content returned by this save.
		model = currentDocumentPackTemplate.save(model, getModel().getRevisionId());
	}
	
	/**
	 * Returns all channels that are no longer part of the BOM configuration but still referenced in the document pack template.
	 * 
	 * Each entry uses the channel id as key and the channel's previously stored BOM configuration item as value.
	 */
	private Map<String, BOMConfigurationItem> getMissingChannels() {
		Map<String, BOMConfigurationItem> missingChannels = new HashMap<>();
		// The stored JSON maps channel id to the BOM item as it was when the template was last
		// saved; Gson yields null for a null or empty string, in which case nothing counts as
		// missing.
		String json = documentPackTemplate.getChannelNamesJson();
		Map<String, BOMConfigurationItem> oldChannels = new Gson().fromJson(json, new TypeToken<Map<String, BOMConfigurationItem>>(){}.getType());
		if(oldChannels != null) {
			List<SlotEntry> slotsAndCoverLetter = new ArrayList<>();
			// The cover letter is scanned together with the regular slots, so a channel used only
			// on the cover letter is found as well.
			slotsAndCoverLetter.add(documentPackTemplate.getCoverLetter());
			slotsAndCoverLetter.addAll(documentPackTemplate.getSlots());
			for(SlotEntry slot : slotsAndCoverLetter) {
				for(ChannelEntry channel : slot.getChannels()) {
					String id = channel.getName();
					// Channel entries without a name have no id to look up and are skipped.
					if(id == null) {
						continue;
					}
					// An id is recorded once, and only when the current BOM no longer has it. The
					// value can be null when the stored JSON lacks that id; getMissingChannelNames
					// logs such entries and skips them. Example: slots reference C twice and the
					// BOM lacks C, so C is added on the first hit and ignored on the second.
					if(!missingChannels.containsKey(id) && !currentBomConfig.getChannels().containsKey(id)) {
						missingChannels.put(id, oldChannels.get(id));
					}
				}
			}
		}
		return missingChannels;
	}
	
	/**
	 * Returns a message that names all channels that are no longer part of the BOM configuration but still referenced in the document pack template.
	 * 
	 * The empty string is returned if there are no missing channels.
	 */
	public String getMissingChannelNames() {
		Map<String, BOMConfigurationItem> missingChannels = getMissingChannels();
		if(missingChannels.isEmpty()) {
			return "";
		} else {
			List<String> names = new ArrayList<>();
			for(String channelId : missingChannels.keySet()) {
				BOMConfigurationItem channel = missingChannels.get(channelId);
				if(channel == null) {
					LOG.warn("No stored BOM configuration entry found for channel " + channelId);
					continue;
				}
				// Translations are tried from most to least specific. Example: locale de_CH tries
				// "de-CH", then "de", then "default". For a locale without a country the first key
				// becomes "de-", which simply misses and falls through to "de".
				Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
				BOMConfigurationTranslation translation;
				if((translation = channel.translations.get(locale.getLanguage() + "-" + locale.getCountry())) != null) {
					names.add(translation.name);
				} else if((translation = channel.translations.get(locale.getLanguage())) != null) {
					names.add(translation.name);
				} else if((translation = channel.translations.get("default")) != null) {
					names.add(translation.name);
				} else {
					LOG.warn("No suitable translation found for channel " + channelId + " in the BOM Configuration");
				}
			}
			// Names are joined with ", " into the localized message. If every missing channel was
			// skipped, the message is still built, with an empty name list.
			return FacesUtil.getLocalizedStringWithParam("documentPackTemplateEditor_containsRemovedChannels", Joiner.on(", ").join(names));
		}
	}
	
	/**
	 * Returns the template content, loading it on first access.
	 */
	public ObjectContent getModel() {
		// A null model starts the full load, which also fills the other lazily loaded fields.
		if(model == null) {
			loadData();
		}
		return model;
	}

	/**
	 * Sets the template content.
	 */
	public void setModel(ObjectContent model) {
		this.model = model;
	}
	
	/**
	 * Sets the project service.
	 */
	public void setProjectService(ProjectService service) {
		projectService = service;
	}

	/**
	 * Returns the document pack template ID.
	 */
	public String getDocumentPackTemplateId() {
		return documentPackTemplateId;
	}
	
	/**
	 * Sets the document pack template ID.
	 */
	public void setDocumentPackTemplateId(String id) {
		documentPackTemplateId = id;
	}

	/**
	 * Returns the document pack template title.
	 */
	public String getDocumentPackTemplateTitle() {
		// The read-only suffix comes from the localized bundle and is appended after a single
		// space.
		if(readOnly) {
			return getDocumentPackTemplateName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
		} else {
			return getDocumentPackTemplateName();
		}
	}
	
	/**
	 * Returns the document pack template name.
	 */
	public String getDocumentPackTemplateName() {
		return documentPackTemplateName;
	}

	/**
	 * Sets the document pack template name.
	 */
	public void setDocumentPackTemplateName(String viewName) {
		this.documentPackTemplateName = viewName;
	}
	
	/**
	 * Returns the isReadOnly flag.
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Sets the isReadOnly flag.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	/**
	 * Returns the available document templates.
	 */
	public List<DocumentTemplate> getAvailableDocumentTemplates() {
		// A null list starts a full load; if the project service returns null, every call repeats
		// that full load.
		if(availableDocumentTemplates == null) {
			loadData();
		}
		return availableDocumentTemplates;
	}
	
	/**
	 * Sets the available document templates.
	 */
	public void setAvailableDocumentTemplates(List<DocumentTemplate> value) {
		availableDocumentTemplates = value;
	}
	
	/**
	 * Returns the document pack template.
	 */
	public DocumentPackTemplate getDocumentPackTemplate() {
		if(documentPackTemplate == null) {
			loadData();
		}
		return documentPackTemplate;
	}
	
	/**
	 * Sets the document pack template.
	 */
	public void setDocumentPackTemplate(DocumentPackTemplate value) {
		documentPackTemplate = value;
	}
	
	/**
	 * Sets the message dialog.
	 */
	public void setMessageDialog(MessageDialog value) {
		messageDialog = value;
	}

	/**
	 * Sets the repository.
	 */
	public void setRepository(Repository value) {
		repository = value;
	}
	
	/**
	 * Sets the API client.
	 */
	public void setApiClient(ApiClient value) {
		apiClient = value;
	}
	
	/**
	 * Returns the list of available document templates as a JSON-formatted string.
	 * 
	 * @return list of document templates as JSON string.
	 */
	public String getDocumentTemplateListAsJSON() throws IOException {
		// try-with-resources closes the JsonWriter and the StringWriter after the result string
		// has been taken.
		try(
			StringWriter sw = new StringWriter();
			JsonWriter out = new JsonWriter(sw);
		)
		{
			out.beginArray();
			// The first getter call may trigger loadData; a null list produces an empty JSON
			// array.
			if(getAvailableDocumentTemplates() != null) {
				List<DocumentTemplate> available = getAvailableDocumentTemplates();
				// Sorting uses DocumentTemplate's natural order and reorders the cached list in
				// place, so later callers see it sorted too. Output looks like
				// [{"name":…,"description":…}].
				Collections.sort(available);
				for(DocumentTemplate doctpl : available) {
					out.beginObject();
					out.name("name").value(doctpl.getName());
					out.name("description").value(doctpl.getDescription());
					out.endObject();
				}
			}
			out.endArray();
			return sw.toString();
		}
	}
	
	/**
	 * Returns a JSON-formatted string containing the localized strings needed by the view scripts.
	 * 
	 * @return  localized text as JSON string
	 */
	public String getLocalizationsAsJSON() throws IOException {
		try(
			StringWriter sw = new StringWriter();
			JsonWriter out = new JsonWriter(sw);
		)
		{
			// Keys are the names the view scripts use, and values are looked up under bundle keys
			// that do not always match them: "precursor" reads
			// documentPackTemplateEditor_dataPreparationTemplate, and "slotReferenceHelpText"
			// reads documentPackTemplateEditor_slotReferenceText.
			out.beginObject();
			
			out.name("add").value(FacesUtil.getLocalizedString("add"));
			out.name("cancel").value(FacesUtil.getLocalizedString("cancel"));
			out.name("close").value(FacesUtil.getLocalizedString("close"));
			out.name("description").value(FacesUtil.getLocalizedString("description"));
			out.name("name").value(FacesUtil.getLocalizedString("name"));
			out.name("ok").value(FacesUtil.getLocalizedString("ok"));
			out.name("remove").value(FacesUtil.getLocalizedString("remove"));
			out.name("select").value(FacesUtil.getLocalizedString("select"));
			
			out.name("precursor").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_dataPreparationTemplate"));
			out.name("optional").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_optional"));
			out.name("coverLetter").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_coverLetter"));
			out.name("removeSlot").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_removeSlot"));
			out.name("saveSuccessful").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_saveSuccessful"));
			out.name("slotReferencesNeedToBeUnique").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_slotReferencesNeedToBeUnique"));
			out.name("slotIdentifierRequiredForImportSlot").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_slotIdentifierRequiredForImportSlot"));
			out.name("slotName").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_slotName"));
			out.name("slotDescription").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_slotDescription"));
			out.name("slotReference").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_slotReference"));
			out.name("slotReferenceHelpText").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_slotReferenceText"));
			out.name("documentTemplate").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_documentTemplate"));
			out.name("importDocument").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_importDocument"));
			out.name("importDocumentOptional").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_importDocumentOptional"));
			out.name("importDocumentRequired").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_importDocumentRequired"));
			out.name("typeLabel").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_typeLabel"));
			out.name("contentLabel").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_contentLabel"));
			out.name("optionalText").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_optionalText"));
			out.name("optionalHelpText").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_optionalHelpText"));
			out.name("optionalAlwaysIncluded").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_optionalAlwaysIncluded"));
			out.name("optionalUserDecides").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_optionalUserDecides"));
			out.name("conditionalLabel").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_conditionalLabel"));
			out.name("conditionalText").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_conditionalText"));
			out.name("conditionalHelpText").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_conditionalHelpText"));
			out.name("nameValidationHint").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_nameValidationHint"));
			out.name("contentValidationHint").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_contentValidationHint"));
			out.name("addSlot").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_addSlot"));
			out.name("addASlot").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_addASlot"));
			out.name("confirmRemoveText").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_confirmRemoveText"));
			out.name("noDocumentIsProducedForChannel").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_noDocumentIsProducedForChannel"));
			out.name("contentForDefault").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_contentForDefault"));
			out.name("addChannelConfiguration").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_addChannelConfiguration"));
			out.name("channelNoLongerInBOMConfig").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_channelNoLongerInBOMConfig"));
			out.name("comboboxDidNotMatchAnyItems").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_comboboxDidNotMatchAnyItems"));
			out.name("defaultChannelValidationHint").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_defaultChannelValidationHint"));
			out.name("exceptForChannels").value(FacesUtil.getLocalizedString("documentPackTemplateEditor_exceptForChannels"));
			
			out.endObject();
			return sw.toString();
		}
	}
	
	/**
	 * Returns a JSON object containing all localized strings shown by the number input
	 * 
	 * @return string representing a JSON object with localized strings
	 */
	public String getNumberInputLocalizationsAsJSON() throws IOException {
		try(
			StringWriter sw = new StringWriter();
			JsonWriter out = new JsonWriter(sw);
		)
		{
			// A single-entry object holds the message shown when pasted text is not a number.
			out.beginObject();
			out.name("pasteIsNotANumber").value(FacesUtil.getLocalizedString("numberInput_pasteIsNotANumber"));
			out.endObject();
			return sw.toString();
		}
	}
	
	/**
	 * Returns a JSON object containing the localized strings needed for the condition editor elements
	 * 
	 * @return string representing a JSON object with the necessary localized strings.
	 */
	public String getConditionEditorLocalizationsAsJSON() throws IOException {
		try(
			StringWriter sw = new StringWriter();
			JsonWriter out = new JsonWriter(sw);
		)
		{
			out.beginObject();
			
			// Operator keys follow the pattern type_operator for text, number, date and time. Text
			// has only equals and notEquals, while the other three types also have smaller,
			// greater and their OrEqual forms.
			out.name("add").value(FacesUtil.getLocalizedString("conditionEditor_add"));
			out.name("text").value(FacesUtil.getLocalizedString("conditionEditor_text"));
			out.name("number").value(FacesUtil.getLocalizedString("conditionEditor_number"));
			out.name("date").value(FacesUtil.getLocalizedString("conditionEditor_date"));
			out.name("time").value(FacesUtil.getLocalizedString("conditionEditor_time"));
			out.name("theField").value(FacesUtil.getLocalizedString("conditionEditor_theField"));
			out.name("theValue").value(FacesUtil.getLocalizedString("conditionEditor_theValue"));
			out.name("theValueOf").value(FacesUtil.getLocalizedString("conditionEditor_theValueOf"));
			out.name("or").value(FacesUtil.getLocalizedString("conditionEditor_or"));
			out.name("orLong").value(FacesUtil.getLocalizedString("conditionEditor_orLong"));
			out.name("and").value(FacesUtil.getLocalizedString("conditionEditor_and"));
			out.name("andLong").value(FacesUtil.getLocalizedString("conditionEditor_andLong"));
			out.name("text_equals").value(FacesUtil.getLocalizedString("conditionEditor_text_equals"));
			out.name("text_notEquals").value(FacesUtil.getLocalizedString("conditionEditor_text_notEquals"));
			out.name("number_equals").value(FacesUtil.getLocalizedString("conditionEditor_number_equals"));
			out.name("number_notEquals").value(FacesUtil.getLocalizedString("conditionEditor_number_notEquals"));
			out.name("number_smaller").value(FacesUtil.getLocalizedString("conditionEditor_number_smaller"));
			out.name("number_greater").value(FacesUtil.getLocalizedString("conditionEditor_number_greater"));
			out.name("number_smallerOrEqual").value(FacesUtil.getLocalizedString("conditionEditor_number_smallerOrEqual"));
			out.name("number_greaterOrEqual").value(FacesUtil.getLocalizedString("conditionEditor_number_greaterOrEqual"));
			out.name("date_equals").value(FacesUtil.getLocalizedString("conditionEditor_date_equals"));
			out.name("date_notEquals").value(FacesUtil.getLocalizedString("conditionEditor_date_notEquals"));
			out.name("date_smaller").value(FacesUtil.getLocalizedString("conditionEditor_date_smaller"));
			out.name("date_smallerOrEqual").value(FacesUtil.getLocalizedString("conditionEditor_date_smallerOrEqual"));
			out.name("date_greater").value(FacesUtil.getLocalizedString("conditionEditor_date_greater"));
			out.name("date_greaterOrEqual").value(FacesUtil.getLocalizedString("conditionEditor_date_greaterOrEqual"));
			out.name("time_equals").value(FacesUtil.getLocalizedString("conditionEditor_time_equals"));
			out.name("time_notEquals").value(FacesUtil.getLocalizedString("conditionEditor_time_notEquals"));
			out.name("time_smaller").value(FacesUtil.getLocalizedString("conditionEditor_time_smaller"));
			out.name("time_smallerOrEqual").value(FacesUtil.getLocalizedString("conditionEditor_time_smallerOrEqual"));
			out.name("time_greater").value(FacesUtil.getLocalizedString("conditionEditor_time_greater"));
			out.name("time_greaterOrEqual").value(FacesUtil.getLocalizedString("conditionEditor_time_greaterOrEqual"));
			out.name("isEmpty").value(FacesUtil.getLocalizedString("conditionEditor_isEmpty"));
			out.name("isNotEmpty").value(FacesUtil.getLocalizedString("conditionEditor_isNotEmpty"));
			out.name("selectAField").value(FacesUtil.getLocalizedString("conditionEditor_selectAField"));
			out.name("enterAValue").value(FacesUtil.getLocalizedString("conditionEditor_enterAValue"));
			out.name("is").value(FacesUtil.getLocalizedString("conditionEditor_is"));
			
			out.endObject();
			return sw.toString();
		}
	}
	
	/**
	 * Returns the document pack template model as a JSON-formatted string.
	 * 
	 * @return  document pack template as JSON string
	 */
	public String getDocumentPackTemplateAsJSON() throws IOException {
		// No lazy load happens here; an earlier getter such as getDocumentPackTemplate must
		// already have filled the model.
		return documentPackTemplate.toJSON();
	}
	
	/**
	 * Sets the document pack template model from a JSON-formatted string.
	 * 
	 * @param  json  document pack template as JSON string
	 */
	public void setDocumentPackTemplateAsJSON(String json){
		// The parsed model replaces the old one entirely, and saveDocumentPackTemplate writes this
		// object.
		documentPackTemplate = DocumentPackTemplate.fromJSON(json);
	}
	
	/**
	 * Returns the data backbone definition as a JSON-formatted string.
	 * 
	 * @return  data backbone definition as JSON string
	 */
	public String getDbbAsJSON() throws UnsupportedDataVersionException {
		// Conversion from XML can throw UnsupportedDataVersionException, which is passed on to the
		// caller; the XML is parsed again on every call.
		if(dbbXml == null) {
			loadData();
		}
		return DataBackboneDefinition.fromXML(dbbXml).toJSON();
	}
	
	/**
	 * Returns the current BOM configuration as a JSON-formatted string.
	 */
	public String getBomConfig() {
		// A missing configuration starts the full load; the stored JSON text is returned as it is.
		if(currentBomConfig == null)
			loadData();
		return currentBomConfig.getJson();
	}
	
	/**
	 * Returns the project fieldset definition as a JSON-formatted string.
	 * 
	 * @return fieldset definition as JSON string
	 */
	public String getFieldsetDefinitionAsJSON() {
		// The definition is loaded lazily with everything else and returned as JSON.
		if (fieldsetDefinition == null) {
			loadData();
		}
		return fieldsetDefinition.toJSON();
	}
	
	public String getRevisionId() {
		return revisionId;
	}
	
	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}
	
	/**
	 * Returns the view locale as "language-country", or only the language if no country is set.
	 */
	public String getLocale() {
		Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
		// Example: en_US gives "en-US" and a bare "fr" gives "fr". Unlike the first lookup key in
		// getMissingChannelNames, no "-" is appended when the country is empty.
		if(!Strings.isNullOrEmpty(locale.getCountry())) {
			return locale.getLanguage() + "-" + locale.getCountry();
		} else {
			return locale.getLanguage();
		}
	}

}
