package cn.valnevel.lib;

/**
 * The text packs. The game reads no text from them, so a pack holds nothing.
 */
public class zServiceText
{
	public static void LoadPack(int pack, int lang)
	{
	}

	public static void BuildCacheGlobal()
	{
	}
}
