/*
 * Holds the settings for a test model: whether to inherit from the parent folder, the server type
 * and the server URI, plus a flag that controls whether the inherit option is shown. It converts
 * server types to and from their string form and derives whether the online server settings should
 * be visible.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

/**
 * Configuration for the test model.
 */
public class TestModelConfiguration implements Serializable {

    /**
     * Only one server type exists; its label is the display text.
     */
    public enum ServerType {
        ONLINE_SERVER("ITP/Online Server");

        private String label;

        private ServerType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

    }

    public boolean isInheritSettingsFromParentFolder() {
        return inheritSettingsFromParentFolder;
    }

    public void setInheritSettingsFromParentFolder(boolean inheritSettingsFromParentFolder) {
        this.inheritSettingsFromParentFolder = inheritSettingsFromParentFolder;
    }

    /**
     * Maps ONLINE_SERVER to "online"; any other value gives null, and a null argument throws
     * NullPointerException.
     */
    public String serverTypeToString(ServerType type) {
        if (type.equals(ServerType.ONLINE_SERVER)) {
            return "online";
        }
        return null;
    }

    /**
     * Inverse of serverTypeToString: the match is case-sensitive, so "Online" gives null, and a
     * null argument throws NullPointerException.
     */
    public ServerType stringToServerType(String type) {
        if (type.equals("online")) {
            return ServerType.ONLINE_SERVER;
        }
        return null;
    }

    public ServerType[] getServerTypes() {
        return ServerType.values();
    }

    public ServerType getServerType() {
        return serverType;
    }

    public void setServerType(ServerType type) {
        this.serverType = type;
    }

    public String getServerURI() {
        return serverURI;
    }

    public void setServerURI(String serverURI) {
        this.serverURI = serverURI;
    }

    /**
     * Example: inherit false with ONLINE_SERVER gives true; once inheriting is on, the online
     * settings are hidden whatever the type.
     */
    public boolean isOnlineServerSettingsVisible() {
        return !inheritSettingsFromParentFolder && serverType == ServerType.ONLINE_SERVER;
    }

    public boolean isInheritSettingsFromParentFolderVisible() {
        return inheritSettingsFromParentFolderVisible;
    }

    public void setInheritSettingsFromParentFolderVisible(boolean inheritSettingsFromParentFolderVisible) {
        this.inheritSettingsFromParentFolderVisible = inheritSettingsFromParentFolderVisible;
    }

    private boolean inheritSettingsFromParentFolder = false;
    private boolean inheritSettingsFromParentFolderVisible = true;
    private ServerType serverType = ServerType.ONLINE_SERVER;
    private String serverURI = "";
}
