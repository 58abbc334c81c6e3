/*
 * Holds the transform state shared by drawable subclasses: a position with a depth value, a
 * drawing offset, a size, a scale, a rotation in degrees and an opacity.
 */
package com.melverio.defenders_noadser.sprite;

public abstract class AbstractDrawable{

	/**
	 * A new instance starts at (250, 250) with unit scale, no rotation and full opacity until a
	 * caller moves it.
	 */
	public float x = 250;
	public float y = 250;
	public float z = 0;
	protected float offsetx = 0;
	protected float offsety = 0;
	protected float width = 0;
	protected float height = 0;
	public float scale = 1;
	public float degree = 0;
	public float alpha = 1;
		
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(float x, float y ,float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		
	}
	
	public void setOffset(float x, float y) {
		this.offsetx = x;
		this.offsety = y;
	}
	
	public float getOffsety() {
		return offsety;
	}

	public void setOffsety(float offsety) {
		this.offsety = offsety;
	}

	public float getOffsetx() {
		return offsetx;
	}

	public void setOffsetx(float offsetx) {
		this.offsetx = offsetx;
	}
}
