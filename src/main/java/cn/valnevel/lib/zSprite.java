package cn.valnevel.lib;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite: modules (rectangles of its images), frames (modules at offsets) and anims (frames
 * with a duration in updates and an offset). The description file ("/x.bmp") is 16-bit
 * big-endian numbers only: the module count, then image, x, y, w, h per module; the frame count,
 * then per frame its module count and module, ox, oy each; the anim count, then per anim its
 * frame count and frame, time, ox, oy each.
 */
public class zSprite
{
	Image[] images;
	short[] modules;
	short[][] frames;
	short[][] anims;
	String key;
	int refs;

	zSprite(InputStream in, Image[] img) throws IOException
	{
		DataInputStream d = new DataInputStream(in);
		images = img;
		modules = Read(d, 5);
		frames = new short[d.readShort()][];
		for (int i = 0; i < frames.length; i++)
			frames[i] = Read(d, 3);
		anims = new short[d.readShort()][];
		for (int i = 0; i < anims.length; i++)
			anims[i] = Read(d, 4);
	}

	private static short[] Read(DataInputStream d, int size) throws IOException
	{
		short[] r = new short[d.readShort() * size];
		for (int i = 0; i < r.length; i++)
			r[i] = d.readShort();
		return r;
	}

	// value k of anim frame i, counted over all anims in order
	private int AFrame(int i, int k)
	{
		int a = 0;
		while (i >= anims[a].length / 4)
			i -= anims[a++].length / 4;
		return anims[a][i * 4 + k];
	}

	// value k of frame module i, counted over all frames in order
	private int FModule(int i, int k)
	{
		int f = 0;
		while (i >= frames[f].length / 3)
			i -= frames[f++].length / 3;
		return frames[f][i * 3 + k];
	}

	public int GetAFramesOX(int i) { return AFrame(i, 2); }
	public int GetAFramesOY(int i) { return AFrame(i, 3); }
	public int GetFModuleOX(int i) { return FModule(i, 1); }
	public int GetFModuleOY(int i) { return FModule(i, 2); }

	/** {left, top, right, bottom} of a frame around its origin. */
	int[] FrameRect(int frame)
	{
		short[] f = frames[frame];
		if (f.length == 0)
			return new int[4];
		int[] r = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i < f.length; i += 3) {
			int m = f[i] * 5;
			r[0] = Math.min(r[0], f[i + 1]);
			r[1] = Math.min(r[1], f[i + 2]);
			r[2] = Math.max(r[2], f[i + 1] + modules[m + 3]);
			r[3] = Math.max(r[3], f[i + 2] + modules[m + 4]);
		}
		return r;
	}

	/** {left, top, right, bottom} of frame aframe of an anim, with its offset. */
	int[] AFrameRect(int anim, int aframe)
	{
		short[] a = anims[anim];
		int[] r = FrameRect(a[aframe * 4]);
		r[0] += a[aframe * 4 + 2];
		r[2] += a[aframe * 4 + 2];
		r[1] += a[aframe * 4 + 3];
		r[3] += a[aframe * 4 + 3];
		return r;
	}

	public int GetFrameWidth(int frame)
	{
		int[] r = FrameRect(frame);
		return r[2] - r[0];
	}

	public int GetFrameHeight(int frame)
	{
		int[] r = FrameRect(frame);
		return r[3] - r[1];
	}

	/** Draws frame aframe of an anim with its origin at (x, y); flags are not used. */
	public void PaintAFrame(Graphics g, int anim, int aframe, int x, int y, int flags)
	{
		short[] a = anims[anim];
		short[] f = frames[a[aframe * 4]];
		x += a[aframe * 4 + 2];
		y += a[aframe * 4 + 3];
		for (int i = 0; i < f.length; i += 3) {
			int m = f[i] * 5;
			g.drawRegion(images[modules[m]], modules[m + 1], modules[m + 2], modules[m + 3], modules[m + 4],
					0, x + f[i + 1], y + f[i + 2], Graphics.TOP | Graphics.LEFT);
		}
	}
}
