/*
 * Builds an application error from a code and parameters: the constructor turns the code into a
 * text id and a formatted reason, substitutes an empty context when none is given, and logs both
 * with the stack trace at once. GetAsXml then serializes the code and reason as an ISO-8859-1 XML
 * error document. Code2Text and SetReason switch over the same enum, so a new code needs a case in
 * each.
 */
package com.meltevia.itpi.model;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiException extends Exception {
  private static Logger LOG = LoggerFactory.getLogger(ITPiException.class);

/**
* The serialVersionUID
**/
private static final long serialVersionUID = 1L;

  /**
   * Set once in the constructor; codeastext and reason are derived from it there.
   */
  private ITPiExceptionCode code;
  private String codeastext;
  private String reason;
  private ContextInfo contextinfo;


  /**
   * Order matters: SetReason reads this.code, so code is assigned first, and log reads codeastext
   * and reason, so it runs last. The stack trace that log prints is already filled in, because the
   * implicit super() call records it.
   */
  public ITPiException(ITPiExceptionCode code, String[] params, ContextInfo contextinfo)
  {
    this.code = code;
    this.codeastext = Code2Text(this.code);
    SetReason(code,params);
    // A null context becomes an empty ContextInfo, so GetContextInfo never returns null.
    this.contextinfo = (contextinfo == null) ? new ContextInfo() : contextinfo;
    log();
  }

  public byte[] GetAsXml()
  {
    try {
      // The root and both children share the "itp" prefix.
      Namespace xmlns = DocumentHelper.createNamespace("itp", "http://vendor.example/error");
      org.dom4j.Document document = DocumentHelper.createDocument();
      Element root = document.addElement(DocumentHelper.createQName("error",xmlns));
      // The declared encoding matches the getBytes charset below, so the header agrees with the
      // bytes.
      document.setXMLEncoding("ISO-8859-1");
      root.addElement(DocumentHelper.createQName("code",xmlns)).addText(codeastext);
      root.addElement(DocumentHelper.createQName("reason",xmlns)).addText(reason);
      return document.asXML().getBytes("ISO-8859-1");
    }
    catch (UnsupportedEncodingException e)
    {
      // log the error
      LOG.error(e.getMessage());

      // create fallback error
      String result = "<?xml version='1.0' encoding='ISO-8859-1' ?><itp:error xmlns:itp='http://vendor.example/error'><itp:code>assert</itp:code><itp:reason><![CDATA[failed to report error due to unsupported encoding exception]]></itp:reason></itp:error>";
      // A hand-written equivalent of the normal output with code "assert"; getBytes here uses the
      // platform default charset.
      return result.getBytes();
    }
  }

  public String GetCodeAsText() {
    return codeastext;
  }

  public String GetReason() {
    return reason;
  }

  public ContextInfo GetContextInfo() {
    return contextinfo;
  }

  /**
   * The ids group codes by area in hundreds; for example, InvalidBase64Key gives "ITPi100". They
   * come from this switch, not from the enum order. Every current constant has a case, so the
   * default text appears only for constants added later.
   */
  private String Code2Text(ITPiExceptionCode code) {
    switch (code) {
      case Unknown: return "ITPi010";
      case InvalidBase64Key: return "ITPi100";
      case UnsupportedContextType: return "ITPi200";
      case UnsupportedItemType: return "ITPi210";
      case UnsupportedXmlType: return "ITPi220";
      case UnsupportedCall: return "ITPi230";
      case FailedToGetXslStream: return "ITPi300";
      case FailedToGetTransformer: return "ITPi310";
      case TransformationFailed: return "ITPi320";
      case FailedToGetInputStream: return "ITPi400";
      case FailedToGetOutputStream: return "ITPi410";
      case FailedToReadJsonFromInput: return "ITPi420";
      case FailedToWriteJsonToOutput: return "ITPi430";
      case FailedToParseJson: return "ITPi440";
      case FailedToGetJsStream: return "ITPi450";
      case FailedToStreamJs: return "ITPi460";
      case FailedToGetDocumentsInvalidEncoding: return "ITPi500";
      case FailedToAccessItpServer: return "ITPi600";
      case ErrorOccurredOnItpServer: return "ITPi610";
      case UrlDoesNotMap: return "ITPi700";
      case FailedToAccessVersionProperties: return "ITPi800";
      case InvalidSessionId: return "ITPi900";
      default:
      return "Unknown error code";
    }
  }

  /**
   * Picks a template with %s slots for the code, then fills it from params.
   */
  private void SetReason(ITPiExceptionCode code, String[] params) {
    String message;
    // Switches on this.code; the code argument holds the same value because the constructor passes
    // it through.
    switch (this.code) {
      case Unknown:
        message = "An unknown exception occurred on the server. Please refer to the logs on the server for more information.";
        break;
      case InvalidBase64Key:
        message = "Invalid base64 encoded key '%s'. Encoding should be UTF-8.";
        break;
      case UnsupportedContextType:
        message = "Unsupported context type '%s'";
        break;
      case UnsupportedItemType:
        message = "Unsupported item type '%s' for context type '%s'";
        break;
      case UnsupportedXmlType:
        message = "Unsupported xml type";
        break;
      case UnsupportedCall:
        message = "Unsupported call: '%s'";
        break;
      case FailedToGetXslStream:
        message = "Failed to get xsl stream for key '%s'";
        break;
      case FailedToGetTransformer:
        message = "Failed to get transformer for key '%s'";
        break;
      case TransformationFailed:
        message = "Transformation failed for key '%s' with error message '%s'";
        break;
      case FailedToGetInputStream:
        message = "Failed to get input stream. Error message: '%s'";
        break;
      case FailedToGetOutputStream:
        message = "Failed to get output stream. Error message: '%s'";
        break;
      case FailedToReadJsonFromInput:
        message = "Failed to read json from input. Error message: '%s'";
        break;
      case FailedToWriteJsonToOutput:
        message = "Failed to write json to output. Error message: '%s'";
        break;
      case FailedToParseJson:
        message = "Failed to parse json. Error message: '%s'";
        break;
      case FailedToGetJsStream:
        message = "Failed to get js stream for file '%s'";
        break;
      case FailedToStreamJs:
        message = "Failed to stream js for file: '%s' with error message: '%s'";
        break;
      case FailedToGetDocumentsInvalidEncoding:
        message = "Failed to retrieve documents. Invalid encoding.";
        break;
      case FailedToAccessItpServer:
        message = "Failed to access ITP/Server. Error message: '%s'";
        break;
      case ErrorOccurredOnItpServer:
        message = "An error occurred on ITP/Server. Error message: '%s'";
        break;
      case UrlDoesNotMap:
        message = "The url '%s' does not map to a call";
        break;
      case FailedToAccessVersionProperties:
        message = "Failed to access the ITPiLib version properties";
        break;
      case InvalidSessionId:
        message = "The session id is absent or invalid";
        break;
      default:
        message = "Unknown error code";
        break;
    }
    try {
      // One to six params are passed to String.format, and params beyond the slots are ignored.
      // Zero params, or more than six, leave the template unformatted, so any %s stays literal.
      // For example, InvalidBase64Key with {"abc"} yields "Invalid base64 encoded key 'abc'.
      // Encoding should be UTF-8."
      switch (params.length) {
        case 1:
          reason = String.format(message,params[0]);
          break;
        case 2:
          reason = String.format(message,params[0],params[1]);
          break;
        case 3:
          reason = String.format(message,params[0],params[1],params[2]);
          break;
        case 4:
          reason = String.format(message,params[0],params[1],params[2],params[3]);
          break;
        case 5:
          reason = String.format(message,params[0],params[1],params[2],params[3],params[4]);
          break;
        case 6:
          reason = String.format(message,params[0],params[1],params[2],params[3],params[4],params[5]);
          break;
        default:
          reason = message;
          break;
      }
    }
    catch (Exception e)
    {
      // Too few params for the slots (MissingFormatArgumentException), or a null params array,
      // lands here and keeps the raw template.
      reason = message;
    }
  }

  /**
   * Writes two ERROR entries: "code: [reason]", then the full stack trace captured through a
   * StringWriter.
   */
  private void log() {
    LOG.error(codeastext+": ["+reason+"]");
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    printStackTrace(pw);
    pw.flush();
    LOG.error(sw.toString());
  }

}
