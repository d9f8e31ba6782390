package com.meltevia.itpmdkrepo.web.view;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class MessageDialog extends SimpleDialogBase<MessageDialogListener> {

    /**
     * Stays false until setEscapeHtml is called. Until then getEscapeHtml works the value out from
     * the message text.
     */
    private boolean htmlEscapingSet = false;
    private boolean htmlEscape = false;

    public MessageDialog() {
        emptyListener = new EmptyMessageDialogListener();
        init();
    }

    public void okClicked() {
        // The base OK handling runs only when the listener returns true. A false result leaves the
        // dialog as it is.
        if (listener.okClicked()){
        	super.okClicked();
        }
    }

    public void cancelClicked() {
    	listener.cancelClicked();
    	super.cancelClicked();
    }

    public void setEscapeHtml(boolean esc) {
    	this.htmlEscapingSet = true;
    	this.htmlEscape = esc;
    }

    public boolean getEscapeHtml() {
    	if (this.htmlEscapingSet) {
    		return this.htmlEscape;
    	} else {
    		// Unless HTML escaping has been explicitly set,
    		// the dialog will NOT use HTML escaping if the
    		// message contains <br/> tags (new lines).
        	return !getMessage().contains("<br/>");
    	}
    }
    
}
