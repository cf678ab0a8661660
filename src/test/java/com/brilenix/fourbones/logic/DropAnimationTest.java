/*
 * Checks that DropAnimation moves e by 3 per update toward the target given to moveTo, lands on
 * the target rather than passing it and only then reports settled, while d keeps the value given
 * at construction.
 */
package com.brilenix.fourbones.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DropAnimationTest {
    @Test
    public void movesInStepsOfThreeAndSettlesClampedAtTheTarget() {
        DropAnimation token = new DropAnimation(null, 36);
        token.moveTo(500);
        float[] steps = {507, 504, 501};
        for (float step : steps) {
            token.update();
            assertEquals(step, token.getCurrent().e, 0);
            assertFalse(token.isSettled());
        }
        // From 501 a step of 3 would pass 500, so it lands on 500 exactly.
        token.update();
        assertEquals(500, token.getCurrent().e, 0);
        assertTrue(token.isSettled());
        token.moveTo(505);
        token.update();
        // Upward too: 500 to 503, then 506 would pass 505 and is clamped.
        token.update();
        assertEquals(505, token.getCurrent().e, 0);
        assertEquals(36, token.getCurrent().d, 0);
    }
}
