/*
 * Three static flags, and of these only isSingle starts true.
 */
package com.valvonia.Configuration;

public class WatchFace_Configuration {	
	
	public static boolean isBundle = false;
	public static boolean isFree = false;
	public static boolean isSingle = true;
}
