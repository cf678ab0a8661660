// Stand-in for the game engine's Android backend (AndroidApplication). It hosts the game inside
// the activity: a view that fills its parent; once the view is attached the game is created, then
// rendered once a frame (about 16 ms, on the main looper) while the activity is resumed; touches on
// the view feed Gdx.input; destroying the activity disposes the game. There is no GL: the GL calls
// are taken and dropped, and the sprite batch stand-in records what each frame draws.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b_2;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Frames run on the main looper, not on a GL render thread, so a test advances them by idling that
 * looper, and the config argument is ignored. Pausing only stops the frame loop, where
 * AndroidApplication also tells the listener to pause. Only a touch's down position is kept, and
 * the game sees it in the next frame alone; moves and lifts are dropped.
 */
public class a_2 extends Activity {
    private static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private boolean created;
    private boolean resumed;
    private long lastFrame;
    private boolean touchedDown;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!resumed) return;
            long now = SystemClock.uptimeMillis();
            Gdx.graphics.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (created) {
                Gdx.input.touched = touchedDown;
                touchedDown = false;
                listener.b();
            }
            handler.postDelayed(this, FRAME_MS);
        }
    };

    /** Hosts the game and returns its view. */
    public View a(b_2 listener, c config) {
        this.listener = listener;
        Gdx.a = new Gdx.Application(this);
        Gdx.graphics = Gdx.b = new Gdx.Graphics();
        Gdx.files = new Gdx.Files(getAssets());
        Gdx.audio = new Gdx.Audio();
        Gdx.input = new Gdx.Input();
        Gdx.g = Gdx.h = Gdx.i = new NoGl();
        View view = new View(this) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!created) {
                    created = true;
                    a_2.this.listener.a();
                }
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                Gdx.graphics.width = w;
                Gdx.graphics.height = h;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    touchedDown = true;
                    Gdx.input.x = (int) event.getX();
                    Gdx.input.y = (int) event.getY();
                }
                return true;
            }
        };
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** The context. */
    public Context k() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (created) listener.e();
    }

    /** Takes the GL calls and hands out buffer and vertex array names. */
    private static class NoGl implements com.badlogic.gdx.graphics.f {
        private int names;

        public void glClearColor(float red, float green, float blue, float alpha) {
        }

        public void glClear(int mask) {
        }

        public int glGenBuffer() {
            return ++names;
        }

        public void glBindBuffer(int target, int buffer) {
        }

        public void glBufferData(int target, int size, Buffer data, int usage) {
        }

        public void glDeleteBuffer(int buffer) {
        }

        public void a(int array) {
        }

        public void b(int n, IntBuffer arrays) {
        }

        public void c(int n, IntBuffer arrays) {
            for (int i = 0; i < n; i++) arrays.put(++names);
            arrays.flip();
        }
    }
}
