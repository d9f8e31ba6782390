/*
 * Lists the resource kinds, each with the file extensions it accepts and a hidden flag. Resource
 * looks constants up by exact name, so renaming one changes which stored types resolve.
 */
package com.meltevia.itpmdkrepo.core.model;

public enum ResourceTypes {
	Css (new String[] {"css"}, false),
	Logo (new String[] {"gif","jpg","jpeg","png","bmp"}, false),
	Xslt (new String[] {"xsl","xslt"}, false),
	Overlays(new String[] {"doc", "docx"}, false),
	StyleDocuments (new String[] {"doc", "docx"}, true);
	
	private String[] permittedExtensions;
	private boolean hidden;
	ResourceTypes(String[] permittedExtensions, boolean hidden) {
		this.permittedExtensions = permittedExtensions;
		this.hidden = hidden;
	}
	
	public String[] getPermittedExtensions() {
		return (permittedExtensions);
	}
	
	public boolean isHidden() {
		return (hidden);
	}
}
