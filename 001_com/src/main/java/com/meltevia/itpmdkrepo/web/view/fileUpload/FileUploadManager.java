/*
 * Session-scoped registry that maps each upload handler's key, its simple class name, to the
 * handler instance, so the upload servlet can look one up from a request parameter. Registering a
 * second handler with the same key replaces the first.
 */
package com.meltevia.itpmdkrepo.web.view.fileUpload;

import java.io.Serializable;
import java.util.HashMap;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean
@SessionScoped
public class FileUploadManager implements Serializable {

	private HashMap<String, FileUploadHandler> fileUploadHandlers = new HashMap<String, FileUploadHandler>();

	public FileUploadHandler getFileUploadHandler(String key) {
		return fileUploadHandlers.get(key);
	}

	public void setFileUploadHandler(FileUploadHandler fileUploadHandler) {
		fileUploadHandlers.put(fileUploadHandler.getFileUploadHandlerKey(), fileUploadHandler);
	}
}
