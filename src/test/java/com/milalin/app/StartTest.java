/*
 * Starts the app as Robolectric resolves its launcher and checks the hand-off from splash to home
 * by advancing the main looper's clock, then checks each home pane's URL. A second test destroys
 * the splash before that time passes and expects no screen to start.
 */
package com.milalin.app;

import static com.milalin.app.Screens.site;
import static com.milalin.app.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher does: the splash, then the home with its three panes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashThenHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.milalin.app");
        // asSubclass throws if the manifest's launcher is not alex_splash, so a change of launcher
        // fails here first.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        System.out.println("launcher activity: " + launcher.getName());
        alex_splash splash = Robolectric.buildActivity(launcher.asSubclass(alex_splash.class), launch).setup().get();

        // Runs every main-looper task due within the next 1750 ms; a home start posted for later
        // would not be seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 1750 ms: " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        assertEquals(alex_home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        alex_home home = Robolectric.buildActivity(alex_home.class, next).setup().get();
        // pages and panes are parallel arrays: pane k must load site() + pages[k] + ?alx=yes.
        String[] pages = {"h_sooq", "h_section", "h_cities"};
        int[] panes = {R.id.we_home_all, R.id.we_home_section, R.id.we_home_city};
        for (int k = 0; k < panes.length; k++) {
            String url = url(home, panes[k]);
            System.out.println("home pane loaded " + url);
            assertEquals(site() + pages[k] + "?alx=yes", url);
        }
    }

    @Test
    public void splashLeftBeforeDelayOpensNoHome() {
        ActivityController<alex_splash> splash =
                Robolectric.buildActivity(alex_splash.class).setup();
        // Destroying the splash before idling checks that no start happens once the screen is
        // gone.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(null, next);
    }
}
