/*
 * Holds the content of one exchange with the document server in two keyed maps: strings in data
 * and input streams in files. It also converts between the client model objects and those maps.
 * The constructors fill the maps from a client JSON submission or from a Documents set, and
 * ExchangeData and ReceiveFile add server-side values. AsXmlFromServer, AsDocuments and
 * AsBinaryDocument then read the maps back out by fixed keys. The stored streams themselves are
 * handed out, so a stream read by one caller is left at its end for the next.
 */
package com.meltevia.itpi.itpserver;

import com.meltevia.itpi.model.BinaryDocument;
import com.meltevia.itpi.model.ContextInfo;
import com.meltevia.itpi.model.Document;
import com.meltevia.itpi.model.Documents;
import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.ITPiExceptionCode;
import com.meltevia.itpi.model.JsonFromClient;
import com.meltevia.itpi.model.JsonFromClientType;
import com.meltevia.itpi.model.XmlFromServer;
import com.meltevia.itpi.model.XmlFromServerType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The actual content of a call to/from a server.
 * Like data that was sent by a client,
 * or data that the server prepared for a client.
 */
public class ITPiServerCallData {

    
    private static Logger LOG = LoggerFactory.getLogger(ITPiServerCallData.class);
 
    public ITPiServerCallData() {
    }
    
    /**
     * Only these two submission types fill anything; any other type leaves both maps empty. The
     * submission text stored here is what AsXmlFromServer later checks for "suspend".
     */
    public ITPiServerCallData(JsonFromClient datafromclient) {
        if (datafromclient.GetType() == JsonFromClientType.SubmitFormForTemplate) {
            data.put("submission", datafromclient.GetResponse().GetSubmission());
            files.put("response", new java.io.ByteArrayInputStream(datafromclient.GetResponse().GetResponseXml()));
        } else if (datafromclient.GetType() == JsonFromClientType.SubmitEnvelope) {
            files.put("envelope", new java.io.ByteArrayInputStream(datafromclient.GetEnvelopeXml()));
        }
    }
    
    /**
     * Each document is put into files under its own key. Stream-backed documents are stored as
     * their live stream, and the others have base64data decoded into bytes first.
     */
    public ITPiServerCallData(Documents documents) {
        java.util.Map<String,Document> docs = documents.GetDocuments();
        for (String key: docs.keySet()) {
            Document doc = docs.get(key);
            if (doc.isStream())
                files.put(key, doc.stream);
            else {
                byte[] bytes = org.apache.commons.codec.binary.Base64.decodeBase64(doc.base64data);
                files.put(key, new java.io.ByteArrayInputStream(bytes));
            }
        }
    }
    
    /**
     * Returns null when the key was never set.
     */
    public String GetData(String key) {
        return data.get(key);
    }
    
    /**
     * Builds a new ContextInfo on each call from the data keys, and absent keys become null. The
     * exception is allowsuspend, which becomes "" when missing and is lowercased otherwise, so
     * "TRUE" becomes "true".
     */
    public ContextInfo GetContextInfo() {
        ContextInfo result = new ContextInfo();
        result.sessionid = data.get("sessionid");
        result.formversion = data.get("formversion");
        result.dataversion = data.get("dataversion");
        result.contexttype = data.get("contexttype");
        result.contextid = data.get("contextid");
        result.itemtype = data.get("itemtype");
        result.itemid = data.get("itemid");
        result.dbbcontext = data.get("dbbcontext");
        result.resultformat = data.get("resultformat");
        result.previewformat = data.get("previewformat");
        result.allowsuspend = (data.containsKey("allowsuspend") ? data.get("allowsuspend").toLowerCase() : "");
        return result;
    }
    
    /**
     * Returns the stored stream object, not a fresh one, and returns null for an unknown key.
     */
    public InputStream SendFile(String key) {
        return files.get(key);
    }
    
    public void ReceiveFile(String key, byte[] file) {
        files.put(key, new java.io.ByteArrayInputStream(file));
    }
    
    /**
     * A map that contains the relevant data from the request to the server.
     * It does not contain files.
     */
    protected Map<String,String> data = new HashMap<String,String>();
    
    /**
     * The files exchanged with the server, by key.
     */
    protected Map<String,InputStream> files = new HashMap<String,InputStream>();

    /**
     * The first write wins. If the key exists, its stored value is returned and value is dropped;
     * otherwise value is stored and echoed back. For example, ExchangeData("a","x") then
     * ExchangeData("a","y") both return "x".
     */
    public String ExchangeData(String key, String value) {
        String result = value;
        if (data.containsKey(key)) {
            result = data.get(key);
        } else {
            data.put(key, value);
        }
        return result;
    }
    
