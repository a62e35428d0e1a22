package cn.valnevel.lib;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a text with one anim per character: character i of chars plays anim first + i. Each
 * character takes a w x h cell whose top left is the frame origin.
 */
public class zAnimNumber
{
	zSprite sprite;
	String chars;
	int first, w, h;
	zAnimPlayer[] players = new zAnimPlayer[0];

	public zAnimNumber(String file, String image, String chars, int first, int w, int h)
	{
		sprite = zServiceSprite.Get(file, new String[] { image }, false);
		this.chars = chars;
		this.first = first;
		this.w = w;
		this.h = h;
	}

	public void SetText(String s)
	{
		SetText(s, -1);
	}

	/** loops as in zAnimPlayer.SetAnim; characters not in chars leave their cell empty. */
	public void SetText(String s, int loops)
	{
		players = new zAnimPlayer[s.length()];
		for (int i = 0; i < players.length; i++) {
			int k = chars.indexOf(s.charAt(i));
			if (k >= 0) {
				players[i] = new zAnimPlayer(sprite);
				players[i].SetAnim(first + k, loops);
			}
		}
	}

	public void Draw(Graphics g, int x, int y, int anchor)
	{
		int tw = players.length * w;
		if ((anchor & Graphics.HCENTER) != 0)
			x -= tw / 2;
		else if ((anchor & Graphics.RIGHT) != 0)
			x -= tw;
		if ((anchor & Graphics.VCENTER) != 0)
			y -= h / 2;
		else if ((anchor & Graphics.BOTTOM) != 0)
			y -= h;
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i].Update();
				players[i].SetPos(x + i * w, y);
				players[i].Render(g);
			}
		}
	}

	public void Clean()
	{
		players = new zAnimPlayer[0];
	}
}
