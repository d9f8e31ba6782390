package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

import com.meltevia.itpmdkrepo.web.model.expression.ExpressionGroup;

import java.util.ArrayList;
import java.util.List;

/// 'selectionentry' entry of [PDTemplate].
/// Represents a collection of slots, letterbooks, groups, but also a collection of expressions.
public class SelectionEntry extends Entry {

    /**
     * Starts with an empty content list, so nested entries can be added without a setter call.
     */
    public SelectionEntry() {
        setType("selection");
        groupContent = new ArrayList<>();
    }

    /// Constructor
    /// @param entry Entry base class to obtain attributes from
    public SelectionEntry(Entry entry) {
        // Same copy as GroupEntry, apart from the type. groupContent and inclusionCondition are
        // shared with the source entry, not duplicated.
        setType("selection");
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
    /// @return Inclusion condition of the selection.
    public ExpressionGroup getInclusionCondition() { return inclusionCondition; }

    /// Inclusion condition setter
    /// @param inclusionCondition Inclusion condition of the selection
    public void setInclusionCondition(ExpressionGroup inclusionCondition) { this.inclusionCondition = inclusionCondition; }

    /// Group content getter
    /// @return Nested content
    public List<Entry> getGroupContent() { return groupContent; }

    /// Group content setter
    /// @arg groupContent The nested content
    public void setGroupContent(List<Entry> groupContent) { this.groupContent = groupContent; }

}
