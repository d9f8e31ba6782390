/*
 * Describes one action a user can take: its id and base id, whether it appears in the context menu
 * or on the toolbar, a status string, and a reason given as a Message. The two placement flags are
 * not nillable and are omitted when null. The other fields are written as nil elements when null.
 * Nothing links the fields, so an action may be on the toolbar, in the context menu, both, or
 * neither.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserAction", propOrder = {
        "baseId",
        "id",
        "inContextMenu",
        "onToolbar",
        "reason",
        "status"
})
public class UserAction
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "BaseId", nillable = true)
    protected String baseId;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // InContextMenu and OnToolbar are set independently, and null means the element was absent.
    @XmlElement(name = "InContextMenu")
    protected Boolean inContextMenu;
    @XmlElement(name = "OnToolbar")
    protected Boolean onToolbar;
    // Declared with the Message type, so a subclass instance such as Text can be stored here. JAXB
    // marks such a value with xsi:type when the subclass is known to its context.
    @XmlElement(name = "Reason", nillable = true)
    protected Message reason;
    // Status is a free string, and this class applies no check on which values are allowed.
    @XmlElement(name = "Status", nillable = true)
    protected String status;


    public String getBaseId() {
        return baseId;
    }


    public void setBaseId(String value) {
        this.baseId = value;
    }


    public String getId() {
        return id;
    }


    public void setId(String value) {
        this.id = value;
    }


    public Boolean getInContextMenu() {
        return inContextMenu;
    }


    public void setInContextMenu(Boolean value) {
        this.inContextMenu = value;
    }


    public Boolean getOnToolbar() {
        return onToolbar;
    }


    public void setOnToolbar(Boolean value) {
        this.onToolbar = value;
    }


    public Message getReason() {
        return reason;
    }


    public void setReason(Message value) {
        this.reason = value;
    }


    public String getStatus() {
        return status;
    }


    public void setStatus(String value) {
        this.status = value;
    }

}
