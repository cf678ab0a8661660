// Stand-in for the game engine's Matrix4: only created and handed on, never read, here.
package com.badlogic.gdx.math;

public class Matrix4 {
}
