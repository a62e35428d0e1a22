package cn.valnevel.lib;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The platform screens before the title (sound question, logo) and the exit prompt. The soft keys
 * answer them: the left one means yes, the right one no.
 */
public class cCP
{
	private static int s_LSK = -6;
	private static int s_RSK = -7;
	private static int s_soundAnswer = -1; // -1 until answered, then 1 on or 0 off
	private static int s_logoFrames = 0;
	private static final int LOGO_FRAMES = 30;

	/** keys[0] is the left soft key's code and keys[1] the right one's. */
	public static void SetKeyValue(int[] keys)
	{
		s_LSK = keys[0];
		s_RSK = keys[1];
	}

	/** Asks whether to play sound; true once the question has been answered. */
	public static boolean SoundOnOff_paint(Graphics g)
	{
		g.setColor(0xffffff);
		g.drawString("开启声音?", 400, 220, Graphics.HCENTER | Graphics.TOP);
		g.drawString("是", 10, 470, Graphics.LEFT | Graphics.BOTTOM);
		g.drawString("否", 790, 470, Graphics.RIGHT | Graphics.BOTTOM);
		return s_soundAnswer >= 0;
	}

	/** True when key answered the sound question. */
	public static boolean SoundOnOff_Update(int key)
	{
		if (key == s_LSK)
		{
			s_soundAnswer = 1;
		}
		else if (key == s_RSK)
		{
			s_soundAnswer = 0;
		}
		return s_soundAnswer >= 0;
	}

	/** A white splash held for LOGO_FRAMES paints; true on the paint after that. */
	public static boolean Tiger_Paint(Graphics g)
	{
		g.setColor(0xffffff);
		g.fillRect(0, 0, 800, 480);
		return ++s_logoFrames > LOGO_FRAMES;
	}

	/** 1 for the left soft key (visit more games), 2 for the right one (just exit), else 0. */
	public static int MoreGame_Update(MIDlet midlet, int key)
	{
		if (key == s_LSK) return 1;
		if (key == s_RSK) return 2;
		return 0;
	}
}
