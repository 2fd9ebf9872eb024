package com.dorrolor.bestmehandidesignfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import designshost.DesignsHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The host's part, for the tests and the start: serves designs through the stand-in, starts the
 * activities that the app's Intents name, and runs the main looper until the app has answered.
 */
public final class AppHost {

    /** Makes a designs folder with a sample picture at each path, such as "1/a.png". */
    public static Path designs(Path folder, String... paths) throws IOException {
        // The path is relative to the working directory, so this must run from the project root.
        // Every file made here gets the same picture bytes.
        byte[] picture = Files.readAllBytes(Paths.get("stubs/designs/1/hand_1.png"));
        for (String path : paths) {
            // Parent folders are created first, so nested paths such as "1/a.png" work.
            Files.createDirectories(folder.resolve(path).getParent());
            Files.write(folder.resolve(path), picture);
        }
        return folder;
    }

    /** Starts the designs host stand-in on a free port and sends the app's HTTP requests to it. */
    public static DesignsHost serve(Path designs) throws IOException {
        DesignsHost host = new DesignsHost(designs);
        // These JVM-wide properties send plain HTTP requests through the local server, whatever
        // host their URL names. They stay set after the host stops, and the next serve overwrites
        // the port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.port()));
        return host;
    }

    /** Idles the main looper until done holds, for ten seconds at the most. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms sleep come to about ten seconds, plus the time spent idling.
        for (int i = 0; i < 1000; i++) {
            // Background work posts its results to the main looper; idling runs them, and the
            // sleep gives worker threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Starts the activity that an Intent fired by the app names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The Intent needs an explicit component; an implicit one has none and this throws
        // NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The grid on a page of the main pager. */
    public static GridView grid(FragmentActivity main, int page) {
        // The page's fragment must already have been created, or this throws NullPointerException.
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView()
                .findViewById(R.id.grid_view_images);
    }

    /** Moves the main pager to a page and returns that page's grid once it has its adapter. */
    public static GridView page(FragmentActivity main, int page) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page);
        GridView grid = grid(main, page);
        // The grid gets its adapter only after the app's request has been answered.
        if (!idleUntil(() -> grid.getAdapter() != null)) {
            throw new AssertionError("the grid on page " + page + " got no adapter");
        }
        return grid;
    }

    public static List<Object> entries(GridView grid) {
        List<Object> entries = new ArrayList<>();
        // Reads what the adapter's getItem returns for each position.
        for (int i = 0; i < grid.getCount(); i++) {
            entries.add(grid.getItemAtPosition(i));
        }
        return entries;
    }
}
