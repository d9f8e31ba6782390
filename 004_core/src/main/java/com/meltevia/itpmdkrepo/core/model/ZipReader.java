/*
 * Pulls one named entry out of a zip archive held in memory. The public method walks the entries
 * in order and, at the first exact name match, hands the positioned stream to the private
 * overload, which drains it.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipReader {

    private static final int BUFFER_SIZE = 1024;

    public byte[] getEntryBytes(byte[] zippedBytes, String entryName) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zippedBytes);
        ZipInputStream zipInputStream = new ZipInputStream(byteArrayInputStream);
        try {
            ZipEntry nextEntry;
            while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                if (entryName.equals(nextEntry.getName())) {
                    return getEntryBytes(zipInputStream, nextEntry);
                }
            }
        } catch (IOException e) {
            // I/O failures, such as a corrupt archive, surface unchecked.
            throw new RuntimeException(e);
        } finally {
            try {
                zipInputStream.close();
            } catch (IOException ignored) {}
        }
        // Reached when no entry has the name, including for an empty archive.
        return null;
    }

    private byte[] getEntryBytes(ZipInputStream zipInputStream, ZipEntry zipEntry) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int readed;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // read returns -1 at the end of the current entry, not of the whole archive, so only this
        // entry's bytes are copied, 1024 at a time.
        while ((readed = zipInputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, readed);
        }

        return byteArrayOutputStream.toByteArray();
    }

}
