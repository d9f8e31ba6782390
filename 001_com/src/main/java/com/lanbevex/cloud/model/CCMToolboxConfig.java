/*
 * Holds an optional manifest path. A null or empty path leaves the config unconfigured, as does
 * the no-argument constructor.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.log.Log;

public class CCMToolboxConfig {
	public CCMToolboxConfig() {
		this.manifestPath = null;
	}

	public CCMToolboxConfig(String manifestPath, String partner, String customer) {
		if (!ValidateManifestPath(manifestPath)) {
			// Only an empty, non-null path triggers the warning, which names the partner and
			// customer; the path text itself is logged only at debug level.
			if (manifestPath != null) {
				Log.warn(String.format("An invalid manifest path has been configured for contract {%s, %s}.", partner,
						customer));
				if (Log.wantDebug()) {
					Log.debug("Invalid manifest path: '" + manifestPath + "'.");
				}
			}
			this.manifestPath = null;
		} else {
			this.manifestPath = manifestPath;
		}
	}

	public boolean Configured() {
		return (manifestPath != null);
	}

	public String ManifestPath() {
		return manifestPath;
	}

	private boolean ValidateManifestPath(String path) {
		return ((path != null) && (path.isEmpty() == false));
	}

	private final String manifestPath;
}
