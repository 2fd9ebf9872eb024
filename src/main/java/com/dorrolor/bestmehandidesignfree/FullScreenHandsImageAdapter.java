/*
 * Supplies a ViewPager with one full-screen ImageView per entry of a list of design paths, loading
 * each picture asynchronously through the Universal Image Loader singleton. The public constructor
 * binds the shared hands list in Utility, and the protected one lets subclasses bind another
 * category's list. The list is kept by reference, so later changes to it change what the pager
 * reports.
 */
package com.dorrolor.bestmehandidesignfree;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrolor.common.Utility;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * One full-screen page per design of a category; this one shows the hand designs.
 */
public class FullScreenHandsImageAdapter extends PagerAdapter {

	private Activity activity;
	private ArrayList<String> designs;

	public FullScreenHandsImageAdapter(Activity activity) {
		this(activity, Utility.handsDesign);
	}

	protected FullScreenHandsImageAdapter(Activity activity, ArrayList<String> designs) {
		this.activity = activity;
		this.designs = designs;
	}

	@Override
	public int getCount() {
		return designs.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The inflated ImageView itself is the key returned from instantiateItem, which is why
		// identity is enough here and destroyItem can cast the key back to a View.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = (ImageView) activity.getLayoutInflater().inflate(
				R.layout.fullscreen_image, container, false);
		// The same URL that EventAdapter shows in the grid.
		ImageLoader.getInstance().displayImage(
				"http://www.designs-host.example/mehndi/" + designs.get(position), image);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
