/*
 * Models one action a user may take on a repository object: its id, the base id it belongs to, a
 * status and a reason message. Status holds one of three string constants, and every query
 * compares with equals. So a null or unknown status counts as neither enabled, disabled nor
 * unavailable, yet still as available. The numeric string constants are action ids that callers
 * match against getId or getBaseId. The reason is stored as a remote Message and formatted to text
 * only when read.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.Text;

public class UserAction {

	/**
	 * The three status values. The is-methods test the status field against them with equals, so
	 * matching is exact and case-sensitive.
	 */
	public static final String ENABLED = "enabled";
	
	public static final String DISABLED = "disabled";
	
	public static final String UNAVAILABLE = "unavailable";

	/**
	 * Base ids. isViewAction and isEditAction compare baseId against the view and edit entries
	 * here.
	 */
	public static final String BASE_VIEW_ACTION_ID = "103";

	public static final String BASE_PROJECT_MANAGEMENT_ACTION_ID = "108";

	public static final String BASE_NEW_ACTION_ID = "111";

	public static final String BASE_EDIT_ACTION_ID = "125";
	
	public static final String BASE_PROMOTION_ACTION_ID = "213";

	/**
	 * Specific action ids. Being strings, they match only on exact text, so "108" and "0108"
	 * differ.
	 */
	public static final String CLEANUP_ACTION_ID = "108";

	public static final String COMPILE_ACTION_ID = "111";

	public static final String NEW_DOCUMENT_ACTION_ID = "114";

	public static final String NEW_DOCUMENT_AS_TEXT_ACTION_ID = "115";

	public static final String NEW_PROJECT_ACTION_ID = "118";

	public static final String CUT_ACTION_ID = "122";

	public static final String DELETE_ACTION_ID = "123";

	public static final String TEST_ACTION_ID = "126";

	public static final String CONFIGURE_ACTION_ID = "132";

	public static final String RENAME_ACTION_ID = "134";

	public static final String SUBMIT_FOR_ACCEPTANCE_ACTION_ID = "141";

	public static final String AUTHORIZATION_ACTION_ID = "143";

	public static final String EXPORT_ACTION_ID = "149";

	public static final String IMPORT_ACTION_ID = "150";

	public static final String SUBMIT_FOR_PUBLICATION_ACTION_ID = "151";

	public static final String NEW_FIELDSET_ACTION_ID = "155";

	public static final String NEW_FIELDSET_FOLDER_ACTION_ID = "163";

	public static final String NEW_STATUS_FIELDSET_ACTION_ID = "195";

	public static final String NEW_DOCUMENT_TEMPLATE_ACTION_ID = "198";

	public static final String VIEW_DOCUMENT_TEMPLATE_ACTION_ID = "199";

	public static final String VIEW_ERROR_DOCUMENT_ACTION_ID = "200";

	public static final String PUBLISH_ACTION_ID = "213";

	public static final String NEW_STYLE_SHEET_ACTION_ID = "231";

	public static final String NEW_PAGE_STYLE_ACTION_ID = "232";

	public static final String COPY_ACTION_ID = "233";

	public static final String PASTE_ACTION_ID = "234";

	public static final String MANAGE_TESTDATA_ACTION_ID = "235";

	public static final String REJECT_ACTION_ID = "236";

	public static final String HISTORY_ACTION_ID = "237";

	public static final String RENAME_FOLDER_ACTION_ID = "242";

	public static final String DELETE_FOLDER_ACTION_ID = "243";

	public static final String SYNC_DATABACKBONE_ACTION_ID = "244";
	
	public static final String DUPLICATE_OBJECT_ACTION_ID = "246";
	
	public static final String EDIT_DOCUMENT_TEMPLATE_ACTION_ID = "301";
	
	public static final String TEST_DOCUMENT_TEMPLATE_ACTION_ID = "302";
	
	public static final String NEW_LETTERBOOK_ACTION_ID = "303";
	
	public static final String IMPORT_LETTER_BOOK_ACTION_ID = "306";
	
	public static final String NEW_ENVELOPE_ACTION_ID = "307";
	
	public static final String NEW_DOCUMENTTYPE_ACTION_ID = "311";
	
	public static final String NEW_CORPORATE_BRAND_ACTION_ID = "315";
		
	public static final String NEW_OUTPUT_CHANNEL_ACTION_ID = "318";
	
	public static final String NEW_CULTURE_ACTION_ID = "321";
	
	public static final String NEW_METADATA_ACTION_ID = "324";
	
	public static final String NEW_QUICKDOCUMENT_ACTION_ID = "327";
	
	public static final String VIEW_QUICKDOCUMENT_ACTION_ID = "328";
	
	public static final String EDIT_QUICKDOCUMENT_ACTION_ID = "329";
	
	public static final String NEW_STATICDOCUMENT_ACTION_ID = "330";

	public static final String VIEW_STATICDOCUMENT_ACTION_ID = "331";
	
	public static final String EDIT_STATICDOCUMENT_ACTION_ID = "332";
	
	public static final String CREATE_DOCUMENT_TEMPLATE_FROM_QUICK_TEMPLATE_ACTION_ID = "334";
	
	public static final String NEW_LIBRARY_ACTION_ID = "335";
	
	public static final String NEW_RESOURCE_ACTION_ID = "343";
	
	public static final String VIEW_RESOURCE_ACTION_ID = "344";
	
	public static final String EDIT_RESOURCE_ACTION_ID = "345";
	
	public static final String CREATE_DOCUMENT_TEMPLATE_FROM_STATIC_DOCUMENT_ACTION_ID = "346";
	
	public static final String NEW_CHANGE_SET_ACTION_ID = "350";
	
	public static final String DELETE_CHANGESET_ACTION_ID = "351";
	
	public static final String DEACTIVATE_CHANGESET_ACTION_ID = "352";
	
	public static final String ADD_TO_CHANGESET_ACTION_ID = "353";
	
	public static final String DELETE_FROM_CHANGESET_ACTION_ID = "354";
	
	
	public static final String REFRESH_ACTION_ID = "1001";
	public static final String OPEN_CHANGE_SET_ACTION_ID = "1002";
	public static final String CHANGE_SET_REPORT_ACTION_ID = "1003";
	public static final String DOWNLOAD_CONTENT_ACTION_ID = "1004";
	public static final String CHECKOUT_CONTENT_ACTION_ID = "1005";
	public static final String CHECKIN_CONTENT_ACTION_ID = "1006";
		
	/**
	 * id and baseId are final; status and reason change only through the setters.
	 */
	private final String id;

	private String status;
	
	private Message reason;
	
	private final String baseId;

	public UserAction(com.meltevia.itpmdkrepo.core.remote.model.UserAction input) {
		id = input.getId();
		// The server's base id is copied as given. isEditAction and isViewAction call equals on
		// it, so it must not be null when those are used.
		baseId = input.getBaseId();
		reason = input.getReason();
		status = input.getStatus();
	}

	public UserAction(String id,String status,Message reason) {
		this.id = id;
		// An action built locally is its own base, so isEditAction is true only when the id itself
		// equals the edit base id.
		this.baseId = id;
		this.status = status;
		this.reason = reason;
	}
	
	public boolean isEnabled() {
		return ENABLED.equals(status);
	}
	
	public void setEnabled() {
		status = ENABLED;
	}
	
	public boolean isDisabled() {
		return DISABLED.equals(status);
	}
	
	public void setDisabled() {
		status = DISABLED;
	}
	
	public boolean isUnavailable() {
		return UNAVAILABLE.equals(status);
	}
	
	/**
	 * True for enabled, disabled, null or any status other than "unavailable". A disabled action
	 * therefore still counts as available.
	 */
	public boolean isAvailable() {
		return !UNAVAILABLE.equals(status);
	}
	
	public void setUnavailable() {
		status = UNAVAILABLE;
	}

	public String getBaseId() {
		return baseId;
	}

	public String getId() {
		return id;
	}

	/**
	 * Formats the stored Message through AbstractNode's shared formatter on every call; the text
	 * is not cached.
	 */
	public String getReason() {
		return AbstractNode.getRemoteMessageFormatter().formatMessage(reason);
	}

	public void setReason(String reason) {
		// Wraps plain text in a remote Text message, so getReason handles it like a reason
		// received from the server.
		Text message = new Text();
		message.setText(reason);
		this.reason = message;
	}

	public String getStatus() {
		return status;
	}
	
	public boolean isEditAction(){
		// baseId is on the left of equals, so a null baseId throws here instead of returning
		// false.
		return baseId.equals(BASE_EDIT_ACTION_ID);
	}
	
	public boolean isViewAction(){
		return baseId.equals(BASE_VIEW_ACTION_ID);
	}
	
}
