package cn.valnevel.lib;

/**
 * Makes and releases anim players; a player made from files is null when a file is missing.
 */
public class zServiceAnim
{
	public static zAnimPlayer AnimCreate(String file, String image)
	{
		return AnimCreate(file, new String[] { image });
	}

	public static zAnimPlayer AnimCreate(String file, String[] images)
	{
		zSprite s = zServiceSprite.Get(file, images, false);
		return s == null ? null : new zAnimPlayer(s);
	}

	public static zAnimPlayer AnimCreate(zSprite s)
	{
		synchronized (zServiceSprite.class) {
			s.refs++;
		}
		return new zAnimPlayer(s);
	}

	public static void AnimDestroy(zAnimPlayer p)
	{
		zServiceSprite.Put(p.sprite, true, true);
	}

	public static void AnimDestroy(zAnimPlayer p, boolean b1, boolean b2)
	{
		zServiceSprite.Put(p.sprite, b1, b2);
	}
}
