/*
 * Encodes bytes as standard Base64 text with = padding and decodes such text back, rejecting
 * malformed input with a ValidationException. encode walks the data in 3-byte groups through
 * encodeTriplet and passes a 1- or 2-byte remainder to encodeFinalTriplet. decode strips
 * whitespace, checks the length and the padding position, then unpacks 4-character groups through
 * decodeCharacter.
 */
package com.lanbevex.cloud.webservice;

import com.lanbevex.cloud.exception.ValidationException;

public final class Base64
{

	static final String theEncodingTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	public static String encode(byte data[])
	{
		StringBuffer buf;
		int n;

		if(null == data)
			return "";

		// The capacity estimate is enough for the output: 5 bytes give 10, and the result is 8
		// characters.
		buf = new StringBuffer((data.length * 4) / 3 + 4);

		for(n = 0; n + 3 <= data.length; n += 3)
			encodeTriplet(data[n], data[n + 1], data[n + 2], buf);

		// n stops at the first index with fewer than three bytes left, and a remainder of one or
		// two bytes is padded.
		if(n + 1 == data.length)
			encodeFinalTriplet(data[n], (byte)0, 1, buf);
		else if(n + 2 == data.length)
			encodeFinalTriplet(data[n], data[n + 1], 2, buf);

		return buf.toString();
	}

	public static byte[] decode(String encoded_data) throws ValidationException
	{
		encoded_data = encoded_data.replaceAll("\\p{Space}",  ""); // Remove all whitespace.
		if(encoded_data.length()%4 != 0)
			throw new ValidationException("Invalid base64 encoded sequence.");
		int eqIndex = encoded_data.indexOf('=');
		// Padding may appear only in the last two positions.
		if (eqIndex != -1 && eqIndex < encoded_data.length() - 2)
			throw new ValidationException("Invalid base64 encoded sequence.");
		if(encoded_data.length() == 0)
			return new byte[0];

		int numPaddingBytes = 0;
		if(encoded_data.charAt(encoded_data.length()-1) == '=')
			numPaddingBytes++;
		if(encoded_data.charAt(encoded_data.length()-2) == '=')
			numPaddingBytes++;

		// One byte is removed per padding character. For example, 8 characters ending in == give 6
		// - 2 = 4 bytes.
		byte[] data = new byte[(encoded_data.length()*3)/4 - numPaddingBytes];
		int d = 0;

		int i = 0;
		// The loop stops before any group that contains padding, so a padded final group falls
		// through to the block below.
		while(i + 4 <= encoded_data.length()-numPaddingBytes)
		{
			int n0 = decodeCharacter(encoded_data.charAt(i));
			int n1 = decodeCharacter(encoded_data.charAt(i + 1));
			int n2 = decodeCharacter(encoded_data.charAt(i + 2));
			int n3 = decodeCharacter(encoded_data.charAt(i + 3));

			int n = (n0 << 18) + (n1 << 12) + (n2 << 6) + n3;

			data[d] = (byte)((n >> 16));
			data[d+1] = (byte)((n >> 8) & 0xff);
			data[d+2] = (byte)((n) & 0xff);

			i+= 4;
			d+= 3;
		}

		// Writes one byte for == and two for =. Padding characters decode as 0, so they add
		// nothing to n.
		if(i<encoded_data.length())
		{
			int n0 = decodeCharacter(encoded_data.charAt(i));
			int n1 = decodeCharacter(encoded_data.charAt(i+1));
			int n2 = decodeCharacter(encoded_data.charAt(i+2));
			int n3 = decodeCharacter(encoded_data.charAt(i+3));

			int n = (n0 << 18) + (n1 << 12) + (n2 << 6) + n3;

			data[d] = (byte)((n >> 16));
			if(numPaddingBytes == 1)
				data[d+1] = (byte)((n >> 8) & 0xff);
		}

		return data;
	}

	static int byte_to_int(byte b)
	{
		return b & 0xff;
	}

	/**
	 * Packs three bytes into a 24-bit value and emits four 6-bit indices into theEncodingTable.
	 * byte_to_int keeps negative bytes from sign-extending.
	 */
	static void encodeTriplet(byte b0, byte b1, byte b2, StringBuffer buf)
	{
		int n = (byte_to_int(b0) << 16) + (byte_to_int(b1) << 8) + byte_to_int(b2);

		int n0 = n >> 18;
		int n1 = (n >> 12) & 0x3f;
		int n2 = (n >> 6) & 0x3f;
		int n3 = n & 0x3f;

		buf.append(theEncodingTable.charAt(n0));
		buf.append(theEncodingTable.charAt(n1));
		buf.append(theEncodingTable.charAt(n2));
		buf.append(theEncodingTable.charAt(n3));
	}

	static void encodeFinalTriplet(byte b0, byte b1, int numBytes, StringBuffer buf)
	{
		int n = (byte_to_int(b0) << 16) + (byte_to_int(b1) << 8);

		int n0 = n >> 18;
		int n1 = (n >> 12) & 0x3f;
		int n2 = (n >> 6) & 0x3f;

		buf.append(theEncodingTable.charAt(n0));
		buf.append(theEncodingTable.charAt(n1));

		if(numBytes==1)
		{
			buf.append("=="); // Two padding bytes
		}
		else
		{
			buf.append(theEncodingTable.charAt(n2));
			buf.append('='); // One padding byte
		}
	}

	/**
	 * Maps A..Z, a..z, 0..9, + and / to 0..63, in the same order as theEncodingTable.
	 */
	static int decodeCharacter(char ch) throws ValidationException
	{
		int codePoint = (int) ch;
		if(codePoint >= 65 && codePoint <= 90) // A..Z
			return codePoint - 65;
		if(codePoint >= 97 && codePoint <= 122) // a..z
			return codePoint - 97 + 26;
		if(codePoint >= 48 && codePoint <= 57) // 0..9
			return codePoint - 48 + 52;
		if(codePoint == 43) // +
			return 62;
		if(codePoint == 47) // /
			return 63;
		if(codePoint == 61) // =
			return 0;
		throw new ValidationException("Invalid base64 encoded sequence.");
	}
}
