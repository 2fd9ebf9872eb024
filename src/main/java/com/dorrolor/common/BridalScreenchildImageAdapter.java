/*
 * Reuses the hands pager adapter unchanged, binding it to Utility's shared bridal design list
 * instead.
 */
package com.dorrolor.common;

import android.app.Activity;

import com.dorrolor.bestmehandidesignfree.FullScreenHandsImageAdapter;

/**
 * Full-screen pages of the bridal designs.
 */
public class BridalScreenchildImageAdapter extends FullScreenHandsImageAdapter {

	public BridalScreenchildImageAdapter(Activity activity) {
		super(activity, Utility.BridalDesign);
	}
}
