/*
 * Checks the home screen's navigation under Robolectric: its buttons, found by their label text,
 * and the calls on its web view's bridge each start a given screen with given string extras.
 */
package com.milalin.app;

import static com.milalin.app.Screens.bridge;
import static com.milalin.app.Screens.click;
import static com.milalin.app.Screens.opened;
import static com.milalin.app.Screens.start;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsOpenTheirScreens() {
        alex_home home = start(alex_home.class);
        // Each opened call takes the next started intent off the queue, so every click is checked
        // before the next one is made.
        click(home, home.getString(R.string.all_ads));
        opened(home, ads_main.class, "ads", "0");
        click(home, home.getString(R.string.add));
        opened(home, add_new.class);
        click(home, home.getString(R.string.sections));
        opened(home, cats_all.class);
        click(home, home.getString(R.string.cities));
        opened(home, city_all.class);
    }

    @Test
    public void bridgeOpensAdsCategoriesAndCities() {
        alex_home home = start(alex_home.class);
        alex_home.WebAppInterface wael = (alex_home.WebAppInterface) bridge(home, R.id.we_home_all, "wael");
        wael.showViewAds("7", "Car");
        opened(home, ads_view.class, "ads", "7", "title", "Car");
        wael.waelCats("3");
        opened(home, cat_all.class, "cat", "3");
        wael.waelCity("2");
        opened(home, city_ads.class, "city", "2");
        // Retry starts a fresh home and finishes this one, which isFinishing then confirms.
        wael.waelRetry();
        opened(home, alex_home.class);
        assertTrue(home.isFinishing());
    }
}
