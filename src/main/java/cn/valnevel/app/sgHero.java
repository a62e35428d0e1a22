/*
 * This hero actor implements every lifecycle method as empty, so it neither draws nor changes
 * state.
 */
package cn.valnevel.app;

import javax.microedition.lcdui.Graphics;

public class sgHero extends sgActor implements sgObjectStandard
{

	@Override
	public void draw(Graphics g)
	{
	}

	@Override
	public void initFight()
	{
	}

	@Override
	public void unload()
	{
	}

	@Override
	public void update()
	{
	}

}
