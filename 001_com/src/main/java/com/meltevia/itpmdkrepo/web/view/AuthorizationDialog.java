/*
 * View-scoped dialog that shows and edits the roles each user holds on the node selected in the
 * object browser's navigation tree, exchanging JSON with the page. show() clears the cached
 * per-user JSON, and users and roles are loaded from the repository once per view. The page reads
 * roles and user roles through the JSON getters and sends requests by setting paramUserId or
 * paramUserRoles. Those setters run the lookup or the store at once and leave the result in resp,
 * which getResponse returns.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.Authorization;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.Role;
import com.meltevia.itpmdkrepo.core.model.User;
import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTree;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class AuthorizationDialog extends Dialog {

	private static final Logger LOG = LoggerFactory.getLogger(AuthorizationDialog.class);

	private List<User> users;
	private List<Role> roles;

	private String userRolesAsJson;
	
	private String paramUserRoles;
	private String paramUserId;
	private String resp;

	@ManagedProperty("#{objectBrowser.navigationTree}")
	private NavigationTree navigationTree;
	@ManagedProperty("#{repository}")
	private Repository repository;

	/**
	 * Clears the cached user-roles JSON so it is rebuilt for the node selected now. Users and
	 * roles stay cached once loaded.
	 */
	@Override
	public void show() {
		userRolesAsJson = null;
		init();
		super.show();
	}

	public void init() {
		fetchUsers();
		fetchRoles();
	}


	/**
	 * Loads only while the list is null, so the repository is read once per view.
	 */
	private void fetchUsers() {
		if (users != null)
			return;
		users = repository.getAllUsers();
	}
	
	private void fetchRoles() {
		if (roles != null)
			return;
		roles = repository.getAllRoles();
	}
	
	/**
	 * Serializes the loaded roles as an array of {"id", "name"} objects. It is rebuilt on every
	 * call and is an empty array when roles are not loaded yet.
	 */
	public String getRolesAsJSON() throws IOException{
		
		StringWriter sw = new StringWriter();
		JsonWriter out = new JsonWriter(sw);
		out.beginArray();
		if(roles != null){
			for(Role role : roles){
				out.beginObject();
				out.name("id").value(role.getId());
				out.name("name").value(role.getName());
				out.endObject();
			}
		}
		out.endArray();
		out.close();
		return sw.toString();
	}
	

	/**
	 * Builds one {"userid", "roles"} object for each loaded user on the selected node and caches
	 * the array until show() clears it.
	 */
	public String getUserRolesAsJSON() throws IOException {

		if (userRolesAsJson != null)
			return userRolesAsJson;

		StringWriter sw = new StringWriter();
		JsonWriter out = new JsonWriter(sw);

		out.beginArray();

		AbstractNode n = getSelectedObject();

		if (users != null && !users.isEmpty()) {
			for (User u : users) {
				getUserRoles(u, n, out);
			}
		}

		out.endArray();
		out.close();
		return userRolesAsJson = sw.toString();
	}

	/**
	 * Writes a single object, not an array, for the user in paramUserId and puts it in resp for
	 * getResponse.
	 */
	public void getSingleUserRolesAsJson() throws IOException {

		User user = new User(paramUserId);
		StringWriter sw = new StringWriter();
		JsonWriter out = new JsonWriter(sw);
		AbstractNode n = getSelectedObject();
		
		getUserRoles(user, n, out);

		out.close();
		resp = sw.toString();
	}
	
	/**
	 * Emits {"userid": id, "roles": [...]} with one entry for each authorization the user holds on
	 * the given node.
	 */
	private void getUserRoles(User user, AbstractNode folder, JsonWriter out) throws IOException {

		List<Authorization> authorizations = user.getAuthorizations(folder);

		out.beginObject();
		out.name("userid").value(user.getId());

		out.name("roles").beginArray();
		for (Authorization a : authorizations) {
			out.value(a.getRole());
		}
		out.endArray();

		out.endObject();
	}

	/**
	 * Expects JSON with userid, roles and mode, matching UserRolesContent. resp becomes "true" or
	 * "false" from setAuthorizations on the selected node.
	 */
	public void storeUserRoles() {
		String json = paramUserRoles;
		UserRolesContent userRolesContent = new Gson().fromJson(json, UserRolesContent.class);
		User user = new User(userRolesContent.userid);

		resp = Boolean.toString(user.setAuthorizations(getSelectedObject(), userRolesContent.mode, userRolesContent.roles));
	}

	/**
	 * Returns null when no tree node is selected; otherwise it unwraps the web Node to its
	 * repository node.
	 */
	public AbstractNode getSelectedObject() {
		if (navigationTree.getSelectedTreeNode() == null)
			return null;
		return ((Node) navigationTree.getSelectedTreeNode().getData()).getInnerNode();
	}

	public String getSelectedName() {
		AbstractNode an = getSelectedObject();
		return an == null ? "" : an.getName();
	}

	/**
	 * Only closes the dialog, because role changes are already stored as each paramUserRoles value
	 * arrives.
	 */
	@Override
	public void okClicked() {
		close();
	}

	@Override
	public void cancelClicked() {
		close();
	}

	public void setNavigationTree(NavigationTree navigationTree) {
		this.navigationTree = navigationTree;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public List<User> getUsers() {
		if (users == null)
			fetchUsers();
		return users;
	}

	public String getParamUserRoles() {
		return paramUserRoles;
	}

	/**
	 * A blank value is ignored. Any other value is stored immediately, so setting this property is
	 * itself the save action.
	 */
	public void setParamUserRoles(String paramUserRoles) {
		if(paramUserRoles == null || paramUserRoles.trim().isEmpty())
			return;
		this.paramUserRoles = paramUserRoles;
		storeUserRoles();
	}

	/**
	 * Always resets the field and returns "0", so a bound input sends "0" back, which
	 * setParamUserId ignores. Only a different id triggers a lookup.
	 */
	public String getParamUserId() {
		paramUserId = "0";
		return "0";
	}

	public void setParamUserId(String paramUserId) throws IOException {
		if(paramUserId == null || paramUserId.trim().isEmpty() || paramUserId.equals("0"))
			return;
		this.paramUserId = paramUserId;
		getSingleUserRolesAsJson();
	}

	public String getResponse() {
		return resp;
	}

	/**
	 * Discards the value; resp changes only through the two parameter setters.
	 */
	public void setResponse(String resp) {
	}
	
	public class UserRolesContent{
		@SerializedName("userid")
		private String userid;
		@SerializedName("roles")
		private String[] roles;
		@SerializedName("mode")
		private int mode;
	}
	
	/**
	 * Bundles six localized dialog texts into one JSON object. A missing key appears as its
	 * ???key??? marker.
	 */
	public String getLocalizationsAsJSON() throws IOException{
		StringWriter sw = new StringWriter();
		JsonWriter out = new JsonWriter(sw);
		
		out.beginObject();
		out.name("savedHeader").value(FacesUtil.getLocalizedString("authorizationDialog_saved"));
		out.name("savedMessage").value(FacesUtil.getLocalizedString("authorizationDialog_savedMessage"));
		out.name("failedHeader").value(FacesUtil.getLocalizedString("authorizationDialog_failed"));
		out.name("failedMessage").value(FacesUtil.getLocalizedString("authorizationDialog_failedMessage"));
		out.name("selectUser").value(FacesUtil.getLocalizedString("authorizationDialog_selectUser"));
		out.name("confirmMessage").value(FacesUtil.getLocalizedString("authorizationDialog_confirmMessage"));
		out.endObject();
		
		return sw.toString();
	}
}
