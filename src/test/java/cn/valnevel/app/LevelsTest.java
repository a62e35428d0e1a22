package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Every level's files: its map, whose road leads from the start to the base, and its script. */
public class LevelsTest extends GameTestBase {
	/** Makes a level's world on a thread of its own, as the loading does, confirming a purchase asked meanwhile. */
	private sgWorld load(int level, int[] roles) throws Exception {
		sgWorld[] world = new sgWorld[1];
		Thread t = new Thread(() -> world[0] = new sgWorld(level, roles));
		t.start();
		while (t.isAlive()) {
			frames(1);
			if (current() instanceof WrapperMain)
				tap(280, 370);
			t.join(5);
		}
		return world[0];
	}

	@Test
	public void everyLevelLoadsAndItsRoadReachesTheBase() throws Exception {
		GameInterface.paid = true; // the full game is bought at level 4, so that every level loads
		start();
		Graphics g = Image.createImage(800, 480, Bitmap.Config.ARGB_8888).getGraphics();
		for (int level = 1; level <= 15; level++) {
			sgDrama drama = new sgDrama(level);
			for (String section : new String[] { "forwardDrama", "center1Drama", "center2Drama", "center3Drama", "afterDrama" }) {
				Field f = sgDrama.class.getDeclaredField(section);
				f.setAccessible(true);
				assertNotNull("level " + level + " " + section, f.get(drama));
			}
			int[] roles = new int[Tools.getLevel(level - 1, 4)]; // the slots, filled as the preparation screen does
			for (int i = 0; i < roles.length; i++)
				roles[i] = i;
			sgWorld world = load(level, roles);
			assertTrue(world.m_widthInTile >= 20 && world.m_heightInTile >= 12);
			if (level > 1) { // level 1 holds the world for its tutorial
				for (int i = 0; i < 3000 && world.isRoad; i++) {
					if (i < 40) // the start-fight banner, which holds the world, plays while drawn
						world.draw(g);
					world.update();
				}
				assertFalse("level " + level + ": the road arrows reach the base", world.isRoad);
				assertEquals(0, world.enemylist.size());
			}
			world.unload();
		}
	}
}
