/*
 * Shows a grid of foot design images loaded from a server and opens the tapped one full screen.
 * onCreateView inflates the layout, sets the grid's item listener, then requests category "3". The
 * callback for request id 1 refills Utility.FeetDesign from the "images" array and binds an
 * EventAdapter over that list. onItemClick passes the position and category "3" to
 * FullScreenHandsViewActivity.
 */
package com.dorrolor.bestmehandidesignfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.dorrolor.common.ApiUrls;
import com.dorrolor.common.CryptPreferance;
import com.dorrolor.common.EventAdapter;
import com.dorrolor.common.OnThreadCompleted;
import com.dorrolor.common.PostGetRequestAsyncThread;
import com.dorrolor.common.Utility;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of foot designs loaded from the server.
 */
public class FragmentFoot extends Fragment implements OnClickListener,
		OnThreadCompleted, OnItemClickListener {

	DisplayImageOptions options;
	/** The adapter. */
	private EventAdapter adapter;
	GridView grid_view_images;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_foot, container, false);
		// Uses a stub image while loading and the launcher icon when loading fails, caching in
		// memory and on disk.
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.showStubImage(R.drawable.stub_image)
				.showImageOnFail(R.drawable.ic_launcher).cacheOnDisc().build();

		
		// The grid must be found before the request so the completion callback has a view to bind.
		setScreenViews(v);
		getDataFromServer();
		return v;
	}

	/**
	 * Sets the screen views.
	 *
	 * @param v the inflated root view
	 */
	private void setScreenViews(View v) {
		grid_view_images = (GridView) v.findViewById(R.id.grid_view_images);
	
		
		grid_view_images.setOnItemClickListener(this);
	}

	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View clickView) {


			
	}
	
	/**
	 * Requests the design list from the server.
	 */
	private void getDataFromServer() {
		final ArrayList<NameValuePair> opts = new ArrayList<NameValuePair>();
		// Category "3" in the URL matches the "id" extra used in onItemClick; request id 1 is what
		// onThreadCompleted checks.
		new PostGetRequestAsyncThread(this, opts, ApiUrls.getMehandiDesign("3"), 1).execute();

	}
	
	/**
	 * New instance.
	 *
	 * @return a new FragmentFoot
	 */
	public static final FragmentFoot newInstance() {
		FragmentFoot f = new FragmentFoot();
		return f;
	}

	/* (non-Javadoc)
	 * @see com.dorrolor.common.OnThreadCompleted#onThreadCompleted(java.lang.String, int)
	 */
	@Override
	public void onThreadCompleted(String result, int id) {
		// Results tagged with any other request id are ignored.
		if (id == 1) {
			try {
				// Emptied before parsing so reloads replace the list instead of growing it.
				Utility.FeetDesign.clear();
				JSONObject responseObject = new JSONObject(result);
				// A reply whose "cmd" or "success" differs leaves the list empty, and the grid
				// shows nothing.
				if (responseObject.getString("cmd").equals("get_all_images")
						&& responseObject.getString("success").equals("true")) {
					JSONArray array = responseObject.getJSONArray("images");
					// Stores the raw array under the same setter the other design fragments use.
					CryptPreferance.setHandDesign(getActivity(), array.toString());
					for (int i = 0; i < array.length(); i++) {
						JSONObject event_data_jobj = array
								.getJSONObject(i);
						// Grid positions follow array order, one "image" string per entry.
						Utility.FeetDesign.add(event_data_jobj.getString("image"));
						
						
					}

				}
			} catch (Exception e) {
			}
			// Runs whether or not parsing succeeded, so a failed load still binds the grid to
			// whatever the list holds.
			adapter = new EventAdapter(getActivity(),
					Utility.FeetDesign);
			grid_view_images.setAdapter(adapter);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),FullScreenHandsViewActivity.class);
		// "id" "3" makes FullScreenHandsViewActivity pick FullScreenFootImageAdapter and open at
		// this position.
		intent.putExtra("pos",String.valueOf(position));
		intent.putExtra("id","3");
	
		startActivity(intent);
		
	}
}
