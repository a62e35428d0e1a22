/*
 * Plays a level's scripted dialogue scenes. initFight parses the level's script resource into five
 * linked lists of lines, one per scene section, and setNowDrama picks a section and starts at its
 * first line. Each line names a speaker, a side, a box style and text, and getNextDrama turns each
 * step into flags for role slides, the box pop-in and the background fade. update moves the side
 * portraits from those flags and lets the box appear when a slide ends; draw renders the dimmed
 * background, the portraits, the skip button, the scaling box and the typewriter text. Touches
 * reveal the rest of a line, step to the next one or skip, and when a section runs out exitDrama
 * clears the roles and sets the next game state.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import com.joyomobile.app.Utils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class sgDrama implements sgObjectStandard {
	/**
	 * textIndex is how many characters of textString are shown; textCount counts frames so that
	 * textIndex grows by one every second frame.
	 */
	int	textCount, textIndex;
	/**
	 * Level number whose script "/level" + n + ".sg" is loaded; also compared with the level count
	 * when the last section ends.
	 */
	private int	gameLevel;

	static final int	POINTERRECT_SKIP = 0;															// 跳过按钮

	/**
	 * The one rectangle is the skip button at the top right of the 800-pixel-wide screen; draw
	 * centers the skip animation at 760,40 inside it.
	 */
	static final int[][]			POINTERRECT		 = {{ 800 - 80, 0, 80, 80 }	};													// 点击区域

	public static final int	ROLE_ENTER				= 0;															// 进场
	public static final int	ROLE_BACK				= 1;															// 退场
	public static final int	ROLE_BACKANDENTER		= 2;															// 退场并进场

	public static final int	GAME_FORWARD			= 0;															// 主浪前波
	public static final int	GAME_CENTER1			= 1;
	public static final int	GAME_CENTER2			= 2;
	public static final int	GAME_CENTER3			= 3;															// 剧情中段
	public static final int	GAME_AFTER				= 4;														// 主浪后波
	/**
	 * Static, so it is shared by every instance; setNowDrama writes it and the touch handlers pass
	 * it to exitDrama.
	 */
	public static int		dramaState				= 0;															// 标志所有剧情0：主浪前波、1、2、3：剧情中段，4：主浪后波

	/**
	 * Alpha step for the background fade: 50 steps of 5 take alpha from 0 to 250.
	 */
	public static final int	color					= 0x05 << 24;													// 渐变颜色值(0x00000000到0xff000000)

	/**
	 * Black whose alpha the fade raises or lowers by color each frame; 0 is fully transparent.
	 */
	int						bgColor;
	boolean					isBgChangeColor			= false;
	boolean					isDeepen				= false;														// false：渐亮(黑到透明)  true：渐暗(透明到黑)

	/**
	 * Portraits indexed by roleId - 1, so speaking role ids start at 1; the first entry is the
	 * animation file and the second its image.
	 */
	public static final String[][]	IMAGENAME			= {
															{ "/touxiang0.bmp", "/touxiang0.png" },				// 陆陆
															{ "/touxiang1.bmp", "/touxiang1.png" },				// 绫子
															{ "/touxiang2.bmp", "/touxiang2.png" },				// 黑泽
															{ "/touxiang3.bmp", "/touxiang3.png" },				// 豺狼
															{ "/touxiang10.bmp", "/touxiang10.png" },			// 班车司机
															{ "/touxiang7.bmp", "/touxiang7.png" },				// 瑶瑶
															{ "/touxiang8.bmp", "/touxiang8.png" },				// 张导
															{ "/touxiang9.bmp", "/touxiang9.png" },				// 齐远
															{ "/touxiang4.bmp", "/touxiang4.png" },				// 超市老板
															{ "/touxiang6.bmp", "/touxiang6.png" },				// 米雪
															{ "/touxiang5.bmp", "/touxiang5.png" },				// 肺探针
																};

	/**
	 * Box image lists indexed by a line's face value; the matching animation file is built as
	 * "/duihuakuang" + face + ".bmp".
	 */
	public static final String[][]	BOXNAME				= {
															{ "/duihuakuang0.png" },							// 普通头像
															{ "/duihuakuang1.png" },							// 电话头像
															{ "/duihuakuang0.png", "/duihuakuang2.png" },		// 普通头像+对话框
															{ "/duihuakuang3.png" },							// REC对话框,科研
																};

	/**
	 * Per side (0 left, 1 right): the box position in the first two values and the pivot its
	 * pop-in scaling grows from in the last two.
	 */
	public static final int[][]		BoxPos				= { { 431, 179, 251, 349 }, { 351, 179, 541, 349 } };

	public static final int[][]		HandPos				= { { 606, 241 }, { 526, 241 } };

	/**
	 * Text origin for the left and right sides; the third entry is used for face 0 boxes, which
	 * are centered on screen.
	 */
	public static final int[][]		TextPos				= { { 290, 95 }, { 210, 95 }, { 255, 150 } };

	zAnimPlayer						skipAnimPlayer;
	zAnimPlayer						leftRoleAnimPlayer;																// 左边人物动画
	zAnimPlayer						rightRoleAnimPlayer;															// 右边人物动画
	zAnimPlayer						boxAnimPlayer;																	// 普通头像头像框
	zAnimPlayer						handAnimPlayer;

	/**
	 * Role shown on each side, or -1 when the side is empty.
	 */
	int								leftRoleId;
	int								rightRoleId;
	/**
	 * Pending slide per side, one of the ROLE_ values; it only acts while the matching
	 * isLeftRoleChange or isRightRoleChange flag is set.
	 */
	int								leftRoleChange;
	int								rightRoleChange;

	boolean							isLeftRoleChange;
	boolean							isRightRoleChange;

	/**
	 * isDisplayBox draws the box, isShowBox scales it up until full size, and only then is
	 * isDisplayText set so the text starts typing.
	 */
	boolean							isDisplayText;
	boolean							isShowBox;
	boolean							isDisplayBox;

	int								leftRoleX;
	int								rightRoleX;

	/**
	 * Resting x of each portrait once its entry slide ends, taken from the portrait's first frame
	 * rectangle.
	 */
	int								leftPos;
	int								rightPos;

	/**
	 * Pixels still to slide in; it drops by 30 per update and the portrait x is offset by it.
	 */
	int								leftRoleMoveDistance;
	int								rightRoleMoveDistance;

	/**
	 * Box style loaded in boxAnimPlayer; -1 makes the next line create a box animation.
	 */
	int								faceId;
	int								boxX;
	int								boxY;
	/**
	 * Starts at 0 for the first pop-in and is reset to 0.1 after each one.
	 */
	float							boxScale;

	/**
	 * Fade frames left. It is set to 50 minus the frames still left, so a reversed fade undoes
	 * exactly the steps taken: 20 frames into darkening it is 30, and brightening then sets it to
	 * 20.
	 */
	int								colorCount				= 0;

	/**
	 * The current line wrapped to 270 pixels, rebuilt each frame while text is shown.
	 */
	String							textString				= "";

	/**
	 * Head nodes of the five sections carry no line themselves; the real lines hang off their
	 * nextDrama.
	 */
	private Drama					forwardDrama;
	private Drama					center1Drama;
	private Drama					center2Drama;
	private Drama					center3Drama;
	private Drama					afterDrama;

	/**
	 * The line on screen; draw shows nothing while it is null.
	 */
	private Drama					nowDrama;

	private boolean					isDramaEnd;																		// 剧情是否结束

	public sgDrama(int gameLevel) {
		this.gameLevel = gameLevel;
		initFight();
	}

	public void ReadDrama(int level) {
		InputStream is = null;
		try {
			is = Utils.getResourceAsStream("/level" + level + ".sg");
			byte[] buffer = new byte[5 * 1024];
			String remaining = null;
			String line = null;
			String param = null;
			int len = is.read(buffer, 0, buffer.length);
			remaining = new String(buffer, 0, len, "UTF-8");

			Drama tailDrama = null;

			int roleId = 0;
			int location = 0;
			int face = 0;
			String content = "";

			// The first line is taken before the loop. Each branch advances past one line and
			// stops once no "\r\n" is left, so the last line must end with "\r\n" to be read.
			int pointPos = remaining.indexOf("\r\n");
			line = remaining.substring(0, pointPos);

			while (pointPos != -1) {

				// A marker moves the tail to its section's head and reads the next line;
				// consecutive markers are handled on the next loop pass.
				if (line.equals("@1")) {
					tailDrama = forwardDrama;
					remaining = remaining.substring(remaining.indexOf("\r\n") + 2);
					pointPos = remaining.indexOf("\r\n");
					line = remaining.substring(0, pointPos);
				} else if (line.equals("@2")) {
					tailDrama = center1Drama;
					remaining = remaining.substring(remaining.indexOf("\r\n") + 2);
					pointPos = remaining.indexOf("\r\n");
					line = remaining.substring(0, pointPos);
				} else if (line.equals("@3")) {
					tailDrama = center2Drama;
					remaining = remaining.substring(remaining.indexOf("\r\n") + 2);
					pointPos = remaining.indexOf("\r\n");
					line = remaining.substring(0, pointPos);
				} else if (line.equals("@4")) {
					tailDrama = center3Drama;
					remaining = remaining.substring(remaining.indexOf("\r\n") + 2);
					pointPos = remaining.indexOf("\r\n");
					line = remaining.substring(0, pointPos);
				} else if (line.equals("@5")) {
					tailDrama = afterDrama;
					remaining = remaining.substring(remaining.indexOf("\r\n") + 2);
					pointPos = remaining.indexOf("\r\n");
					if (pointPos != -1) {
						line = remaining.substring(0, pointPos);
					} else {
						break;
					}

				}
				// A marker just read is left for the next pass instead of being parsed as a line.
				if (!line.equals("@2") && !line.equals("@3") && !line.equals("@4") && !line.equals("@5")) {
					// Each pass cuts off the text up to the next space as one field and keeps the
					// rest as the line.
					for (int i = 0; i < 4; i++) {
						pointPos = line.indexOf(" ");
						param = line.substring(0, pointPos);
						line = line.substring(pointPos + 1);

						switch (i) {
						case 0:
							roleId = Integer.parseInt(param);
							break;
						case 1:
							location = Integer.parseInt(param);
							break;
						case 2:
							face = Integer.parseInt(param);
							break;
						case 3:
							content = param;
							break;
						}
					}
					// Links the node after the tail and makes it the new tail, so lines keep file
					// order.
					tailDrama = tailDrama.nextDrama = new Drama(roleId, location, face, content);

					remaining = remaining.substring(remaining.indexOf("\r\n") + 2);
					pointPos = remaining.indexOf("\r\n");
					if (pointPos != -1) {
						line = remaining.substring(0, pointPos);
					} else {
						break;
					}

				}

			}

		} catch (Exception e) {

		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Renders one frame of the current line and advances the fade, the box scale and the typing,
	 * so these run at the frame rate.
	 */
	@Override
	public void draw(Graphics g) {

		if (nowDrama != null) {

			// The frame that brings colorCount to 0 still applies its step, so a fade started at
			// 50 takes 50 steps.
			if (isBgChangeColor) {
				colorCount--;
				if (colorCount <= 0) {
					colorCount = 0;
					isBgChangeColor = false;
				}
				if (isDeepen) {
					bgColor += color;
				} else {
					bgColor -= color;
				}
			}
			g.setARGBColor(bgColor);
			// Dims the whole 800 by 480 screen behind the portraits.
			g.fillRect(0, 0, 800, 480);

			g.setARGBColor(0xff000000);
			GameCanvas.MainFont.SetBitmapFontColor(0);

			// 左右人物移动
			if (leftRoleAnimPlayer != null) {
				// The x comes from update; y is the screen bottom.
				leftRoleAnimPlayer.SetPos(leftRoleX, 480);
				leftRoleAnimPlayer.Update();
				leftRoleAnimPlayer.Render(g);
			}

			if (rightRoleAnimPlayer != null) {
				rightRoleAnimPlayer.SetPos(rightRoleX, 480);
				rightRoleAnimPlayer.Update();
				rightRoleAnimPlayer.Render(g);
			}
			/********** 跳过按钮 **********/
			skipAnimPlayer.SetPos(800 - 40, 40);
			skipAnimPlayer.Update();
			skipAnimPlayer.Render(g);

			if (isDisplayBox) {
				// While popping in, the canvas is scaled around the screen center for face 0, or
				// otherwise around the side's BoxPos pivot; save and restore keep the scale out of
				// later drawing.
				if (isShowBox) {
					boxScale += 0.1f;
					// 保护现场，
					g.mCanvas.save();
					if (faceId == 0) {
						g.mCanvas.scale(boxScale, boxScale, 400, 240);
						boxAnimPlayer.SetPos(400, 240);
					} else {
						g.mCanvas.scale(boxScale, boxScale, BoxPos[nowDrama.location][2], BoxPos[nowDrama.location][3]);
						boxAnimPlayer.SetPos(BoxPos[nowDrama.location][0], BoxPos[nowDrama.location][1]);
					}

				}
				boxAnimPlayer.Update();
				boxAnimPlayer.Render(g);

				if (isShowBox) {
					g.mCanvas.restore();
					// At full size the pop stops and typing begins.
					if (boxScale >= 1) {
						isShowBox = false;
						boxScale = 0.1f;
						isDisplayText = true;
					}
				}

			}

			if (isDisplayText) {
				// Only speakers (roleId above 0) on side 0 or 1 get their name drawn, 5 pixels
				// above the text origin.
				if (nowDrama.roleId > 0) {
					if (nowDrama.location == 0) {
						GameCanvas.MainFont.DrawString(g, role.catalog[nowDrama.roleId], TextPos[nowDrama.location][0], TextPos[nowDrama.location][1] - 5, 0);
					} else if (nowDrama.location == 1) {
						GameCanvas.MainFont.DrawString(g, role.catalog[nowDrama.roleId], TextPos[nowDrama.location][0], TextPos[nowDrama.location][1] - 5, 0);
					}
				}
				// The wrap is redone every frame, so textIndex counts characters of the wrapped
				// string.
				textString = GameCanvas.MainFont.TextFitToFixedWidth(nowDrama.content, 270);

				// One character every second frame: a 40-character line takes 80 frames unless a
				// touch reveals it.
				textCount++;
				if (textCount == 2) {
					textCount = 0;
					textIndex++;
				}
				// Once all text is shown, the hand at the side's HandPos appears to invite a
				// touch.
				if (textIndex >= textString.length()) {
					textIndex = textString.length();
					handAnimPlayer.SetPos(HandPos[nowDrama.location][0], HandPos[nowDrama.location][1]);
					handAnimPlayer.Update();
					handAnimPlayer.Render(g);
				}
				// Face 0 uses the centered text spot; other boxes put the text 22 pixels below the
				// name.
				if (faceId == 0) {
					GameCanvas.MainFont.DrawString(g, textString.substring(0, textIndex), TextPos[2][0], TextPos[2][1], 0);
				} else {
					GameCanvas.MainFont.DrawString(g, textString.substring(0, textIndex), TextPos[nowDrama.location][0], TextPos[nowDrama.location][1] + 22, 0);
				}
			}
		}
	}

	/**
	 * Empties both sides and frees their portraits, then sets the game state from mode; a mode
	 * outside 0 to 4 changes no state.
	 */
	public void exitDrama(int mode) {
		// 清空数据
		leftRoleId = -1;
		leftRoleChange = 0;
		isLeftRoleChange = false;
		leftRoleX = 0;

		rightRoleId = -1;
		rightRoleChange = 0;
		isRightRoleChange = false;
		rightRoleX = 800;

		if (leftRoleAnimPlayer != null) {
			zServiceAnim.AnimDestroy(leftRoleAnimPlayer);
			leftRoleAnimPlayer = null;
		}
		if (rightRoleAnimPlayer != null) {
			zServiceAnim.AnimDestroy(rightRoleAnimPlayer);
			rightRoleAnimPlayer = null;
		}
		// -1 makes the next line recreate its box animation.
		faceId = -1;

		switch (mode) {
		// Every section except the last returns straight to play.
		case GAME_FORWARD:
			zPlay.setGameState(zPlay.STATE_PLAY);
			break;
		case GAME_CENTER1:
			zPlay.setGameState(zPlay.STATE_PLAY);
			break;
		case GAME_CENTER2:
			zPlay.setGameState(zPlay.STATE_PLAY);
			break;
		case GAME_CENTER3:
			zPlay.setGameState(zPlay.STATE_PLAY);
			break;
		case GAME_AFTER:
			// Only the last section picks its target state from zPlay.isEnterNext: with a next
			// level, DrawLevel enters it; after the last one, the level map is loaded.
			if(zPlay.isEnterNext && gameLevel < LEVEL_INFO.arrInfo.length){
				zPlay.setGameState(zPlay.STATE_LEVEL);
			}else{
				zPlay.isEnterNext = false;
				zPlay.setLoadingState(zPlay.STATE_LEVEL);
			}
			
			break;

		default:
			break;
		}
	}

	/**
	 * Returns the line after the given node and sets up the transitions it needs; the parameter
	 * shadows the field, so callers store the result. A section head yields its first line, and a
	 * null node or the end of the list yields null with no state changed.
	 */
	public Drama getNextDrama(Drama nowDrama) {
		nowDrama = nowDrama != null ? nowDrama.nextDrama : null;
		if (nowDrama != null) {

			if (nowDrama.roleId > 0) {

				// A speaking line brightens a darkened background.
				if (isDeepen) {
					colorCount = 50 - colorCount;
					isBgChangeColor = true;
					isDeepen = false;
				}

				if (nowDrama.location == 0) {
					// A new role on this side hides the box until its entry slide ends, and update
					// then turns the box on. The same role keeps its place and shows the box at
					// once, unless it is sliding out, when it comes back in.
					if (leftRoleId != nowDrama.roleId || (isLeftRoleChange && leftRoleChange == ROLE_BACK)) {
						if (leftRoleId == -1) {
							isLeftRoleChange = true;
							leftRoleChange = ROLE_ENTER;
						} else {
							isLeftRoleChange = true;
							leftRoleChange = ROLE_BACKANDENTER;
						}
						isDisplayBox = false;
						isShowBox = false;
					} else {
						isDisplayBox = true;
						isShowBox = true;
					}
					leftRoleId = nowDrama.roleId;
				} else if (nowDrama.location == 1) {
					if (rightRoleId != nowDrama.roleId || (isRightRoleChange && rightRoleChange == ROLE_BACK)) {
						if (rightRoleId == -1) {
							isRightRoleChange = true;
							rightRoleChange = ROLE_ENTER;
						} else {
							isRightRoleChange = true;
							rightRoleChange = ROLE_BACKANDENTER;
						}
						isDisplayBox = false;
						isShowBox = false;
					} else {
						isDisplayBox = true;
						isShowBox = true;
					}
					rightRoleId = nowDrama.roleId;
				}
				// Text waits until the box has popped in.
				isDisplayText = false;

				// A new box style replaces the box animation; the same style reuses it, and the
				// animation index then follows the side.
				if (faceId != nowDrama.face) {
					if (boxAnimPlayer != null) {
						zServiceAnim.AnimDestroy(boxAnimPlayer);
						boxAnimPlayer = null;

					}
					if (boxAnimPlayer == null) {
						boxAnimPlayer = zServiceAnim.AnimCreate("/duihuakuang" + nowDrama.face + ".bmp", BOXNAME[nowDrama.face]);
					}
				}
				faceId = nowDrama.face;
				boxAnimPlayer.SetAnim(nowDrama.location, -1);
			} else {
				isDisplayBox = true;
				isShowBox = true;
				if (leftRoleId != -1) {
					isLeftRoleChange = true;
					leftRoleChange = ROLE_BACK;
				}
				if (rightRoleId != -1) {
					isRightRoleChange = true;
					rightRoleChange = ROLE_BACK;
				}
				if (!isDeepen) {
					colorCount = 50 - colorCount;
					isBgChangeColor = true;
					isDeepen = true;
				}

				if (faceId != nowDrama.face) {
					if (boxAnimPlayer != null) {
						zServiceAnim.AnimDestroy(boxAnimPlayer);
						boxAnimPlayer = null;
					}
					if (boxAnimPlayer == null) {
						boxAnimPlayer = zServiceAnim.AnimCreate("/duihuakuang" + nowDrama.face + ".bmp", BOXNAME[nowDrama.face]);
					}
				}

				faceId = nowDrama.face;
				boxAnimPlayer.SetAnim(0, -1);
			}
		}
		return nowDrama;
	}

	/**
	 * Resets fade and side state and replaces the section heads, which drops any earlier lists. It
	 * creates the hand and skip animations if they are null, then reloads the level's script.
	 */
	@Override
	public void initFight() {

		isDramaEnd = false;

		isBgChangeColor = false;
		isDeepen = false;
		bgColor = 0;

		leftRoleId = -1;
		leftRoleChange = 0;
		isLeftRoleChange = false;
		leftRoleX = 0;

		rightRoleId = -1;
		rightRoleChange = 0;
		isRightRoleChange = false;
		rightRoleX = 800;

		faceId = -1;

		forwardDrama = new Drama(0, 0, 0, "");
		center1Drama = new Drama(0, 0, 0, "");
		center2Drama = new Drama(0, 0, 0, "");
		center3Drama = new Drama(0, 0, 0, "");
		afterDrama = new Drama(0, 0, 0, "");

		if (handAnimPlayer == null) {
			handAnimPlayer = zServiceAnim.AnimCreate("/clickhand.bmp", "/clickhand.png");
		}
		handAnimPlayer.SetAnim(0, -1);
		handAnimPlayer.SetPos(800 - 224, 480 - 239);

		if (skipAnimPlayer == null) {
			skipAnimPlayer = zServiceAnim.AnimCreate("/skip.bmp", "/skip.png");
		}
		skipAnimPlayer.SetAnim(0, -1);
		skipAnimPlayer.SetPos(800 - 40, 40);

		ReadDrama(gameLevel);

	}

	/**
	 * One script line and its link to the next. A roleId above 0 is a speaker, whose name comes
	 * from role.catalog and portrait from IMAGENAME[roleId - 1]; location 0 is left and 1 is
	 * right, and face picks the box style.
	 */
	class Drama {
		public Drama(int roleId, int location, int face, String content) {
			super();
			this.roleId = roleId;
			this.location = location;
			this.face = face;
			this.content = content;
		}

		Drama nextDrama;

		int roleId;
		int location;
		int face;
		String content;
	}

	public void pointerDragged(int x, int y) {

	}

	/**
	 * A touch while textIndex is below the text length shows the whole line, but only once typing
	 * has begun. Otherwise it steps to the next line and restarts typing; at the end of the
	 * section it clears the background and calls exitDrama.
	 */
	public void pointerPressed(int x, int y) {
		if (textIndex < textString.length()) {
			if (isDisplayText) {
				textIndex = textString.length();
			}
		} else {

			nowDrama = getNextDrama(nowDrama);

			textIndex = 0;
			textCount = textIndex;

			if (nowDrama == null) {

				isBgChangeColor = false;
				isDeepen = false;
				bgColor = 0;

				exitDrama(dramaState);

			}
		}

	}

	/**
	 * Releasing inside the skip rectangle ends the section at once, whatever line is showing.
	 */
	public void pointerReleased(int x, int y) {
		if (cTouch.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_SKIP])) {
			exitDrama(dramaState);
		}

	}

	/**
	 * Starts a section from its head. An empty section exits within this call; for a value outside
	 * 0 to 4 the current line is kept.
	 */
	public void setNowDrama(int dramaState) {
		this.dramaState = dramaState;
		switch (dramaState) {
		case GAME_FORWARD:
			nowDrama = getNextDrama(forwardDrama);
			break;

		case GAME_CENTER1:
			nowDrama = getNextDrama(center1Drama);
			break;

		case GAME_CENTER2:
			nowDrama = getNextDrama(center2Drama);
			break;

		case GAME_CENTER3:
			nowDrama = getNextDrama(center3Drama);
			break;

		case GAME_AFTER:
			nowDrama = getNextDrama(afterDrama);
			break;

		default:
			break;
		}

		if (nowDrama == null) {

			isBgChangeColor = false;
			isDeepen = false;
			bgColor = 0;

			exitDrama(dramaState);

		}

	}

	/**
	 * Frees all five animations and nulls them; initFight recreates the hand and skip, and the
	 * others are made when needed.
	 */
	@Override
	public void unload() {
		if (leftRoleAnimPlayer != null) {
			zServiceAnim.AnimDestroy(leftRoleAnimPlayer, true, true);
			leftRoleAnimPlayer = null;
		}
		if (rightRoleAnimPlayer != null) {
			zServiceAnim.AnimDestroy(rightRoleAnimPlayer, true, true);
			rightRoleAnimPlayer = null;
		}
		if (boxAnimPlayer != null) {
			zServiceAnim.AnimDestroy(boxAnimPlayer, true, true);
			boxAnimPlayer = null;
		}
		if (handAnimPlayer != null) {
			zServiceAnim.AnimDestroy(handAnimPlayer, true, true);
			handAnimPlayer = null;

		}
		if (skipAnimPlayer != null) {
			zServiceAnim.AnimDestroy(skipAnimPlayer, true, true);
			skipAnimPlayer = null;
		}

	}

	/**
	 * Advances each side's slide by 30 pixels per call; draw only renders the positions set here.
	 */
	@Override
	public void update() {
		if (isLeftRoleChange) {
			switch (leftRoleChange) {
			case ROLE_ENTER:
				// The portrait is created on the first entering update, and its first frame
				// rectangle gives the slide distance frameRect[2] - frameRect[0]. For example, a
				// distance of 300 takes 10 updates, with x moving right from leftPos - 270 to
				// leftPos.
				if (leftRoleAnimPlayer == null) {
					leftRoleAnimPlayer = zServiceAnim.AnimCreate(IMAGENAME[leftRoleId - 1][0], IMAGENAME[leftRoleId - 1][1]);
					int[] frameRect = leftRoleAnimPlayer.GetFrameRect(0, 0);
					leftRoleAnimPlayer.SetAnim(0, -1);
					leftPos = frameRect[2];
					leftRoleMoveDistance = frameRect[2] - frameRect[0];
				}
				if (leftRoleMoveDistance > 0) {
					leftRoleMoveDistance -= 30;
					// The end of the slide opens the box that getNextDrama held back for a new
					// role.
					if (leftRoleMoveDistance <= 0) {
						leftRoleMoveDistance = 0;
						isLeftRoleChange = false;
						isDisplayBox = true;
						isShowBox = true;
					}
				}

				leftRoleX = leftPos - leftRoleMoveDistance;
				break;
			case ROLE_BACK:

				// Slides left until x is below -300, then frees the portrait and empties the side;
				// from x 150 this takes 16 updates.
				leftRoleX -= 30;
				if (leftRoleX < -300) {
					leftRoleX = -300;
					leftRoleId = -1;
					zServiceAnim.AnimDestroy(leftRoleAnimPlayer);
					leftRoleAnimPlayer = null;
					isLeftRoleChange = false;

				}
				break;

			case ROLE_BACKANDENTER:
				leftRoleX -= 30;
				if (leftRoleX < -300) {
					leftRoleX = -300;
					zServiceAnim.AnimDestroy(leftRoleAnimPlayer);
					leftRoleAnimPlayer = null;
					// Once out of view the side switches to entering; leftRoleId already holds the
					// new role, so the next update creates its portrait.
					leftRoleChange = ROLE_ENTER;
				}
				break;

			default:
				break;
			}
		}
		if (isRightRoleChange) {
			switch (rightRoleChange) {
			case ROLE_ENTER:
				if (rightRoleAnimPlayer == null) {
					rightRoleAnimPlayer = zServiceAnim.AnimCreate(IMAGENAME[rightRoleId - 1][0], IMAGENAME[rightRoleId - 1][1]);
					int[] frameRect = rightRoleAnimPlayer.GetFrameRect(0, 0);
					rightRoleAnimPlayer.SetAnim(1, -1);
					// The right portrait rests at 800 plus its frame's left edge and enters from
					// the right, its x falling by 30 per update.
					rightPos = frameRect[0] + 800;
					rightRoleMoveDistance = frameRect[2] - frameRect[0];
				}

				if (rightRoleMoveDistance > 0) {
					rightRoleMoveDistance -= 30;
					if (rightRoleMoveDistance <= 0) {
						rightRoleMoveDistance = 0;
						isRightRoleChange = false;
						isDisplayBox = true;
						isShowBox = true;
					}
				}

				rightRoleX = rightPos + rightRoleMoveDistance;
				break;

			case ROLE_BACK:
				rightRoleX += 30;
				// The mirror of the left exit, sliding right until x passes 1100.
				if (rightRoleX > 1100) {
					rightRoleX = 1100;
					rightRoleId = -1;
					zServiceAnim.AnimDestroy(rightRoleAnimPlayer);
					rightRoleAnimPlayer = null;

					isRightRoleChange = false;

				}
				break;

			case ROLE_BACKANDENTER:

				rightRoleX += 30;
				if (rightRoleX > 1100) {
					rightRoleX = 1100;
					zServiceAnim.AnimDestroy(rightRoleAnimPlayer);
					rightRoleAnimPlayer = null;
					// The same hand-over as on the left: rightRoleId already holds the incoming
					// role.
					rightRoleChange = ROLE_ENTER;
				}
				break;

			default:
				break;
			}
		}
	}

}
