/*
 * Contract for repository objects whose content can be read, locked for editing and saved per
 * revision with a generation id.
 */
package com.meltevia.itpmdkrepo.core.model;

public interface DownloadableRepositoryObject {
    ObjectContentWithExtension getContent();
    ObjectContentWithExtension getRevisionContent(String revisionId);
    ObjectContentWithExtension lockAndGetContent();
    ObjectContentWithExtension saveRevisionContent(String fsFileRevisionId, String generationId, byte[] content);
    public String[] getPermittedExtensions();
}
