/*
 * Loads every image and the music file once, in the constructor, into public fields that other
 * code reads directly. The constructor creates the textures first, then the music, then applies
 * linear filtering to most textures. It must run while the libGDX application is running, because
 * creating a Texture uploads it to the graphics context.
 */
package com.brilenix.fourbones.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * Each construction loads every file again into new objects, so one instance is meant to hold all
 * these resources.
 */
public class Assets {
  /**
   * Field groups follow the folder layout under data/ seen in the constructor paths: backgrounds,
   * sprites, results, buttons and music.
   */
  public Texture gameBackground;
  public Texture menuBackground;
  public Texture levelSelectBackground;

  public Texture redToken;
  public Texture blueToken;
  public Texture column;
  public Texture connectFrame;
  public Texture gameOverFrame;
  public Texture tapToContinue;
  public Texture player1Wins;
  public Texture player2Wins;
  public Texture draw;

  /**
   * A TouchTarget built from one of these takes its width and height fields from the texture, so
   * replacing an image file also changes the tap area.
   */
  public Texture playButton;
  public Texture menuButton;
  public Texture restartButton;
  public Texture shareButton;
  public Texture soundOnButton;
  public Texture soundOffButton;
  public Texture multiplayerButton;
  public Texture easyButton;
  public Texture mediumButton;
  public Texture hardButton;
  public Texture backButton;
  public Texture returnButton;
  public Texture restartMatchButton;


  /**
   * Assigned from Gdx.audio.a applied to the music.mp3 path; it is the only field not of type
   * Texture.
   */
  public com.badlogic.gdx.b.a music;

  public Assets() {
    // Each path goes through Gdx.files.a and then to the Texture constructor. The strings are
    // relative and must match the packaged file names exactly, since Android asset names are
    // case-sensitive.
    gameBackground = new Texture(Gdx.files.a("data/backgrounds/gameBackground.png"));
    menuBackground = new Texture(Gdx.files.a("data/backgrounds/menuBackground.png"));
    levelSelectBackground = new Texture(Gdx.files.a("data/backgrounds/levelSelectBackground.png"));

    redToken = new Texture(Gdx.files.a("data/sprites/tokens/redToken.png"));
    blueToken = new Texture(Gdx.files.a("data/sprites/tokens/blueToken.png"));
    column = new Texture(Gdx.files.a("data/sprites/connector/column.png"));
    connectFrame = new Texture(Gdx.files.a("data/sprites/frames/connectFrame.png"));
    gameOverFrame = new Texture(Gdx.files.a("data/sprites/frames/gameOverFrame.png"));

    tapToContinue = new Texture(Gdx.files.a("data/results/tapToContinue.png"));
    // The file names here spell wins in lower case while the fields are player1Wins and
    // player2Wins; keep the string identical to the file on disk when renaming either.
    player1Wins = new Texture(Gdx.files.a("data/results/player1wins.png"));
    player2Wins = new Texture(Gdx.files.a("data/results/player2wins.png"));
    draw = new Texture(Gdx.files.a("data/results/draw.png"));

    playButton = new Texture(Gdx.files.a("data/buttons/playButton.png"));
    menuButton = new Texture(Gdx.files.a("data/buttons/menuButton.png"));
    restartButton = new Texture(Gdx.files.a("data/buttons/restartButton.png"));
    shareButton =  new Texture(Gdx.files.a("data/buttons/shareButton.png"));
    soundOnButton = new Texture(Gdx.files.a("data/buttons/soundOnButton.png"));
    soundOffButton = new Texture(Gdx.files.a("data/buttons/soundOffButton.png"));
    multiplayerButton = new Texture(Gdx.files.a("data/buttons/multiplayerButton.png"));
    easyButton = new Texture(Gdx.files.a("data/buttons/easyButton.png"));
    mediumButton = new Texture(Gdx.files.a("data/buttons/mediumButton.png"));
    hardButton = new Texture(Gdx.files.a("data/buttons/hardButton.png"));
    backButton = new Texture(Gdx.files.a("data/buttons/backButton.png"));
    returnButton = new Texture(Gdx.files.a("data/buttons/returnButton.png"));
    restartMatchButton = new Texture(Gdx.files.a("data/buttons/restartMatchButton.png"));

    music = Gdx.audio.a(Gdx.files.a("data/music/music.mp3"));

    // Linear minification and magnification filters smooth an image when it is drawn larger or
    // smaller than its pixel size; without this call a texture keeps its default filter.
    gameBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    menuBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    levelSelectBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    redToken.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    blueToken.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    column.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    connectFrame.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    gameOverFrame.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    tapToContinue.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    player1Wins.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    player2Wins.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    draw.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    playButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    menuButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    restartButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    shareButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    soundOnButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    soundOffButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    multiplayerButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    easyButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mediumButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    hardButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    backButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
  }
}
