package com.dorrolor.common;

public class ApiUrls {

	public static String BASE_URL = "http://www.designs-host.example/mehndi/web/";

    public static String GET_DESIGN = "get_all_images/100/1/";
    public static String FB_LOGIN = "";

    public static String getMehandiDesign(String category)
    {
    	// Plain concatenation with no separator, so GET_DESIGN must keep its trailing slash for
    	// the category to form a path segment.
    	return BASE_URL + GET_DESIGN + category;
    }
     public static String Fblogin()
     {
     	return BASE_URL + FB_LOGIN ;
     }

}
