/*
 * Wraps one Robolectric launch of AndroidLauncher: the constructor brings the activity up and
 * renders its first frames, tap turns a 480x800 y-up point into a down and an up event on the
 * game's view and then advances the main looper, and frame and drew read what the last frame drew.
 * Frames only run while the looper clock is advanced, so every tap must be followed by a run.
 */
package com.brilenix.fourbones;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.g2d.b;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Drives AndroidLauncher as a person does: taps on the game's view, given in the screens' 480x800
 * y-up view, with the frames run on the main looper between them.
 */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    public GameDriver(Intent intent) {
        // setup takes the activity through create, start, resume and visible, which attaches the
        // game's view; the 200 ms run then renders frames so frame() is filled.
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        activity = controller.get();
        run(200);
    }

    public View gameView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game's view is the first child of the layout placed as the content view's first
        // child.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Runs the frames of the next ms milliseconds. */
    public void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps at x, y of the 480x800 view, then runs the frames of the next ms milliseconds. */
    public void tap(int x, int y, long ms) {
        View view = gameView();
        float px = x * view.getWidth() / 480f;
        // y is flipped and both axes scale to the real view: in an 800-high view, y 320 becomes
        // 800 - 320 = 480 pixels from the top.
        float py = (800 - y) * view.getHeight() / 800f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        // Down and up carry the same time and point, a single tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
        run(ms);
    }

    /** What the last frame drew: "file x,y" a line. */
    public List<String> frame() {
        return b.lastFrame;
    }

    public boolean drew(String line) {
        // The match is exact, position included.
        return frame().contains(line);
    }
}
