// Stand-in for the game engine's static entry points (libGDX's Gdx), under the shrunk names the
// project calls. The Android backend stand-in (backends.android.a_2) fills these in.
package com.badlogic.gdx;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plain classes with public fields take the place of the engine's interfaces. FileHandle.read lets
 * AssetManager's checked IOException out for a missing asset, where libGDX's FileHandle.read
 * throws its unchecked GdxRuntimeException.
 */
public class Gdx {
    public static Application a;
    public static Graphics b;
    public static Graphics graphics;
    public static com.badlogic.gdx.graphics.e g;
    public static com.badlogic.gdx.graphics.e h;
    public static com.badlogic.gdx.graphics.f i;
    public static Files files;
    public static Audio audio;
    public static Input input;

    /** The application: named preferences. */
    public static class Application {
        private final Context context;

        public Application(Context context) {
            this.context = context;
        }

        public Preferences a(String name) {
            return new Preferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }

    /** Size of the game's view and the time between frames. */
    public static class Graphics {
        public int width;
        public int height;
        public float delta;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float d() {
            return delta;
        }
    }

    /** Internal files, read from the app's assets. */
    public static class Files {
        private final AssetManager assets;

        public Files(AssetManager assets) {
            this.assets = assets;
        }

        public FileHandle a(String path) {
            return new FileHandle(assets, path);
        }
    }

    public static class FileHandle {
        public final String path;
        private final AssetManager assets;

        FileHandle(AssetManager assets, String path) {
            this.assets = assets;
            this.path = path;
        }

        public InputStream read() throws IOException {
            return assets.open(path);
        }
    }

    public static class Audio {
        public com.badlogic.gdx.b.a a(FileHandle file) {
            return new com.badlogic.gdx.b.a(file);
        }
    }

    /** Touch input: c() is true in the frame after a touch went down, at getX(), getY(). */
    public static class Input {
        public boolean touched;
        public int x;
        public int y;

        public boolean c() {
            return touched;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
