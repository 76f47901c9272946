/*
 * Reads an input stream to its end into one byte array, closing the stream afterwards.
 */
package com.nordelor.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamTolls {
	/**
	 * 根据输入流，得到字节数组
	 * @param is
	 * @return 字节数组
	 * @throws Exception
	 */
public static byte[] readInInputStream(InputStream is) throws Exception {
    	
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	int len = 0;
    	byte[] buffer = new byte[1024];
		while( ( len = is.read(buffer)) != -1){
			
    		// Copies only the len bytes just read, because the last read may fill the buffer only
    		// partly.
    		bos.write(buffer, 0, len);
    	}
		is.close();
		return bos.toByteArray();
    }
}
