/*
 * Runs a new-object action picked by the id request parameter. Being request scoped, each request
 * gets a fresh bean with id injected from the parameter; processAction looks the id up in a new
 * UserActions, fetches the matching managed bean and calls its processAction. getName resolves the
 * same id to that action's localized label.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations.UserActionImpl;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations.UserActions;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;

@ManagedBean
@RequestScoped
public class NewUserAction extends UserActionImpl {

    @ManagedProperty("#{param.id}")
    private String id;

    public void processAction() {
        processAction(id);
    }

    public void setId(String value) {
        this.id = value;
    }

    public static String getName(String id) {
        final UserActions userActions = new UserActions();
        if (userActions.isActionDefinedForId(id)) {
            // The mapped class must extend NewAction, or this cast throws ClassCastException.
            NewAction action = (NewAction) FacesUtil.getManagedBean(userActions.getActionClassByActionId(id));

            return FacesUtil.getLocalizedString(action.getName());
        }
        // Unknown ids give an empty label rather than an error.
        return "";
    }

    private void processAction(String id) {
        final UserActions userActions = new UserActions();
        // An unknown id does nothing and reports nothing.
        if (userActions.isActionDefinedForId(id)) {
            ((NewAction) FacesUtil.getManagedBean(userActions.getActionClassByActionId(id))).processAction();
        }
    }

}
