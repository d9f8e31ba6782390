package com.belribex.itpols.api;

class ITPOLSCodepage
{

	// Builds the CLNT_CHAR_MAP block: the code, the character count and one
	// 4-byte entry for each of the 256 single byte characters
	public static byte[] createCharMap() throws Exception
	{
		byte[] charmap = new byte[8];
		// Bytes 0 to 2 stay zero, so each map entry is 0, 0, 0 followed by the character value.
		byte[] precodend = new byte[4];
		precodend[0] = (byte)( 0);
		
		// write ITPOLS.CLNT_CHAR_MAP into first 4 entries of array charmap
		for (int i=0; i < 4; i++)
			charmap[i] = (byte)ITPOLS.CLNT_CHAR_MAP[i];
			
		// write number of characters into next four entries of array charmap => allways 1024
		int count = 1024;
		// Big-endian split of the count: 1024 gives the bytes 0, 0, 4, 0.
		charmap[4] = (byte)(  (int)(count / 16777216)  );
		count = count % 16777216;
		charmap[5] = (byte)(  (int)(count / 65536)  );
		count = count % 65536;
		charmap[6] = (byte)(  (int)(count / 256)  );
		count = count % 256;
		charmap[7] = (byte)count;

		for (int unicodevalue = 0; unicodevalue < 256; unicodevalue++)
		{
			precodend[3] = (byte)unicodevalue;	// we omit the difference between SBCS and DBCS here !!!!
			
			// Each append copies the whole array, so the result grows from the 8-byte header to 8
			// + 256 * 4 = 1032 bytes.
			charmap = (byte[])addAOBToAOB(precodend, charmap);
		}
			
		return charmap;
	}
	
	
	// Appends the 4-byte code of one character to the end of the given array
	private static byte[] addAOBToAOB( byte[] characterprecode, byte[] firstarray) throws Exception
	{
		byte[] codemap;
		
		if (characterprecode.length != 4)
			throw new Exception("Error in building of codemap. Trying to add false character");

		// The appended-to array must be longer than four bytes. The 8-byte header always meets
		// this.
		if (firstarray.length <= characterprecode.length)
			throw new Exception("Error while addAOBToAOB. Incorrect use of method");
		
		codemap = new byte[firstarray.length + 4];
		
		int i = 0;
		for (; i < firstarray.length; i++)
			codemap[i] = firstarray[i];

		for (int j = 0; j < 4; j++)
			codemap[i+j] = characterprecode[j];
		
		return codemap;
	}
}
