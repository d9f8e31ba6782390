package com.belribex.itpols.api;

/**
 * The Translator class is mostly used for the low-level translation
 * between the Java byte manipulation routines and the ITPOLS codes.
 * <P>
 * 
 */
public class ITPOLSTranslator
{


	// (de-)coding routine for the online identification offered by the Java API
	public static byte[] onlineBlock(byte[] reqcoding, String host, String appl) throws Exception
	{
		// Host and application are always coded as Unicode, whatever the request coding is.
		reqcoding = addSToArray(ITPOLS.RQST_IN_UNICODE, reqcoding, host);
		return addSToArray(ITPOLS.RQST_IN_UNICODE, reqcoding, appl);
	}
	
	
	// Builds the request block from the request coding, the client and user names,
	//	the password and the options
	public static byte[] requestIntoAOByte(byte[] reqcoding, String clientname, String username, String password, String[] options) throws Exception
	{
		byte[] azofbytes;
		int byteCodingOption;

		// Check if Unicode- or ASCII-transfer is required
		if (reqcoding.equals(ITPOLS.REQ_ASCII_ASYNC) || reqcoding.equals(ITPOLS.REQ_ASCII_SYNC))
			byteCodingOption  =  ITPOLS.RQST_IN_ASCII;
		else if (reqcoding.equals(ITPOLS.REQ_UNICODE_ASYNC) || reqcoding.equals(ITPOLS.REQ_UNICODE_SYNC))
			byteCodingOption  =  ITPOLS.RQST_IN_UNICODE;
		else
			throw new Exception("Unknown request type while building request");

		azofbytes = addSToArray(byteCodingOption, reqcoding, clientname);

		// Adding the username
		azofbytes = addSToArray(byteCodingOption, azofbytes, username);

		// Add a DWORD with the number of following strings (password and options)
		int countpos = azofbytes.length;
		byte[] tmpArray = new byte[azofbytes.length + 4];
		// The old content is copied into an array four bytes longer. The new DWORD slot starts at
		// the old length.
		tmpArray = joinByteArrays(azofbytes, tmpArray);
		azofbytes = writeDWORD( tmpArray, countpos,  (options.length + 1) );

		// Adding the password
		azofbytes = addSToArray(byteCodingOption, azofbytes, password);

		// Adding the options
		for (int i = 0; i < options.length; i++)
			azofbytes = addSToArray(byteCodingOption, azofbytes, options[i]);

		return azofbytes;
	}


	// Translates the CM configuration key/value groups into a REQ_CLIENT_CM_CONFIG block
	public static byte[] cmConfigIntoAOByte(KeyValue[][] config, int byteCodingOption) throws Exception
	{
		return addCMConfigToArray(byteCodingOption, ITPOLS.REQ_CLIENT_CM_CONFIG, config);
	}


	// Translates an answer of ITPOLS into a string, dropping a trailing terminator
	public static String answerToString(int inByteCodingOfITPOLSConnection, byte[] AnswerString) throws Exception
	{
		String sOutstring = "";
		int len = AnswerString.length ;

		// Start with the determination of the required string length
		if (inByteCodingOfITPOLSConnection == ITPOLS.RQST_IN_ASCII)
		{
			// Only one trailing zero in ASCII, or one trailing zero pair in Unicode, is dropped.
			// All other bytes are kept.
			if (AnswerString[len-1] == (byte)'\0')
				len--;
		}
		else if( inByteCodingOfITPOLSConnection == ITPOLS.RQST_IN_UNICODE)
		{
			if (AnswerString[len-1] == (byte)'\0'  &&  AnswerString[len-2] == (byte)'\0')
				len -= 2;
		}
		else throw new Exception("Unknown byteCoding while translating answer.");

		byte[] b = new byte[len];
		System.arraycopy(AnswerString,0, b, 0, len);
		
		if (inByteCodingOfITPOLSConnection == ITPOLS.RQST_IN_ASCII)
			sOutstring = new String(b, "US-ASCII");
		else if( inByteCodingOfITPOLSConnection == ITPOLS.RQST_IN_UNICODE)
			sOutstring = new String(b, "UnicodeBig");
		else throw new Exception("Unknown byteCoding while translating answer.");

		// return result
		return sOutstring;
	}



	// The ITPOLS Translator is containing additionally the CLNT-translators
	public static byte[] CLNT_ERRORIntoAOByte(int byteCoding, String errMsg) throws Exception
	{
		// The terminator becomes part of the string, so the count includes it: "ab" is sent with a
		// count of 3.
		return addSToArray(byteCoding, ITPOLS.CLNT_ERROR, errMsg+"\000"); 
	}

