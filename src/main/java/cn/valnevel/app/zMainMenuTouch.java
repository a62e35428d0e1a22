/*
 * Runs the main menu: a press-any-key splash is shown first, and after any key the menu rows from
 * MenuDefs are drawn through zFreeMenuTouch, which calls back into the On… hooks. Each row is
 * drawn as an animation cached in AniItems. In free menu mode each drawn row also registers a
 * touch button. Selecting a row replays its animation state and then dispatches on column 6 to
 * start play, toggle sound, exit, or show a message. PressAnyKeyPassed is static, so after the
 * splash has been dismissed once, later OnInit calls skip building the splash.
 */
package cn.valnevel.app;

import android.widget.Toast;

import cn.valnevel.lib.GLLib;
import cn.valnevel.lib.Utils;
import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;
import cn.valnevel.lib.zServiceSprite;
import cn.valnevel.lib.zSprite;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDletStateChangeException;

public class zMainMenuTouch extends zFreeMenuTouch {
	/**
	 * Both entries come from one sprite; only entry 1 is drawn, at AnyKey_TargetPos.
	 */
	public static zAnimPlayer[] Splashes = new zAnimPlayer[2];
	public static boolean PressAnyKeyPassed = false;
	private static int[] AnyKey_TargetPos = new int[] { 400, 448 };

	public static Hashtable AniItems = new Hashtable();

