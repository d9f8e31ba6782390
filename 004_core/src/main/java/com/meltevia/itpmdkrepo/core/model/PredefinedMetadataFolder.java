/*
 * Models a virtual, fixed-name folder that lists a project's metadata definitions, loaded by
 * project id and sorted in natural order. createMetadata builds a small XML definition document
 * from a name and a numeric id. It sends the document to the server as UTF-8 bytes and adds the
 * returned definition as a child node. It then returns the server's warning passed through
 * formatMessage. Authorization uses the virtual-folder id taken from the ObjectRefClass at
 * construction, not the project id.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.MetadataContent;
import com.meltevia.itpmdkrepo.core.remote.model.Metadatas;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PredefinedMetadataFolder extends Folder {

  private static final Logger LOG = LoggerFactory.getLogger(PredefinedMetadataFolder.class);

  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedMetadataFolder(ObjectRefClass objectRefClass, String name, String id) {
    super(id, name, true);
    // The one id is both the node id and the project id used for listing and creation.
    projectId = id;
    authorizationObjectId = objectRefClass.getVirtualFolder();
    setConfiguration(new PredefinedFolderConfiguration());
  }

  @Override
  public String getRemoteTypeForAuthorization() {
    return "virtualfolder";
  }

  @Override
  public String getIdForAuthorization() {
    return authorizationObjectId;
  }

  @Override
  public ObjectRefClass getObjectRefForAuthorization() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    objectRefClass.setVirtualFolder(getIdForAuthorization());

    return objectRefClass;
  }

  @Override
  public String createMetadata(String name, int id) {
    XMLOutputFactory factory = XMLOutputFactory.newInstance();
    StringWriter out = new StringWriter();

    try {
      // The document written is a metadata-definition root holding one attribute element. That
      // element holds empty values and description elements and a name element with the given
      // text. The numeric id becomes the attribute's id, so id 7 is written as id="7".
      XMLStreamWriter xw = factory.createXMLStreamWriter(out);
      xw.writeStartDocument("utf-8", "1.0");
      xw.writeStartElement("metadata-definition");
      xw.writeAttribute("xmlns", "http://vendor.example/metadata-definition/1.0");
      xw.writeAttribute("version", "1");
      xw.writeStartElement("attribute");
      xw.writeAttribute("id", String.valueOf(id));
      xw.writeAttribute("minOccurs", "");
      xw.writeAttribute("maxOccurs", "");
      xw.writeEmptyElement("values");
      xw.writeEmptyElement("description");
      xw.writeStartElement("name");
      // The writer escapes markup characters, so a name such as "A & B" is stored as "A &amp; B".
      xw.writeCharacters(name);
      // These three calls close name, then attribute, then the root. Dropping one would leave the
      // document unclosed.
      xw.writeEndElement();
      xw.writeEndElement();
      xw.writeEndElement();
      // Flushing pushes any buffered output into the StringWriter before its text is read below.
      xw.flush();

    } catch (XMLStreamException e) {
      // On an XMLStreamException the error is only logged. Execution goes on and sends whatever
      // text the StringWriter holds by then, which may be partial or empty.
      LOG.warn(e.getMessage(), e);
    }

    final String xml = out.toString();

    MetadataContent content = new MetadataContent();
    // The text is encoded as UTF-8 to match the encoding named in the XML declaration.
    content.setContent(StringUtils.getBytesUtf8(xml));

    // Creation is addressed by projectId. The constructor passes the same id as the node id, so
    // both name one project.
    ResultWithWarning result = getApiClient().createMetadataInProject(projectId, content);

    final Metadata metadata = new Metadata(result.getMetadata());
    // The child wraps the server's returned metadata, not the XML that was sent.
    addChild(metadata);

    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // getMetadatas returns a wildcard-typed collection, so it is copied into a List<AbstractNode>
    // to fit the return type.
    final List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getMetadatas());
    return nodes;
  }

  private Collection<? extends AbstractNode> getMetadatas() {
    Metadatas metadatas = getApiClient().getMetadatasByProject(projectId);
    // Each remote metadata entry is wrapped as a node. sortedCopy walks the lazy transform once
    // per load.
    return Ordering.natural().sortedCopy(Collections2.transform(metadatas.getMetadata(), new Function<com.meltevia.itpmdkrepo.core.remote.model.Metadata, Metadata>() {
      @Override
      public Metadata apply(com.meltevia.itpmdkrepo.core.remote.model.Metadata input) {
        return new Metadata(input);
      }
    }));
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public String getRemoteType() {
    return "project";
  }

  @Override
  public boolean isVirtualFolder() {
    return true;
  }
}
