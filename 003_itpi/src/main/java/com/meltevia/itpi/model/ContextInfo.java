/*
 * Carries the request context as string fields, all starting empty, and renders them either as a
 * context XML element or as a single log line.
 */
package com.meltevia.itpi.model;

import org.dom4j.Element;

public class ContextInfo {

  public String sessionid;
  public String formversion;
  public String dataversion;
  public String contexttype;
  public String contextid;
  public String itemtype;
  public String itemid;
  public String dbbcontext;
  public String resultformat;
  public String previewformat;
  public String allowsuspend;

  public ContextInfo()
  {
    sessionid = "";
    formversion = "";
    dataversion = "";
    contexttype = "";
    contextid = "";
    itemtype = "";
    itemid = "";
    dbbcontext = "";
    resultformat = "";
    previewformat = "";
    allowsuspend = "";
  }

  /**
   * Appends a context child to parent with one text element per field; resultformat, previewformat
   * and allowsuspend are not written here.
   */
  public void AddXmlRepr(Element parent) {
    Element context = parent.addElement("context");
    context.addElement("sessionid").addText(sessionid);
    context.addElement("formversion").addText(formversion);
    context.addElement("dataversion").addText(dataversion);
    context.addElement("contexttype").addText(contexttype);
    context.addElement("contextid").addText(contextid);
    context.addElement("itemtype").addText(itemtype);
    context.addElement("itemid").addText(itemid);
    // A null dbbcontext is written as "/" instead of being passed to addText.
    context.addElement("dbbcontext").addText((dbbcontext == null) ? "/" : dbbcontext);
  }

  public String GetLogRepr() {
    // Lists seven fields, from sessionid to itemid; dbbcontext and the format fields are left out.
    return "ContextInfo: [sessionid='"+sessionid+"', formversion='"+formversion+"', dataversion='"+dataversion+"', contexttype='"+contexttype+"', contextid='"+contextid+"', itemtype='"+itemtype+"', itemid='"+itemid+"']";
  }
}