	public static zAnimPlayer GetButtonAnim(int id) {
		if (id < 0)
			return null;

		Integer k = new Integer(id);
		zAnimPlayer r = null;

		r = (zAnimPlayer) AniItems.get(k);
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

	public static int[][] MenuDefs = new int[][] {
		new int[] { 0, -1, 1, 0, 0, 1, 0 },
		new int[] { 7, 0, 2, 1, 0, 1, 2 },
		new int[] { 8, 1, 4, 1, 0, 0, 4 },
		new int[] { 0, 37, 22, 1, 0, 0, 22 },
		new int[] { 0, 38, 23, 1, 0, 0, 23 },
		new int[] { 0, 12, 5, 1, 0, 0, 5 },
		new int[] { 0, 2, 6, 1, 0, 0, 6 },
		new int[] { 9, 4, 7, 1, 0, 0, 7 },
		new int[] { 3, 4, 8, 2, 1, 0, 7 },	 
		new int[] { 0, 3, 9, 1, 0, 0, 9 },
		new int[] { 0, 3, 10, 2, 1, 0, 9 },
 		new int[] { 0, 5, 11, 1, 0, 0, 12 },
 	};

	public static int[] MenuRsk = new int[] { 0, 760, 460, 80, 40 };
	public static int[] Rect;

	public zMainMenuTouch() {
		super();
		// A temporary animation measures frame 0 of MINames[0]: height is rect[3] - rect[1] and
		// width is rect[2] - rect[0]. It is destroyed once it has been measured.
		zAnimPlayer a = zServiceAnim.AnimCreate(Const.MINames[0][0], Const.MINames[0][1]);
		a.SetAnim(0, -1);
		FrameRect = a.GetFrameRect(0, 0);
		LINE_HEIGHT = FrameRect[3] - FrameRect[1];
		LINE_WIDTH = FrameRect[2] - FrameRect[0];
		zServiceAnim.AnimDestroy(a);

		LRSKRect = new int[] { 775, 455, 120, 48 };
		
		Rect =  new  int[] { 800 / 2, 480 / 2, LINE_WIDTH, 380, };
		this.setMenuModeV = true;		
	}

	public void OnMenuChange() {

	}

	public void OnDrawBackground(Graphics g, final int id) {
		GLLib.SetColor(0);
		GLLib.FillRect(0, 0, 800, 480);

		zAnimPlayer a = GameCanvas.GetBGAnim(id);
		if (a != null) {
			a.Update();
			a.SetPos(800 / 2, 480 / 2);
			a.Render(g);
		}
	}

	public void OnDrawLRSK(boolean LR, Graphics g) {
		if (LR) {
			GameCanvas.AnimSK[1].SetPos(LRSKRect[0], LRSKRect[1]);
			GameCanvas.AnimSK[1].Update();
			GameCanvas.AnimSK[1].Render(g);
		}
	}

	public boolean OnDrawItem(Graphics g, final int[] obj, int x, int y,
			int stringID) {
		// When the root menu is 9, the about screen is painted in place of every item and each
		// call returns false.
		switch (this.m_rootID) {
			case 9 :
			SCContext.AboutPaint(g);
			return false;
		}

		zAnimPlayer a = null;

		switch (obj[2]) {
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

		if (a != null && obj[4] == 0) {
			a.Update();
			a.SetPos(x, y);
			// The button origin is the animation-frame offset plus the frame-module offset of
			// frame 0.
			int bX = a.GetSprite().GetAFramesOX(0)
					+ a.GetSprite().GetFModuleOX(0);
			int bY = a.GetSprite().GetAFramesOY(0)
					+ a.GetSprite().GetFModuleOY(0);
			
			// Register one touch button per item while in free menu mode
			if(this.setMenuModeFree)
			{
				// menunum caps registration at ThisItemsCount, so redrawing every frame does not
				// add duplicate buttons.
				if(menunum < ThisItemsCount){
					menunum++;
					cTouch.AddBtn(
						800,
						480,
						new int[] { bX, bY,
								a.GetSprite().GetFrameWidth(0),
								a.GetSprite().GetFrameHeight(0) },
						0,
						null,
						null,
						stringID  | FINALKEYVAL);
				}
			}

			a.Render(g);
			// Returning true tells the caller that a play-once sequence started by
			// OnItemSelectedPlay has finished.
			if (a.IsAnimOver())
				return true;
		}

		return false;
	}

	/**
	 * Looks up the same cache key that drawing uses, swapping 12 for 13 when sound is off, and
	 * acts only on an animation that is already cached. With add set it plays sequence 1 once;
	 * otherwise it restores looping sequence 0.
	 */
	public void OnItemSelectedPlay(final int[] obj, boolean add) {
		if (obj[1] >= 0) {
			Integer key = new Integer(obj[1]);
			if (obj[1] == 12 && !GameCanvas.s_SoundOn)
				key = new Integer(13);

			zAnimPlayer a = (zAnimPlayer)AniItems.get(key);
			if (a != null) {
				if (add) {
					a.SetAnim(1, 1);
				} else
					a.SetAnim(0, -1);
			}
		}
	}

	public boolean OnItemSelected(final int[] item) {
		Utils.Dbg("OnItemSelected");
		OnItemSelectedPlay(item, false);

		switch (item[6]) {
		case 2:
			GameCanvas.SetState(Const.GS_PLAY);
			break;
		case 12:
			SCContext.exit();
			break;
		case 5:
			// The music player is started or stopped to match the new sound flag.
			GameCanvas.s_SoundOn = !GameCanvas.s_SoundOn;
			if (GameCanvas.s_SoundOn) {
				GameCanvas.m_soundPlayer.Play();
			} else {
				GameCanvas.m_soundPlayer.Stop();
			}
			break;
		case 6:
			SCContext.EnterMoreGame();
			break;
		case 22:
			// Rows 22 and 23 only show a long toast message.
			Toast.makeText(GameMIDlet.s_this, "通过第六关之后才能解锁商店系统哦~", Toast.LENGTH_LONG).show();
			break;
		case 23:
			Toast.makeText(GameMIDlet.s_this, "通过第四关之后才能解锁成就系统哦~", Toast.LENGTH_LONG).show();
			break;
		case 4:
			GameCanvas.SetState(Const.GS_ACTORDATA);
			break;
		}

		return false;
	}

	public int[][] OnGetDefines() {
		return MenuDefs;
	}

	private void DrawNormal(Graphics g) {
		super.Draw(g);
	}

	private void DrawPressAnyKey(Graphics g) {
		// The splash stage uses background animation 6.
		OnDrawBackground(g, 6);

		if (!PressAnyKeyPassed) {
			Splashes[1].SetPos(AnyKey_TargetPos[0], AnyKey_TargetPos[1]);
			Splashes[1].Update();
			Splashes[1].Render(g);
		}
	}

	public void Draw(Graphics g) {
		switch (GameCanvas.getStateSub()) {
		// Sub-state 0 only advances to 1, so nothing is drawn on that frame.
		case 0:
			GameCanvas.setStateSub(1);
			break;
		case 1:
			if (!PressAnyKeyPassed)
				DrawPressAnyKey(g);
			else
				DrawNormal(g);
			break;
		}
	}

	public void OnInit() {
		GameCanvas.InitSoftkey();
		SetMenu(1);
		if (!PressAnyKeyPassed) {
			final zSprite s = zServiceSprite.Get("/splash.bmp",
					new String[] { "/splash.png", "/bgmain.png" }, false);
			for (int i = 0; i < 2; ++i) {
				Splashes[i] = zServiceAnim.AnimCreate(s);
				Splashes[i].SetAnim(i, -1);
			}
		}
	}

	public int[] OnGetDrawRegion(int id) {
		return Rect;
	}

	@Override
	public boolean keyPressed(int keyCode) {
		// The first key press only dismisses the splash and is not passed to the menu.
		if (!PressAnyKeyPassed) {
			PressAnyKeyPassed = true;
			return false;
		}

		super.keyPressed(keyCode);
		return false;
	}

	@Override
	public void Finalize() {
		
	}

	@Override
	public void OnDistoryApp() {
		try {
			// A state-change refusal is only printed.
			GameMIDlet.s_this.destroyApp(true);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}
	
}
