/*
 * Covers the activity's life. The launch shows a splash and then the title with the saved best. A
 * best written by saveHistory survives a relaunch. Pause and destroy free the sound players, and
 * the game stands still while paused.
 */
package org.jalrazo.MemBlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.jalrazo.Common.G;
import org.cocos2d.nodes.CCLabelAtlas;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MemBlockTest extends GameTestBase {
	private static String bestScore(FirstScene title) {
		// Takes the title's first CCLabelAtlas child as the best label; get throws if there is
		// none.
		return title.getChildren().stream().filter(CCLabelAtlas.class::isInstance).map(n -> ((CCLabelAtlas) n).getString()).findFirst().get();
	}

	@Test
	public void launchShowsTheSplashForOneSecondThenTheTitleWithTheSavedBest() {
		// Seeds the "game_info" preferences before setup, so that the launch reads 7 as the best
		// score.
		RuntimeEnvironment.getApplication().getSharedPreferences("game_info", 0).edit().putBoolean("0", true).putInt("1", 7).commit();
		controller = Robolectric.buildActivity(MemBlock.class).setup();
		// At 900 ms the splash is still up, and waitFor then runs frames until the title shows.
		idle(900);
		assertTrue(screen() instanceof MemBlock.StartView);
		assertEquals("7", bestScore(waitFor(FirstScene.class)));
		assertEquals(7, G.g_nmaxScore);
	}

	@Test
	public void bestScoreSurvivesANewLaunch() {
		launch();
		G.g_nmaxScore = 12;
		G.saveHistory();
		controller.pause().stop().destroy();
		G.g_nmaxScore = 0;
		assertEquals("12", bestScore(launch()));
	}

	@Test
	public void pauseFreesSoundsAndHoldsTheGameUntilResumeAndDestroyFreesSounds() {
		launch();
		G.loadMusic();
		controller.pause();
		assertNull(G.mblue);
		assertNull(G.mbuzzer);
		// While paused the director posts no frames, so this tap on note shows no menu for three
		// seconds; the menu appears only after resume restarts the frames.
		tap(G.rwidth * 0.5f, G.rheight * 0.08f);
		idle(3000);
		assertTrue(screen() instanceof FirstScene);
		controller.resume();
		waitFor(Menu.class);
		G.loadMusic();
		controller.pause();
		G.loadMusic();
		controller.stop().destroy();
		assertNull(G.mblue);
	}
}
