package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

import com.google.common.base.Strings;

/// 'channelentry' entry of [PDTemplate].
/// Stores the channel name associated with the content.
public class ChannelEntry {

    /// 'name' attribute.
    /// Name of channel. Note that this attribute can be left blank (or missing).
    /// In this case, the channel will be treated as the "default" channel.
    private String name;

    /// 'channelcontent' entry.
    /// Content associated with the channel.
    private ChannelContent content;

    /// Name setter
    /// @param name The name of the channel
    public void setName(String name) {
        // Stored exactly as given, with no trimming; this value alone decides isDefault.
        this.name = name;
    }

    /// Name getter
    /// @return The name of the channel
    public String getName() {
        return name;
    }

    /// @return True if this is the "default" channel.
    public boolean isDefault() {
        // A null name and an empty name both count as the default channel. A name of only spaces
        // does not, because isNullOrEmpty checks the length and does not trim.
        return Strings.isNullOrEmpty(name);
    }

    /// Content setter
    /// @param content The slot content
    public void setContent(ChannelContent content) {
        this.content = content;
    }

    /// Content getter
    /// @return The slot content
    public ChannelContent getContent() {
        return content;
    }
}
