/*
 * Keeps vertex data for one attribute layout in a direct byte buffer with a float view over the
 * same bytes, and mirrors it into a GL buffer handle e plus a second handle j obtained through
 * Gdx.i. Writing vertices marks the data dirty. Binding selects j, rebuilds the attribute setup
 * only when the shader's locations differ from those cached in k, then uploads dirty data. While
 * bound, new vertices upload at once. Disposal deletes the buffer, releases d and returns j.
 */
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class q implements r {
    final com.badlogic.gdx.graphics.q b;
    final FloatBuffer c;
    final ByteBuffer d;
    final boolean f;
    final int g_3;
    com.badlogic.gdx.utils.e k;
    /**
     * Dirty flag: set when vertices change or handles are recreated, cleared after each upload.
     */
    boolean h;
    /**
     * GL buffer handle; set to 0 after disposal.
     */
    int e;
    /**
     * True between bind and unbind; decides whether a vertex write uploads immediately.
     */
    boolean i;
    /**
     * -1 means no handle is held, which lets e() release it only once.
     */
    int j;
    static final IntBuffer a;

    public q(boolean isStatic, int maxVertices, com.badlogic.gdx.graphics.q attributes) {
        this.h = false;
        this.i = false;
        this.j = -1;
        this.k = new com.badlogic.gdx.utils.e();
        this.f = isStatic;
        this.b = attributes;
        this.d = BufferUtils.d(this.b.a * maxVertices);
        // c views the same bytes as d; flipping both fresh buffers next sets each limit to zero,
        // so the vertex data starts empty.
        this.c = this.d.asFloatBuffer();
        ((Buffer) this.c).flip();
        ((Buffer) this.d).flip();
        this.e = Gdx.h.glGenBuffer();
        // isStatic picks one of two usage hints later passed to glBufferData.
        this.g_3 = isStatic ? '\u88e4' : '\u88e8';
        this.d();
    }

    private void a(com.badlogic.gdx.graphics.e gl) {
        if (this.h) {
            gl.glBindBuffer('\u8892', this.e);
            ((Buffer) this.d).limit(this.c.limit() * 4);
            // The byte limit set just above is four times c's float limit, since c counts floats
            // and d counts bytes: 12 floats upload 48 bytes.
            gl.glBufferData('\u8892', this.d.limit(), this.d, this.g_3);
            this.h = false;
        }

    }

    private void a(m shader) {
        // An empty cache means no locations were set up yet, so there is nothing to undo.
        if (this.k.b != 0) {
            int numAttributes = this.b.a();

            for(int i = 0; i < numAttributes; ++i) {
                int location = this.k.b(i);
                if (location >= 0) {
                    shader.a(location);
                }
            }

        }
    }

    private void b() {
        if (this.i) {
            Gdx.h.glBufferData('\u8892', this.d.limit(), this.d, this.g_3);
            this.h = false;
        }

    }

    private void c(m shader, int[] locations) {
        // The cache stays valid only if it is non-empty and every attribute's location equals the
        // cached one at the same index.
        boolean stillValid = this.k.b != 0;
        int numAttributes = this.b.a();
        int i;
        if (stillValid) {
            if (locations == null) {
                for(i = 0; stillValid && i < numAttributes; ++i) {
                    com.badlogic.gdx.graphics.p attribute = this.b.a(i);
                    int location = shader.b(attribute.f);
                    stillValid = location == this.k.b(i);
                }
            } else {
                // An array of a different length than the cache counts as a change at once.
                stillValid = locations.length == this.k.b;

                for(i = 0; stillValid && i < numAttributes; ++i) {
                    stillValid = locations[i] == this.k.b(i);
                }
            }
        }

        if (!stillValid) {
            Gdx.g.glBindBuffer('\u8892', this.e);
            // Old locations are handled before the cache is reset, while they can still be read
            // from k.
            this.a(shader);
            this.k.a();

            for(i = 0; i < numAttributes; ++i) {
                com.badlogic.gdx.graphics.p attribute = this.b.a(i);
                if (locations == null) {
                    this.k.a(shader.b(attribute.f));
                } else {
                    this.k.a(locations[i]);
                }

                int location = this.k.b(i);
                // Negative locations are skipped but still cached, keeping cache index i aligned
                // with attribute i.
                if (location >= 0) {
                    shader.b(location);
                    shader.a(location, attribute.b, attribute.d, attribute.c, this.b.a, attribute.e);
                }
            }
        }

    }

    private void d() {
        ((Buffer) a).clear();
        // Goes through the static buffer a shared by every instance, so its contents only hold
        // right after this call.
        Gdx.i.c(1, a);
        this.j = a.get();
    }

    private void e() {
        if (this.j != -1) {
            ((Buffer) a).clear();
            a.put(this.j);
            ((Buffer) a).flip();
            Gdx.i.b(1, a);
            this.j = -1;
        }

    }

    @Override
    public void a() {
        // Replaces both handles and marks the data dirty so the next bind uploads the current
        // vertices again.
        this.e = Gdx.i.glGenBuffer();
        this.d();
        this.h = true;
    }

    @Override
    public void a(float[] vertices, int offset, int count) {
        this.h = true;
        BufferUtils.a(vertices, this.d, count, offset);
        ((Buffer) this.c).position(0);
        ((Buffer) this.c).limit(count);
        // Uploads right away only while bound; otherwise the dirty flag defers the upload to the
        // next bind.
        this.b();
    }

    @Override
    public void a(m shader, int[] locations) {
        com.badlogic.gdx.graphics.f gl = Gdx.i;
        // Order matters: j is selected first, then the attribute setup is checked, and the data
        // upload comes last.
        gl.a(this.j);
        this.c(shader, locations);
        this.a(gl);
        this.i = true;
    }

    @Override
    public void b(m shader, int[] locations) {
        Gdx.i.a(0);
        this.i = false;
    }

    @Override
    public void c() {
        com.badlogic.gdx.graphics.f gl = Gdx.i;
        gl.glBindBuffer('\u8892', 0);
        gl.glDeleteBuffer(this.e);
        this.e = 0;
        // j is returned after the buffer is deleted and d released.
        BufferUtils.a(this.d);
        this.e();
    }

    static {
        a = BufferUtils.c(1);
    }
}
