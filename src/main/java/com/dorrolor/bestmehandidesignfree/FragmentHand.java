/*
 * Shows a grid of hand design images from a server and opens the tapped one full screen.
 * onCreateView requests category "1" only when ConnectionDetector reports a connection, then wires
 * the grid. The reply for request id 1 refills Utility.handsDesign from the "images" array and
 * binds an EventAdapter over it. onItemClick sends the position and category "1" to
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
import com.dorrolor.common.ConnectionDetector;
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

public class FragmentHand extends Fragment implements OnClickListener,
		OnThreadCompleted, OnItemClickListener{

	DisplayImageOptions options;
	EventAdapter adapter;
	
	GridView grid_view_images;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_hand, container, false);
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.showStubImage(R.drawable.stub_image)
				.showImageOnFail(R.drawable.ic_launcher).cacheOnDisc()
				.cacheInMemory().cacheInMemory(true).build();
		// Without a connection no request is made, so onThreadCompleted never runs and the grid is
		// left with no adapter.
		if(ConnectionDetector.checkInternetConnection(getActivity())){
			getDataFromServer();
		}
	
		// The request is started before the views are looked up, unlike the other design
		// fragments.
		setScreenViews(v);

		return v;
	}

	private void getDataFromServer() {
		final ArrayList<NameValuePair> opts = new ArrayList<NameValuePair>();
		// Category "1" matches the "id" extra in onItemClick; request id 1 is the one
		// onThreadCompleted handles.
		new PostGetRequestAsyncThread(this, opts, ApiUrls.getMehandiDesign("1"), 1).execute();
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
	 * @return a new FragmentHand
	 */
	public static final FragmentHand newInstance() {
		FragmentHand f = new FragmentHand();
		return f;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View clickView) {

	}

	@Override
	public void onThreadCompleted(String result, int id) {
		if (id == 1) {
			try {
				// Cleared before parsing so a reload replaces the list; a parse error partway
				// keeps the entries added before it.
				Utility.handsDesign.clear();
				JSONObject responseObject = new JSONObject(result);
				// Only a "get_all_images" reply whose "success" is the string "true" adds entries.
				if (responseObject.getString("cmd").equals("get_all_images")
						&& responseObject.getString("success").equals("true")) {
					JSONArray array = responseObject.getJSONArray("images");
					CryptPreferance.setHandDesign(getActivity(), array.toString());
					for (int i = 0; i < array.length(); i++) {
						JSONObject event_data_jobj = array
								.getJSONObject(i);
						// Each entry contributes its "image" string, in array order.
						Utility.handsDesign.add(event_data_jobj.getString("image"));
						
						
					}

				}
			} catch (Exception e) {
			}
			// Bound after the try, so the grid gets an adapter even on a failed or rejected
			// response.
			adapter = new EventAdapter(getActivity(),
					Utility.handsDesign);
			grid_view_images.setAdapter(adapter);
		}

	
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),FullScreenHandsViewActivity.class);
		intent.putExtra("pos",String.valueOf(position));
		// "id" "1" makes the full-screen activity use FullScreenHandsImageAdapter, starting at
		// this position.
		intent.putExtra("id","1");
		startActivity(intent);
	}
}