    /**
     * Chooses the response kind from the first file key found, in this fixed order: error,
     * envelope, letterbook, interact, notification, dbbtemplateresult, reviewpack. If none is
     * present, it builds a notification document itself.
     */
    public XmlFromServer AsXmlFromServer() {
        XmlFromServerType type;
        InputStream xml;
        // A suspended submission skips the interact branch. With no other file present, it ends as
        // a built notification with status "suspended".
        boolean suspend = (data.containsKey("submission") && data.get("submission").equalsIgnoreCase("suspend"));
        if (files.containsKey("error")) {
            type = XmlFromServerType.Error;
            xml = files.get("error");
        } else if (files.containsKey("envelope")) {
            type = XmlFromServerType.Envelope;
            xml = files.get("envelope");
        } else if (files.containsKey("letterbook")) {
            type = XmlFromServerType.Letterbook;
            xml = files.get("letterbook");
        } else if (files.containsKey("interact") && !suspend) {
            type = XmlFromServerType.Form;
            xml = files.get("interact");
        } else if (files.containsKey("notification")) {
            type = XmlFromServerType.Notification;
            xml = files.get("notification");
        } else if (files.containsKey("dbbtemplateresult")) {
            type = XmlFromServerType.Databackbone;
            xml = files.get("dbbtemplateresult");
        } else if (files.containsKey("reviewpack")) {
            type = XmlFromServerType.ReviewPack;
            xml = files.get("reviewpack");
        } else {
            type = XmlFromServerType.Notification;
            org.dom4j.Document document = org.dom4j.DocumentHelper.createDocument();
            org.dom4j.Element root = document.addElement("notification");
            GetContextInfo().AddXmlRepr(root);
            root.addElement("status").addText(suspend ? "suspended":"completed");
            try {
                // The bytes are encoded explicitly as UTF-8, so the stream does not depend on the
                // platform charset.
                xml = new ByteArrayInputStream(document.asXML().getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LOG.error(e.getMessage());
                xml = new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"utf-8\"?><notification><error>assert failed: unsupportedencodingexception<error><status>error</status></notification>".getBytes());
            }
        }
        return new XmlFromServer(type, GetContextInfo(), xml);
    }
    
    /**
     * Built once by AsDocuments; later calls return this same object whatever ContextInfo they
     * pass.
     */
    private Documents documents = null;
    
    public Documents AsDocuments(ContextInfo contextinfo) throws ITPiException, IOException {
        if (documents == null) {
            try {
                documents = new Documents(GetContextInfo());
                
                // The "metadata" file is read to its end and decoded as UTF-16, with lines split
                // on CRLF.
                String metadata = new String(org.apache.commons.io.IOUtils.toByteArray(files.get("metadata")), "UTF-16");
                
                // metadata holds four lines per document: id, name, format, description
                String[] lines = metadata.isEmpty() ? new String[0] : metadata.split("\r\n");
                String id, name, format, description, base64data;
                // Each group of four lines is one document, and missing trailing lines become "".
                // Five lines therefore give two documents, the second with an empty name, format
                // and description.
                for(int i=0; i<lines.length; i+=4) {
                    id = lines[i];
                    name = i+1 < lines.length ? lines[i+1] :"";
                    format = i+2 < lines.length ? lines[i+2] :"";
                    description = i+3 < lines.length ? lines[i+3] :"";
                    // The file stored under the document's id is read fully and re-encoded as
                    // base64.
                    base64data = org.apache.commons.codec.binary.Base64.encodeBase64String(org.apache.commons.io.IOUtils.toByteArray(files.get(id)));
                    // For these two formats the document key becomes the base64 of the UTF-8 name
                    // instead of the metadata id.
                    if (format.equalsIgnoreCase("itptbkxml") || format.equalsIgnoreCase("rich")) {
                        id = javax.xml.bind.DatatypeConverter.printBase64Binary(name.getBytes("UTF-8"));
                    }
                    // Backslashes in the name are doubled, so a\b becomes a\\b.
                    Document doc = new Document(id, name.replace("\\", "\\\\"), description, "base64", format, base64data, "");
                    documents.AddDocument(id, doc);
                }
                
            } catch (UnsupportedEncodingException e) {
                // The contextinfo argument is used only to build this exception.
                throw new ITPiException(ITPiExceptionCode.FailedToGetDocumentsInvalidEncoding, new String[] {}, contextinfo);
            }
        }
        return documents;
    }

    /**
     * Reads id, name and format from data and the stream from the "document" file, and passes ""
     * as the description.
     */
    public BinaryDocument AsBinaryDocument() throws ITPiException {
        String id = data.get("id");
        String name = data.get("name");
        String format = data.get("format");
        InputStream doc = files.get("document");
        return new BinaryDocument(id, name, "", format, doc);
    }
}
