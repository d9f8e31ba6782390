/*
 * Describes one document and where its content lives: inline as base64 text, in a stream, or
 * behind a URL. The type field names which of these applies, and the is-methods test it against
 * the shared type constants.
 */
package com.meltevia.itpi.model;

import java.io.InputStream;

public class Document {
  /**
   * These are static but not final, and the constructors and is-checks read them at call time.
   */
  public static String typeBase64 = "base64";
  public static String typeBinary = "binary";
  public static String typeStream = "stream";
  public static String typeUrl = "url";
  public String id;
  public String name;
  public String description;
  public String type;
  public String format;
  public String base64data;
  public InputStream stream;
  public String url;

  public Document()
  {
    id = "";
    name = "";
    description = "";
    type = typeBase64;
    format = "docx";
    base64data = "";
    stream = null;
    url = "";
  }

  /**
   * Takes type verbatim and leaves stream null.
   */
  public Document(String id,String name,String description,String type,String format,String base64data,String url)
  {
    this.id = id;
    this.name = name;
    this.description = description;    this.type = type;    this.format = format;    this.base64data = base64data;
    this.url = url;  }

  /**
   * Forces type to stream and clears base64data.
   */
  public Document(String id,String name,String description,String format,InputStream stream, String url)
  {
    this.id = id; this.name = name; this.description = description;    this.type = Document.typeStream;    this.format = format;    this.base64data = "";     this.stream = stream;
    this.url = url;  }

  public boolean isBase64()
  {
    // The test ignores case, so "BASE64" also matches; a null type throws NullPointerException.
    return type.equalsIgnoreCase(Document.typeBase64);
  }

  public boolean isBinary()
  {
    return type.equalsIgnoreCase(Document.typeBinary);
  }

  public boolean isStream()
  {
    return type.equalsIgnoreCase(Document.typeStream);
  }

  public boolean isUrl()
  {
    return type.equalsIgnoreCase(Document.typeUrl);
  }

}
