package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Represents the preview or actual content of a textblock
 */
public class TextBlockPreview implements Serializable {

    private static final String TEXT_HTML_MIME_TYPE = "text/html";
    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";
    private static final String ZIP_HTML_CONTENT_TYPE = "ZIPHTML";
    private static final String DEFAULT_PATH = "preview.html";
    /**
     * Plain HTML bytes, or a ZIP package when isRich is set.
     */
    private byte[] bytes;
    /**
     * Rich means the content type is ZIPHTML; this is not the same as TextBlock's Word flag.
     */
    private boolean isRich;

    /**
     * Keys are lowercase and have no dot. The lookup is case-sensitive, so "PNG" falls through to
     * the default type.
     */
    private static Map<String, String> fileExtensionToMimeTypeMap = new ImmutableMap.Builder()
            .put("html", TEXT_HTML_MIME_TYPE)
            .put("htm", TEXT_HTML_MIME_TYPE)
            .put("xml", "application/xml")
            .put("jpg", "image/jpeg")
            .put("jpeg", "image/jpeg")
            .put("gif", "image/gif")
            .put("png", "image/png")
            .build();

    public TextBlockPreview(TextblockContent preview) {
        this.bytes = preview.getContent();
        this.isRich = ZIP_HTML_CONTENT_TYPE.equals(preview.getContentType());
    }

    /**
     * Get the mime type of a textblock file. If the textblock contains only
     * plain-text content, the default mime type is <code>text/html</code>. If
     * the textblock contains HTML content embedded within a ZIP package, the
     * mime type is determined by the extension part of the <code>path</code>
     * parameter. If no <code>path</code> is passed, <code>preview.html</code>
     * is used. Unknown extensions give <code>application/octet-stream</code>.
     * This method relies on mime type entries defined by the
     * <code>fileExtensionToMimeTypeMap</code> variable.
     *
     * @param path a relative path within an embedded ZIP file, not used if the
     * textblock contains only plain-text or HTML.
     *
     */
    public String getContentType(String path) {

        if (!isRich) {
            return TEXT_HTML_MIME_TYPE;
        }

        // For example "img/logo.png" gives "png" and "image/png", while "readme" has no extension
        // and gives application/octet-stream.
        String extn = Files.getFileExtension(getDefaultPathIfEmpty(path));
        if (Strings.isNullOrEmpty(extn) || !fileExtensionToMimeTypeMap.containsKey(extn)) {
            return DEFAULT_MIME_TYPE;
        }
        return fileExtensionToMimeTypeMap.get(extn);
    }

    /**
     * Gets an InputStream to the contents of this textblock
     */
    public InputStream getInputStream(String path) {
        if (isRich) {
            // The bytes of the entry at the given path are read from the ZIP; a null or empty path
            // reads preview.html.
            return new ByteArrayInputStream(new ZipReader().getEntryBytes(bytes, getDefaultPathIfEmpty(path)));
        } else {
            // For plain content the path is ignored and the whole byte array is returned.
            return new ByteArrayInputStream(bytes);
        }
    }

    private String getDefaultPathIfEmpty(String path) {
        if ((path == null) || (path.isEmpty())) {
            return DEFAULT_PATH;
        } else {
            return path;
        }
    }
}
