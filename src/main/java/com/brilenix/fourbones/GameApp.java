/*
 * Keeps the game's shared state in static fields and drives a ScreenStack. a() loads the "Game"
 * preferences, sets a default for the "music" key, and creates the batch, stack and Assets before
 * pushing a MainMenuScreen. b() clears the screen, then updates and renders the stack. b() and e()
 * depend on objects that a() creates, so a() must run first.
 */
package com.brilenix.fourbones;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.core.AdController;
import com.brilenix.fourbones.core.Assets;
import com.brilenix.fourbones.screen.MainMenuScreen;
import com.brilenix.fourbones.screen.ScreenStack;

public class GameApp extends b_2 {
	public static AdController platform;
	public static Assets resources;
	public static int started;
	public static Preferences prefs;

	public GameApp(AdController a) {
		platform = a;
		started=1;
	}

	private ScreenStack stage;
	private b batch;

	@Override
	public void a() {
		prefs = Gdx.a.a("Game");
		if(!prefs.b("music")){
			prefs.a("music", true);
			prefs.a();
		}
		batch=new b();
		stage=new ScreenStack();
		resources = new Assets();
		// Sets the color that the glClear call in b() fills with: opaque black.
		Gdx.g.glClearColor(0, 0, 0, 1);
		stage.push(new MainMenuScreen(stage));
	}

	@Override
	public void b() {
		// GL_COLOR_BUFFER_BIT
		Gdx.g.glClear(16384);
		stage.update(Gdx.b.d());
		stage.render(batch);
	}

	@Override
	public void e() {
		super.e();
		if (resources.music.d()){
			resources.music.c();
		}
	}
}
