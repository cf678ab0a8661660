/*
 * A java.util.Random whose output comes from a two-long xorshift state in a and b. Every public
 * draw is built from nextLong, and seeding runs the seed twice through the b(long) mixer to fill
 * both halves of the state.
 */
package com.badlogic.gdx.math;

import java.util.Random;

public class e extends Random {
    private long a;
    private long b;

    public e() {
        long seed = (new Random()).nextLong();
        this.setSeed(seed);
    }

    private static final long b(long z) {
        z = (z ^ z >>> 33) * -49064778989728563L;
        z = (z ^ z >>> 33) * -4265267296055464877L;
        return z ^ z >>> 33;
    }

    public long a(long n) {
        if (n <= 0L) {
            throw new IllegalArgumentException("n must be positive");
        } else {
            while(true) {
                long bits = this.nextLong();
                // Dropping the sign bit keeps bits non-negative, so the remainder is too.
                bits >>>= 1;
                long value = bits % n;
                // The sum overflows negative only when bits lies in the last, incomplete block of
                // n values, so those draws are retried to avoid modulo bias.
                if (bits - value + (n - 1L) >= 0L) {
                    return value;
                }
            }
        }
    }

    public void a(long state0, long state1) {
        this.a = state0;
        this.b = state1;
    }

    protected final int next(int bits) {
        long max = (1L << bits) - 1L;
        return (int)(this.nextLong() & max);
    }

    public boolean nextBoolean() {
        return (this.nextLong() & 1L) != 0L;
    }

    public void nextBytes(byte[] bytes) {
        int i = bytes.length;

        // Fills from the end backwards, low byte first, one long per 8 bytes: a 10-byte array
        // takes bytes 9 to 2 from the first long and 1 to 0 from the second.
        while (i != 0) {
            int n = i < 8 ? i : 8;
            long bits = this.nextLong();

            while (n-- != 0) {
                --i;
                bytes[i] = (byte)((int)bits);
                bits >>= 8;
            }
        }

    }

    public double nextDouble() {
        // Uses the top 53 bits of the draw.
        return (double)(this.nextLong() >>> 11) * 1.1102230246251565E-16;
    }

    public float nextFloat() {
        // Uses the top 24 bits of the draw.
        return (float)((this.nextLong() >>> 40) * 5.960464477539063E-8);
    }

    public int nextInt() {
        return (int)this.nextLong();
    }

    public int nextInt(int n) {
        return (int)this.a((long)n);
    }

    public long nextLong() {
        long s1 = this.a;
        long s0 = this.b;
        this.a = s0;
        s1 ^= s1 << 23;
        this.b = s1 ^ s0 ^ s1 >>> 17 ^ s0 >>> 26;
        return this.b + s0;
    }

    public void setSeed(long seed) {
        // b(0) is 0, so without this the state would be all zero and nextLong would keep returning
        // 0.
        if (seed == 0L) {
            seed = -9223372036854775808L;
        }

        long mixed = b(seed);
        this.a(mixed, b(mixed));
    }
}
