package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

/// 'channelcontent' entry of [PDTemplate].
/// What a channel produces: a document template, named by its name, or no document.
public class ChannelContent {

    /// "documenttemplate" or "nodocument".
    private String type;

    /// Name of the document template; empty for "nodocument".
    private String name;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
