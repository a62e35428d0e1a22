package cn.valnevel.lib;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import cn.valnevel.app.GameMIDlet;

/**
 * Plays one sound asset ("/x.wav" is the asset "x.wav", stored uncompressed) through MediaPlayer.
 * A missing file leaves the player empty and every call does nothing.
 */
public class zSoundPlayer
{
	private MediaPlayer	m_player;

	// count is not used
	public void Load(String name, int count)
	{
		try
		{
			AssetFileDescriptor afd = GameMIDlet.s_this.getAssets().openFd(name.substring(1));
			m_player = new MediaPlayer();
			try
			{
				m_player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			}
			finally
			{
				afd.close();
			}
			m_player.prepare();
		}
		catch ( Exception e )
		{
			Unload();
		}
	}

	// music: loops until Stop
	public void Play()
	{
		if ( m_player != null )
		{
			m_player.setLooping(true);
			m_player.start();
		}
	}

	// effect: plays once from the start
	public void Play(int count)
	{
		if ( m_player != null )
		{
			m_player.setLooping(false);
			m_player.seekTo(0);
			m_player.start();
		}
	}

	public void Stop()
	{
		if ( m_player != null && m_player.isPlaying() )
		{
			m_player.pause();
			m_player.seekTo(0);
		}
	}

	public void Unload()
	{
		if ( m_player != null )
		{
			m_player.release();
			m_player = null;
		}
	}
}
