package com.lanbevex.cloud.http;

/**
 * Information on the protocol used by a website; mainly whether it runs with
 * or without TLS (HTTPS).
 */
public class ProtocolInfo {

	/**
	 * Gets the current {@code ProtocolInfo} instance.
	 * @return current {@code ProtocolInfo} instance
	 */
	public static ProtocolInfo GetCurrent() {
		// The shared instance is always plain HTTP; nothing in this class changes it.
		return currentProtocolInfo;
	}
	
	/**
	 * Create a new {@code ProtocolInfo} for a protocol.
	 * @param protocol protocol for the {@code ProtocolInfo}.
	 */
	public ProtocolInfo(Protocol protocol) {
		this.protocol = protocol;
	}
	
	/**
	 * Returns the protocol for this {@code ProtocolInfo}.
	 * @return {@code Protocol} that this {@code ProtocolInfo} was created for.
	 */
	public Protocol Protocol() {
		return this.protocol;
	}
	
	/**
	 * Returns the protocol as a String.
	 * @return protocol as a String
	 */
	@Override
	public String toString() {
		// Any value other than Http gives "https", so a new constant would render as "https" until
		// it gets its own case.
		switch(this.protocol) {
			case Http:
				return "http";
			default:
				return "https";
		}
	}
	
	private static final ProtocolInfo currentProtocolInfo = new ProtocolInfo(Protocol.Http);
	
	private final Protocol protocol;
}
