/*
 * Keeps a per-session map of named settings and exposes typed read-only views over fixed keys.
 * Callers fill the map through setAttribute, and each getter then reads its key, casts the stored
 * value, and returns null or false when the key is absent. For keys that have a has-method, an
 * empty value also counts as absent. Each getter with a matching has-method calls it first, so the
 * two always agree on whether a value exists. Values under these keys must be Strings, except
 * auto-login, which must be a Boolean, or the casts throw ClassCastException.
 */
package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.core.config.ConfigProvider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@SessionScoped
public class ExternalConfigProvider implements Serializable, ConfigProvider {

    /** logger */
    private static Logger LOG = LoggerFactory.getLogger(ExternalConfigProvider.class);

    /**
     * Every accessor reads this map; keys match exactly and case-sensitively, and a later put
     * replaces an earlier value.
     */
    private Map<String, Object> configStorage;
    
    public ExternalConfigProvider() {
        this.configStorage = new HashMap<String, Object>();
    }
    
    @Override
    public void setAttribute(String name, Object value) {
        configStorage.put(name, value);
    }
    
    @Override
    public Object getAttribute(String name) {
        // Returns null both for an unknown name and for a name stored with a null value.
        if (configStorage.containsKey(name)) {
            return configStorage.get(name);
        }
        return null;
    }

    @Override
    public boolean isImportAllowed() {
        if (!configStorage.containsKey("import-allowed")) {
            return false;
        }
        // Only the exact lowercase string "true" enables import; "TRUE" or "yes" yield false.
        return ((String)configStorage.get("import-allowed")).equals("true");
    }

    @Override
    public boolean isExportAllowed(String projectName) {
        if (!configStorage.containsKey("export-allowed")) {
            return false;
        }
        // All three conditions must hold: export-allowed is exactly "true", a non-empty reference
        // project name is set, and that name equals projectName ignoring case, so "Demo" allows
        // export for "demo".
        if (((String)configStorage.get("export-allowed")).equals("true")
            && hasReferenceProjectName()
            && getReferenceProjectName().equalsIgnoreCase(projectName)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasReferenceProjectName() {
        if (!configStorage.containsKey("reference-project-name")) {
            return false;
        }
        // An empty string counts as not set, so getReferenceProjectName returns null for it.
        return !((String) configStorage.get("reference-project-name")).isEmpty();
    }

    @Override
    public String getReferenceProjectName() {
        if (hasReferenceProjectName()) {
            return (String) configStorage.get("reference-project-name");
        }
        return null;
    }

    @Override
    public boolean hasSharedResourceLocation() {
        if (!configStorage.containsKey("shared-resource-location")) {
            return false;
        }
        return !((String) configStorage.get("shared-resource-location")).isEmpty();
    }

    @Override
    public String getSharedResourceLocation() {
        if (hasSharedResourceLocation()) {
            return (String) configStorage.get("shared-resource-location");
        }
        return null;
    }
    
    @Override
    public String getSharedResourceLocationWithEndingBackslash() {
        if (hasSharedResourceLocation()) {
            // Appends a backslash only when one is missing: "C:\share" becomes "C:\share\", while
            // "C:\share\" is returned unchanged.
            if (!getSharedResourceLocation().endsWith("\\")) {
                return getSharedResourceLocation() + "\\";
            }
            return getSharedResourceLocation();
        }
        return null;
    }

    @Override
    public boolean hasPartnerId() {
        if (!configStorage.containsKey("partnerid")) {
            return false;
        }
        return !((String) configStorage.get("partnerid")).isEmpty();
    }

    @Override
    public String getPartnerId() {
        if (hasPartnerId()) {
            return (String) configStorage.get("partnerid");
        }
        return null;
    }

    @Override
    public boolean hasCustomerId() {
        if (!configStorage.containsKey("customerid")) {
            return false;
        }
        return !((String) configStorage.get("customerid")).isEmpty();
    }

    @Override
    public String getCustomerId() {
        if (hasCustomerId()) {
            return (String) configStorage.get("customerid");
        }
        return null;
    }

    @Override
    public String getParterAndCustomerId() {
        if (hasCustomerId() && hasPartnerId()) {
            // Concatenates with no separator, so partner "P1" and customer "C7" give "P1C7"; the
            // result is null unless both are non-empty.
            return (String) configStorage.get("partnerid") + 
                (String) configStorage.get("customerid");
        }
        return null;
    }

    @Override
    public String getItpServerHost() {
        if (configStorage.containsKey("itp-server")) {
            // Expects exactly "host:port": "srv:8080" gives host "srv", while "srv" alone or a
            // value with two colons gives null.
            String[] parts = ((String) configStorage.get("itp-server")).split(":");
            if (parts.length == 2) {
                return parts[0];
            }
        }
        return null;
    }

    @Override
    public String getItpServerPort() {
        if (configStorage.containsKey("itp-server")) {
            String[] parts = ((String) configStorage.get("itp-server")).split(":");
            // The port must also have at least two digits with no leading zero, so "8080" passes
            // and "0080" returns null.
            if (parts.length == 2 && parts[1].matches("[1-9][0-9]+")) {
                return parts[1];
            }
        }
        return null;
    }

    @Override
    public boolean isAutoLoggedIn() {
        if (configStorage.containsKey("auto-login")) {
            // Unlike the other keys, this one must hold a Boolean object rather than the string
            // "true".
            return (Boolean) configStorage.get("auto-login");
        }
        return false;        
    }

    @Override
    public String getToolboxManifest() {
        // Returned as stored, with no emptiness check, so an empty string comes back as is.
        if (configStorage.containsKey("toolbox-manifest")) {
            return (String) configStorage.get("toolbox-manifest");
        }
        return null;
    }
}
