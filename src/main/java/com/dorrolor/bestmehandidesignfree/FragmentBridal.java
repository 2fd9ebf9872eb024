/*
 * Shows a grid of bridal design images fetched from a server and opens a full-screen pager when
 * one is tapped. onCreateView inflates the layout, wires the grid's item listener, then starts an
 * asynchronous request for category "2". The response returns through onThreadCompleted with
 * request id 1, which refills Utility.BridalDesign from the JSON "images" array and binds a new
 * EventAdapter over that list. A tap sends the item's position and the category "2" as string
 * extras to FullScreenHandsViewActivity, which uses the category to choose its adapter.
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
 * Grid of bridal designs loaded from the server.
 */
public class FragmentBridal extends Fragment implements OnClickListener,
		OnThreadCompleted, OnItemClickListener {

	DisplayImageOptions options;
	GridView grid_view_images;
	

	/** The adapter. */
	private EventAdapter adapter;

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_bridal, container, false);

		// Shows a stub image while loading and the launcher icon on failure, with memory and disk
		// caching.
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.showStubImage(R.drawable.stub_image)
				.showImageOnFail(R.drawable.ic_launcher).cacheOnDisc().build();

		
		// Views are looked up before the request starts, so grid_view_images is already set when
		// onThreadCompleted binds the adapter.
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
		// Sends an empty parameter list for category "2", the same value onItemClick passes as
		// "id"; request id 1 is the only one onThreadCompleted acts on.
		new PostGetRequestAsyncThread(this, opts, ApiUrls.getMehandiDesign("2"), 1).execute();

	}
	
	/**
	 * New instance.
	 *
	 * @return a new FragmentBridal
	 */
	public static final FragmentBridal newInstance() {
		FragmentBridal f = new FragmentBridal();
		return f;
	}

	/* (non-Javadoc)
	 * @see com.dorrolor.common.OnThreadCompleted#onThreadCompleted(java.lang.String, int)
	 */
	@Override
	public void onThreadCompleted(String result, int id) {
		if (id == 1) {
			try {
				// Clearing first keeps a repeated load from appending duplicates; if parsing
				// throws midway, the entries added before the failure stay in the list.
				Utility.BridalDesign.clear();
				JSONObject responseObject = new JSONObject(result);
				// Entries are added only when "cmd" is "get_all_images" and "success" is the
				// string "true"; otherwise the grid is bound to an empty list.
				if (responseObject.getString("cmd").equals("get_all_images")
						&& responseObject.getString("success").equals("true")) {
					JSONArray array = responseObject.getJSONArray("images");
					// The foot, hand and kids fragments call this same setter with their own
					// arrays.
					CryptPreferance.setHandDesign(getActivity(), array.toString());
					for (int i = 0; i < array.length(); i++) {
						JSONObject event_data_jobj = array
								.getJSONObject(i);
						// Only each entry's "image" string is kept, so
						// [{"image":"a.jpg"},{"image":"b.jpg"}] fills grid positions 0 and 1.
						Utility.BridalDesign.add(event_data_jobj.getString("image"));
						
						
					}

				}
			} catch (Exception e) {
			}
			// Placed after the try, so the grid gets an adapter even when the response could not
			// be parsed.
			adapter = new EventAdapter(getActivity(),
					Utility.BridalDesign);
			grid_view_images.setAdapter(adapter);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// Position goes as a string because the full-screen activity reads it with
		// Integer.parseInt; "id" "2" makes it use BridalScreenchildImageAdapter.
		Intent intent = new Intent(getActivity(),FullScreenHandsViewActivity.class);
		intent.putExtra("pos",String.valueOf(position));
		intent.putExtra("id","2");
		
		startActivity(intent);
		
	}
}
