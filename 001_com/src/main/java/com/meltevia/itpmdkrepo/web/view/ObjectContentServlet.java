/*
 * Serves and replaces object content over HTTP through an `ObjectContentUpdater` read from the
 * session attribute "objectContentUpdater". Both handlers set up a `FacesContext` for the request
 * before using the updater. GET returns the Base64-encoded content named by the type, objectId and
 * revisionId parameters. POST takes a multipart upload and stores each file part in a temp file.
 * It passes the file's text and the request's generationId to `updateContent`, and answers with
 * JSON giving the new generation id per file.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjectContentServlet extends HttpServlet {
    private static final Logger LOG = LoggerFactory.getLogger(ObjectContentServlet.class);


    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        FacesUtil.getFacesContext(request, response);
        ObjectContentUpdater objectContentUpdater = (ObjectContentUpdater) request.getSession().getAttribute("objectContentUpdater");
        try {
            String type = request.getParameter("type");
            String objectId = request.getParameter("objectId");
            String revisionId = request.getParameter("revisionId");
            // When the data version is unsupported, the exception is only logged and the response
            // body stays empty.
            byte[] fileContent = objectContentUpdater.getObjectContentBase64Encoded(type, objectId, revisionId);

            ServletOutputStream out = response.getOutputStream();
            out.write(fileContent);
            response.setHeader("Content-Length", Integer.toString(fileContent.length));
            response.setContentType("text/plain");
            out.flush();
        } catch (UnsupportedDataVersionException e) {
            LOG.error(e.getMessage(), e);
        }
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        request.setCharacterEncoding("UTF-8");
        response.setContentType("text/json");
        response.setCharacterEncoding("UTF-8");

        // Check that we have a file upload request
        if (!ServletFileUpload.isMultipartContent(request)) {
            return;
        }

        FacesUtil.getFacesContext(request, response);
        DiskFileItemFactory factory = new DiskFileItemFactory();
        File tempDir = new File(System.getProperty("java.io.tmpdir"));
        factory.setRepository(tempDir);
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        // Lenient, so that several uploaded files give their objects one after another.
        out.setLenient(true);

        ServletFileUpload upload = new ServletFileUpload(factory);
        try {
            List<FileItem> fileItems = upload.parseRequest(request);
            for (FileItem fileItem : fileItems) {
                // process only file upload - discard other form item types
                if (fileItem.isFormField()) {
                    continue;
                }
                // Strips any client-side directory, so "C:\docs\a.xml" and "docs/a.xml" both
                // become "a.xml".
                String fileName = baseName(fileItem.getName());
                // The base name is used as the temp file prefix with the default ".tmp" suffix.
                // `File.createTempFile` throws `IllegalArgumentException` for a prefix shorter
                // than three characters.
                File file = File.createTempFile(fileName, null);
                try {
                    fileItem.write(file);
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                    // A failed write ends the whole request with an `IOException`, after the
                    // finally block closes the JSON writer, so no JSON body is written.
                    throw new IOException("The uploaded file could not be stored", e);
                }


                ObjectContentUpdater objectContentUpdater = (ObjectContentUpdater) request.getSession().getAttribute("objectContentUpdater");
                // Decodes the bytes with the platform default charset, not the UTF-8 set on the
                // request.
                String content = new String(Files.readAllBytes(file.toPath()));
                final String objectId = request.getParameter("objectId");
                final String objectType = request.getParameter("type");
                final String revisionId = request.getParameter("revisionId");
                final String generationId = request.getParameter("generationId");
                // The same objectId, type, revisionId and generationId parameters apply to every
                // uploaded file part.
                String newGenerationId = objectContentUpdater.updateContent(objectType, objectId, revisionId, generationId, content).getGenerationId();
                out.beginObject();
                out.name("generationId").value(newGenerationId);
                out.name("key").value(fileItem.getName());
                out.endObject();
            }
        } catch (RemoteApiException e) {
            // The error object is appended after any results already written for earlier files,
            // and the remaining files are not processed.
            out.beginObject();
            out.name("error").value(e.getMessage());
            out.endObject();
        } catch (FileUploadException e) {
            // A malformed multipart body is only logged, and the client receives whatever JSON was
            // written so far, possibly nothing.
            LOG.error(e.getMessage());
        } finally {
            out.close();
        }
        // Reads from the backing `StringWriter`, which still holds the JSON after the `JsonWriter`
        // is closed.
        response.getWriter().write(sw.toString());
    }

    private static String baseName(String fileName) {
        // With no separator both indexes are -1, so `substring(0)` returns the whole name.
        int index = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return fileName.substring(index + 1);
    }
}
