/*
 * Session-scoped helpers for pages: XML and JavaScript string escaping, the view locale as a
 * language tag, a locale code for a date picker, and JSON objects of localized strings for the
 * client. Each JSON getter writes a single flat object to a StringWriter with Gson's JsonWriter,
 * using fixed keys the client reads and values looked up through FacesUtil.getLocalizedString for
 * the current view. The text block editor uses getLocale to work out its own language code.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringEscapeUtils;

@ManagedBean
@SessionScoped
public class Util implements Serializable {

    public String escape(String str) {
        // Uses Commons Lang escaping, so markup characters such as ampersand and angle brackets
        // become XML entities.
        return StringEscapeUtils.escapeXml(str);
    }

    public String escapeJS(String str) {
        // Escapes with Java string rules, which cover quotes, backslashes and control characters,
        // so the value can sit inside a JavaScript string literal.
        return StringEscapeUtils.escapeJavaScript(str);
    }

    
    public String getLocale() {
        // Reads the locale of the current view root, so a FacesContext must exist for the request.
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Joins language and country with a hyphen only when a country is present: Brazilian
        // Portuguese gives "pt-BR", while a bare French locale gives "fr".
        if (country != null && !country.isEmpty()) {
            return language + "-" + country;
        } else {
            return language;
        }
    }

    public String getDatepickerLocale() {
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Six listed languages map to their own code without a country, and Portuguese always maps
        // to "pt-BR".
        switch(language) {
            case "nl":
            case "de":
            case "ja":
            case "fr":
            case "it":
            case "es":
                return language;
            case "pt":
                return "pt-BR";
            case "en":
            // English and any unlisted language fall through here: a GB country gives "en-GB" and
            // anything else "en-US", so Swedish for Sweden gives "en-US".
            default:
                if(country.equals("GB"))
                    return "en-GB";
                else
                    return "en-US";
        }
    }

    /*
     * JSON encoding of common translations (from localized variables)
     */
    public String getCommonTranslationsAsJson() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);
        // Each name/value pair becomes one key of a single flat object; the keys are fixed and
        // only the values follow the view's language.
        json.beginObject();
        json.name("close").value(FacesUtil.getLocalizedString("close"));
        
        json.endObject();
        // Writer errors are thrown to the caller here, while getClassNameTranslations catches
        // them.
        return sw.toString();
    }

    /*
     * JSON encoding of menu translations (from localized variables)
     */
    public String getMenuTranslationsAsJson() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);
        json.beginObject();

        // Keys are the names the client uses; each maps to a separately named resource key, e.g.
        // "logout" reads "menuItem_logoff".
        json.name("dashboard").value(FacesUtil.getLocalizedString("menuItem_dashboard"));
        json.name("designer").value(FacesUtil.getLocalizedString("menuItem_designer"));
        json.name("manageChangeSets").value(FacesUtil.getLocalizedString("menuItem_manageChangeSet"));
        json.name("about").value(FacesUtil.getLocalizedString("menuItem_about"));
        json.name("importReferenceProject").value(FacesUtil.getLocalizedString("menuItem_importReferenceProject"));
        json.name("loggedInAs").value(FacesUtil.getLocalizedString("menu_loggedInAs"));
        json.name("changePassword").value(FacesUtil.getLocalizedString("menuItem_changeMyPassword"));
        json.name("viewTextBlock").value(FacesUtil.getLocalizedString("menu_viewTextBlock"));
        json.name("editTextBlock").value(FacesUtil.getLocalizedString("menu_editTextBlock"));
        json.name("viewMetadata").value(FacesUtil.getLocalizedString("menu_viewMetadata"));
        json.name("editMetadata").value(FacesUtil.getLocalizedString("menu_editMetadata"));
        json.name("justDownload").value(FacesUtil.getLocalizedString("menu_justDownload"));
        json.name("lockAndDownload").value(FacesUtil.getLocalizedString("menu_lockAndDownload"));
        json.name("logout").value(FacesUtil.getLocalizedString("menuItem_logoff"));
        json.endObject();
        return sw.toString();
    }

    /*
     * JSON encoding of context menu translations (from localized variables)
     */
    public String getContextMenuTranslationsAsJson() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);
        json.beginObject();

        json.name("newChangeSet").value(FacesUtil.getLocalizedString("menuItem_newChangeSet"));
        json.name("openChangeSet").value(FacesUtil.getLocalizedString("menuItem_openChangeSet"));
        // This key reads the resource named "menItem_changeSetReport" as written; the lookup uses
        // that exact string.
        json.name("changeSetReport").value(FacesUtil.getLocalizedString("menItem_changeSetReport"));
        json.name("rename").value(FacesUtil.getLocalizedString("menuItem_rename"));
        json.name("deactivate").value(FacesUtil.getLocalizedString("menuItem_deactivate"));
        json.name("delete").value(FacesUtil.getLocalizedString("menuItem_delete"));
        json.name("unlock").value(FacesUtil.getLocalizedString("menuItem_unlock"));
        json.name("accept").value(FacesUtil.getLocalizedString("menuItem_accept"));
        json.name("publish").value(FacesUtil.getLocalizedString("menuItem_publish"));
        json.name("reject").value(FacesUtil.getLocalizedString("menuItem_reject"));
        json.name("view").value(FacesUtil.getLocalizedString("menuItem_view"));
        json.name("viewTextBlock").value(FacesUtil.getLocalizedString("menu_viewTextBlock"));
        json.name("edit").value(FacesUtil.getLocalizedString("menuItem_edit"));
        json.name("editTextBlock").value(FacesUtil.getLocalizedString("menu_editTextBlock"));
        json.name("upload").value(FacesUtil.getLocalizedString("menuItem_upload"));
        json.name("download").value(FacesUtil.getLocalizedString("menuItem_download"));
        json.name("justDownload").value(FacesUtil.getLocalizedString("menu_justDownload"));
        json.name("lockAndDownload").value(FacesUtil.getLocalizedString("menu_lockAndDownload"));
        json.name("test").value(FacesUtil.getLocalizedString("menuItem_test"));
        json.name("new").value(FacesUtil.getLocalizedString("menuItem_new"));
        json.name("authorization").value(FacesUtil.getLocalizedString("menuItem_openAuthorizationDialog"));
        json.name("configure").value(FacesUtil.getLocalizedString("menuItem_configure"));
        json.name("cut").value(FacesUtil.getLocalizedString("menuItem_cutToClipboard"));
        json.name("copy").value(FacesUtil.getLocalizedString("menuItem_copyToClipboard"));
        json.name("paste").value(FacesUtil.getLocalizedString("menuItem_pasteFromClipboard"));
        json.name("duplicateObject").value(FacesUtil.getLocalizedString("menuItem_duplicateObject"));
        
        // Also sends the label for an empty object browser with the context menu strings.
        json.name("empty").value(FacesUtil.getLocalizedString("objectBrowser_empty"));
        json.endObject();
        return sw.toString();
    }

    public String getClassNameTranslations() {
        StringWriter sw = new StringWriter();
        JsonWriter jsonw = new JsonWriter(sw);
        try {
            jsonw.beginObject();

            // Keys are numeric strings, each paired with a localized repository folder or type
            // name; the client looks labels up by these exact strings.
            jsonw.name("500").value(FacesUtil.getLocalizedString("repositoryObject_MasterTemplates"));
            jsonw.name("600").value(FacesUtil.getLocalizedString("repositoryObject_Includes"));
            jsonw.name("4500").value(FacesUtil.getLocalizedString("projectFolders.resources"));
            jsonw.name("5200").value(FacesUtil.getLocalizedString("repositoryObject_FieldSets"));
            jsonw.name("5300").value(FacesUtil.getLocalizedString("repositoryObject_TextBlocks"));
            jsonw.name("5700").value(FacesUtil.getLocalizedString("repositoryObject_TextBlockLists"));
            jsonw.name("5900").value(FacesUtil.getLocalizedString("repositoryObject_Forms"));
            jsonw.name("7700").value(FacesUtil.getLocalizedString("repositoryObject_ContentWizards"));

            jsonw.name("8300").value(FacesUtil.getLocalizedString("repositoryObject_Metadata"));
            jsonw.name("8400").value(FacesUtil.getLocalizedString("repositoryObject_DataBackbone"));
            jsonw.name("10400").value(FacesUtil.getLocalizedString("repositoryObject_QuickTemplates"));
            jsonw.name("10600").value(FacesUtil.getLocalizedString("repositoryObject_StaticDocuments"));
            
            jsonw.name("10800").value(FacesUtil.getLocalizedString("repositoryObject_Libraries"));
            jsonw.name("11600").value(FacesUtil.getLocalizedString("repositoryObject_DocumentTemplates"));
            
            jsonw.name("11900").value(FacesUtil.getLocalizedString("repositoryObject_Letterbooks"));
            jsonw.name("12100").value(FacesUtil.getLocalizedString("repositoryObject_DocumentPackTemplates"));

            jsonw.endObject();
            return sw.toString();
        } catch (IOException ex) {
            // On a writer error the exception is logged through java.util.logging under
            // RepositoryObject's class name, and null is returned instead of JSON.
            Logger.getLogger(RepositoryObject.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
