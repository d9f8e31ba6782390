/*
 * Base class for upload targets: subclasses supply the byte limit, the permitted extensions and
 * the actual handling, while upload runs the checks in a fixed order. Size is checked first, then
 * extension, then content. A size or extension failure throws a DesignerException with a localized
 * message, while a content failure returns null. Injecting the session FileUploadManager registers
 * the handler under its simple class name, which is how the upload servlet finds it.
 */
package com.meltevia.itpmdkrepo.web.view.fileUpload;

import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;

import java.io.IOException;

import javax.faces.bean.ManagedProperty;

import org.apache.commons.lang.StringUtils;

public abstract class FileUploadHandler {

	@ManagedProperty("#{fileUploadManager}")
	private FileUploadManager fileUploadManager;

	public String upload(FileUploadServlet.FileUploadFile file) throws IOException {
		if (validateSize()) {
			if (validateExtension(file.getExtension())) {
				if (validateContent(file.getContent())) {
					return handleUpload(file);
				} else {
					return null;
				}
			} else {
				throw new DesignerException(getInvalidExtensionMessage());
			}
		} else {
			throw new DesignerException(getInvalidSizeMessage());
		}

	}

	public abstract String handleUpload(FileUploadServlet.FileUploadFile file);

	/**
	 * Passes by default; the byte limit is enforced instead when the servlet parses the request.
	 */
	public boolean validateSize() {
		return true;
	}

	public boolean validateExtension(String extension) {
		// A null or empty extension list allows every extension. With {"PNG","Jpg"} the regex is
		// "png|jpg", and matches needs the whole lower-cased extension to fit one alternative, so
		// "jpg" passes and "jpeg" fails.
		if (Strings.isNullOrEmpty(getPermittedExtensionsRegex()) || extension.toLowerCase().matches(getPermittedExtensionsRegex())) {
			return true;
		}

		return false;
	}

	public String getInvalidExtensionMessage() {
		return FacesUtil.getLocalizedStringWithParam("fileUpload_invalidFileType", getPermittedExtensionsAsString());
	}

	public String getInvalidSizeMessage() {
		return FacesUtil.getLocalizedStringWithParam("fileUpload_fileTooLarge", getMaxFileSizeInMB() + "");
	}

	public String getUnexpectedErrorMessage() {
		return FacesUtil.getLocalizedString("errorPage_anUnexpectedErrorOccurred");
	}

	public boolean validateContent(byte[] content) {
		return true;
	}

	public abstract int getMaxFileSizeInBytes();

	/**
	 * Integer division rounds down: 5,242,880 bytes gives 5120 KB and 5 MB, while 1,000,000 bytes
	 * gives 976 KB and 0 MB, and that 0 is what the size message then shows.
	 */
	public int getMaxFileSizeInKB() {
		return getMaxFileSizeInBytes() / 1024;
	}

	public int getMaxFileSizeInMB() {
		return getMaxFileSizeInKB() / 1024;
	}

	public int getMaxFileSizeInGB() {
		return getMaxFileSizeInMB() / 1024;
	}

	public abstract String[] getPermittedExtensions();

	/**
	 * Lower-cases the entries in place in the array the subclass returned, and returns that same
	 * array.
	 */
	public String[] getPermittedExtensionsLowerCase() {
		String[] permittedExtensions = getPermittedExtensions();
		if (permittedExtensions == null) {
			return null;
		}
		for (int i = 0; i < permittedExtensions.length; i++) {
			permittedExtensions[i] = permittedExtensions[i].toLowerCase();
		}

		return permittedExtensions;
	}

	public String getPermittedExtensionsRegex() {
		if (getPermittedExtensionsLowerCase() == null) {
			return "";
		} else {
			return StringUtils.join(getPermittedExtensionsLowerCase(), "|");
		}
	}

	public String getPermittedExtensionsAsString() {
		if (getPermittedExtensionsLowerCase() == null) {
			return "";
		} else {
			return StringUtils.join(getPermittedExtensionsLowerCase(), ", ");
		}
	}

	public FileUploadManager getFileUploadManager() {
		return fileUploadManager;
	}

	/**
	 * Registering here makes the handler reachable by the servlet as soon as JSF injects this
	 * property; a later handler of the same class replaces it in the map.
	 */
	public void setFileUploadManager(FileUploadManager fileUploadManager) {
		this.fileUploadManager = fileUploadManager;
		fileUploadManager.setFileUploadHandler(this);
	}

	public String getFileUploadHandlerKey() {
		return this.getClass().getSimpleName();
	}
}
