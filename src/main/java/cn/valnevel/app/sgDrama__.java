package cn.valnevel.app;

import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import com.joyomobile.app.Utils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

/**
 * Plays a level's dialogue script on an 800x480 screen. Portraits slide in from the left and right
 * edges, a speech box pops up, and each line is typed out character by character. Taps skip the
 * typing or advance, and the skip corner ends the scene.
 */
public class sgDrama__ implements sgObjectStandard{
    /**
     * Alpha step of the background fade. 50 steps of 0x05 take alpha from 0 to 0xFA.
     */
    public static final int color = 0x05000000;	
    /**
     * Row roleId-1 is the portrait for that roleId, so roleIds run from 1 to 11.
     */
    public static final String[][] IMAGENAME = new String[][]{{"/touxiang0.bmp","/touxiang0.png"},
    														{"/touxiang1.bmp","/touxiang1.png"},
    														{"/touxiang2.bmp","/touxiang2.png"},
    														{"/touxiang3.bmp","/touxiang3.png"},
    														{"/touxiang10.bmp","/touxiang10.png"},
    														{"/touxiang7.bmp","/touxiang7.png"},
    														{"/touxiang8.bmp","/touxiang8.png"},
    														{"/touxiang9.bmp","/touxiang9.png"},
    														{"/touxiang4.bmp","/touxiang4.png"},
    														{"/touxiang6.bmp","/touxiang6.png"},
    														{"/touxiang5.bmp","/touxiang5.png"},};
    /**
     * Indexed by a line's face value, so face must be 0 to 3.
     */
    public static final String[][] BOXNAME = new String[][]{{"/duihuakuang0.png"},{"/duihuakuang1.png"},
    														{"/duihuakuang0.png","/duihuakuang2.png"},{"/duihuakuang3.png"}};
    
    
    public static final int ROLE_ENTER = 0;
    public static final int ROLE_BACK = 1;
    public static final int ROLE_BACKANDENTER = 2;
    /**
     * Static, so the last scene started by any instance decides where exitDrama goes.
     */
    public static int dramaState = 0;

	int bgColor;
	
    int colorCount = 0; 
    boolean isBgChangeColor = false;
    boolean isDeepen = false;
	
	int leftRoleId;
	int rightRoleId;
	int leftPos;
	int rightPos;
	int leftRoleX;
	int rightRoleX;
	int leftRoleChange;
	int rightRoleChange;
	int leftRoleMoveDistance;
	int rightRoleMoveDistance;
	int boxX;
	int boxY;
	int faceId;
	float boxScale;
	/**
	 * Rows are indexed by a line's location (0 left, 1 right). Each row holds the draw position,
	 * then the scale pivot.
	 */
	public static final int[][] BoxPos = new int[][]{{580-149,179,580-329,179+170},
													{500-149,179,690-149,179+170}};
	public static final int[][] HandPos = new int[][]{{756-150,241},
													  {676-150,241}};
	public static final int[][] TextPos = new int[][]{{439-149,95},
													  {359-149,95},
													  {404-149,150}};
	
	
	boolean isLeftRoleChange;
	boolean isRightRoleChange;
	boolean isDisplayBox;
	boolean isDisplayText;
	boolean isShowBox;
	String textString = "";
	int textCount;
	int textIndex;
	
	zAnimPlayer leftRoleAnimPlayer;
	zAnimPlayer rightRoleAnimPlayer;
	zAnimPlayer boxAnimPlayer;
	zAnimPlayer handAnimPlayer;
	zAnimPlayer skipAnimPlayer;
	
	private int gameLevel;
	private Drama forwardDrama;
	private Drama center1Drama;
	private Drama center2Drama;
	private Drama center3Drama;
	private Drama afterDrama;
	private Drama nowDrama;
	private boolean isDramaEnd;
	
	public static final int GAME_FORWARD = 0;
	public static final int GAME_CENTER1 = 1;
	public static final int GAME_CENTER2 = 2;
	public static final int GAME_CENTER3 = 3;
	public static final int GAME_AFTER = 4;
	
	/**
	 * One script line. The five section fields hold empty head nodes, and real lines hang off
	 * nextDrama.
	 */
	private class Drama {
		int location;
		int roleId;
		int face;
		String content;
		Drama nextDrama;
		
