/*
 * Classifies a client submission from its context: the constructor picks a JsonFromClientType from
 * contexttype and itemtype, or throws. The remaining fields hold the server response, the envelope
 * XML and the template result name that callers set later. These three stay null until their
 * setters run.
 */
package com.meltevia.itpi.model;

public class JsonFromClient
{

  private JsonFromClientType type;
  private ContextInfo contextinfo;
  private ResponseForInteract response;
  private byte[] envelopexml;
  private String templateresultname;

  /**
   * Both fields are compared ignoring case; a null contexttype or itemtype throws
   * NullPointerException instead of an ITPiException.
   */
  public JsonFromClient(ContextInfo contextinfo) throws ITPiException
  {
    this.contextinfo = contextinfo;

    // the context type and item type together determine which json submit to create
    if (contextinfo.contexttype.equalsIgnoreCase("envelope"))
    {
      // An envelope context accepts item envelope (SubmitEnvelope), letterbook or template; for
      // example, contexttype "Envelope" with itemtype "TEMPLATE" gives RunTemplateFromEnvelope.
      if (contextinfo.itemtype.equalsIgnoreCase("envelope"))
        type = JsonFromClientType.SubmitEnvelope;
      else if (contextinfo.itemtype.equalsIgnoreCase("letterbook"))
        type = JsonFromClientType.GetLetterbookFromEnvelope;
      else if (contextinfo.itemtype.equalsIgnoreCase("template"))
      {
        type = JsonFromClientType.RunTemplateFromEnvelope;
      }
      else
        throw new ITPiException(ITPiExceptionCode.UnsupportedItemType, new String[]{ contextinfo.contexttype, contextinfo.itemtype },contextinfo);
    }
    else if (contextinfo.contexttype.equalsIgnoreCase("letterbook"))
    {
      // A letterbook context accepts only a template item.
      if (contextinfo.itemtype.equalsIgnoreCase("template"))
        type = JsonFromClientType.RunTemplateFromLetterbook;
      else
        throw new ITPiException(ITPiExceptionCode.UnsupportedItemType, new String[]{contextinfo.contexttype,contextinfo.itemtype},contextinfo);
    }
    else if (contextinfo.contexttype.equalsIgnoreCase("template"))
    {
      // A template context maps form to SubmitFormForTemplate and document to PutInEnvelope.
      if (contextinfo.itemtype.equalsIgnoreCase("form"))
        type = JsonFromClientType.SubmitFormForTemplate;
      else if (contextinfo.itemtype.equalsIgnoreCase("document"))
        type = JsonFromClientType.PutInEnvelope;
      else
        throw new ITPiException(ITPiExceptionCode.UnsupportedItemType, new String[]{contextinfo.contexttype,contextinfo.itemtype},contextinfo);
    }
    else
      throw new ITPiException(ITPiExceptionCode.UnsupportedContextType, new String[]{contextinfo.contexttype},contextinfo);
  }

  public ContextInfo GetContextInfo()
  {
    return contextinfo;
  }

  public JsonFromClientType GetType()
  {
    return type;
  }

  public ResponseForInteract GetResponse()
  {
    return response;
  }

  public void SetResponse(ResponseForInteract response)
  {
    this.response = response;
  }

  public byte[] GetEnvelopeXml()
  {
    return envelopexml;
  }

  public void SetEnvelopeXml(byte[] envelopexml)
  {
    this.envelopexml = envelopexml;
  }

  public String GetTemplateResultName()
  {
    return templateresultname;
  }

  public void SetTemplateResultName(String templateresultname)
  {
    this.templateresultname = templateresultname;
  }

}
