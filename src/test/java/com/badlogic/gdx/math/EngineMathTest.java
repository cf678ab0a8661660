/*
 * Pins what the engine math classes b, e, g and h return for small fixed inputs, so a change that
 * alters any of these results fails this test.
 */
package com.badlogic.gdx.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The engine's math pieces that the project carries keep their behaviour. */
public class EngineMathTest {
    @Test
    public void mathPiecesKeepTheirBehaviour() {
        boolean[] seen = new boolean[4];
        // seen has four slots, so a result outside 0 to 3 throws ArrayIndexOutOfBoundsException;
        // 200 draws leave room for both ends to turn up.
        for (int i = 0; i < 200; i++) seen[b.a(3)] = true;
        assertTrue(seen[0] && seen[3]);
        assertEquals(1, b.b(0));
        assertEquals(8, b.b(5));
        assertEquals(8, b.b(8));
        assertTrue(b.c(64));
        assertFalse(b.c(0));
        assertFalse(b.c(12));

        e first = new e();
        e second = new e();
        first.setSeed(42);
        second.setSeed(42);
        // The two instances stay in step only while each is drawn the same number of times after
        // the same seed.
        for (int i = 0; i < 5; i++) assertEquals(first.nextLong(), second.nextLong());
        // Each pass draws twice, so the lower and the upper bound are checked on different values.
        for (int i = 0; i < 100; i++) assertTrue(first.nextInt(10) >= 0 && first.nextInt(10) < 10);

        g v = new g(1, 2, 3);
        assertEquals(new g(5, 7, 9), v.b(new g(4, 5, 6)));
        assertEquals(new g(1, 2, 3), v.c(new g(4, 5, 6)));
        assertEquals(32, v.d(new g(4, 5, 6)), 0);
        assertEquals(new g(0, 0, 1), new g(1, 0, 0).e(new g(0, 1, 0)));
        assertEquals(1, new g(3, 0, 4).b().a(), 1e-6);

        h mean = new h(3);
        mean.a(1);
        mean.a(2);
        // The expected values are 0 before a third value is added, then (1+2+3)/3 = 2, then
        // (2+3+9)/3 = 14/3 after the fourth, which leaves the first out.
        assertEquals(0, mean.c(), 0);
        mean.a(3);
        assertEquals(2, mean.c(), 0);
        mean.a(9);
        assertEquals(14 / 3f, mean.c(), 1e-6);
    }
}
