package com.dorrolor.bestmehandidesignfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Pager of the four design grids: hands, bridal, foot and kids.
 */
public class MainPagerActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_pager);
		// The grids and the full-screen pages load through ImageLoader, which shows nothing
		// until it is initialised; a second init is ignored.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
		// and AppHost.grid looks pages up by that tag.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				switch (position) {
				case 0:
					return FragmentHand.newInstance();
				case 1:
					return FragmentBridal.newInstance();
				case 2:
					return FragmentFoot.newInstance();
				// Every position above 2 lands here, but with a count of 4 only position 3 does.
				default:
					return FragmentKinds.newInstance();
				}
			}

			@Override
			public int getCount() {
				// Must match the switch above. Tests rely on the page order: hands, bridal, foot,
				// kids.
				return 4;
			}
		});
	}
}
