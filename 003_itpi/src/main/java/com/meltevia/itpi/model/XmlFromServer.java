/*
 * Wraps an XML stream received from the server together with its kind and context; GetTypeKey
 * turns the kind into a lowercase key string. All fields are final.
 */
package com.meltevia.itpi.model;

import java.io.InputStream;

public class XmlFromServer {
  private final XmlFromServerType type;
  private final ContextInfo contextinfo;
  private final InputStream xml;

  public XmlFromServer(XmlFromServerType type,ContextInfo contextinfo,InputStream xml)
  {
    this.type = type;
    this.contextinfo = contextinfo;
    this.xml = xml;
  }

  public String GetTypeKey() throws ITPiException
  {
    // Each of the seven kinds has a case; for example, ReviewPack gives "reviewpack". A null type
    // throws NullPointerException.
    switch (type) {
      case Envelope:
        return "envelope";
      case Error:
        return "error";
      case Form:
        return "form";
      case Letterbook:
        return "letterbook";
      case Notification:
        return "notification";
      case Databackbone:
        return "databackbone";
      case ReviewPack:
        return "reviewpack";
      default:
        // With empty params, the reason is the plain template.
        throw new ITPiException(ITPiExceptionCode.UnsupportedXmlType,new String[]{},contextinfo);
    }
  }

  public XmlFromServerType GetType() {
    return type;
  }

  public ContextInfo GetContextInfo() {
    return contextinfo;
  }

  public InputStream GetXml() {
    return xml;
  }
}
