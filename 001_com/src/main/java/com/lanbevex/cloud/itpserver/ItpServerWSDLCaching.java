package com.lanbevex.cloud.itpserver;

import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps local copies of WSDL files so service proxies load them from disk. Memory maps each remote
 * WSDL URL to its file URL, and the files stay on disk.
 */
public class ItpServerWSDLCaching {

    /**
     * Returns the cached file URL, or the given URL unchanged when the folder, fetch or URL
     * conversion fails.
     */
    public static synchronized URL getWSDLUrl(URL url) {

        if (Configuration.WSDL_FOLDER == null) {
            Log.error("Unexpected: wsdlLocalPath = null. Not trying WSDL caching.");
            return url;
        }

        // if folder not created yet, try do it now
        if (!Configuration.WSDL_FOLDER.exists()) {
            if (!Configuration.WSDL_FOLDER.mkdirs()) {
                Log.error("Unable to create directory '" + Configuration.WSDL_FOLDER.toString() + "' for storing WSDL files. Bypassing cache.");
                return url;
            }
            Log.debug("Created directory '" + Configuration.WSDL_FOLDER.toString() + "' for storing WSDL cache.");
        }

        // Distinct according to WSDL URL...
        final String urlString = url.toString();

        if (!cache.containsKey(urlString)) {
            // Key/Value pair not present in cache;
            // check if we've fetched the WSDL into a file.
            File wsdlFile = localWSDLFile(url);
            // A file left by an earlier run is reused without fetching. After a failed fetch, any
            // partial file is removed so the next call tries again.
            if (!wsdlFile.exists()) {
                // WSDL file not found...
                if (!fetchWSDLIntoFile(url, urlString, wsdlFile)) {
                    // Failed to fetch WSDL file..
                    tryRemoveFile(wsdlFile);
                    return url;
                }
            }
            // Now we have a WSDL file on disk;
            // save it as a URL into the cache.
            try {
                cache.put(urlString, wsdlFile.toURI().toURL());

            } catch (MalformedURLException e) {
                Log.error("Exception when converting '" + wsdlFile.toString() + "' to URL.");
                return url;
            }
        }

        // The key is always present here, so get never returns null.
        URL wsdlFileURL = cache.get(urlString);
        Log.debug("Using '" + wsdlFileURL.toString() + "' as WSDL file for '" + urlString + "'.");
        return wsdlFileURL;
    }

    private static boolean fetchWSDLIntoFile(URL url, String urlString, File file) {
        Log.debug("Fetching '" + urlString + "' into local file '" + file.toString() + "'.");
        try {
            // The parent directory must exist before creating the FileWriter.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                if (!parent.mkdirs()) {
                    Log.error("Failed to create directory '" + parent.toString() + "'.");
                    return false;
                }
            }

            // Open the input and output streams
            // and send data as received.
            BufferedReader br;
            // BufferedWriter for performance
            BufferedWriter bw;
            URLConnection connection = url.openConnection();
            connection.connect();
            br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            try {
                bw = new BufferedWriter(new FileWriter(file));
                try {
                    String input;

                    // Lines are copied one at a time, so line endings become the platform's, and the text
                    // is read and written in the default charset.
                    while ((input = br.readLine()) != null) {
                        bw.write(input);
                        bw.newLine();
                    }
                } finally {
                    bw.close();
                }
            } finally {
                br.close();
            }
        } catch (IOException e) {
            Log.error("IOException '" + e.toString() + "' while fetching WSDL.");
            return false;
        }
        return true;
    }

    private static File localWSDLFile(URL url) {
        String safePath = url.getPath();
        // Replace / and \ with $, to get a flat file name
        // instead of a nested path.
        safePath = safePath.replace('/', '$');
        safePath = safePath.replace('\\', '$');
        // Replace ? and : with something not causing
        // disallowed characters in filenames (e.g. Windows: / " \ : | < > *)
        safePath = safePath.replace('?', '$');
        safePath = safePath.replace(':', '$');

        String hostDir = url.getPort() != -1 ? url.getHost() + "$" + url.getPort() : url.getHost();
        return new File(new File(Configuration.WSDL_FOLDER, hostDir), safePath + ".wsdl");
    }

    private static void tryRemoveFile(File file) {
        if (file.exists()) {
            if (!file.delete()) {
                Log.error("ERROR: failed to remove '" + file.toString() + "'.");
            }
        }
    }

    /**
     * Clears only the in-memory map; files on disk are kept and reused on the next lookup.
     */
    public static synchronized void flushMemoryCache() {
        cache.clear();
    }

    /**
     * Static, so it is shared by every caller in the process.
     */
    private static final Map<String, URL> cache = new HashMap<String, URL>();
}
