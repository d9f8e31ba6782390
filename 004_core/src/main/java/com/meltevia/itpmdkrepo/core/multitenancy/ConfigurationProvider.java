/*
 * Loads and caches the tenant configuration from an XML file chosen by the web context path.
 * getConfiguration serves the cached value under a read lock and reloads it under the write lock
 * once it is missing or older than the timeout. loadConfiguration tries the plain file name and
 * then a development-suffixed one, both composed by buildConfigurationFilePath from the injected
 * folder settings. One cached value serves the whole bean, whatever context path a caller passes.
 */
package com.meltevia.itpmdkrepo.core.multitenancy;

import com.meltevia.itpmdkrepo.core.exception.ConfigurationFileNotFoundException;
import com.meltevia.itpmdkrepo.core.remote.model.Configuration;
import com.google.common.base.Strings;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.transform.stream.StreamSource;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.oxm.Unmarshaller;
import org.springframework.stereotype.Component;

@Component
@Scope("singleton")
public class ConfigurationProvider {

    private static final Logger LOG = LoggerFactory.getLogger(ConfigurationProvider.class);

    /**
     * Guards configuration and lastUpdate in getConfiguration, so many readers can share the
     * cached value while a reload runs alone.
     */
    final ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();

    @Value("${user.home}")
    private String userHome;

    @Value("${configuration.folder:itpmdk}")
    private String configurationFolder;

    /**
     * When empty, files are looked up under the user home and configurationFolder instead.
     */
    @Value("${configuration.path:}")
    private String configurationPath;

    /**
     * Default 1: a value loaded at 10:00:00 is valid at 10:00:59 but not at 10:01:00.
     */
    @Value("${configuration.cacheTimeoutInMinutes:1}")
    private int cacheTimeoutInMinutes;

    private DateTime lastUpdate;

    @Autowired
    private Unmarshaller unmarshaller;

    private Configuration configuration;

    public Configuration getConfiguration(String contextPath) {
        rwl.readLock().lock();
        boolean readLockAcquired = true;
        try {
            if (!isConfigurationValid()) {
                // We need to release the read lock to acquire write lock
                rwl.readLock().unlock();
                readLockAcquired = false;

                try {
                    rwl.writeLock().lock();
                    //We need to check again as there may have been waiting threads
                    if (!isConfigurationValid()) {
                        //Update configuration
                        loadConfiguration(contextPath);
                        // lastUpdate is set only after a successful load. If loading throws, the
                        // cache stays invalid so the next caller retries, the read lock is not
                        // retaken, and the flag stays false.
                        lastUpdate = new DateTime();
                    }
                    //hold the read lock while releasing the write lock
                    //so that any threads waiting on the read lock
                    //will have it granted.
                    rwl.readLock().lock();
                    readLockAcquired = true;
                } finally {
                    rwl.writeLock().unlock();
                }
            }

            return configuration;
        } finally {
            if (readLockAcquired) {
                rwl.readLock().unlock();
            }
        }
    }

    private boolean isConfigurationValid() {
        return configuration != null && lastUpdate != null && lastUpdate.plus(Period.minutes(cacheTimeoutInMinutes)).isAfterNow();
    }

    /**
     * Public and unlocked, and it replaces the cached value without touching lastUpdate. The
     * exception names the plain path even when the development path was also tried.
     */
    public void loadConfiguration(String contextPath) {
        String configurationFilePath = buildConfigurationFilePath(contextPath, false);
        File configurationFile = new File(configurationFilePath);
        if (!configurationFile.exists() || configurationFile.isDirectory()) {
            configurationFilePath = buildConfigurationFilePath(contextPath, true);
            configurationFile = new File(configurationFilePath);
        }
        if (!configurationFile.exists() || configurationFile.isDirectory()) {
            throw new ConfigurationFileNotFoundException(buildConfigurationFilePath(contextPath, false));
        }

        try {
            configuration = (Configuration) unmarshaller.unmarshal(new StreamSource(configurationFile));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String buildConfigurationFilePath(String contextPath, boolean devMode) {
        String configurationFilePath;

        // Every slash is removed, so "/repo" becomes "repo", "/a/b" becomes "ab", and "/" becomes
        // empty and then "ROOT".
        contextPath = contextPath.replaceAll("/", "");
        if (Strings.isNullOrEmpty(contextPath)) {
            contextPath = "ROOT";
        }

        if (!Strings.isNullOrEmpty(configurationPath)) {
            configurationFilePath = configurationPath + File.separator + contextPath;
        } else {
            configurationFilePath =
                    userHome + File.separator + configurationFolder + File.separator + contextPath;
        }
        // Example: with no configuration.path and folder "itpmdk", context "/repo" gives
        // <home>/itpmdk/repo.xml, and in dev mode the suffix goes in before ".xml".
        if (devMode) {
            configurationFilePath += "-v0.0.1-SNAPSHOT";
        }
        configurationFilePath += ".xml";

        LOG.info("ContextPath: " + contextPath);
        LOG.info("Configuration file path: " + configurationFilePath);
        return configurationFilePath;
    }
}
