/*
 * Robolectric tests for the ads_main list screen. They check the URL its main WebView loads and
 * the calls its "wael" bridge accepts. They also check how a link meant for a new window is handed
 * to an external viewer, and how the side menu shows, hides and navigates. Each test starts the
 * activity through the Screens helpers and checks the intents it starts afterwards.
 */
package com.milalin.app;

import static com.milalin.app.Screens.bridge;
import static com.milalin.app.Screens.click;
import static com.milalin.app.Screens.opened;
import static com.milalin.app.Screens.site;
import static com.milalin.app.Screens.start;
import static com.milalin.app.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The ads list and its side menu. */
@RunWith(RobolectricTestRunner.class)
public class AdsListTest {

    @Test
    public void loadsTheSectionOrAll() {
        // With the "ads" extra set to 2 the section number goes into the query; without any extra
        // the next line expects the value all instead.
        assertEquals(site() + "ads?alx=yes&ads=2", url(start(ads_main.class, "ads", "2"), R.id.view_main));
        assertEquals(site() + "ads?alx=yes&ads=all", url(start(ads_main.class), R.id.view_main));
    }

    @Test
    public void bridgeOpensAdsAndCategoriesAndRetriesTheSameSection() {
        ads_main list = start(ads_main.class, "ads", "2");
        // The bridge is looked up by the name registered on the main WebView and cast to
        // ads_main's own interface type, so its methods can be called directly as the page script
        // would.
        ads_main.WebAppInterface wael = (ads_main.WebAppInterface) bridge(list, R.id.view_main, "wael");
        wael.showViewAds("7", "Car");
        opened(list, ads_view.class, "ads", "7", "title", "Car");
        wael.homeCats();
        opened(list, cats_all.class);
        // Retry must reopen ads_main with the same section 2 and leave the current list finishing.
        wael.waelRetry();
        opened(list, ads_main.class, "ads", "2");
        assertTrue(list.isFinishing());
    }

    @Test
    public void linkInANewWindowGoesToTheBrowser() {
        ads_main list = start(ads_main.class);
        WebView view = list.findViewById(R.id.view_main);
        // The hit test result tells the chrome client which link was tapped. onCreateWindow is
        // then called as a non-dialog window with a user gesture and must turn that link into an
        // ACTION_VIEW intent.
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, site() + "out"));
        shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, null);
        Intent browser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(site() + "out", browser.getDataString());
    }

    @Test
    public void menuSlidesInAndOut() {
        ads_main list = start(ads_main.class);
        View menu = list.findViewById(R.id.menuMAIN);
        View over = list.findViewById(R.id.menuOVER);
        click(list, list.getString(R.string.menu));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, over.getVisibility());
        // Tapping the overlay closes the menu: both the panel and the overlay must end up GONE,
        // not merely INVISIBLE.
        over.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.GONE, over.getVisibility());
    }

    @Test
    public void menuItemsOpenTheirScreensAndSomeShowAnInterstitial() {
        ads_main list = start(ads_main.class);
        click(list, list.getString(R.string.menu));
        click(list, "كمبيوتر وإلكترونيات");
        opened(list, ads_main.class, "ads", "3");
        // Idling the main looper runs queued main-thread work first, so any dialog shown from
        // posted code exists before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The first menu item, opening section 3, must show no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        click(list, list.getString(R.string.menu));
        click(list, "سيارات وقطع غيار");
        opened(list, ads_main.class, "ads", "1");
        shadowOf(Looper.getMainLooper()).idle();
        // The second item, opening section 1, must leave a dialog showing, the interstitial the
        // test name refers to.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        click(list, list.getString(R.string.menu));
        // The search item must open search_main; no extras are checked for it.
        click(list, "بحث");
        opened(list, search_main.class);
    }
}
