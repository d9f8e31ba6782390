/*
 * Static helpers that queue JavaScript for the browser through the PrimeFaces RequestContext of
 * the current request. They open a document in an ActiveX Word window through a client function
 * and open popup windows. Document identity is turned into JSON with Gson and inlined as a script
 * argument. A current RequestContext must exist, so calls belong inside a PrimeFaces request.
 */
package com.meltevia.itpmdkrepo.web.util;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientSideMethodsWrapper {
    private static final Logger LOG = LoggerFactory.getLogger(ClientSideMethodsWrapper.class);

    /**
     * Opens the active x component or asks to install it if it's not present
     *
     * @param node
     * @param content
     * @param readonly
     */
    public static void openOrInstallActiveXWordComponent(AbstractNode node, ObjectContentWithExtension content, boolean readonly, String type) {
        // The JSON is inlined as an object literal, so the client function receives an object, not
        // a string; for example openActiveXWndWithWarningIfNeeded('word', {"objectId":"42",...},
        // true).
        String wordOpenJson = getWordOpenJson(node, content);

        RequestContext requestContext = RequestContext.getCurrentInstance();
        requestContext.execute("openActiveXWndWithWarningIfNeeded('" + type + "', "
                + wordOpenJson + ", " + (readonly ? "true" : "false") + ")");
        // After opening, the node details and navigation tree panes are re-rendered; the
        // byte-array variant does no such update.
        requestContext.update(Arrays.asList("form:nodeDetails", "form:navigationTreePane"));
    }

    public static void openOrInstallActiveXWordComponentWithByteArray(AbstractNode node, boolean readonly, String type, String documentFileExtension) {

        // Revision and generation are fixed at "1" and the name is a fixed label; only the id and
        // extension come from the arguments.
        String wordOpenJson = new Gson().toJson(ImmutableMap.of("objectId", node.getId(), "name", "Test Result", "revisionId", "1", "generationId", "1", "extension", documentFileExtension));

        RequestContext requestContext = RequestContext.getCurrentInstance();
        requestContext.execute("openActiveXWndWithWarningIfNeeded('" + type + "', "
                + wordOpenJson + ", " + (readonly ? "true" : "false") + ")");
    }

    public static String getWordOpenJson(AbstractNode node, ObjectContentWithExtension content) {
        // A HashMap gives no fixed key order in the JSON, so the client must read the fields by
        // name.
        Map<String, String> data = new HashMap<>();
        data.put("objectId", node.getId());
        data.put("name", node.getName());
        data.put("revisionId", content.getRevisionId());
        data.put("generationId", content.getGenerationId());
        data.put("extension", content.getExtension());
        return new Gson().toJson(data);
    }

    public static void openFixedBrowserWindow(String url) {
        // Null dimensions add no width or height option, so sizing is left to the browser.
        openFixedBrowserWindow(url, null, null);
    }

    public static void openFixedBrowserWindow(String url, Integer width, Integer height) {
        LOG.debug("Opening fixed browser window with url: " + url);

        RequestContext requestContext = RequestContext.getCurrentInstance();
        String options = "dependent=yes, menubar=no, toolbar=no, location=no";
        // A null or non-positive size is skipped; for example, width 800 and height null give
        // "dependent=yes, menubar=no, toolbar=no, location=no, width=800".
        if (width != null && width > 0) {
            options += ", width=" + width.toString();
        }
        if (height != null && height > 0) {
            options += ", height=" + height.toString();
        }
        // An empty window name opens a new window on each call instead of reusing a named one.
        requestContext.execute("window.open('" + url + "', '', '" + options + "');");
    }

    public static void openBrowserWindow(String url) {
        openBrowserWindow(url, null, null);
    }

    public static void openBrowserWindow(String url, Integer width, Integer height) {
        LOG.debug("Opening browser window with url: " + url);

        RequestContext requestContext = RequestContext.getCurrentInstance();
        // Differs from the fixed variant only in allowing resizing and scrollbars.
        String options = "dependent=yes, menubar=no, toolbar=no, location=no, resizable=yes, scrollbars=yes";
        if (width != null && width > 0) {
            options += ", width=" + width.toString();
        }
        if (height != null && height > 0) {
            options += ", height=" + height.toString();
        }
        requestContext.execute("window.open('" + url + "', '', '" + options + "');");
    }

}
