package com.dorrolor.common;

/**
 * Interface for call back
 *
 */
public interface OnThreadCompleted {
	/**
	 * Runs on the UI thread; result is null if the request failed, and ThreadId tells calls apart.
	 */
	public void onThreadCompleted(String result,int ThreadId);
}
