/*
 * Receives multipart uploads and answers with a JSON object that lists, for each uploaded file,
 * its name and either the handler's result or an error message. The handler is chosen by the
 * fileUploadHandler request parameter from the FileUploadManager in the HTTP session. Each file is
 * written to a temporary file, wrapped as a FileUploadFile, passed to the handler's upload method
 * and then deleted.
 */
package com.meltevia.itpmdkrepo.web.view.fileUpload;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUploadServlet extends HttpServlet {
	private static final Logger LOG = LoggerFactory.getLogger(FileUploadServlet.class);

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");

		// Non-multipart requests get an empty response body with no JSON.
		if (!ServletFileUpload.isMultipartContent(request))
			return;

		FacesUtil.getFacesContext(request, response);
		// Reads the session-scoped bean directly by its managed bean name; if no JSF page has
		// created it in this session, the request fails with status 500.
		FileUploadManager fileUploadManager = (FileUploadManager) request.getSession().getAttribute("fileUploadManager");

		if (fileUploadManager == null) {
			response.sendError(500);
			return;
		}

		// The parameter must equal a registered handler's simple class name; an unknown or missing
		// value gives status 500.
		FileUploadHandler fileUploadHandler = fileUploadManager.getFileUploadHandler(request.getParameter("fileUploadHandler"));

		if (fileUploadHandler == null) {
			response.sendError(500);
			return;
		}

		DiskFileItemFactory factory = new DiskFileItemFactory();
		factory.setRepository(new File(System.getProperty("java.io.tmpdir")));

		final StringWriter sw = new StringWriter();
		final JsonWriter out = new JsonWriter(sw);

		try {
			out.beginObject();
			ServletFileUpload upload = new ServletFileUpload(factory);
			// Caps the whole parsed request at the handler's byte limit; going over it makes
			// parseRequest throw, and the outer catch reports that as a top-level error instead of
			// a files array.
			upload.setSizeMax(fileUploadHandler.getMaxFileSizeInBytes());

			List<FileItem> fileItems = upload.parseRequest(request);

			out.name("files").beginArray();

			for (FileItem fi : fileItems) {
				// Plain form fields produce no entry in the files array.
				if (!fi.isFormField()) {
					String fileName = fi.getName();

					out.beginObject();
					out.name("name").value(fileName);

					File file = null;
					try {
						// Only the last path segment becomes the prefix. createTempFile rejects
						// prefixes shorter than three characters, and that error is reported in
						// this file's entry.
						file = File.createTempFile(new File(fileName).getName(), null);
						fi.write(file);

						// Building the FileUploadFile splits off the extension here, so a name
						// without a dot fails inside this try and gets an error entry of its own.
						String result = fileUploadHandler.upload(new FileUploadFile(file, fileName));
						out.name("result").value(result);
					} catch (DesignerException desEx) {
						out.name("error").value(desEx.getMessage());
					} catch (RemoteApiException ex) {
						out.name("error").value(ex.getMessage());
					} catch (ArrayIndexOutOfBoundsException ex) {
						// The file name has no extension
						out.name("error").value(fileUploadHandler.getInvalidExtensionMessage());
					} catch (Exception ex) {
						LOG.error(ex.getMessage(), ex);
						out.name("error").value(ex.getMessage());
					} finally {
						// Both the temporary copy and the upload item's own storage are removed
						// whatever the outcome.
						if (file != null)
							file.delete();
						fi.delete();
					}

					out.endObject();
				}
			}

			out.endArray();

		} catch (Exception ex) {
			LOG.error(ex.getMessage(), ex);

			// Failures outside the per-file handling are reported under "error" in the top-level
			// object.
			out.name("error").value(ex.getMessage());
		}

		out.endObject();
		out.close();

		response.getWriter().write(sw.toString());
	}

	/**
	 * Non-static inner class, so each instance is created through a servlet instance, as doPost
	 * does.
	 */
	public class FileUploadFile {
		private byte[] content;
		private String name;
		private String extension;

		public FileUploadFile(File file, String fileName) {
			// Split at the last dot into base name and extension
			String[] splittedFileName = fileName.split("\\.(?=[^\\.]+$)");

			// For "report.final.PDF" the split gives ["report.final", "PDF"], so the name is
			// "report.final" and the extension is "pdf". For "README" there is only one element,
			// so index 1 throws ArrayIndexOutOfBoundsException, which doPost turns into the
			// invalid-extension message.
			setName(splittedFileName[0]);
			setExtension(splittedFileName[1].toLowerCase());

			try {
				// A read failure is only logged, which leaves content null for the handler's
				// content check.
				setContent(Files.readAllBytes(file.toPath()));
			} catch (IOException e) {
				LOG.error(e.getMessage(), e);
			}
		}

		public byte[] getContent() {
			return content;
		}

		public void setContent(byte[] content) {
			this.content = content;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getExtension() {
			return extension;
		}

		public void setExtension(String extension) {
			this.extension = extension;
		}
	}
}
