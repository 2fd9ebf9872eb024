/*
 * Reuses the hands pager adapter unchanged, bound to Utility's shared ChildDesign list.
 */
package com.dorrolor.common;

import android.app.Activity;

import com.dorrolor.bestmehandidesignfree.FullScreenHandsImageAdapter;

/**
 * Full-screen pages of the kids' designs.
 */
public class FullScreenchildImageAdapter extends FullScreenHandsImageAdapter {

	public FullScreenchildImageAdapter(Activity activity) {
		super(activity, Utility.ChildDesign);
	}
}
