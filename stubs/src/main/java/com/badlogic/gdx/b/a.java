// Stand-in for the game engine's Music: it keeps its playing and looping state and plays nothing.
package com.badlogic.gdx.b;

import com.badlogic.gdx.Gdx;

/**
 * The file is never opened, so a missing asset fails nowhere here, unlike the engine's Music.
 */
public class a {
    public final Gdx.FileHandle file;
    private boolean playing;
    private boolean looping;

    public a(Gdx.FileHandle file) {
        this.file = file;
    }

    /** Play. */
    public void a() {
        playing = true;
    }

    /** Loop. */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** Pause. */
    public void b() {
        playing = false;
    }

    /** Stop. */
    public void c() {
        playing = false;
    }

    /** Playing. */
    public boolean d() {
        return playing;
    }
}
