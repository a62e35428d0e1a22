package cn.valnevel.lib;

import cn.valnevel.app.zFreeMenuTouch;

import javax.microedition.lcdui.Graphics;

/**
 * zFreeMenuTouch in its non-free mode: the items are laid out down the draw region, each with a
 * touch button, and a subclass only draws them. Tapping item n sends (n)|FINALKEYVAL, which
 * keyPressed hands to FindSelectIdx; that saves the level and records the item here through
 * OnItemSelectedPlay(item, true). The next Draw then gets true back for that item from
 * OnDrawItem, once, and opens its submenu or pops the level and runs OnItemSelected.
 */
public abstract class zMenuTouch extends zFreeMenuTouch
{
	private int[] m_selItem;

	public zMenuTouch()
	{
		setMenuModeFree = false;
	}

	public abstract void OnDrawItem(Graphics g, int[] item, int x, int y);

	public boolean OnDrawItem(Graphics g, int[] item, int x, int y, int indent)
	{
		OnDrawItem(g, item, x, y);
		if (item != m_selItem) return false;
		m_selItem = null;
		return true;
	}

	public void OnItemSelectedPlay(int[] item, boolean play)
	{
		m_selItem = play ? item : null;
	}
}
