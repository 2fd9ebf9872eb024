/*
 * Performs blocking HTTP calls with HttpURLConnection. executePost turns name-value pairs into a
 * form-encoded body, which also makes the request a POST. executeGet sends a plain request. Both
 * hand the connection to readBody, which decodes the whole response as UTF-8 and disconnects even
 * on failure. Nothing is caught here, so callers see every I/O exception, including the one
 * getInputStream throws for error statuses such as 404.
 */
package com.dorrolor.common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Sends the API requests and returns the response body; throws on any failure
 */
public class CustomHttpClient {

	/**
	 * POSTs the values form-encoded.
	 */
	public static String executePost(String url, ArrayList<NameValuePair> values) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : values) {
			// The separator goes only between pairs, so two pairs give "name=a+b%26c&page=1", with
			// no leading or trailing ampersand.
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		return readBody(connection);
	}

	public static String executeGet(String url) throws Exception {
		return readBody((HttpURLConnection) new URL(url).openConnection());
	}

	private static String readBody(HttpURLConnection connection) throws Exception {
		try {
			InputStream in = connection.getInputStream();
			try {
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
