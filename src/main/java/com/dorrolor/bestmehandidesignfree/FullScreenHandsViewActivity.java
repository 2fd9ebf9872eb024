/*
 * Shows design images full screen in a swipeable ViewPager, opened from one of the grid fragments.
 * onCreate reads the "pos" and "id" string extras, picks one of four adapters by id "1" to "4",
 * sets it on the pager, then jumps to the tapped position.
 */
package com.dorrolor.bestmehandidesignfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorrolor.common.BridalScreenchildImageAdapter;
import com.dorrolor.common.FullScreenFootImageAdapter;
import com.dorrolor.common.FullScreenchildImageAdapter;

public class FullScreenHandsViewActivity extends Activity {

	private FullScreenHandsImageAdapter adapter;
	private FullScreenchildImageAdapter cadapter;
	private BridalScreenchildImageAdapter badapter;
	private FullScreenFootImageAdapter fadapter;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);

		viewPager = (ViewPager) findViewById(R.id.pager);


		Intent i = getIntent();
		// "pos" must hold a decimal integer string, or parseInt throws and the activity fails to
		// start.
		int position = Integer.parseInt(i.getExtras().getString("pos"));



		String id = getIntent().getExtras().getString("id");
		// An id other than "1" to "4" leaves the pager with no adapter.
		if(id.equals("1")){

			adapter = new FullScreenHandsImageAdapter(FullScreenHandsViewActivity.this);

			viewPager.setAdapter(adapter);


			// displaying selected image first
			viewPager.setCurrentItem(position);
		}
		else if(id.equals("2")){

			badapter = new BridalScreenchildImageAdapter(FullScreenHandsViewActivity.this);
			viewPager.setAdapter(badapter);
			viewPager.setCurrentItem(position);
		}
		else if(id.equals("3")){
			fadapter = new FullScreenFootImageAdapter(FullScreenHandsViewActivity.this);
			viewPager.setAdapter(fadapter);
			viewPager.setCurrentItem(position);
		}
		else if(id.equals("4")){
			cadapter = new FullScreenchildImageAdapter(FullScreenHandsViewActivity.this);
			viewPager.setAdapter(cadapter);
			viewPager.setCurrentItem(position);
		}

	}

}
