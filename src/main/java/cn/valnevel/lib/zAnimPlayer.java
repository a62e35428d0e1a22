package cn.valnevel.lib;

import javax.microedition.lcdui.Graphics;

/**
 * Plays the anims of a sprite at a position: each Update is one step, and an anim frame lasts
 * its time in steps.
 */
public class zAnimPlayer
{
	zSprite sprite;
	int anim, aframe, time, loops, x, y;
	// a player plays nothing until SetAnim starts an anim
	boolean over = true;

	zAnimPlayer(zSprite s)
	{
		sprite = s;
	}

	/** Starts an anim from its first frame; loops -1 plays it forever, n > 0 n times, 0 once. */
	public void SetAnim(int a, int l)
	{
		anim = a;
		loops = l;
		aframe = 0;
		time = 0;
		over = false;
	}

	public int GetAnim() { return anim; }
	public boolean IsAnimOver() { return over; }
	public zSprite GetSprite() { return sprite; }
	public int[] GetPos() { return new int[] { x, y }; }

	public void SetPos(int px, int py)
	{
		x = px;
		y = py;
	}

	public void Update()
	{
		if (over)
			return;
		short[] a = sprite.anims[anim];
		if (++time < a[aframe * 4 + 1])
			return;
		time = 0;
		if (++aframe < a.length / 4)
			return;
		if (loops < 0 || --loops > 0) {
			aframe = 0;
		} else {
			// a finished play keeps showing its last frame
			aframe--;
			over = true;
		}
	}

	public void Render(Graphics g)
	{
		sprite.PaintAFrame(g, anim, aframe, x, y, 0);
	}

	/** {left, top, right, bottom} of frame aframe of an anim, around the position. */
	public int[] GetFrameRect(int a, int f)
	{
		return sprite.AFrameRect(a, f);
	}
}
