/*
 * Walks the home screen, the designs pager and the full-screen viewer in one pass and prints each
 * step. It takes the page count from the pager's adapter rather than a fixed number, so it follows
 * however many pages the app builds. The server is stopped in finally, so a failed step still
 * frees its port.
 */
package com.dorrolor.bestmehandidesignfree;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import designshost.DesignsHost;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric, against the designs host stand-in, goes through it
 * as a user would and prints what each screen shows. Run by name: mvn -q test -Dtest=RunApp
 * (-Ddesigns=FOLDER for another designs folder than stubs/designs).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        DesignsHost host = AppHost.serve(Paths.get(System.getProperty("designs", "stubs/designs")));
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Button button = home.findViewById(R.id.btn_hands_design);
            System.out.println("Home: button \"" + button.getText() + "\"");
            button.performClick();

            FragmentActivity main = AppHost.start(shadowOf(home).getNextStartedActivity());
            int pages = ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount();
            // Ends up holding the last page's grid, which the tap below uses.
            GridView grid = null;
            for (int page = 0; page < pages; page++) {
                grid = AppHost.page(main, page);
                System.out.println(main.getClass().getSimpleName() + " page " + page + ": "
                        + AppHost.entries(grid));
            }

            // The last entry's index, for example 4 when the page lists five designs.
            int tapped = grid.getCount() - 1;
            System.out.println("Tap entry " + tapped + " of page " + (pages - 1));
            grid.performItemClick(grid.getChildAt(tapped), tapped, tapped);
            FullScreenHandsViewActivity full = AppHost.start(shadowOf(main).getNextStartedActivity());
            ViewPager pager = full.findViewById(R.id.pager);
            View shown = null;
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // when none matches, shown stays null.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    shown = pager.getChildAt(i);
                }
            }
            ImageView image = (ImageView) shown;
            // image is fixed once, so a null from the search above makes the wait run its full
            // length and print false.
            boolean loaded = AppHost.idleUntil(() -> image != null && image.getDrawable() != null);
            System.out.println(full.getClass().getSimpleName() + ": " + pager.getAdapter().getCount()
                    + " pages, at page " + pager.getCurrentItem() + ", picture loaded: " + loaded);
        } finally {
            host.stop();
        }
    }
}
