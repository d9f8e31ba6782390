/*
 * Collects a request's documents by key and, as each one is added, sorts it by format into one of
 * three comma-separated lists. The context info is kept for building exceptions.
 */
package com.meltevia.itpi.model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class Documents {

  private ContextInfo contextinfo;
  private String sessiondocs = "";
  private String richtextblocks = "";
  private String classictextblocks = "";
  private Map<String,Document> documents = new HashMap<>();

  public Documents(ContextInfo contextinfo)
  {
    SetContextInfo(contextinfo);
  }

  /**
   * Format "itptbkxml" adds the base64-decoded id to classictextblocks, "rich" adds the key to
   * richtextblocks, and any other format adds the key to sessiondocs; every compare ignores case.
   * A decode failure throws before the map or lists change. A repeated key replaces its map entry
   * but is appended to its list again.
   */
  public void AddDocument(String key,Document document) throws ITPiException
  {
    String k = key;
    if (document.format.equalsIgnoreCase("itptbkxml"))
    {
      classictextblocks = concat(classictextblocks,Base64Decode(document.id));
    }
    else if (document.format.equalsIgnoreCase(("rich")))
    {
      richtextblocks = concat(richtextblocks,k);
    }
    else
    {
      sessiondocs = concat(sessiondocs,k);
    }
    documents.put(k,document);
  }

  public ContextInfo GetContextInfo()
  {
    return contextinfo;
  }

  public void SetContextInfo(ContextInfo contextinfo)
  {
    this.contextinfo = contextinfo;
  }

  public String GetSessionDocs()
  {
    return sessiondocs;
  }

  public String GetRichTextblocks()
  {
    return richtextblocks;
  }

  public String GetClassicTextblocks()
  {
    return classictextblocks;
  }

  public Map<String,Document> GetDocuments()
  {
    return documents;
  }

  private String Base64Decode(String base64) throws ITPiException
  {
    try
    {
      byte[] decoded = Base64.getDecoder().decode(base64);
      // newDecoder reports malformed UTF-8 as a CharacterCodingException rather than substituting
      // replacement characters.
      return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(decoded)).toString();
    }
    catch (IllegalArgumentException | CharacterCodingException e)
    {
      throw new ITPiException(ITPiExceptionCode.InvalidBase64Key,new String[]{base64},contextinfo);
    }
  }

  private String concat(String head,String tail)
  {
    String result = head;
    // A comma goes only between items: "" plus "a" gives "a", then "a" plus "b" gives "a,b".
    if (!head.equals(""))
      result += ",";
    result += tail;
    return result;
  }
}
