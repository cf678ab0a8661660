/*
 * A mutable three-component float vector with components a, b and c; setters and arithmetic write
 * into this instance and return it, so calls chain without making new vectors. d, e and f are the
 * unit axes and g the zero vector, each a single shared static instance.
 */
package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.i;

import java.io.Serializable;

public class g implements Serializable {
    public static final g d = new g(1.0F, 0.0F, 0.0F);
    public static final g e = new g(0.0F, 1.0F, 0.0F);
    public static final g f = new g(0.0F, 0.0F, 1.0F);
    public static final g g = new g(0.0F, 0.0F, 0.0F);
    private static final Matrix4 h = new Matrix4();
    public float a;
    public float b;
    public float c;

    public g() {
    }

    public g(float x, float y, float z) {
        this.a(x, y, z);
    }

    /**
     * Squared length, which avoids a square root; compare it against squared thresholds.
     */
    public float a() {
        return this.a * this.a + this.b * this.b + this.c * this.c;
    }

    public g a(float scalar) {
        return this.a(this.a * scalar, this.b * scalar, this.c * scalar);
    }

    public g a(float x, float y, float z) {
        this.a = x;
        this.b = y;
        this.c = z;
        return this;
    }

    public g a(g v) {
        return this.a(v.a, v.b, v.c);
    }

    public g b() {
        float len2 = this.a();
        // Zero is left alone to avoid dividing by zero, and one is already unit length; (3,4,0)
        // has 25, scales by 0.2 and becomes (0.6,0.8,0).
        if (len2 != 0.0F && len2 != 1.0F) {
            return this.a(1.0F / (float)Math.sqrt((double)len2));
        } else {
            return this;
        }
    }

    public g b(float x, float y, float z) {
        return this.a(this.a + x, this.b + y, this.c + z);
    }

    public g b(g v) {
        return this.b(v.a, v.b, v.c);
    }

    public g c(float x, float y, float z) {
        return this.a(this.a - x, this.b - y, this.c - z);
    }

    public g c(g v) {
        return this.c(v.a, v.b, v.c);
    }

    public float d(g v) {
        return this.a * v.a + this.b * v.b + this.c * v.c;
    }

    public g d(float x, float y, float z) {
        // All three arguments are computed from the old components before a() stores them, so the
        // cross product never reads half-updated values.
        return this.a(this.b * z - this.c * y, this.c * x - this.a * z, this.a * y - this.b * x);
    }

    public g e(g v) {
        // Stores this cross v in this; passing this itself gives the zero vector.
        return this.a(this.b * v.c - this.c * v.b, this.c * v.a - this.a * v.c, this.a * v.b - this.b * v.a);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            g other = (g)obj;
            // Components are compared through i.a, the same function hashCode uses, so equal
            // vectors hash alike.
            if (i.a(this.a) != i.a(other.a)) {
                return false;
            } else if (i.a(this.b) != i.a(other.b)) {
                return false;
            } else {
                return i.a(this.c) == i.a(other.c);
            }
        }
    }

    public int hashCode() {
        int result = 1;
        int result2 = 31 * result + i.a(this.a);
        int result3 = 31 * result2 + i.a(this.b);
        int result4 = 31 * result3 + i.a(this.c);
        return result4;
    }

    public String toString() {
        return "(" + this.a + "," + this.b + "," + this.c + ")";
    }
}
