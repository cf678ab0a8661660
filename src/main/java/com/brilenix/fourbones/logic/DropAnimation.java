/*
 * Moves a texture's point along its e value toward a target by 3 per update() call, until the
 * point reaches the target and is marked settled. Both points start at (startPos, 510) and
 * settled, so update does nothing until moveTo sets a target.
 */
package com.brilenix.fourbones.logic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.f;

public class DropAnimation {
	private Texture view;
	private f current,target;
	private boolean settled;
	public DropAnimation(Texture view, int startPos) {
		this.view=view;
		target=new f(startPos,510);
		current=new f(startPos,510);
		settled=true;
	}
	public void update() {
		if(settled)return;

		float step=3;
		if(current.e<target.e) {
			current.e+=step;
			// Clamping stops a step from overshooting, so the equality check below can succeed.
			if(current.e>target.e) {
				current.e=target.e;
			}
		} else if(current.e>target.e) {
			current.e-=step;
			if(current.e<target.e) {
				current.e=target.e;
			}
		}
		if(current.e==target.e) {
			settled=true;
		}
	}
	public void moveTo(int level) {
		target.e=level;
		settled=false;
	}
	public boolean isSettled() {
		return settled;
	}
	public f getCurrent() {
		return current;
	}
	public Texture getView() {
		return view;
	}
}
