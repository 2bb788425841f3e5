package com.milalin.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as their callers do and reads what the pages and bridges would see. */
final class Screens {
    /**
     * Base address of every page.
     */
    static String site() {
        return RuntimeEnvironment.getApplication().getString(R.string.app_wael);
    }

    /**
     * Extras are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
     * name.
     */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        // setup runs create, start and resume, so the page has been loaded before url reads it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String url(Activity screen, int webView) {
        // Only the most recent load is seen; earlier loads in the same view are lost.
        return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.waelTitle)).getText().toString();
    }

    static Object bridge(Activity screen, int webView, String name) {
        return shadowOf((WebView) screen.findViewById(webView)).getJavascriptInterface(name);
    }

    /** Clicks the shown view whose text holds the given words, so its android:onClick runs. */
    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Text matching ignores case and accepts views whose text merely contains the words; only
        // the first match is clicked, and none throws IndexOutOfBoundsException.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Checks the next screen started from this one, and the string extras given as name, value pairs. */
    static Intent opened(Activity from, Class<?> screen, String... extras) {
        // Nothing started gives null here, and getComponent then throws NullPointerException
        // instead of failing the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k + 1], intent.getStringExtra(extras[k]));
        }
        return intent;
    }
}
