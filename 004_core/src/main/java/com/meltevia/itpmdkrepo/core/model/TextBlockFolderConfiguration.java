/*
 * Holds a text block folder's remote configuration object together with a language id, a data
 * backbone node and the metadata XML as text. Setting the remote config copies its data backbone
 * node and decodes its metadata bytes as UTF-8 into the local fields, and the setters can override
 * either one afterwards. All three visibility flags report true.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectConfig;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolderConfig2;

import java.io.UnsupportedEncodingException;

public class TextBlockFolderConfiguration extends NodeConfiguration {

    /**
     * Starts as an empty remote config, so a save before any load sends this default object.
     */
    private TextblockFolderConfig2 textblockFolderConfig = new TextblockFolderConfig2();
    /**
     * Not derived from the remote config; only setLanguageId changes it.
     */
    private String languageId = "";
    private String databackboneNode = "";
    private String applicableMetadataXml;
    
    public TextBlockFolderConfiguration() { }

    public TextBlockFolderConfiguration(ObjectConfig objectConfig) {
        super(objectConfig);
    }

    @Override
    public TextblockFolderConfig2 getTextblockFolderConfig() {
        return textblockFolderConfig;
    }

    @Override
    public void setTextblockFolderConfig(TextblockFolderConfig2 textblockFolderConfig) {
        this.textblockFolderConfig = textblockFolderConfig;
        // A null config is stored, but the derived fields keep their previous values.
        if (textblockFolderConfig != null) {
            databackboneNode = textblockFolderConfig.getDatabackboneNode();
            try {
                // UTF-8 is a standard charset on every Java platform, so the catch branch is not
                // expected to run.
                applicableMetadataXml = new String(textblockFolderConfig.getMetadata(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
              
    }

    @Override
    public boolean isLanguageSelectionVisible() {
        return true;
    }
    
    @Override
    public boolean isTextBlockFolderDataBackboneVisible() {
        return true;
    }
    
    @Override
    public boolean isTextBlockFolderMetadataFolderVisible() {
        return true;
    }
    
    @Override
    public String getLanguageId() {
        return languageId;
    }

    @Override
    public void setLanguageId(String language) {
        languageId = language;
    }
    
    @Override
    public String getDatabackboneNode() {
        return databackboneNode;
    }

    @Override
    public void setDatabackboneNode(String databackboneNode) {
        this.databackboneNode = databackboneNode;
    }
    
    @Override
    public String getApplicableMetadataXml() {
        return applicableMetadataXml;
    }

    @Override
    public void setApplicableMetadataXml(String applicableMetadataXml) {
        this.applicableMetadataXml = applicableMetadataXml;
    }
}
