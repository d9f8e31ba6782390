package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

/// 'letterbook' entry of [PDTemplate].
/// Represents the tag detailing the configuration of a letterbook
public class LetterbookEntry extends Entry {

    public LetterbookEntry() { setType("letterbook"); }

    /// Constructor
    /// @param entry Entry base class to obtain attributes from.
    public LetterbookEntry(Entry entry) {
        // Takes only name and coverPage from the source. The type is always "letterbook", whatever
        // the source entry's type was.
        setType("letterbook");
        name = entry.name;
        coverPage = entry.coverPage;
    }

    /// Getter
    public Boolean getCoverPage() { return coverPage; }

    /// Setter.
    /// @arg coverPage Whether or not to add a coverpage.
    public void setCoverPage(Boolean coverPage) { this.coverPage = coverPage; }

}
