/*
 * Checks, under Robolectric, the remaining screens of the app: each is started with the extras its
 * callers pass, must load a page under site() and expose a named bridge, and where a bridge call
 * is made, the test checks the screen it starts and its string extras.
 */
package com.milalin.app;

import static com.milalin.app.Screens.bridge;
import static com.milalin.app.Screens.opened;
import static com.milalin.app.Screens.site;
import static com.milalin.app.Screens.start;
import static com.milalin.app.Screens.title;
import static com.milalin.app.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The twelve screens that the first commit opens: each loads its page and its bridge opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Passes only if the web view's last loaded URL is site() plus the page and a bridge object is
     * registered under the given name; the bridge itself is not called.
     */
    private static void assertPage(Activity screen, int webView, String bridgeName, String page) {
        assertEquals(site() + page, url(screen, webView));
        assertNotNull(bridge(screen, webView, bridgeName));
    }

    @Test
    public void addPostLoadsThePosting() {
        assertPage(start(add_post.class, "posting", "12"), R.id.view_add_post, "appbridge", "p_post?alx=yes&posting=12");
    }

    @Test
    public void adScreensLoadTheAdAndShowItsTitle() {
        ads_images images = start(ads_images.class, "ads", "5", "title", "Car");
        // Ad screens put ads ahead of alx in the query, e.g. ads 5 gives v_images?ads=5&alx=yes,
        // while the category and city pages put alx first.
        assertPage(images, R.id.view_ads_images, "wael", "v_images?ads=5&alx=yes");
        // title reads the waelTitle text view, which must show the title extra unchanged.
        assertEquals("Car", title(images));
        // ads_abuse gets no title extra, and its title is not checked.
        assertPage(start(ads_abuse.class, "ads", "5"), R.id.view_ads_abuse, "wael", "v_abuse?ads=5&alx=yes");
        ads_delete delete = start(ads_delete.class, "ads", "5", "title", "Car");
        assertPage(delete, R.id.view_ads_delete, "wael", "v_delete?ads=5&alx=yes");
        assertEquals("Car", title(delete));
        ads_edit_login edit = start(ads_edit_login.class, "ads", "5", "title", "Car");
        assertPage(edit, R.id.view_ads_edit_login, "wael", "v_edit?ads=5&alx=yes");
        assertEquals("Car", title(edit));
    }

    @Test
    public void aboutAndHelpLoadTheirPages() {
        assertPage(start(alex_about.class), R.id.view_alex_about, "wael", "v_about?alx=yes");
        assertPage(start(alex_help.class), R.id.view_alex_help, "wael", "v_help?alx=yes");
    }

    @Test
    public void categoriesOpenTheAdsOfOneCategory() {
        cats_all cats = start(cats_all.class);
        assertPage(cats, R.id.view_cats_all, "wael", "cats?alx=yes");
        ((cats_all.WebAppInterface) bridge(cats, R.id.view_cats_all, "wael")).waelCats("4");
        opened(cats, cat_all.class, "cat", "4");

        // The category screen is started on its own with cat 4, as cats_all would start it, and
        // its bridge opens ad 9 with its title.
        cat_all cat = start(cat_all.class, "cat", "4");
        assertPage(cat, R.id.view_cat_all, "wael", "cat?alx=yes&cat=4");
        ((cat_all.WebAppInterface) bridge(cat, R.id.view_cat_all, "wael")).showViewAds("9", "Flat");
        opened(cat, ads_view.class, "ads", "9", "title", "Flat");
    }

    @Test
    public void citiesOpenTheAdsOfOneCity() {
        city_all cities = start(city_all.class);
        assertPage(cities, R.id.view_city_all, "wael", "cities?alx=yes");
        ((city_all.WebAppInterface) bridge(cities, R.id.view_city_all, "wael")).waelCity("2");
        opened(cities, city_ads.class, "city", "2");

        city_ads city = start(city_ads.class, "city", "2");
        assertPage(city, R.id.view_city_ads, "wael", "city?alx=yes&city=2");
        ((city_ads.WebAppInterface) bridge(city, R.id.view_city_ads, "wael")).showViewAds("9", "Flat");
        opened(city, ads_view.class, "ads", "9", "title", "Flat");
    }

    @Test
    public void searchOpensAnAd() {
        // The search page is loaded without extras, and its bridge opens ads_view as the category
        // and city lists do.
        search_main search = start(search_main.class);
        assertPage(search, R.id.view_search_main, "wael", "search?alx=yes");
        ((search_main.WebAppInterface) bridge(search, R.id.view_search_main, "wael")).showViewAds("9", "Flat");
        opened(search, ads_view.class, "ads", "9", "title", "Flat");
    }

    @Test
    public void retryRestartsTheScreenWithTheSameExtras() {
        // Retry must restart the same screen and pass on both original extras, ads 5 and title
        // Car, then finish the current instance.
        ads_delete delete = start(ads_delete.class, "ads", "5", "title", "Car");
        ((ads_delete.WebAppInterface) bridge(delete, R.id.view_ads_delete, "wael")).waelRetry();
        opened(delete, ads_delete.class, "ads", "5", "title", "Car");
        assertTrue(delete.isFinishing());
    }
}
