/*
 * Forwards the MIDlet start, pause and destroy callbacks to GameMIDlet, discarding any exception
 * they throw; destroy also reports game exit to BillingInterface.
 */
package cn.valnevel.app.Sanguodefense;

import cn.valnevel.app.BillingInterface;
import cn.valnevel.app.GameMIDlet;

public class JoinGame extends GameMIDlet
{
	public void StartGame()
	{
	}

	public void PauseGame()
	{
	}

	@Override
	public void destroyApp(boolean unconditional)
	{
		try{
			super.destroyApp(unconditional);
			// Reached only when super.destroyApp returns without throwing.
			BillingInterface.onGameExit();
		}
		catch(Exception ex)
		{
			
		}
	}

	@Override
	public void pauseApp()
	{
		try{
			super.pauseApp();
		}
		catch(Exception ex)
		{
			
		}
	}

	@Override
	public void startApp()
	{
		try{
			super.startApp();
		}
		catch(Exception ex)
		{
			
		}
	}

}
