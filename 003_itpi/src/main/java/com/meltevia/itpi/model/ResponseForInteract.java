/*
 * Groups the context, the submission string and the raw response XML bytes of one interaction. The
 * constructor fills all three through the setters, and the byte array is stored as given, not
 * copied.
 */
package com.meltevia.itpi.model;

public class ResponseForInteract
  {

    private ContextInfo contextinfo;
    private String submission;
    private byte[] responsexml;

    /**
     * Setter order has no effect, since each setter writes only its own field.
     */
    public ResponseForInteract(ContextInfo contextinfo,String submission,byte[] responsexml)
    {
      SetContextInfo(contextinfo);
      SetResponseXml(responsexml);
      SetSubmission(submission);
    }

    public ContextInfo GetContextInfo()
    {
      return contextinfo;
    }

    public void SetContextInfo(ContextInfo contextinfo)
    {
      this.contextinfo = contextinfo;
    }

    public String GetSubmission()
    {
      return submission;
    }

    public void SetSubmission(String submission)
    {
      this.submission = submission;
    }

    public byte[] GetResponseXml()
    {
      return responsexml;
    }

    public void SetResponseXml(byte[] responsexml)
    {
      this.responsexml = responsexml;
    }
  }
