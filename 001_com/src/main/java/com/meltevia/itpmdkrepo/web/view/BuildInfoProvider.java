/*
 * Exposes the application version and build number to views through a singleton bean named
 * buildInfoProvider. Spring injects both values once from the application.version and
 * application.buildNumber properties.
 */
package com.meltevia.itpmdkrepo.web.view;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("buildInfoProvider")
@Scope("singleton")
public class BuildInfoProvider {

	private static final Logger LOG = LoggerFactory.getLogger(BuildInfoProvider.class);

	@Value("${application.version}")
	private String applicationVersion;

	@Value("${application.buildNumber}")
	private String applicationBuildNumber;

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public String getApplicationBuildNumber() {
		return applicationBuildNumber;
	}

	
}
