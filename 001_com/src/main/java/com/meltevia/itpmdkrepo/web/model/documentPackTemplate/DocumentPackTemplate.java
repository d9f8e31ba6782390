package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

import com.meltevia.itpmdkrepo.web.model.expression.ExpressionGroup;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of a document pack template. Gson serializes every field, so the two json-string fields are
 * stored as plain strings inside the outer json.
 */
public class DocumentPackTemplate {

    /// 'name' attribute
    /// The name of the PDTemplate
    protected String name;
    /// 'precursor' entry
    /// The precursor of the PDTemplate.
    protected PrecursorEntry precursor;
    /// Cover letter
    /// 'conversionentry' entry representing the cover letter
    protected SlotEntry coverLetter;
    /// 'dtentry' and 'conversionentry' entries
    protected ArrayList<SlotEntry> slots;
    /// 'bomconfigversion' entry.
    /// The last selected BOM configuration version
    protected String bomConfigVersion;
    /// 'bomconfigurationjson' entry.
    /// The last selected BOM Configuration as a json string
    protected String bomConfigurationJson = "";
    /// 'channelnamesjson' entry.
    /// The last selected channel as a json string
    protected String channelNamesJson = "";


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PrecursorEntry getPrecursor() {
        return precursor;
    }

    public void setPrecursor(PrecursorEntry precursor) {
        this.precursor = precursor;
    }

    public SlotEntry getCoverLetter() {
        return coverLetter;
    }

    public void setCoverLetter(SlotEntry coverLetter) {
        this.coverLetter = coverLetter;
    }

    public String getBomConfigVersion() {
        return bomConfigVersion;
    }

    public void setBomConfigVersion(String bomConfigVersion) {
        this.bomConfigVersion = bomConfigVersion;
    }

    public String getBomConfigurationJson() {
        return bomConfigurationJson;
    }

    public void setBomConfigurationJson(String bomConfigurationJson) {
        this.bomConfigurationJson = bomConfigurationJson;
    }

    public void appendToBomConfigurationJson(String bomConfigurationJson) {
        // Appends the fragment in call order. Nothing parses or checks the combined text.
        this.bomConfigurationJson += bomConfigurationJson;
    }

    public String getChannelNamesJson() {
        return channelNamesJson;
    }

    public void setChannelNamesJson(String channelNamesJson) {
        this.channelNamesJson = channelNamesJson;
    }

    public void appendToChannelNamesJson(String channelNamesJson) {
        this.channelNamesJson += channelNamesJson;
    }

    // Converts the instance to a json string.
    public String toJSON() {
        Gson gson = new Gson();
        // Passing the runtime class makes Gson include a subclass's own fields as well.
        return gson.toJson(this, this.getClass());
    }

    // Creates a DocumentPackTemplate object from a json string.
    public static DocumentPackTemplate fromJSON(String json) {
        Gson gson = new Gson();
        // Field initializers run first, so the json strings stay "" when absent. slots stays null
        // when absent, unlike with emptyEnvelope.
        return gson.fromJson(json, DocumentPackTemplate.class);
    }

    public static DocumentPackTemplate emptyEnvelope() {
        DocumentPackTemplate envelope = new DocumentPackTemplate();
        // Only this factory sets slots. The no-arg constructor leaves it null, and isWritableAsV2
        // iterates it, so the list must be set before that call.
        envelope.slots = new ArrayList<SlotEntry>();
        return envelope;
    }

    public ArrayList<SlotEntry> getSlots() {
        return slots;
    }

    public boolean isWritableAsV2() {
        // The cover letter must be non-null and is checked first. The first slot that fails ends
        // the scan.
        if (!isWritableAsV2(getCoverLetter()))
            return false;

        for (SlotEntry slot : getSlots())
            if (!isWritableAsV2(slot))
                return false;

        return true;
    }

    private boolean isWritableAsV2(SlotEntry slot) {
        // The slot's type must be non-null. Only "documenttemplate" slots qualify.
        if (!slot.getType().equals("documenttemplate"))
            return false;

        // a condition with expressions cannot be written as v2
        if (slot.getCondition() != null) {

            ExpressionGroup condition = slot.getCondition();

            // A condition whose expression list is empty still qualifies. Only a non-empty list
            // rules out v2.
            if (!condition.getExpressions().isEmpty())
                return false;
        }

        //must always be one default channel
        List<ChannelEntry> channels = slot.getChannels();

        // channels must be non-null. A slot with two channels is rejected, even if both are
        // default.
        if (channels.size() != 1)
            return false;

        for (ChannelEntry channel : channels)
            if (!channel.isDefault())
                return false;

        return true;
    }
}
