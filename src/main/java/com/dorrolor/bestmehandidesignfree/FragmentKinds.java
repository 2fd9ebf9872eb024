/*
 * Shows a grid of kids' design images fetched from a server and opens a full-screen pager on tap.
 * onCreateView inflates the layout, sets the grid's item listener, then starts a request for
 * category "4". The reply for request id 1 refills Utility.ChildDesign from the JSON "images"
 * array and binds a fresh EventAdapter over it. onItemClick passes the item's position and
 * category "4" as string extras to FullScreenHandsViewActivity, which selects its adapter from
 * that category.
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
 * Grid of kids' designs loaded from the server.
 */
public class FragmentKinds extends Fragment implements OnClickListener,
		OnThreadCompleted, OnItemClickListener {

	DisplayImageOptions options;
	/** The adapter. */
	private EventAdapter adapter;
	GridView grid_view_images;
	

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_kids, container, false);

		// Stub image while loading, launcher icon on failure, cached in memory and on disk.
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.showStubImage(R.drawable.stub_image)
				.showImageOnFail(R.drawable.ic_launcher).cacheOnDisc().build();

		
		// The grid must be looked up before the request so the completion callback can set its
		// adapter.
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

	
	/**
	 * New instance.
	 *
	 * @return a new FragmentKinds
	 */
	public static final FragmentKinds newInstance() {
		FragmentKinds f = new FragmentKinds();
		return f;
	}

	/**
	 * Requests the design list from the server.
	 */
	private void getDataFromServer() {
		final ArrayList<NameValuePair> opts = new ArrayList<NameValuePair>();
		// Category "4" is the same value onItemClick sends as "id"; request id 1 ties the reply to
		// onThreadCompleted.
		new PostGetRequestAsyncThread(this, opts, ApiUrls.getMehandiDesign("4"), 1).execute();

	}

	
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View clickView) {


			
	}

	/* (non-Javadoc)
	 * @see com.dorrolor.common.OnThreadCompleted#onThreadCompleted(java.lang.String, int)
	 */
	@Override
	public void onThreadCompleted(String result, int id) {
		// Only request id 1 is handled; any other id is ignored.
		if (id == 1) {
			try {
				// Clearing first stops repeated loads from duplicating entries; if parsing throws
				// partway, the entries already added remain.
				Utility.ChildDesign.clear();
				JSONObject responseObject = new JSONObject(result);
				// Entries are added only for a "get_all_images" reply whose "success" is the
				// string "true"; any other reply leaves the grid empty.
				if (responseObject.getString("cmd").equals("get_all_images")
						&& responseObject.getString("success").equals("true")) {
					JSONArray array = responseObject.getJSONArray("images");
					// The foot, hand and bridal fragments pass their arrays to this same setter.
					CryptPreferance.setHandDesign(getActivity(), array.toString());
					for (int i = 0; i < array.length(); i++) {
						JSONObject event_data_jobj = array
								.getJSONObject(i);
						// Keeps only the "image" string, so entry i of the array becomes grid
						// position i.
						Utility.ChildDesign.add(event_data_jobj.getString("image"));
						
						
					}

				}
			} catch (Exception e) {
			}
			// Outside the try, so the grid is bound even when parsing fails.
			adapter = new EventAdapter(getActivity(),
					Utility.ChildDesign);
			grid_view_images.setAdapter(adapter);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),FullScreenHandsViewActivity.class);
		// Position is sent as a string for Integer.parseInt in the full-screen activity; "id" "4"
		// selects FullScreenchildImageAdapter.
		intent.putExtra("pos",String.valueOf(position));
		intent.putExtra("id","4");
		
		startActivity(intent);
		
	}
}
