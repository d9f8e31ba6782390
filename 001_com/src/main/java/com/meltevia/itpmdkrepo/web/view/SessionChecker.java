/*
 * Session-scoped bean for periodic polls: checkSession refreshes the injected navigation tree, and
 * checkMessages pulls user messages from the API client, shows each one as a JSF message and
 * remembers its id. clearMessages marks every remembered id as read on the server and hides the
 * client-side notification bar. The id set is shared across calls within one session, so
 * clearMessages acknowledges everything shown since the last clear.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.core.remote.model.UserMessage;
import com.meltevia.itpmdkrepo.core.remote.model.UserMessages;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTree;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import org.primefaces.context.RequestContext;

@ManagedBean
@SessionScoped
public class SessionChecker implements Serializable {

    @ManagedProperty(value = "#{objectBrowser.navigationTree}")
    private NavigationTree navigationTree;

    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;

    @ManagedProperty(value = "#{remoteMessageFormatter}")
    private RemoteMessageFormatter remoteMessageFormatter;

    /**
     * Ids of messages shown since the last clearMessages; as a HashSet, a message retrieved again
     * on a later poll is stored once and marked read once.
     */
    private Set<Long> myShownMessages = new HashSet<Long>();

    public void checkSession() {
        navigationTree.refresh();
    }

    public void checkMessages() {
        UserMessages msgs = apiClient.retrieveMessages();

        for (UserMessage m : msgs.getUserMessage()) {
            FacesMessage.Severity sev;

            // Severity codes map 1 to info, 2 to warn and 3 to error; any other value, for example
            // 0 or 7, falls through to fatal.
            if (m.getSeverity().longValue() == 1L) {
                sev = FacesMessage.SEVERITY_INFO;
            } else if (m.getSeverity().longValue() == 2L) {
                sev = FacesMessage.SEVERITY_WARN;
            } else if (m.getSeverity().longValue() == 3L) {
                sev = FacesMessage.SEVERITY_ERROR;
            } else {
                sev = FacesMessage.SEVERITY_FATAL;
            }

            FacesUtil.addMessage(sev, remoteMessageFormatter.formatMessage(m.getMsg()), remoteMessageFormatter.formatMessage(m.getDetails()));
            myShownMessages.add(m.getId());
        }
        
        // Checks the accumulated set rather than this poll's result, so updateMessages() runs on
        // every poll while any shown message is still unread.
        if (!myShownMessages.isEmpty()) {
            RequestContext.getCurrentInstance().execute("updateMessages()");
        }
    }

    public void clearMessages() {
        for (Long id : myShownMessages) {
            apiClient.markMessageAsRead(id.toString());
        }
        // Reached only after every id was sent, so the ids stay held if markMessageAsRead throws
        // partway through.
        myShownMessages.clear();
        RequestContext.getCurrentInstance().execute("notificationBar.hide()");
    }

    public void setNavigationTree(NavigationTree value) {
        this.navigationTree = value;
    }

    public void setApiClient(ApiClient value) {
        this.apiClient = value;
    }

    public void setRemoteMessageFormatter(RemoteMessageFormatter remoteMessageFormatter) {
        this.remoteMessageFormatter = remoteMessageFormatter;
    }
}
