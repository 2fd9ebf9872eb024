/*
 * Reuses the hands pager adapter unchanged, bound to Utility's shared FeetDesign list.
 */
package com.dorrolor.common;

import android.app.Activity;

import com.dorrolor.bestmehandidesignfree.FullScreenHandsImageAdapter;

/**
 * Full-screen pages of the foot designs.
 */
public class FullScreenFootImageAdapter extends FullScreenHandsImageAdapter {

	public FullScreenFootImageAdapter(Activity activity) {
		super(activity, Utility.FeetDesign);
	}
}
