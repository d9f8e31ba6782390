/*
 * Immutable pair of a numeric result code and a message, as built by CloudException.Result().
 */
package com.lanbevex.cloud.exception;

public class Result {

	private final int resultCode;
	private final String message;
	
	public Result(int resultCode, String message) {
		this.resultCode = resultCode;
		this.message = message;
	}
	
	public int ResultCode() {
		return resultCode;
	}

	public String Message() {
		return message;
	}	
}
