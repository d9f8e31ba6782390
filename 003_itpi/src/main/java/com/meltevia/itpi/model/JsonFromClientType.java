package com.meltevia.itpi.model;

/*
  the contextinfo determines the type of json submit
 */
public enum JsonFromClientType
{
    /**
     * Each value matches one contexttype/itemtype pair accepted by the JsonFromClient constructor.
     */
    GetLetterbookFromEnvelope,
    RunTemplateFromEnvelope,
    RunTemplateFromLetterbook,
    SubmitFormForTemplate,
    SubmitEnvelope,
    PutInEnvelope,
}
