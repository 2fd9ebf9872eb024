/*
 * Stores two strings, a hand design and a login value, in one private SharedPreferences file
 * through static setters and getters. Every method opens the preferences on first use with the
 * Context it is given and keeps the handle in a static field, so later calls reuse it whatever
 * Context they pass. Setters write synchronously with commit and swallow any exception. Getters
 * return null when the key was never saved or the read failed.
 */
package com.dorrolor.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Read and write values saved to SharedPreferences
 */
public class CryptPreferance {
	
	public static String PREFERENCE_NAME="prefrence_crypt";
	public static String HAND_DESIGN="hand_design";
	public static String Login="login";
	/**
	 * Null until the first call to any accessor; after that it is reused for as long as the class
	 * stays loaded.
	 */
	private static SharedPreferences cryptByPrefs;
	
	private static void initiatePreferences(Context context)
	{
		cryptByPrefs =context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * Save hand design
	 * @param context
	 * @param handDesign
	 */
	public static void setHandDesign(Context context, String handDesign)
	{
		if(cryptByPrefs== null)
		{
			initiatePreferences(context);
		}
		try
		{
			cryptByPrefs.edit().putString(HAND_DESIGN, handDesign).commit();			
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Fetch saved hand design
	 * @param context
	 */
	public static String getHandDesign(Context context)
	{
		String handDesign = null;
		
		if(cryptByPrefs== null)
		{
			initiatePreferences(context);
		}
		try
		{
			
			handDesign = cryptByPrefs.getString(HAND_DESIGN, null);
		}
		catch(Exception e)
		{
			Log.e("Getting Push Device Token:",e.getMessage());
		}
		return handDesign;
	}
	
	
	/**
	 * Save login info
	 * @param context
	 * @param loggedIn
	 */
	public static void setLogin(Context context, String loggedIn)
	{
		if(cryptByPrefs== null)
		{
			initiatePreferences(context);
		}
		try
		{
			cryptByPrefs.edit().putString(Login, loggedIn).commit();			
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Fetch login info
	 * @param context
	 */
	public static String getLogin(Context context)
	{
		String login = null;
		
		if(cryptByPrefs== null)
		{
			initiatePreferences(context);
		}
		try
		{
			
			login = cryptByPrefs.getString(Login, null);
		}
		catch(Exception e)
		{
			Log.e("Getting Push Device Token:",e.getMessage());
		}
		return login;
	}
	

}
