package cn.valnevel.app;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

/** Level 1 played from the first start, as a first-time player gets it: the steps the level-1 tests share. */
public abstract class Level1Play extends GameTestBase {
	/** Building sites beside the road (map1), filled in this order. */
	static final int[][] SITES = { { 8, 9 }, { 8, 7 }, { 7, 9 }, { 7, 7 }, { 6, 9 }, { 6, 7 }, { 5, 9 }, { 5, 7 }, { 4, 9 }, { 4, 7 } };

	protected sgWorld world;
	protected int built;

	/** Start, the splash passed, "start" chosen: the first game loads level 1 and its first dialogue. */
	protected void startLevel1() throws Exception {
		start();
		toMenu();
		tap(170, 150);
		frames(10);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		world = zPlay.myWorld;
	}

	/** Taps through the dialogue on screen until the game takes over again. */
	protected void talk() {
		for (int i = 0; i < 40 && zPlay.GAMESTATE == zPlay.STATE_DRAMA; i++) {
			tap(400, 240);
			frames(5);
		}
	}

	/** Drags the head of panel slot k onto map tile (x, y), at the world's zoom (63 %) and scroll. */
	protected void build(int k, int x, int y) {
		drag(775, 60 + 60 * k, (int) ((x * 64 + 32 - world.screenX) * 0.63f), (int) ((y * 64 + 32 - world.screenY) * 0.63f));
	}

	/** The tutorial's drag of slot k onto its marked tile (12 + k, 8): the rectangle is in screen space. */
	protected void buildMarked(int k) {
		drag(775, 60 + 60 * k, (int) ((12 + k) * 64 * 0.63f) + 20, (int) (544 * 0.63f) + 10);
	}

	/** Level 1 up to its battle: dialogues @1 and @2, the two markers, the three marked towers, dialogue @3. */
	protected void tutorialTowers() throws Exception {
		startLevel1();
		talk();
		frames(2);
		talk();
		tap(400, 240);
		tap(400, 240);
		for (int k = 0; k < 3; k++)
			buildMarked(k);
		talk();
	}

	/**
	 * Plays on as a player would until done holds: taps through dialogues and the tutorial's upgrade step, and
	 * while gold allows builds Guanyu and Zhangfei in turn on the first `sites` sites beside the road.
	 */
	protected void playUntil(BooleanSupplier done, int sites) {
		for (int n = 0; n < 9000 && !done.getAsBoolean(); n += 10) {
			if (zPlay.GAMESTATE == zPlay.STATE_DRAMA) {
				talk();
			} else if (world.isGuide && world.guideIndex == 5) {
				tap(world.upPos[0] + 25, world.upPos[1] + 25);
			} else if (built < sites && world.gameMoney >= 50) {
				int had = world.towerlist.size();
				build(1 + built % 2, SITES[built][0], SITES[built][1]);
				if (world.towerlist.size() > had)
					built++;
			}
			frames(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
