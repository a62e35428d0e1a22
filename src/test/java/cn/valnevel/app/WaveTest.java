package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.valnevel.io.zRMS;
import cn.valnevel.lib.zAnimPlayer;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * A wave and the loss: on level 2 with no tower built, a wave's enemy comes out at START, walks the road
 * and, reaching END, takes its ATC from the base; the base falls, the lost screen shows, nothing is saved,
 * and RESTART plays the level again.
 */
public class WaveTest extends GameTestBase {
	/** How many players hold the map's sprite. */
	static int mapRefs(sgWorld world) throws Exception {
		Field f = sgWorld.class.getDeclaredField("m_AnimMap");
		f.setAccessible(true);
		Object sprite = ((zAnimPlayer) f.get(world)).GetSprite();
		Field refs = sprite.getClass().getDeclaredField("refs");
		refs.setAccessible(true);
		return refs.getInt(sprite);
	}

	@Test
	public void aWaveWalksToTheBaseUntilItFalls() throws Exception {
		startSaved(2, 4, false);
		byte[] saved = zRMS.GetRmsInputStream("SGTD").readAllBytes();
		toFight(2);
		toBattle();
		sgWorld world = zPlay.myWorld;
		sgEnemy e = null;
		for (int i = 0; i < 400 && e == null; i++) {
			frames(1);
			for (Object o : world.enemylist)
				if (!(o instanceof sgRoadArrow))
					e = (sgEnemy) o;
		}
		assertEquals(2, e.objPosX / 64); // START (2, 3)
		assertEquals(3, e.objPosY / 64);
		int life = world.gameBaseLife;
		boolean low = false;
		for (int i = 0; i < 1000 && world.enemylist.contains(e); i++) {
			frames(1);
			low |= e.objPosY / 64 == 9; // the road's lowest row
		}
		assertTrue(low);
		assertEquals(16, e.objPosX / 64); // its centre reached END (16, 5)
		assertEquals(5, e.objPosY / 64);
		assertEquals(life - Tools.getEnemy(e.objType, 1), world.gameBaseLife);
		save("wave-base");

		for (int i = 0; i < 400 && !world.isEnd; i++)
			frames(10);
		assertTrue(world.isEnd && !world.isWin);
		assertEquals(0, world.gameBaseLife);
		frames(40); // the game-over screen spins in
		save("level2-lost");
		assertEquals(0xFF606060, pixel(330, 110)); // the grey "lost" title
		assertEquals(2, GameCanvas.gameLevelNum);
		assertTrue(java.util.Arrays.equals(saved, zRMS.GetRmsInputStream("SGTD").readAllBytes()));
		int refs = mapRefs(world);
		tap(408, 402); // RESTART: the level again, its base whole, the old map player released
		assertFalse(world.isEnd);
		assertEquals(Tools.getLevel(1, 3), world.gameBaseLife);
		assertEquals(refs, mapRefs(world));
	}
}