	public static byte[] CLNT_ANSWERIntoAOByte(int byteCoding, String answer) throws Exception
	{
		return addSToArray(byteCoding, ITPOLS.CLNT_ANSWER, answer+"\000");
	}


	// The following methods are used to convert a byte-array into the int-representation of the ITPOLS-lengths
	public static int aOBToInt(byte[] byteArray) throws Exception {
		// The one-argument form reads the value as ASCII, so it is never doubled.
		return aOBToInt(ITPOLS.RQST_IN_ASCII,byteArray);}

	public static int aOBToInt(int byteCoding, byte[] byteArray) throws Exception
	{
	
		// for Unicode the length is doubled
		if (byteArray.length != 4)
			throw new Exception ("Length of 'size-array' is not 4 - Error converting to integer");

		
		// Example: the bytes 0, 0, 1, 44 give 300, or 600 with Unicode coding.
		int len = 0;
		// lowest byte
		len +=	convertNegativeByte(byteArray[3]);

		// second byte
		len +=	convertNegativeByte(byteArray[2]) * 256;

		// third byte
		len += convertNegativeByte(byteArray[1]) * 256 * 256;

		// highest byte
		len += convertNegativeByte(byteArray[0]) * 256 * 256 * 256;

		if (byteCoding == ITPOLS.RQST_IN_UNICODE)
			len *= 2;
		else if (byteCoding != ITPOLS.RQST_IN_ASCII)
			throw new Exception("Unknown byte coding while transferring array of bytes to integer"); 
		
		return len;
	}



	/* Appends a string to the array: a DWORD with its character count followed by
		its bytes in the given coding. A null string is added as an empty one.
	*/

	private static byte[] addSToArray(int ByteCodingOfITPOLSConnection, byte[] SourceArray, String AdditionalString) throws Exception
	{
		byte[] outArray;
		char[] stringtoadd;
		byte[] stringerror = null;
		if (AdditionalString == null) 
		{
			stringtoadd = new char[0];
			stringerror = new byte[0];
		}
		else
		{
			stringtoadd = stringToCArray(AdditionalString);
			stringerror = stringToBArray(AdditionalString, ByteCodingOfITPOLSConnection);
		}
			
		int datalenpos = SourceArray.length;

		// Layout: the source bytes, a 4-byte count, then the coded string bytes.
		outArray = new byte[SourceArray.length + 4 + stringerror.length];

		outArray = joinByteArrays(SourceArray, outArray);
		// The DWORD holds the char count, not the byte count. In Unicode, "ab" gives a count of 2
		// followed by 4 bytes.
		outArray = writeDWORD( outArray, datalenpos,  stringtoadd.length);
		System.arraycopy(stringerror,0, outArray, datalenpos+4, stringerror.length);

		return outArray;
	}


	private static byte[] addCMConfigToArray(int ByteCodingOfITPOLSConnection, byte[] SourceArray, KeyValue[][] keyvalues) throws Exception
	{
		byte[] outArray;
		byte[][] stringtoadd;
		int datalenpos = SourceArray.length;
		// The total starts at 4 and grows by the bytes of each key/value entry. It is written
		// right after the request code.
		int length = 4;
		
		// convert Java KeyValue objects into their corresponding byte-representation  
		outArray = new byte[SourceArray.length + 4];
		outArray = joinByteArrays(SourceArray, outArray);
		
		for (int i=0; i < keyvalues.length; i++)
		{
			// Each group is written as a DWORD with its pair count, followed by its encoded
			// entries.
			stringtoadd = new byte[keyvalues[i].length][];
			int len = 0;
			for (int j=0; j< keyvalues[i].length; j++)
			{
				stringtoadd[j] = keyValueToBArray(keyvalues[i][j], ByteCodingOfITPOLSConnection);
				len += stringtoadd[j].length;
			}
			byte[] tmpArray = new byte[outArray.length + 4 + len];
			tmpArray = joinByteArrays(outArray, tmpArray);
			
			int pos = outArray.length; 
			tmpArray = writeDWORD(tmpArray, pos, keyvalues[i].length);
			
			pos += 4; 
			for (int j=0; j< stringtoadd.length; j++)
			{
				System.arraycopy(stringtoadd[j],0, tmpArray, pos, stringtoadd[j].length);
				pos += stringtoadd[j].length;
				length += stringtoadd[j].length;
			}
			
			outArray = tmpArray;
		}
		
		outArray = writeDWORD(outArray, datalenpos, length);
		
		return outArray;
	}

	

