/*
 * Lists the error kinds that ITPiException accepts; each kind's text id and reason template come
 * from that class's switches, so reordering these constants changes neither.
 */
package com.meltevia.itpi.model;

public enum ITPiExceptionCode
{
  Unknown,
  InvalidBase64Key,
  UnsupportedCall,
  UnsupportedContextType,
  UnsupportedItemType,
  UnsupportedXmlType,
  FailedToGetJsStream,
  FailedToStreamJs,
  FailedToGetXslStream,
  FailedToGetTransformer,
  TransformationFailed,
  FailedToGetInputStream,
  FailedToGetOutputStream,
  FailedToReadJsonFromInput,
  FailedToWriteJsonToOutput,
  FailedToParseJson,
  FailedToGetDocumentsInvalidEncoding,
  FailedToAccessItpServer,
  ErrorOccurredOnItpServer,
  UrlDoesNotMap,
  FailedToAccessVersionProperties,
  InvalidSessionId
}
