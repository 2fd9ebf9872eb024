/*
 * Runs one HTTP request off the main thread and hands the response string to a listener on the
 * main thread. The result is tagged with the caller's thread id, so one listener can tell several
 * requests apart. A non-null value list selects a POST with those pairs, and null selects a GET.
 * Any exception yields a null result.
 */
package com.dorrolor.common;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Async task to call API
 *
 */
public class PostGetRequestAsyncThread extends AsyncTask<Void, Void, String>{
	
	private String url;
	private int Id;
	
	private ArrayList<NameValuePair> valuesToPost;
	private OnThreadCompleted activityListener;
	
	public PostGetRequestAsyncThread(OnThreadCompleted activityListener,
			ArrayList<NameValuePair> values,String Url,int ThreadId) {
		this.activityListener = activityListener;
		valuesToPost = values;
		url = Url;
		Id = ThreadId;
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected String doInBackground(Void... params) {
		String response = null;
		
		try {
			if(valuesToPost != null) {
				response = CustomHttpClient.executePost(url, valuesToPost);
			} else {
				response = CustomHttpClient.executeGet(url);
			}
		} catch (Exception e) {
		}
		return response;
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(String result) {
    	try {
	    if(activityListener != null)
	    {
			// Exceptions thrown by the listener are swallowed here.
			activityListener.onThreadCompleted(result,Id);
	    } 
    	}catch(Exception e) {
	}
    	 super.onPostExecute(result);
	}
	
}
