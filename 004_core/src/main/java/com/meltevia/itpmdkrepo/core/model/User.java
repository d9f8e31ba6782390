/*
 * Wraps one user's details and reads or writes that user's authorizations on a node through the
 * shared API client. The details are copied once from the remote user model, or only the id is
 * set. The id is fixed at construction and is the user key in both authorization calls. The node
 * supplies the remote type, id and object reference those calls need.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Authorizations;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dumb user object to hold user information for
 * things like displaying, etc.
 */
public class User implements Serializable {

	private boolean allowLoginAsAdmin;
    private String fullName;
    private boolean isDeleted;
    private String language;
    private String name;
    private boolean showDeleted;
    private boolean showDetails;
    /**
     * Final. A user built from an id alone keeps every other field at its Java default, null or
     * false.
     */
    private final String id;
    private boolean hasPassword;

    public User(String id) {
		this.id = id;
	}
    
    public User(com.meltevia.itpmdkrepo.core.remote.model.User user) {
        id = user.getId();
        allowLoginAsAdmin = user.getAllowLoginAsAdmin();
        fullName = user.getFullName();
        isDeleted = user.getIsDeleted();
        language = user.getLanguage();
        name = user.getName();
        showDeleted = user.getShowDeleted();
        showDetails = user.getShowDetails();
        hasPassword = user.getHasPassword();
    }

    public boolean allowLoginAsAdmin() {
        return allowLoginAsAdmin;
    }

    /**
     * Falls back to the login name when the full name is null or empty. For example, fullName ""
     * and name "admin" gives "admin". Returns null if both are null.
     */
    public String getDisplayName() {
        if (!Strings.isNullOrEmpty(fullName)) {
            return fullName;
        }
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getName() {
        return name;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    /**
     * Returns a new mutable list in every case. It is empty when the server returns null or no
     * entries; otherwise it has one local Authorization per remote entry, in the server's order.
     */
    public List<Authorization> getAuthorizations(AbstractNode folder) {
        List<Authorization> authorizations = new ArrayList<>();

        Authorizations remote = AbstractNode.getApiClient().getAuthorizations(getId(), folder.getRemoteTypeForAuthorization(), folder.getIdForAuthorization());

        if (remote != null && !remote.getAuthorization().isEmpty()) {
            for (com.meltevia.itpmdkrepo.core.remote.model.Authorization authorization : remote.getAuthorization()) {
                authorizations.add(new Authorization(authorization));
            }
            return authorizations;
        }
        return authorizations;
    }

    /**
     * @param folder remote folder on which authorizations are changed
     * @param mode mode passed on to the remote call
     * @param roles All role ids that must be on response
     */
    public boolean setAuthorizations(AbstractNode folder, int mode,
                                     String[] roles)  {
        // Builds one remote authorization per role id, each tying this user and role to the node's
        // object reference. An empty roles array sends an empty set; a null array throws before
        // any call is made.
        Authorizations auths = new Authorizations();

        ObjectRefClass objectRef = folder.getObjectRefForAuthorization();

        for (String roleId : roles) {
            com.meltevia.itpmdkrepo.core.remote.model.Authorization auth =new com.meltevia.itpmdkrepo.core.remote.model.Authorization();
            auth.setRole(roleId);
            auth.setUser(getId());
            auth.setObject(objectRef);

            auths.getAuthorization().add(auth);
        }
        // The mode is forwarded unchanged. True is returned whenever this call returns without
        // throwing.
        AbstractNode.getApiClient().setAuthorizations(getId(), folder.getRemoteTypeForAuthorization(), folder.getIdForAuthorization(), mode,
            auths);
        return true;
    }
}
