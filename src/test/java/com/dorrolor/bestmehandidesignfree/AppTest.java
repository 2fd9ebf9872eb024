/*
 * Drives the app end to end under Robolectric against a local HTTP server that serves a temporary
 * folder of sample designs, reached through the proxy settings AppHost.serve sets. Each test first
 * serves its designs and then opens the pager from the home screen's hands button. It then checks
 * the grids, the full-screen pages, image loading or failure handling. The server is stopped after
 * every test.
 */
package com.dorrolor.bestmehandidesignfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorrolor.common.ApiUrls;
import com.dorrolor.common.CryptPreferance;
import com.dorrolor.common.EventAdapter;
import com.dorrolor.common.Utility;

import designshost.DesignsHost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Replaced by each serve call; stopHost expects every test to have called serve at least once.
     */
    private DesignsHost host;

    @After
    public void stopHost() {
        host.stop();
    }

    private void serve(String... designs) throws Exception {
        // Stopping the previous server first lets one test serve several folders in turn, as the
        // failed-answer test does.
        if (host != null) {
            host.stop();
        }
        host = AppHost.serve(AppHost.designs(folder.newFolder().toPath(), designs));
    }

    /** Category c holds c + 1 designs, "c/0.png" to "c/c.png", so no two lists are alike. */
    private static List<String> category(int c) {
        List<String> designs = new ArrayList<>();
        for (int i = 0; i <= c; i++) {
            designs.add(c + "/" + i + ".png");
        }
        return designs;
    }

    private void serveFourCategories() throws Exception {
        List<String> designs = new ArrayList<>();
        // Categories 1 to 4 give 2 + 3 + 4 + 5 = 14 files, and page p of the pager is expected to
        // list category p + 1.
        for (int c = 1; c <= 4; c++) {
            designs.addAll(category(c));
        }
        serve(designs.toArray(new String[0]));
    }

    private FragmentActivity openPager() throws Exception {
        // The click only records the Intent in Robolectric; AppHost.start builds the activity that
        // Intent names, so the pager exists only after that call.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_hands_design).performClick();
        return AppHost.start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeButtonOpensTheDesignsPager() throws Exception {
        serve();
        assertEquals(MainPagerActivity.class, openPager().getClass());
    }

    @Test
    public void eachGridShowsItsOwnCategory() throws Exception {
        serveFourCategories();
        FragmentActivity main = openPager();
        for (int page = 0; page < 4; page++) {
            // The lists differ in length as well as content, so a grid showing another category's
            // list fails here.
            assertEquals(category(page + 1), AppHost.entries(AppHost.page(main, page)));
        }
        // The kids' list is the last to arrive, so it is the one kept.
        JSONArray kept = new JSONArray(CryptPreferance.getHandDesign(main));
        // Category 4 holds 4/0.png to 4/4.png, so index 4 is its last entry.
        assertEquals(5, kept.length());
        assertEquals("4/4.png", kept.getJSONObject(4).getString("image"));
        // The grids' reset has no radio button to uncheck yet, and must not throw.
        EventAdapter.setButtonNull();
    }

    @Test
    public void tappingAnEntryOpensItsCategoryFullScreenAtThatEntry() throws Exception {
        serveFourCategories();
        FragmentActivity main = openPager();
        for (int page = 0; page < 4; page++) {
            GridView grid = AppHost.page(main, page);
            // Taps the second cell, position 1, so the full-screen pager must open at item 1.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            ViewPager pager = AppHost.start(shadowOf(main).getNextStartedActivity())
                    .findViewById(R.id.pager);
            // Category page + 1 holds page + 2 designs (hands on page 0 has 2), so the count shows
            // which list the full-screen adapter was given.
            assertEquals(page + 2, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
        }
        // The id "5" matches none of the categories tapped above, and the pager is then expected
        // to get no adapter rather than fail.
        Intent other = new Intent(main, FullScreenHandsViewActivity.class)
                .putExtra("pos", "0").putExtra("id", "5");
        assertNull(((ViewPager) AppHost.start(other).findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void aGridCellShowsItsDesignFromTheHost() throws Exception {
        serve("1/cell.png");
        GridView grid = AppHost.page(openPager(), 0);
        ImageView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_cell_img);
        int sampleColour = Color.rgb(230, 120, 40); // stubs/designs/1/hand_1.png
        // Polls through idleUntil because the loader fetches and decodes in the background; the
        // pixel check ties the shown bitmap to the served sample picture.
        assertTrue(AppHost.idleUntil(() -> cell.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0) == sampleColour));
    }

    /** The hands grid's count after an answer that fails, with an entry left from an earlier one. */
    private int handsShown() throws Exception {
        // Utility.handsDesign is static and shared, so this leftover entry must not be counted
        // after a failed answer for the expected 0 to hold.
        Utility.handsDesign.add("1/earlier.png");
        return AppHost.page(openPager(), 0).getCount();
    }

    @Test
    public void aFailedAnswerLeavesTheGridBoundAndEmpty() throws Exception {
        // With no folder 1, the server answers the hands list with success "false".
        serve("2/0.png");
        assertEquals("success false", 0, handsShown());

        String baseUrl = ApiUrls.BASE_URL;
        ApiUrls.BASE_URL = "http://www.designs-host.example/mehndi/";
        try {
            // The served file holds the sample PNG's bytes, so an answer read from it is not JSON.
            serve("get_all_images/100/1/1");
            assertEquals("not JSON", 0, handsShown());
        } finally {
            // BASE_URL is static, so without this restore the changed value would carry into later
            // tests in the same JVM.
            ApiUrls.BASE_URL = baseUrl;
        }

        // The proxy settings still name this port, so with the server stopped the request fails to
        // connect.
        host.stop();
        assertEquals("no server", 0, handsShown());
    }

    @Test
    public void withNoNetworkTheHandsGridSendsNoRequest() throws Exception {
        serve("1/0.png", "2/0.png");
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, ConnectionDetector.checkInternetConnection returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        FragmentActivity main = openPager();
        // Bridal asks after hands, and requests run one at a time.
        AppHost.page(main, 1);
        assertNull(AppHost.grid(main, 0).getAdapter());
    }
}
