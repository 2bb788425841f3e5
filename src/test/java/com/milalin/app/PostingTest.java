/*
 * Walks the posting path under Robolectric, feeding each screen the intent the previous one
 * started, and checks the page URL and title each screen shows.
 */
package com.milalin.app;

import static com.milalin.app.Screens.bridge;
import static com.milalin.app.Screens.opened;
import static com.milalin.app.Screens.site;
import static com.milalin.app.Screens.start;
import static com.milalin.app.Screens.url;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Posting: add_new picks a section, add_cat its subsection, add_post gets the posting. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    @Test
    public void sectionThenSubsectionOpensThePosting() {
        add_new start = start(add_new.class);
        assertEquals(site() + "p_new?alx=yes", url(start, R.id.view_add_new));
        ((add_new.WebAppInterface) bridge(start, R.id.view_add_new, "appbridge")).addCat("3");
        // opened returns the checked intent so it can start the next screen, carrying section 3
        // exactly as add_new set it.
        Intent section = opened(start, add_cat.class, "section", "3");

        add_cat cat = Robolectric.buildActivity(add_cat.class, section).setup().get();
        assertEquals("كمبيوتر وإلكترونيات", ((TextView) cat.findViewById(R.id.add_cat_name)).getText().toString());
        // The section extra is appended as the last query parameter, after alx=yes.
        assertEquals(site() + "p_cat?alx=yes&section=3", url(cat, R.id.view_add_cat));
        ((add_cat.WebAppInterface) bridge(cat, R.id.view_add_cat, "appbridge")).addPost("31");
        opened(cat, add_post.class, "posting", "31");
    }

    @Test
    public void withoutASectionShowsThePromptAndLoadsAll() {
        add_cat cat = start(add_cat.class);
        assertEquals("أختر القسم الفرعي", ((TextView) cat.findViewById(R.id.add_cat_name)).getText().toString());
        // With no section extra the page is loaded with section=all, and the title shows the
        // prompt text instead of a section name.
        assertEquals(site() + "p_cat?alx=yes&section=all", url(cat, R.id.view_add_cat));
    }
}
