package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Asks FontManager for the FONTAWESOME typeface through the application context and checks only
 * that a typeface comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {

    @Test
    public void fontAwesomeIsLoadedFromTheAsset() {
        assertNotNull(FontManager.getTypeface(RuntimeEnvironment.getApplication(), FontManager.FONTAWESOME));
    }
}
