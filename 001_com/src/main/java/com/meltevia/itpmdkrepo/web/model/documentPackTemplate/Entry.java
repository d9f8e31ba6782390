package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

import com.meltevia.itpmdkrepo.web.model.expression.ExpressionGroup;

import java.util.List;

/// Entry of [PDTemplate] as read from json or XML, holding the attributes of every kind of entry.
/// The type tells which kind it is; the constructors of SlotEntry, GroupEntry, SelectionEntry and
/// LetterbookEntry take the attributes of their kind from it.
public class Entry {

    /// Kind of entry, e.g. "documenttemplate", "group", "selection", "letterbook".
    private String type;

    String name;
    String description;
    String guid;
    String slotReference;
    String slotDescription;
    String dbbContext;
    Boolean optional;
    Boolean conditional;
    Boolean coverPage;
    Boolean importDocumentRequired;
    LetterbookEntry letterbook;
    List<Entry> groupContent;
    ExpressionGroup inclusionCondition;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getGuid() { return guid; }

    public void setGuid(String guid) { this.guid = guid; }

    public String getSlotReference() { return slotReference; }

    public void setSlotReference(String slotReference) { this.slotReference = slotReference; }
}
