/*
 * A single static flag, false unless code elsewhere sets it.
 */
package cn.valnevel.lib;

public class DevConfig
{
	public static boolean sprite_useBitmapFont = false;
}
