/*
 * Robolectric tests for ads_view. They check the heading and the two WebView URLs it builds from
 * the "ads" and "title" extras, and the defaults used when those extras are absent. They also
 * check the screens and the dialer that its "wael" bridge opens.
 */
package com.milalin.app;

import static com.milalin.app.Screens.bridge;
import static com.milalin.app.Screens.opened;
import static com.milalin.app.Screens.site;
import static com.milalin.app.Screens.start;
import static com.milalin.app.Screens.title;
import static com.milalin.app.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One ad's details. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewTest {

    @Test
    public void showsTheAdAndItsRelatedAds() {
        ads_view details = start(ads_view.class, "ads", "7", "title", "Car");
        assertEquals("Car", title(details));
        assertEquals(site() + "v_main?ads=7&alx=yes", url(details, R.id.view_ads_main));
        // The related-ads view gets the same ad id as the main view, only on the v_related page.
        assertEquals(site() + "v_related?ads=7&alx=yes", url(details, R.id.view_ads_rela));
    }

    @Test
    public void withoutExtrasShowsTheDefaultHeadingAndAdZero() {
        ads_view details = start(ads_view.class);
        // Without extras the heading falls back to a fixed string, and both pages load ad 0 rather
        // than a null id.
        assertEquals("تفاصيل الإعلان", title(details));
        assertEquals(site() + "v_main?ads=0&alx=yes", url(details, R.id.view_ads_main));
        assertEquals(site() + "v_related?ads=0&alx=yes", url(details, R.id.view_ads_rela));
    }

    @Test
    public void bridgeDialsReportsAndOpensTheAdsOtherScreens() {
        ads_view details = start(ads_view.class, "ads", "7", "title", "Car");
        // The bridge is taken from the related-ads WebView, not the main one.
        ads_view.WebAppInterface wael = (ads_view.WebAppInterface) bridge(details, R.id.view_ads_rela, "wael");
        wael.callPhone("0123");
        Intent dial = shadowOf(details).getNextStartedActivity();
        // callPhone must use ACTION_DIAL with a tel: URI, which opens the dialer with the number
        // filled in instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123", dial.getDataString());
        wael.getImages("7", "Car");
        opened(details, ads_images.class, "ads", "7", "title", "Car");
        wael.goToDelete("7", "Car");
        opened(details, ads_delete.class, "ads", "7", "title", "Car");
        wael.goToEdit("7", "Car");
        opened(details, ads_edit_login.class, "ads", "7", "title", "Car");
        // goToAbuse takes no arguments, so the id 7 it passes must come from the screen's own
        // extras.
        wael.goToAbuse();
        opened(details, ads_abuse.class, "ads", "7");
        // By the end of the sequence the details screen must be finishing.
        assertTrue(details.isFinishing());
    }
}
