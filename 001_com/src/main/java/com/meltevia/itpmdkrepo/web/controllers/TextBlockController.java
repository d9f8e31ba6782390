/*
 * Streams a text block's preview over HTTP. The bare preview URL serves the preview with a null
 * path, and any deeper URL serves the named file inside it. isWithinPreview checks each request's
 * relative path before the service is asked for the preview, its content type and its stream. That
 * stream is copied to the response and then closed.
 */
package com.meltevia.itpmdkrepo.web.controllers;

import com.meltevia.itpmdkrepo.core.model.TextBlockPreview;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = {"/textblock", })
@Scope("prototype")
public class TextBlockController {

    @Autowired
    private TextBlockService textBlockService;

    @RequestMapping(value = "/{id}/preview/")
    public void preview(@PathVariable String id, HttpServletResponse response) throws IOException {
        previewInternal(id, null, response);
    }

    @RequestMapping(value = "/{id}/preview/**")
    public void preview(@PathVariable String id, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // For pathInfo "/textblock/42/preview/img/a.png", the relative path becomes "img/a.png".
        String path = request.getPathInfo().replaceFirst("/textblock/" + id + "/preview/", "");
        previewInternal(id, path, response);
    }

    private void previewInternal(String id, String path, HttpServletResponse response) throws IOException {
        // A null path skips the check; only the bare preview URL passes null.
        if (path != null && !isWithinPreview(path)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        TextBlockPreview textBlockRevisionPreview = textBlockService.getTextBlockPreview(id);
        response.setContentType(textBlockRevisionPreview.getContentType(path));
        InputStream in = textBlockRevisionPreview.getInputStream(path);
        try {
            OutputStream out = response.getOutputStream();
            ByteStreams.copy(in, out);
        } finally {
            in.close();
        }
    }

    private static boolean isWithinPreview(String path) {
        // Absolute paths and any path containing a colon, as in a drive letter, are refused
        // outright.
        if (path.startsWith("/") || path.startsWith("\\") || path.indexOf(':') >= 0) {
            return false;
        }
        // depth counts the folders entered; ".." leaves one, and going below zero would escape the
        // preview root. "img/../a.png" goes 1, 0, 1 and passes, while "a/../../b" reaches -1 and
        // fails; "." and empty segments leave depth unchanged.
        int depth = 0;
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                if (--depth < 0) {
                    return false;
                }
            } else if (!segment.isEmpty() && !segment.equals(".")) {
                depth++;
            }
        }
        return true;
    }
}
