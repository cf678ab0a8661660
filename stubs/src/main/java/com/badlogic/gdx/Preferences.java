// Stand-in for the game engine's Preferences, kept in the Android SharedPreferences of that name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * Only booleans can be put or read, unlike the engine's Preferences.
 */
public class Preferences {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public void a(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    /** Writes what was put. */
    public void a() {
        editor.commit();
    }

    public boolean b(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
