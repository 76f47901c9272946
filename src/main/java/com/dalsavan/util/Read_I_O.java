/*
 * Loads a whole file from the app's assets into memory and decodes it with the charset named by
 * the caller, returning an empty string if any step fails.
 */
package com.dalsavan.util;

import android.content.Context;

import java.io.InputStream;

/**
 * txt读取类
 * 
 *
 */
public class Read_I_O {
	/**
	 * 从assets中读取文本文件，按指定编码转换为字符串
	 * 
	 * @param name assets中的文件名
	 * @param GESHI 文本编码
	 */
	public static String read_TXT(Context context,String name,String GESHI) {
		// Stays empty when opening, reading or decoding throws, so callers see the same result for
		// a failure as for an empty file.
		String strReturn="";
			try {
				InputStream in =context.getAssets().open(name);
	        	int length = in.available();	
	        	byte[] word_utf=new byte[length];
	        	in.read(word_utf);
	        	in.close(); 
	        	strReturn = new String(word_utf,GESHI);
			} catch (Exception e) {
				e.printStackTrace();
			}
        
		return strReturn;
    }
}
