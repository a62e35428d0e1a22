package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** After level 1's tutorial, a tower is placed, upgraded and sold, and its site is free again. */
public class TowerTest extends Level1Play {
	@Test
	public void aTowerPlacedUpgradedAndSold() throws Exception {
		tutorialTowers();
		playUntil(() -> world.isGuideUp && !world.isGuide, 2); // selling opens on level 1 once the tutorial is over
		playUntil(() -> world.gameMoney >= 150, 3);
		tap(520, 40); // pause, so no kill pays while we count
		frames(30);
		assertTrue(sgWorld.gamePause);
		int money = world.gameMoney;
		int towers = world.towerlist.size();

		build(1, 6, 9); // Guanyu, 50
		assertEquals(towers + 1, world.towerlist.size());
		assertTrue(world.being[6][9]);
		assertEquals(money - 50, world.gameMoney);
		sgTower t = (sgTower) world.towerlist.lastElement();

		tap(262, 380); // the tower: its info, sell and upgrade buttons
		assertSame(t, world.hold);
		tap(world.upPos[0] + 25, world.upPos[1] + 25);
		assertEquals(2, t.towerNowLevel);
		assertEquals(money - 50 - 100, world.gameMoney);
		frames(2);
		save("tower-upgraded");

		tap(world.sellPos[0] + 25, world.sellPos[1] + 25);
		assertFalse(world.towerlist.contains(t));
		assertFalse(world.being[6][9]);
		assertEquals(money - 50 - 100 + 150 / 4, world.gameMoney);
		frames(2);
		save("tower-sold");
	}
}
