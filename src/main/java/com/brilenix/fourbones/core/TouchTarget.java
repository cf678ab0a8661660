/*
 * Keeps a texture, a position and a hit box whose size is read from the texture once, in the
 * constructor.
 */
package com.brilenix.fourbones.core;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.f;

public class TouchTarget {
  private f position;
  private Texture texture;
  private int width;
  private int height;

  public TouchTarget(int x, int y, Texture texture) {
    position = new f(x, y);
    this.texture = texture;
    width = this.texture.a();
    height = this.texture.b();
  }

  public Texture getTexture() {
    return texture;
  }

  public void setTexture(Texture texture) {
    this.texture = texture;
  }

  /**
   * Bounds are strict: with position.d 10 and width 50, x 10 and x 60 miss while x 11 hits.
   * setTexture leaves the box size unchanged.
   */
  public boolean contains(int x, int y) {
    return (x > position.d && x < position.d + width
        && y > position.e && y < position.e + height);
  }

  public f getPosition() {
    return position;
  }
}
