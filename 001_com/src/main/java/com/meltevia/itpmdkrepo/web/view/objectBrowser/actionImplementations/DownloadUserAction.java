/*
 * Builds the downloadable file for the current node: its current content, a chosen revision, or
 * the content fetched while locking the object. Both public getters go through getFileContent,
 * which reads the bytes, passes them through prepareContent and names the file after the node,
 * adding the revision name for a revision. The view-scoped revisionId is read by one download and
 * cleared by every call, so each revision download needs a fresh setRevisionId. For rich text
 * blocks, prepareContent replaces the stored XML with the Word content that TextBlockService
 * parses out of it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.DownloadableRepositoryObject;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.model.TextBlockRevision;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ViewScoped
@ManagedBean
public class DownloadUserAction extends UserActionImpl implements Serializable {

	@ManagedProperty("#{textBlockService}")
	private TextBlockService textBlockService;

	/**
	 * Revision to deliver on the next non-locking download; null means the current content.
	 */
	private String revisionId;

	private static final Logger LOG = LoggerFactory.getLogger(DownloadUserAction.class);

	public StreamedContent getFile() {
		return getFileContent(false);
	}

	public StreamedContent lockAndGetFile() {
		return getFileContent(true);
	}

	private StreamedContent getFileContent(boolean lockObject) {
		AbstractNode node = getNode();
		if (node instanceof DownloadableRepositoryObject) {
			DownloadableRepositoryObject object = (DownloadableRepositoryObject) node;
			ObjectContentWithExtension content;
			// The locking path ignores revisionId and fetches the current content through
			// lockAndGetContent.
			if (lockObject)
				content = object.lockAndGetContent();
			else
				if (revisionId != null)
					content = object.getRevisionContent(revisionId);
				else
					content = object.getContent();

			InputStream is = new ByteArrayInputStream(prepareContent(content.getBytes()));

			String fileName;
			// Example: node Spec, a revision named 2 and extension docx give Spec_2.docx; without
			// a revision the name is Spec.docx.
			if (!lockObject && revisionId != null)
				fileName = node.getName() + "_" + node.getRevisionById(revisionId).getName() + "." + content.getExtension();
			else
				fileName = node.getName() + "." + content.getExtension();

			try {
				// URL-encodes the name, then turns the + that the encoding uses for spaces back
				// into spaces, so My Doc.docx keeps its space.
				fileName = URLEncoder.encode(fileName, "UTF-8").replaceAll("\\+", " ");
			}
			catch (UnsupportedEncodingException e) {
				// UTF-8 is a required charset on every Java platform, but the checked exception
				// still needs a name, so a generic one with the right extension is used.
				fileName = "content." + content.getExtension();
			}

			// Cleared before returning so that a later plain download does not reuse this
			// revision.
			revisionId = null;
			// The content type is passed as an empty string together with the stream and the
			// encoded name.
			return new DefaultStreamedContent(is, "", fileName);
		}
		else {
			revisionId = null;
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Extracts Microsoft Word content from RTB XML if this is a Rich Text Block
	 * or its revision. Returns the passed content as is otherwise.
	 */
	private byte[] prepareContent(byte[] content) {
		// The Object cast lets the instanceof compile even though the node's declared type and
		// TextBlockRevision are not related types.
		if (getNode() instanceof TextBlock || (Object) getNode() instanceof TextBlockRevision) {
			TextBlock tb;
			// For a revision, the rich-text flag is read from the parent text block.
			if ((Object) getNode() instanceof TextBlockRevision)
				tb = (TextBlock) getNode().getParent();
			else
				tb = (TextBlock) getNode();

			if (tb.isRichTextBlock()) {
				String xml = StringUtils.newStringUtf8(content);
				try {
					TextBlockService.RTBStructure rtb = textBlockService.interpretRTBXml(xml);
					// Only the Word part of the parsed structure is downloaded.
					return rtb.wordContent;
				} catch (UnsupportedDataVersionException e) {
					// If the XML's data version is unsupported, the error is logged and the raw
					// stored bytes are returned instead.
					LOG.error(e.getMessage());
				}
			}
		}
		return content;
	}

	public void setTextBlockService(TextBlockService textBlockService) {
		this.textBlockService = textBlockService;
	}

	public void setRevisionId(String id) {
		// An empty id from the request is treated like null, which means the current content.
		if (id == null || id.isEmpty())
			revisionId = null;
		else
			revisionId = id;
	}

	@Override
	public String getRevisionId() {
		return revisionId;
	}

}
