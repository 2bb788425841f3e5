/*
 * Drives the contact screen under Robolectric: it checks the page URL its web view loads, calls
 * the bridge's phone method and checks the dial intent, then clicks the about button.
 */
package com.milalin.app;

import static com.milalin.app.Screens.bridge;
import static com.milalin.app.Screens.click;
import static com.milalin.app.Screens.opened;
import static com.milalin.app.Screens.site;
import static com.milalin.app.Screens.start;
import static com.milalin.app.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void loadsTheContactPageDialsAndOpensAbout() {
        alex_contact contact = start(alex_contact.class);
        assertEquals(site() + "v_contact?alx=yes", url(contact, R.id.view_contact));
        ((alex_contact.WebAppInterface) bridge(contact, R.id.view_contact, "wael")).callPhone("0123");
        // The bridge call starts the dialer directly, so the next started intent carries
        // ACTION_DIAL with the number as a tel: URI, e.g. 0123 becomes tel:0123.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123", dial.getDataString());
        click(contact, contact.getString(R.string.about));
        opened(contact, alex_about.class);
    }
}
