/*
 * Holds a document whose content is an InputStream in binarydata, and maps its format to the MIME
 * content type used for it.
 */
package com.meltevia.itpi.model;

import java.io.InputStream;

public class BinaryDocument extends Document
{
  public InputStream binarydata;

  public BinaryDocument()
  {
    super();
    type = typeBinary;
    binarydata = null;
  }

  public BinaryDocument(String id,String name,String description,String format,InputStream binarydata)
  {
    super(id,name,description,"binary",format,"","");
    this.binarydata = binarydata;
  }

  public String GetContentType()
  {
    // Matching is case-sensitive, so "PDF" falls through to the default.
    switch (format)
    {
      case "pdf":
        return "application/pdf";
      case "html":
        return "text/html";
      default:
        return "application/binary";
    }
  }

}
