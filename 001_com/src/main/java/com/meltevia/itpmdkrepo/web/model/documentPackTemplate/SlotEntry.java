package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

import com.meltevia.itpmdkrepo.web.model.expression.ExpressionGroup;

import java.util.ArrayList;
import java.util.List;

/// 'conversionentry' entry of [PDTemplate].
/// Represents a nested "slot" coupled with a conversion.
    public class SlotEntry extends Entry {

    /// Constructor
    /// @param type Type to set for this slot entry, e.g. "documenttemplate".
    public SlotEntry(String type) {
        // channels stays null here. A list must be set before isWritableAsV2 reads it.
        setType(type);
    }

    /**
     * The caller chooses the type, e.g. "documenttemplate". The channel list starts empty, so the
     * caller can add channels to it.
     */
    public SlotEntry(Entry entry, String type) {
        setType(type);
        name = entry.name;
        channels = new ArrayList<>();
        description = entry.description;
        optional = entry.optional;
        conditional = entry.conditional;
        coverPage = entry.coverPage;
        guid = entry.guid;
        slotReference = entry.slotReference;
        slotDescription = entry.slotDescription;
        // The source's inclusionCondition becomes this slot's condition. isWritableAsV2 rejects
        // the slot if this condition has any expressions.
        condition = entry.inclusionCondition;
        importDocumentRequired = entry.importDocumentRequired;
    }

    /// Constructor
    /// @param entry Entry base class to obtain attributes from
    public SlotEntry(Entry entry) {
        // Copies the same fields as the typed constructor, with the type fixed to
        // "documenttemplate". No channel list is created, so channels stays null until setChannels
        // is called.
        setType("documenttemplate");
        name = entry.name;
        description = entry.description;
        optional = entry.optional;
        conditional = entry.conditional;
        coverPage = entry.coverPage;
        guid = entry.guid;
        slotReference = entry.slotReference;
        slotDescription = entry.slotDescription;
        condition = entry.inclusionCondition;
        importDocumentRequired = entry.importDocumentRequired;
    }

    /// 'channelentry' entries.
    /// Multiple channel entries. Should be interpreted in order of appearance.
    private List<ChannelEntry> channels;

    /// 'condition' entry.
    /// An optional condition for inclusion independent of any channel-specific conditions.
    private ExpressionGroup condition;

    /// Optional getter.
    /// Getter for the (optionally) optional parameter.
    public Boolean getOptional() { return optional; }

    /// Optional setter.
    /// Setter for the (optionally) optional parameter.
    public void setOptional(Boolean optional) { this.optional = optional; }

    /// Cover page getter
    /// Getter for the (optionally) coverpage parameter.
    public Boolean getCoverPage() { return coverPage; }

    /// Cover page setter
    /// Setter for whether or not the conversion is a coverpage.
    /// @param coverPage Whether or not the conversion is a coverpage.
    public void setCoverPage(Boolean coverPage) { this.coverPage = coverPage; }

    /// Conditional setter
    /// @param conditional true for conditional, false for mandatory
    public void setConditional(boolean conditional) { this.conditional = conditional; }

    /// Conditional getter
    /// @return Whether or not the velocity conditional will be part.
    public Boolean getConditional() { return this.conditional; }

    /// Slot description getter
    /// Getter for the slot description
    public String getSlotDescription() { return slotDescription; }

    /// Slot description setter
    /// @param description The slot description.
    public void setSlotDescription(String description) { this.slotDescription = description; }

    /// Channels getter
    /// Getter for the channels. Multiple channels are allowed.
    public List<ChannelEntry> getChannels() { return channels; }

    /// Channels Setter
    /// @param channels for this SlotEntry
    public void setChannels(List<ChannelEntry> channels) { this.channels = channels; }

    /// Setter.
    /// @param expressionGroup Condition to set for this slot entry.
    public void setCondition(ExpressionGroup expressionGroup) { this.condition = expressionGroup; }

    /// Getter.
    /// @return The condition for this slot entry.
    public ExpressionGroup getCondition() { return condition; }

    /// importDocumentRequired getter
    /// Getter for the importDocumentRequired.
    public Boolean isImportDocumentRequired() {return importDocumentRequired;}

    /// importDocumentRequired setter
    /// @param importDocumentRequired The  importDocumentRequired
    public void setImportDocumentRequired(boolean importDocumentRequired) {this.importDocumentRequired = importDocumentRequired;}

}
