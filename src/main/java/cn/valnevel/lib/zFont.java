package cn.valnevel.lib;

import android.graphics.Paint;
import android.graphics.Typeface;

import cn.valnevel.app.GameMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * The game's font: the file is a TrueType font in the assets. Text starts in the palette's first
 * colour; borders are never drawn.
 */
public class zFont
{
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public zFont(String file, int[] pal)
	{
		paint.setTypeface(Typeface.createFromAsset(GameMIDlet.s_this.getAssets(), file.substring(1)));
		paint.setTextSize(20);
		SetSystemFontColor(pal[0]);
	}

	public void SetBitmapFontBorderHidden()
	{
	}

	public void SetSystemFontColor(int rgb)
	{
		paint.setColor(0xff000000 | rgb);
	}

	public void SetBitmapFontColor(int rgb)
	{
		SetSystemFontColor(rgb);
	}

	/** Draws the lines of s (split at "\n") with the top left of the first at (x, y). */
	public void DrawString(Graphics g, String s, int x, int y, int anchor)
	{
		String[] lines = s.split("\n");
		float top = y - paint.ascent();
		for (int i = 0; i < lines.length; i++)
			g.mCanvas.drawText(lines[i], x, top + i * paint.getFontSpacing(), paint);
	}

	/** s with "\n" put in before each character that would pass width. */
	public String TextFitToFixedWidth(String s, int width)
	{
		StringBuilder b = new StringBuilder();
		float w = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			float cw = paint.measureText(s, i, i + 1);
			if (c == '\n') {
				w = 0;
			} else {
				if (w > 0 && w + cw > width) {
					b.append('\n');
					w = 0;
				}
				w += cw;
			}
			b.append(c);
		}
		return b.toString();
	}
}
