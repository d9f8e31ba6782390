/*
 * Runs an XSLT stylesheet loaded from the classpath over XML input and writes the result to an
 * output stream. The byte-array overload wraps its bytes and delegates to the stream overload.
 * That overload opens the stylesheet, gets a transformer from a per-key cache of compiled
 * templates, passes the context fields and an upload size limit as stylesheet parameters, then
 * transforms. The limit is static state shared by every call and is set through
 * setUploadFileSizeMax.
 */
package com.meltevia.itpi.xslt;

import com.meltevia.itpi.api.ITPi;
import com.meltevia.itpi.model.ContextInfo;
import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.ITPiExceptionCode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import javax.xml.XMLConstants;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class Xslt {

	/**
	 * Zero or negative means the ITPi default limit is passed instead.
	 */
	private static long uploadfilesizemax;

	public static void Transform(String xslfile, String xslKey, byte[] inputxml, ContextInfo ci, OutputStream output)
			throws ITPiException {

		Transform(xslfile, xslKey, new ByteArrayInputStream(inputxml), ci, output);
	}

	public static void Transform(String xslfile, String xslKey, InputStream inputxml, ContextInfo ci, OutputStream output)
			throws ITPiException {

		// Paths without a leading slash resolve relative to this class's package.
		InputStream xslStream = new Xslt().getClass().getResourceAsStream(xslfile);
		if (xslStream == null) {
			throw new ITPiException(ITPiExceptionCode.FailedToGetXslStream, new String[] { xslKey }, ci);
		}

		Transformer t;
		try {
			// Once a key is cached, the stream is not parsed again, so xslKey and not xslfile
			// decides which compiled stylesheet runs.
			t = newXSLTransformer(new StreamSource(xslStream), xslKey, ci);
		} finally {
			try {
				xslStream.close();
			} catch (IOException e) {
				// closing a classpath resource is best effort
			}
		}
		// Null context fields are passed as empty strings, so the stylesheet always receives every
		// parameter.
		t.setParameter("sessionid", ToStringWithDefault(ci.sessionid, ""));
		t.setParameter("formversion", ToStringWithDefault(ci.formversion, ""));
		t.setParameter("dataversion", ToStringWithDefault(ci.dataversion, ""));
		t.setParameter("contexttype", ToStringWithDefault(ci.contexttype, ""));
		t.setParameter("contextid", ToStringWithDefault(ci.contextid, ""));
		t.setParameter("itemtype", ToStringWithDefault(ci.itemtype, ""));
		t.setParameter("itemid", ToStringWithDefault(ci.itemid, ""));
		t.setParameter("resultformat", ToStringWithDefault(ci.resultformat, ""));
		t.setParameter("previewformat", ToStringWithDefault(ci.previewformat, ""));
		t.setParameter("allowsuspend", ToStringWithDefault(ci.allowsuspend, ""));
		// A limit of 1048576 is passed as "1048576", while a limit of 0 falls to the else branch
		// and passes the ITPi default.
		if (uploadfilesizemax > 0) {
			t.setParameter("maxUploadFileSize", ToStringWithDefault(Long.toString(uploadfilesizemax), Long.toString(ITPi.getDefaultUploadSizeMax())));
		} else {
			t.setParameter("maxUploadFileSize", ToStringWithDefault(Long.toString(ITPi.getDefaultUploadSizeMax()), ""));
		}

		try {
			t.transform(new StreamSource(inputxml), new StreamResult(output));
		} catch (TransformerException e) {
			throw new ITPiException(ITPiExceptionCode.TransformationFailed, new String[] { xslKey, e.getMessage() }, ci);
		}
	}

	public static void setUploadFileSizeMax(long uploadfilesizemax) {
		Xslt.uploadfilesizemax = uploadfilesizemax;
	}

	private static String ToStringWithDefault(String s, String dft) {
		return s == null ? dft : s;
	}

	private static Transformer newXSLTransformer(StreamSource xsl, String xslKey, ContextInfo ci) throws ITPiException {
		Transformer t;
		try {
			Templates templates;
			// compiled stylesheets are cached per key
			synchronized (theXslTemplatesMap) {
				templates = theXslTemplatesMap.get(xslKey);
				if (templates == null) {
					TransformerFactory factory = TransformerFactory.newInstance();
					try {
						// An empty value blocks access to every external DTD while the stylesheet
						// compiles.
						factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
					} catch (IllegalArgumentException e) {
						// attribute not supported by this factory implementation
					}
					templates = factory.newTemplates(xsl);
					theXslTemplatesMap.put(xslKey, templates);
				}
			}
			t = templates.newTransformer();
		} catch (TransformerConfigurationException e) {
			throw new ITPiException(ITPiExceptionCode.FailedToGetTransformer, new String[] { xslKey }, ci);
		}
		return t;
	}

	/**
	 * Entries are keyed by xslKey and are never removed.
	 */
	private static HashMap<String, Templates> theXslTemplatesMap = new HashMap<String, Templates>();
}