		Drama(int location,int roleId,int face,String content){
			this.location = location;
			this.roleId = roleId;
			this.face = face;
			this.content = content;
		}
	}
	
    public sgDrama__(int level){
    	gameLevel = level;
    	initFight();
    }
    
    /**
     * Reads at most 5120 bytes in a single read, so anything past that is not parsed. Lines end in
     * "\r\n", and an entry line is only valid after a section header.
     */
    public void ReadDrama(int level) {
    	InputStream inputStream = null;
		try {
			inputStream = Utils.getResourceAsStream("/level" + level + ".sg");
			byte[] readBuffer = new byte[5120];
			int readNum = inputStream.read(readBuffer, 0, readBuffer.length);//将文件中的数据读出到readBuffer中
			String allBuffer = new String(readBuffer,0,readNum,"UTF-8");
			String str = "";
			
			int location = 0;
			int roleId = 0;
			int face = 0;
			// "@1".."@5" start a section; other lines are "location roleId face content " separated by spaces
			int subIndex = allBuffer.indexOf("\r\n");
			String subStr = allBuffer.substring(0,subIndex);
			Drama linshiDrama = null;
			while(subIndex != -1) {
				if(subStr.equals("@1")) {
					linshiDrama = forwardDrama;
					allBuffer = allBuffer.substring(allBuffer.indexOf("\r\n") + 2);
					subIndex = allBuffer.indexOf("\r\n");
					subStr = allBuffer.substring(0,subIndex);
				} else if(subStr.equals("@2")) {
					linshiDrama = center1Drama;
					allBuffer = allBuffer.substring(allBuffer.indexOf("\r\n") + 2);
					subIndex = allBuffer.indexOf("\r\n");
					subStr = allBuffer.substring(0,subIndex);
				} else if(subStr.equals("@3")) {
					linshiDrama = center2Drama;
					allBuffer = allBuffer.substring(allBuffer.indexOf("\r\n") + 2);
					subIndex = allBuffer.indexOf("\r\n");
					subStr = allBuffer.substring(0,subIndex);
				} else if(subStr.equals("@4")) {
					linshiDrama = center3Drama;
					allBuffer = allBuffer.substring(allBuffer.indexOf("\r\n") + 2);
					subIndex = allBuffer.indexOf("\r\n");
					subStr = allBuffer.substring(0,subIndex);
				} else if(subStr.equals("@5")) {
					linshiDrama = afterDrama;
					allBuffer = allBuffer.substring(allBuffer.indexOf("\r\n") + 2);
					subIndex = allBuffer.indexOf("\r\n");
					if(subIndex == -1) {
						break;
					}
					subStr = allBuffer.substring(0,subIndex);
				}
				// an empty section: the next header is handled in the next pass
				if(!subStr.equals("@2") && !subStr.equals("@3") && !subStr.equals("@4") && !subStr.equals("@5")) {
					// Each field, including the fourth, must be followed by a space. A missing one
					// makes indexOf return -1, the substring throws, and the empty catch keeps
					// only the lines parsed so far. Content therefore cannot contain spaces.
					for(int i = 0;i < 4;i ++) {
						int spaceIndex = subStr.indexOf(" ");
						String word = subStr.substring(0,spaceIndex);
						subStr = subStr.substring(spaceIndex + 1);
						switch(i) {
							case 0:
								location = Integer.parseInt(word);
								break;
							case 1:
								roleId = Integer.parseInt(word);
								break;
							case 2:
								face = Integer.parseInt(word);
								break;
							case 3:
								str = word;
								break;
						}
					}
					
					// Appended after the section's current tail, starting from its empty head
					// node.
					linshiDrama.nextDrama = new Drama(location,roleId,face,str);
					linshiDrama = linshiDrama.nextDrama;
					allBuffer = allBuffer.substring(allBuffer.indexOf("\r\n") + 2);
					subIndex = allBuffer.indexOf("\r\n");
					if(subIndex != -1)
						subStr = allBuffer.substring(0,subIndex);
				}
			}
		} catch (Exception e) {
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

    /* (non-Javadoc)
	 * @see cn.valnevel.app.sgObjectStandard#draw(javax.microedition.lcdui.Graphics)
	 */
    @Override
    public void draw(Graphics g){
    	if(nowDrama != null) {
    		// colorCount is counted down before the step is applied, so a count of 50 gives 50
    		// steps.
    		if(isBgChangeColor) {
    			colorCount --;
    			if(colorCount <= 0) {
    				colorCount = 0;
    				isBgChangeColor = false;
    			}
    			if(isDeepen) {
    				bgColor += color;
    			} else {
    				bgColor -= color;
    			}
    		}
    		g.setARGBColor(bgColor);
			g.fillRect(0, 0, 800, 480);
			g.setARGBColor(0xff000000);
			GameCanvas.MainFont.SetBitmapFontColor(0);
    		
    		//leftRole
    		if(leftRoleAnimPlayer!=null)
    		{
    			leftRoleAnimPlayer.SetPos(leftRoleX, 480);
    			leftRoleAnimPlayer.Update();
    			leftRoleAnimPlayer.Render(g);
    		}
    		
    		//rightRole
    		if(rightRoleAnimPlayer!=null)
    		{
    			rightRoleAnimPlayer.SetPos(rightRoleX, 480);
    			rightRoleAnimPlayer.Update();
    			rightRoleAnimPlayer.Render(g);
    		}
    		
    		skipAnimPlayer.SetPos(760, 40);
    		skipAnimPlayer.Update();
    		skipAnimPlayer.Render(g);
    		
    		if(isDisplayBox) {
    			// save and restore run under the same isShowBox test, and isShowBox is only
    			// cleared after restore, so the canvas stack stays balanced.
    			if(isShowBox) {
	    			//scale
	    			boxScale += 0.1f;
	    			g.mCanvas.save();
		    		
	    			if(faceId == 0) {
	    				// Lines with face 0 grow from the screen centre and use the centred
	    				// TextPos row.
	    				g.mCanvas.scale(boxScale, boxScale, 800/2, 480/2);
	    				boxAnimPlayer.SetPos(400, 240);
	    			} else {
	    				g.mCanvas.scale(boxScale, boxScale, BoxPos[nowDrama.location][2], BoxPos[nowDrama.location][3]);
	    				boxAnimPlayer.SetPos(BoxPos[nowDrama.location][0], BoxPos[nowDrama.location][1]);
	    			}
    			}
    			boxAnimPlayer.Update();
	    		boxAnimPlayer.Render(g);
	    		
	    		if(isShowBox) {
		    		g.mCanvas.restore();
	    			if(boxScale >=1) {
	    				isShowBox = false;
	    				boxScale = 0.1f;
		    			isDisplayText = true;
	    			}
	    		}
    		}

    		if(isDisplayText) {
    			if(nowDrama.roleId > 0) {
		    		if(nowDrama.location == 0) {
		    			GameCanvas.MainFont.DrawString(g, role.catalog[nowDrama.roleId], TextPos[nowDrama.location][0], TextPos[nowDrama.location][1]-5, 0);
		    		} else if(nowDrama.location == 1) {
		    			GameCanvas.MainFont.DrawString(g, role.catalog[nowDrama.roleId], TextPos[nowDrama.location][0], TextPos[nowDrama.location][1]-5, 0);
		    		}
    			}
	    		// Wrapped to 270 px (120*9/4) on every frame before the visible part is cut.
	    		textString = GameCanvas.MainFont.TextFitToFixedWidth(nowDrama.content, 120*9/4);
	    		// One more character every two frames, so a 40-character text is fully shown after
	    		// 80 frames.
	    		textCount ++;
	    		if(textCount == 2) {
	    			textCount = 0;
	    			textIndex ++;
	    		}
	    		// Clamped so substring never runs past the end. The hand appears only once the
	    		// whole text is out.
	    		if(textIndex >= textString.length()) {
	    			textIndex = textString.length();
	    			handAnimPlayer.SetPos(HandPos[nowDrama.location][0], HandPos[nowDrama.location][1]);
	    			handAnimPlayer.Update();
	    			handAnimPlayer.Render(g);
	    		}
	    		if(faceId == 0) {
	    			GameCanvas.MainFont.DrawString(g, textString.substring(0,textIndex), TextPos[2][0], TextPos[2][1], 0);
	    		} else {
	    			GameCanvas.MainFont.DrawString(g, textString.substring(0,textIndex), TextPos[nowDrama.location][0], TextPos[nowDrama.location][1]+22, 0);
	    		}
    		}
    	}
    }
    
    /**
     * Clears both sides and forces the box to be rebuilt next time, then hands control back
     * according to the scene type.
     */
    public void exitDrama(int type) {
    	leftRoleId = -1;
    	leftRoleChange = 0;
		isLeftRoleChange = false;
		leftRoleX = 0;
		rightRoleId = -1;
		rightRoleChange = 0;
		isRightRoleChange = false;
		rightRoleX = 800;
	
		if(leftRoleAnimPlayer != null) {
			zServiceAnim.AnimDestroy(leftRoleAnimPlayer);
			leftRoleAnimPlayer = null;
		}
		if(rightRoleAnimPlayer != null) {
			zServiceAnim.AnimDestroy(rightRoleAnimPlayer);
			rightRoleAnimPlayer = null;
		}
		
		faceId = -1;
    	
    	switch(type) {
    		case GAME_FORWARD:
	    		zPlay.setGameState((byte) 2);
	    		break;
    		case GAME_CENTER1:
	    		zPlay.setGameState((byte) 2);
	    		break;
    		case GAME_CENTER2:
	    		zPlay.setGameState((byte) 2);
	    		break;
    		case GAME_CENTER3:
	    		zPlay.setGameState((byte) 2);
	    		break;
    		case GAME_AFTER:
    			if(zPlay.isEnterNext) {
    				zPlay.setGameState((byte) 0);
    			} else {
    				zPlay.setLoadingState((byte) 0);
    			}
	    		break;
    	}
    }
	
   /**
    * Moves to the line after drama and sets up portraits, box and fade for it, returning null at
    * the end of the section. A roleId above 0 is a speaker on side location. A roleId of 0
    * withdraws both portraits and darkens the background.
    */
   public Drama getNextDrama(Drama drama) {
    	Drama nextDrama = null;
    	if(drama != null) {
    		nextDrama = drama.nextDrama;
    	}
    	if(nextDrama != null) {
    		if(nextDrama.roleId > 0) {
    			if(isDeepen) {
    				// 50 - colorCount reverses a fade part-way over the same distance. With 20 of
    				// 50 steps left, 30 steps were taken, so 30 steps go back.
    				colorCount = 50 - colorCount;
    				isBgChangeColor = true;
    				isDeepen = false;
    			}
    			if(nextDrama.location == 0) {
    				// A new speaker on this side must enter first, and update shows the box when
    				// the entry ends. The same speaker gets the box at once.
    				if(leftRoleId != nextDrama.roleId) {
    					if(leftRoleId == -1) {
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
	    			leftRoleId = nextDrama.roleId;
    			} else if(nextDrama.location == 1) {
    				if(rightRoleId != nextDrama.roleId) {
    					if(rightRoleId == -1) {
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
	    			rightRoleId = nextDrama.roleId;
    			}
    			isDisplayText = false;
    			// The box player is rebuilt only when face changes. faceId of -1 after init or
    			// exit forces a fresh one.
    			if(faceId != nextDrama.face) {
    				if(boxAnimPlayer != null) {
		    			zServiceAnim.AnimDestroy(boxAnimPlayer);
		    			boxAnimPlayer = null;
    				}
    				if(boxAnimPlayer == null) {
		    			boxAnimPlayer = zServiceAnim.AnimCreate("/duihuakuang"+nextDrama.face+".bmp", BOXNAME[nextDrama.face]);
    				}
	    		}
    			faceId = nextDrama.face;
	    		// The box animation index follows the side, so location must be 0 or 1.
	    		boxAnimPlayer.SetAnim(nextDrama.location, -1);
    		} else {
    			isDisplayBox = true;
    			isShowBox = true;
    			if(leftRoleId != -1) {
    				isLeftRoleChange = true;
    				leftRoleChange = ROLE_BACK;
    			}
    			if(rightRoleId != -1) {
    				isRightRoleChange = true;
    				rightRoleChange = ROLE_BACK;
    			}
    			if(!isDeepen) {
	    			colorCount = 50 - colorCount;
    				isBgChangeColor = true;
    				isDeepen = true;
    				if(faceId != nextDrama.face) {
    					if(boxAnimPlayer != null) {
			    			zServiceAnim.AnimDestroy(boxAnimPlayer);
			    			boxAnimPlayer = null;
    					}
    					if(boxAnimPlayer == null) {
			    			boxAnimPlayer = zServiceAnim.AnimCreate("/duihuakuang"+nextDrama.face+".bmp", BOXNAME[nextDrama.face]);
    					}
		    		}
    			}
    			faceId = nextDrama.face;
	    		boxAnimPlayer.SetAnim(0, -1);
    		}
    	}
    	return nextDrama;
    }
    
    /* (non-Javadoc)
	 * @see cn.valnevel.app.sgObjectStandard#initFight()
	 */
    @Override
    public void initFight(){
    	// Section heads are empty placeholders so ReadDrama can append after them. The hand and
    	// skip players are kept across calls.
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
		forwardDrama = new Drama(0,0,0,"");
		center1Drama = new Drama(0,0,0,"");
		center2Drama = new Drama(0,0,0,"");
		center3Drama = new Drama(0,0,0,"");
		afterDrama = new Drama(0,0,0,"");
		
		if(handAnimPlayer == null) {
			handAnimPlayer = zServiceAnim.AnimCreate("/clickhand.bmp", "/clickhand.png");
		}
		handAnimPlayer.SetAnim(0, -1);
		handAnimPlayer.SetPos(750-174, 241);
		
		if(skipAnimPlayer == null) {
			skipAnimPlayer = zServiceAnim.AnimCreate("/skip.bmp", "/skip.png");
		}
		skipAnimPlayer.SetAnim(0, -1);
		skipAnimPlayer.SetPos(760, 40);
    	
		ReadDrama(gameLevel);
    }
    
    public void pointerDragged(int x,int y){
    }
    
    /**
     * A tap while text is still typing shows the rest. A tap after it is complete moves to the
     * next line. textString starts empty, so the first tap advances.
     */
    public void pointerPressed(int x,int y){
    	if(textIndex < textString.length()) {
    		if(isDisplayText) {
    			textIndex = textString.length();
    		}
    	} else {
    		nowDrama = getNextDrama(nowDrama);
    		textIndex = 0;
    		textCount = 0;
    		if(nowDrama == null) {
    			isBgChangeColor = false;
		    	isDeepen = false;
		    	bgColor = 0;
    			// The background is reset before leaving, so the next scene starts from zero
    			// alpha.
    			exitDrama(dramaState);
    		}
    	}
    }
    
    /**
     * Covers x 720-800 and y 0-80, around the skip button drawn at (760, 40).
     */
    static final int[][] POINTERRECT = new int[][]{{720,0,80,80}};
    static final int POINTERRECT_SKIP = 0;
    public void pointerReleased(int x,int y){
    	if(cTouch.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_SKIP])){
    		exitDrama(dramaState);
    	}
    }
    
    /**
     * An empty section goes straight to exitDrama.
     */
    public void setNowDrama(int state) {
    	dramaState = state;
    	switch(state) {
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
    	}
    	if(nowDrama == null) {
			isBgChangeColor = false;
	    	isDeepen = false;
	    	bgColor = 0;
			exitDrama(dramaState);
		}
    }
    
    /* (non-Javadoc)
	 * @see cn.valnevel.app.sgObjectStandard#unload()
	 */
    @Override
    public void unload(){
    	if(leftRoleAnimPlayer!=null)
    	{
    		zServiceAnim.AnimDestroy(leftRoleAnimPlayer, true, true);
    		leftRoleAnimPlayer = null;
    	}
    	if(rightRoleAnimPlayer!=null)
    	{
    		zServiceAnim.AnimDestroy(rightRoleAnimPlayer, true, true);
    		rightRoleAnimPlayer = null;
    	}
		if(boxAnimPlayer != null) {
			zServiceAnim.AnimDestroy(boxAnimPlayer, true, true);
			boxAnimPlayer = null;
		}
		if(handAnimPlayer != null) {
			zServiceAnim.AnimDestroy(handAnimPlayer, true, true);
			handAnimPlayer = null;
		}
		if(skipAnimPlayer != null) {
			zServiceAnim.AnimDestroy(skipAnimPlayer, true, true);
			skipAnimPlayer = null;
		}
    }
    
    /* (non-Javadoc)
	 * @see cn.valnevel.app.sgObjectStandard#update()
	 */
    @Override
    public void update(){
    	if(isLeftRoleChange) {
    		switch(leftRoleChange) {
    			case ROLE_ENTER:
    				if(leftRoleAnimPlayer ==null)
	    			{
	    				// Created once per entry. The slide distance is the width of frame 0,
	    				// covered at 30 px per tick: a width of 250 goes 220, 190, ..., 10 and
	    				// clamps to 0 on the ninth tick.
	    				leftRoleAnimPlayer = zServiceAnim.AnimCreate(IMAGENAME[leftRoleId-1][0], IMAGENAME[leftRoleId-1][1]);
	    				int[] tempRect = leftRoleAnimPlayer.GetFrameRect(0, 0);					
	    				leftRoleAnimPlayer.SetAnim(0, -1);
	    				leftPos = tempRect[2];
	    				leftRoleMoveDistance = tempRect[2]-tempRect[0];
	    			}   							
	    			if(leftRoleMoveDistance > 0) {
	    				leftRoleMoveDistance -= 30;
	    				if(leftRoleMoveDistance <= 0) {
	    					leftRoleMoveDistance = 0;
	    					isLeftRoleChange = false;
	    					isDisplayBox = true;
	    					isShowBox = true;
	    				}
	    			}
	    			leftRoleX = leftPos - leftRoleMoveDistance;
	    			break;
    			case ROLE_BACK:
	    			leftRoleX -= 30;
	    			if(leftRoleX < -300) {
	    				leftRoleX = -300;
	    				// Clearing the id makes the next line on this side count as a new entry.
	    				leftRoleId = -1;
	    				zServiceAnim.AnimDestroy(leftRoleAnimPlayer);
	    				leftRoleAnimPlayer = null;
	    				isLeftRoleChange = false;
	    			}
	    			break;
    			case ROLE_BACKANDENTER:
    				leftRoleX -= 30;
	    			if(leftRoleX < -300) {
	    				leftRoleX = -300;
	    				zServiceAnim.AnimDestroy(leftRoleAnimPlayer);
	    				leftRoleAnimPlayer = null;
	    				// leftRoleId already holds the new speaker set in getNextDrama, so
	    				// ROLE_ENTER builds the new portrait.
	    				leftRoleChange = ROLE_ENTER;
	    			}
	    			break;
    		}
    	}
    	
    	if(isRightRoleChange) {
    		switch(rightRoleChange) {
    			case ROLE_ENTER:
    				if(rightRoleAnimPlayer ==null)
	    			{
	    				rightRoleAnimPlayer = zServiceAnim.AnimCreate(IMAGENAME[rightRoleId-1][0], IMAGENAME[rightRoleId-1][1]);
	    				int[] tempRect = rightRoleAnimPlayer.GetFrameRect(0, 0);					
	    				rightRoleAnimPlayer.SetAnim(1, -1);
	    				rightPos = tempRect[0]+800;
	    				rightRoleMoveDistance = tempRect[2]-tempRect[0];
	    			}   							
	    			if(rightRoleMoveDistance > 0) {
	    				rightRoleMoveDistance -= 30;
	    				if(rightRoleMoveDistance <= 0) {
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
	    			// Right portraits leave past x 1100, mirroring the -300 limit on the left.
	    			if(rightRoleX > 1100) {
	    				rightRoleX = 1100;
	    				rightRoleId = -1;
	    				zServiceAnim.AnimDestroy(rightRoleAnimPlayer);
	    				rightRoleAnimPlayer = null;
	    				isRightRoleChange = false;
	    			}
	    			break;
    			case ROLE_BACKANDENTER:
    				rightRoleX += 30;
	    			if(rightRoleX > 1100) {
	    				rightRoleX = 1100;
	    				zServiceAnim.AnimDestroy(rightRoleAnimPlayer);
	    				rightRoleAnimPlayer = null;
	    				rightRoleChange = ROLE_ENTER;
	    			}
	    			break;
    		}
    	}
    }
}
