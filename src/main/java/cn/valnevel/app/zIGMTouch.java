/*
 * An in-game overlay menu that draws a dimmed or animated backdrop and the item animations listed
 * in MenuDefs, then turns a selection into a change of game state such as resuming, reloading the
 * level or returning to the main menu. Draw initialises lazily and then defers to zMenuTouch,
 * which calls back into OnGetDefines, OnDrawBackground, OnDrawItem and OnItemSelected. Item
 * animations are built on demand and kept in a static cache of their own, separate from the main
 * menu's cache.
 */
package cn.valnevel.app;

import cn.valnevel.lib.GLLib;
import cn.valnevel.lib.Utils;
import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zMenuTouch;
import cn.valnevel.lib.zServiceAnim;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class zIGMTouch extends zMenuTouch
{
	public static Hashtable AniItems = new Hashtable();

	/**
	 * Returns the cached animation for id, building it on a miss from Const.MINames[id], where
	 * entry 0 is the first AnimCreate argument and the remaining entries are copied into alstr.
	 * Negative ids yield null, and a failed creation is not cached, so it is retried on the next
	 * call. New animations start on sequence 0 looping.
	 */
	public static zAnimPlayer GetButtonAnim(int id) {
		if (id < 0)
			return null;

		Integer k = new Integer(id);
		zAnimPlayer r = null;

		r = (zAnimPlayer)AniItems.get(k);
		if (r == null) {
			final String[] alstr = new String[Const.MINames[id].length - 1];
			System.arraycopy(Const.MINames[id], 1, alstr, 0, alstr.length);
			r = zServiceAnim.AnimCreate(Const.MINames[id][0], alstr);
			if (r != null) {
				AniItems.put(k, r);
				r.SetAnim(0, -1);
			}
		}

		return r;
	}

	/**
	 * Column 1 is the animation id drawn, column 4 must be 0 for the item to be drawn, and column
	 * 6 is the action code read by OnItemSelected.
	 */
	public static int[][] MenuDefs = new int[][] {
		new int[] { 0, -1, 19, 0, 0, 1, 0 },
		new int[] { 0, 35, 13, 1, 0, 0, 13 },
		new int[] { 0, 36, 14, 1, 0, 0, 14 },
		new int[] { 9, 34, 7, 1, 0, 0, 3 },
		new int[] { 3, 34, 7, 2, 1, 0, 3 },
		new int[] { 0, 27, 20, 1, 0, 0, 21 },
	};

	public static int[] MenuRsk = new int[] { 0, 760, 460, 80, 40 };
	public static int[] Rect;

	public void OnMenuChange() {

	}

	public zIGMTouch() {
		// Takes the main menu's line size so both menus lay out their lines at the same size; the
		// values are read when this constructor runs.
		LINE_HEIGHT = zMainMenuTouch.LINE_HEIGHT; 
		LINE_WIDTH = zMainMenuTouch.LINE_WIDTH;

		// From MenuRsk this gives x 760 + 15 = 775 and y 460 - 5 = 455.
		LRSKRect = new int[] { MenuRsk[1] + 15, MenuRsk[2] - 5, 100, 100 };

		// The region is centred on the 800x480 screen at (400, 240) and is 290 high.
		Rect = new int[] { 
			800 / 2,
			480 / 2,
			LINE_WIDTH,
			290,
		};
	}

	public void OnDrawBackground(Graphics g, final int id) {
		// Id 0 dims the whole screen with a translucent black rectangle, while id 9 draws the
		// background animation centred instead.
		if (id == 0) {
			GLLib.AlphaRect_SetColor(0xbb000000);
			GLLib.AlphaRect_Draw(g, 0, 0, 800, 480);
		} else if (id == 9) {
		zAnimPlayer a = GameCanvas.GetBGAnim(id);
			if (a != null) {
				a.Update();
				a.SetPos(800 / 2, 480/ 2);
				a.Render(g);
			}
		}
	}

	public void OnDrawItem(Graphics g, final int[] obj, int x, int y) {

		zAnimPlayer a = null;

		switch (obj[2]) {
		// The sound item shows animation 12 or 13 depending on whether sound is on.
		case 5:
			if (GameCanvas.s_SoundOn)
				a = GetButtonAnim(12);
			else
				a = GetButtonAnim(13);
			break;
		default:
			a = GetButtonAnim(obj[1]);
			break;
		}

		// The root row has column 1 set to -1, so GetButtonAnim returns null and nothing is drawn
		// for it.
		if (a != null && obj[4] == 0) {
			a.Update();
			a.SetPos(x, y);
			a.Render(g);
		}
	}

	public void OnDrawLRSK(boolean LR, Graphics g) {
		if (LR) {
			GameCanvas.AnimSK[1].SetPos(LRSKRect[0], LRSKRect[1]);
			GameCanvas.AnimSK[1].SetAnim(0, -1);
			GameCanvas.AnimSK[1].Render(g);
		}
	}

	public boolean OnItemSelected(final int[] item) {
		Utils.Dbg("OnItemSelected");

		// Action 13 resumes play at the current level, 14 switches to level loading and unloads
		// the world, and 21 leaves for the main menu; only 21 returns true.
		switch (item[6]) {
		case 5:
			GameCanvas.s_SoundOn = !GameCanvas.s_SoundOn;
			return false;
		case 13:
			cTouch.EnableTouch = true;
			zPlay.myWorld.setNextLevel(sgWorld.gameLevel);
			zPlay.setGameState(zPlay.STATE_PLAY);
			break;
		case 14:
			cTouch.EnableTouch = true;
			zPlay.setLoadingState(zPlay.STATE_LEVEL);
			zPlay.myWorld.unload();
			break;
		case 21:
			BackToParent();
			GameCanvas.SetState(Const.GS_MAINMENU);
			return true;
		}

		return false;

	}

	public int[][] OnGetDefines() {
		return MenuDefs;
	}

	public void Draw(Graphics g) {
		g.setClip(0, 0, 800, 480);

		// Init runs only on the first draw, before the base class draws.
		if (!Inited)
			Init();
		super.Draw(g);
	}
	
	// A press in the bottom-right corner hides the menu
	public void pointerPressed(int x, int y)
	{
		// Both bounds are inclusive, and the press is not passed on to the base class.
		if(x >= 650 && x <=800 && y>=380&&y<=480)
		{
			ChangeVisible(false);
		}
	}
	
	public void pointerReleased(int x, int y){
		
	}

	public void OnInit() {
		// 19 matches column 2 of the first MenuDefs row.
		SetMenu(19);
	}

	public int[] OnGetDrawRegion(int id) {
		return Rect;
	}

	@Override
	public boolean keyPressed(int keyCode){
		switch(keyCode)
		{
		// Key -7 resumes play and re-enables touch before the key also reaches the base handler;
		// the method always returns false.
		case -7:
			zPlay.setGameState(zPlay.STATE_PLAY);
			cTouch.EnableTouch = true;
			break;
		}
		super.keyPressed(keyCode);
		return false;
	}

	@Override
	public void OnDistoryApp() {
		
	}

	public void Close() {
		
	}

	@Override
	public void Finalize() {
		
	}
}
