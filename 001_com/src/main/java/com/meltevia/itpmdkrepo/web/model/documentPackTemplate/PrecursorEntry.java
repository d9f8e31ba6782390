package com.meltevia.itpmdkrepo.web.model.documentPackTemplate;

/// 'precursor' entry of [PDTemplate].
/// The data preparation template, named by its name, run before the documents are produced.
public class PrecursorEntry extends Entry {

    public PrecursorEntry() { setType("precursor"); }

}
