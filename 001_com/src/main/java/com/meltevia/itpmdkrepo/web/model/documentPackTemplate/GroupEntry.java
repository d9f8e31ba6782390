package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

import com.meltevia.itpmdkrepo.web.model.expression.ExpressionGroup;

import java.util.ArrayList;
import java.util.List;

/// 'groupentry' entry of [PDTemplate].
/// Represents a collection of slots, letterbooks, groups, and selections.
public class GroupEntry extends Entry {

    /**
     * Starts with an empty content list, so callers can add nested entries right away.
     */
    public GroupEntry() {
        setType("group");
        groupContent = new ArrayList<>();
    }

    /// Constructor
    /// @param entry Entry base class to obtain attributes from
    public GroupEntry(Entry entry) {
        // Copies only the group-related fields of the generic entry. The content list is shared by
        // reference, so changes made through either object show up in both.
        setType("group");
        name = entry.name;
        letterbook = entry.letterbook;
        dbbContext = entry.dbbContext;
        groupContent = entry.groupContent;
        inclusionCondition = entry.inclusionCondition;
    }

    /// Letterbook getter
    /// The optional reference to a letterbook
    public LetterbookEntry getLetterbook() { return letterbook; }

    /// Letterbook setter
    /// @param letterbook Optional reference to a previously defined letterbook
    public void setLetterbook(LetterbookEntry letterbook) { this.letterbook = letterbook; }

    /// DBB Context Getter
    public String getDbbContext() { return dbbContext; }

    /// DBB Context setter
    /// @param context Optional reference to a previously defined context object in the same DBB.
    public void setDbbContext(String context) { this.dbbContext = context; }

    /// Inclusion condition Getter
    /// @return Inclusion condition of the group.
    public ExpressionGroup getInclusionCondition() { return inclusionCondition; }

    /// Inclusion condition setter
    /// @param inclusionCondition Inclusion condition of the group
    public void setInclusionCondition(ExpressionGroup inclusionCondition) { this.inclusionCondition = inclusionCondition; }

    /// Group content getter
    /// @return Nested content
    public List<Entry> getGroupContent() { return groupContent; }

    /// Group content setter
    /// @arg groupContent The nested content
    public void setGroupContent(List<Entry> groupContent) { this.groupContent = groupContent; }

}
