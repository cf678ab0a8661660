/*
 * A fixed-size moving average: values go into a ring array, b counts filled slots up to its
 * length, and the mean is cached until the next write or reset.
 */
package com.badlogic.gdx.math;

public final class h {
    float[] a;
    int c;
    int b;
    float d;
    boolean e;

    public h(int windowSize) {
        this.b = 0;
        this.d = 0.0F;
        this.e = true;
        this.a = new float[windowSize];
    }

    public void a(float value) {
        if (this.b < this.a.length) {
            ++this.b;
        }

        this.a[this.c++] = value;
        // Wraps to 0 after the last slot, so the next write overwrites the oldest value.
        if (this.c > this.a.length - 1) {
            this.c = 0;
        }

        this.e = true;
    }

    public boolean a() {
        return this.b >= this.a.length;
    }

    public void b() {
        this.b = this.c = 0;

        for(int i = 0; i < this.a.length; ++i) {
            this.a[i] = 0.0F;
        }

        this.e = true;
    }

    public float c() {
        // Reports 0 until the window is full; with window 3, adding 1, 2, 3 gives 2, then adding 4
        // replaces 1 and gives 3.
        if (!this.a()) {
            return 0.0F;
        } else {
            if (this.e) {
                float mean = 0.0F;

                for(int i = 0; i < this.a.length; ++i) {
                    mean += this.a[i];
                }

                this.d = mean / (float)this.a.length;
                this.e = false;
            }

            return this.d;
        }
    }
}
