/*
 * Holds four static, initially empty lists of design strings, one per category, shared across the
 * whole app.
 */
package com.dorrolor.common;

import java.util.ArrayList;

public class Utility {
	
	public static ArrayList<String> handsDesign = new ArrayList<String>();
	public static ArrayList<String> FeetDesign = new ArrayList<String>();
	public static ArrayList<String> ChildDesign = new ArrayList<String>();
	public static ArrayList<String> BridalDesign = new ArrayList<String>();

}
