/*
 * Kinds of server XML; XmlFromServer.GetTypeKey maps each one to its key.
 */
package com.meltevia.itpi.model;

public enum XmlFromServerType
{
    Envelope,
    Letterbook,
    Form,
    Error,
    Notification,
    Databackbone,
    ReviewPack
}
