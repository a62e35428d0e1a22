/*
 * Starts the game: the constructor stores the instance and display, sets key values, seeds the
 * random generator and loads texts, then startApp builds the canvas and runs it on its own thread.
 * Static methods forward key and sound calls to that shared canvas, and the lifecycle callbacks
 * set GameCanvas.s_Paused.
 */
package cn.valnevel.app;

import cn.cmgame.billing.api.GameInterface;
import cn.valnevel.lib.cCP;
import cn.valnevel.lib.cMath;
import cn.valnevel.lib.zServiceText;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMIDlet extends MIDlet
{
	public static zServiceText s_Texts;
	public static Display s_display;
	public static GameCanvas s_canvas;
	public static GameMIDlet s_this;
	public static MIDlet GetInstance()
	{
		return s_this;
	}
	
	public static void SetSoundOnOff( boolean bON )
	{
		// Needs startApp to have run first, since before that s_canvas is null and this throws.
		s_canvas.s_SoundOn = bON;
	}
	
	public static void  keyPressed( int keyCode )
	{
		s_canvas.keyPressed( keyCode );
	}
	public static void  keyReleased(int keyCode)
	{
		s_canvas.keyReleased( keyCode );
	}

	public static void pointerDragged(int x,int y){  }
	public static void pointerPressed(int x,int y){  }
	public static void pointerReleased(int x,int y){  }
	
	
	public GameMIDlet()
	{
		s_this = this;
		s_display = Display.getDisplay(this);	
		GameCanvas.s_Paused = false;
		cCP.SetKeyValue( new int[]{ -6, -7 } );
		cMath.Math_RandSetSeed( System.currentTimeMillis() );
		s_Texts = new zServiceText();
	}
	
	protected void destroyApp( boolean unconditional ) 
		throws MIDletStateChangeException 
	{
		s_canvas = null;
		s_display = null;
		Runtime.getRuntime().gc();
		notifyDestroyed();
	}
	protected void pauseApp( ) 
	{
		GameCanvas.s_Paused = true;
	}
	protected void startApp()
		throws MIDletStateChangeException 
	{
		// Only the first start builds the canvas and its thread; a resume after pauseApp reuses
		// them.
		if( null == s_canvas )
		{
	    	GameInterface.initializeApp( this );	
			SCContext.init( this );
			
			s_canvas = new GameCanvas( this, s_display );
			
			Thread t = new Thread( s_canvas );
			t.start();
		}
		// Every start, the first included, leaves the game flagged as paused.
		GameCanvas.s_Paused = true;
	}
}
