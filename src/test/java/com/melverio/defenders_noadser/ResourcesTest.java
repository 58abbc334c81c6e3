/*
 * Checks that generated resource IDs keep fixed values, that two library R classes give the app's
 * own IDs for the same names, and that a string ID resolves to its English text through the
 * application.
 */
package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void generatedRKeepsTheFirstCommitsValuesAndResolves() {
        assertEquals(0x7f06000a, R.id.checkPurchaseSupportted);
        assertEquals(0x7f070006, R.string.app_name);
        assertEquals(0x7f040016, R.raw.warning);
        assertEquals(R.id.content_pannel, com.melverio.api.promptclient.R.id.content_pannel);
        assertEquals(R.string.help_url, com.melverio.api.tracker.R.string.help_url);
        assertEquals("Learn more", RuntimeEnvironment.getApplication().getString(R.string.learn_more));
    }
}