	/* Copies the shorter array into the start of the longer one and returns the longer one.
	 *	Arrays of equal length are rejected.
	 */ 
	private static byte[] joinByteArrays(byte[] addArrayX, byte[] mainArray) throws Exception
	{
		byte[] tmpS;
		if (addArrayX.length == mainArray.length)
			throw new Exception("Incorrect use of the method joinByteArrays()");
		else if (addArrayX.length > mainArray.length)
		{
			// swap so that mainArray is the longer one
			tmpS = mainArray;
			mainArray = addArrayX;
			addArrayX = tmpS;
		}
		
		System.arraycopy(addArrayX,0, mainArray, 0, addArrayX.length);
		
		return mainArray;
	}
	
	/* This method inserts an integer to a byte-array on the position pos. The whole array itself is returned.
	 */
		private static byte[] writeDWORD(byte[] array, int pos, int value)
		{
			// Big-endian: 1024 gives 0, 0, 4, 0. pos + 3 must lie inside the array.
			array[pos  ] = (byte)( (int)(value / (256*256*256) ) );
			value = value % (256*256*256);
			array[pos+1] = (byte)( (int)(value / (256*256) ) );
			value = value % (256*256);
			array[pos+2] = (byte)( (int)(value / 256) );
			value = value % 256;
			array[pos+3] = (byte)value;
		
			return array;	
		}
	
		/**
		 * Entry layout: key length DWORD, key bytes, value length DWORD, value bytes. These
		 * lengths are padded byte counts, unlike the char counts written by addSToArray.
		 */
		private static byte[] keyValueToBArray(KeyValue KeyValue, int byteCodingOption) throws Exception
		{
			// get the key and value as terminated and padded byte[]
			byte[] KEY = terminateAndPad(stringToBArray(KeyValue.GetKey(), byteCodingOption));
			byte[] VALUE = terminateAndPad(stringToBArray(KeyValue.GetValue(), byteCodingOption));
			
			int pos = 0;
			byte[] outArray = new byte[4 + KEY.length + 4 + VALUE.length];
			
			outArray = writeDWORD(outArray, pos, KEY.length);
			pos += 4;		 	
			
			System.arraycopy(KEY, 0, outArray, pos, KEY.length);
			pos += KEY.length;
			outArray = writeDWORD(outArray, pos, VALUE.length);
			pos += 4;
		
			System.arraycopy(VALUE, 0, outArray, pos, VALUE.length);
			pos += VALUE.length;
	
			// return result
			return outArray;
		}
		
	/* This methods converts a string to a byte-array for the given byte-coding.
	 */
	private static byte[] stringToBArray(String in, int byteCodingOption) throws Exception
	{
		byte[] out = null;
		// Characters outside US-ASCII are written as '?'. UnicodeBigUnmarked writes two big-endian
		// bytes per BMP char with no byte order mark.
		if (byteCodingOption == ITPOLS.RQST_IN_ASCII)
			out = new String(in).getBytes("US-ASCII");
		else if (byteCodingOption == ITPOLS.RQST_IN_UNICODE)
			out = new String(in).getBytes("UnicodeBigUnmarked");
		else
			throw new Exception("Unknown bytecoding while adding string to array.");
		
		return out;
	}
	
	
	/*	Give a byte-array with a given amount of valid bytes back. Take care that the array is terminated and
	 * padded with one or two '\0' as valid byte.
	 */
	private static byte[] terminateAndPad(byte[] in) throws Exception
	{
		byte[] out;
		int valid = in.length;
		// The result always has even length and at least one zero. Three bytes become 4, two bytes
		// become 4, and an empty array becomes two zeros.
		int len = in.length + 1;
		
		if ( (len % 2) == 1)
			len++;
		
		out = new byte[len];
		out = joinByteArrays(in, out);
		
		for (int i=valid; i<len; i++)
		{
			out[i] = '\0';
		}
		
		return out;
	}
	
	private static char[] stringToCArray(String in)
	{
		String s = new String(in);
		return s.toCharArray();
	}
		
	
	private static int convertNegativeByte(byte in)
	{
		// Reads the byte as unsigned, so -1 becomes 255.
		if (in < 0)
			return 256 + in;
		else
			return in;
	}
	
} // end of class ITPOLSTranslator
