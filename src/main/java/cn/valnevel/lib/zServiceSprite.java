package cn.valnevel.lib;

import com.joyomobile.app.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads sprites with their images; a sprite is shared while it is in use and dropped when the
 * last user puts it back.
 */
public class zServiceSprite
{
	static Hashtable cache = new Hashtable();

	/** The sprite "/x.bmp" over the given images, or null when a file is missing. */
	public static synchronized zSprite Get(String file, String[] images, boolean b)
	{
		String key = file;
		for (int i = 0; i < images.length; i++)
			key += "," + images[i];
		zSprite s = (zSprite) cache.get(key);
		if (s == null) {
			InputStream in = Utils.getResourceAsStream(file);
			if (in == null)
				return null;
			try {
				Image[] img = new Image[images.length];
				for (int i = 0; i < images.length; i++)
					img[i] = Image.createImage(images[i]);
				s = new zSprite(in, img);
				in.close();
			} catch (IOException e) {
				return null;
			}
			s.key = key;
			cache.put(key, s);
		}
		s.refs++;
		return s;
	}

	public static synchronized void Put(zSprite s, boolean b1, boolean b2)
	{
		if (--s.refs <= 0)
			cache.remove(s.key);
	}
}
