/*
 * Checks three core pieces directly, without launching the game: where a TouchTarget's edges lie,
 * how Prefs counters and randomInt behave at their limits, and how CountryStore normalises its
 * values. The texture is read straight from the app's assets through Gdx.Files.
 */
package com.brilenix.fourbones.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void touchTargetEdgesMiss() {
        // playButton.png is 180x100
        TouchTarget target = new TouchTarget(150, 270,
                new Texture(new Gdx.Files(context.getAssets()).a("data/buttons/playButton.png")));
        // The target spans x 150 to 330 and y 270 to 370 from its corner; points one inside each
        // edge hit.
        assertTrue(target.contains(151, 271));
        assertTrue(target.contains(329, 369));
        // Points on any edge, such as x 150 or y 370, must miss.
        assertFalse(target.contains(150, 300));
        assertFalse(target.contains(330, 300));
        assertFalse(target.contains(200, 270));
        assertFalse(target.contains(200, 370));
    }

    @Test
    public void addCountIgnoresAmountsBelowOneAndRandomIntStaysInBounds() {
        Prefs.addCount(context, "n", 2);
        Prefs.addCount(context, "n", 0);
        Prefs.addCount(context, "n", -3);
        Prefs.increment(context, "n");
        // Only the 2 and the increment count, 2 + 1 = 3; 0 and -3 are ignored.
        assertEquals(3, Prefs.getCount(context, "n"));
        boolean[] seen = new boolean[3];
        // Both bounds are inclusive: 200 draws must show 4, 5 and 6, and equal bounds return that
        // value.
        for (int i = 0; i < 200; i++) seen[Prefs.randomInt(4, 6) - 4] = true;
        assertTrue(seen[0] && seen[1] && seen[2]);
        assertEquals(7, Prefs.randomInt(7, 7));
    }

    @Test
    public void countryStoreUppercasesAndTrimsAndKeepsOldValueOnNull() {
        CountryStore.setCountryCode(" gb ");
        // Null leaves the trimmed, upper-cased GB in place; the SIM country keeps the same rules.
        CountryStore.setCountryCode(null);
        assertEquals("GB", CountryStore.getCountryCode());
        CountryStore.setSimCountry("fr ");
        CountryStore.setSimCountry(null);
        assertEquals("FR", CountryStore.getSimCountry());
    }
}
