/*
 * Plays rounds through touches and also calls PlayScene directly. lights records the playback
 * order: the first round shows blue alone. A right press scores 1, updates both labels and the
 * best, and the next round shows blue then yellow. A wrong press flashes the expected button three
 * times, saves the best and returns to the title. The direct calls check the answer test and the
 * draw once the score passes 20.
 */
package org.jalrazo.MemBlock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.jalrazo.Common.G;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PlaySceneTest extends GameTestBase {
	/** Where to touch each button, by its code: centre, blue, red, yellow, green. */
	static final float[][] BUTTONS = { { 0.5f, 0.45f }, { 0.25f, 0.5f }, { 0.25f, 0.4f }, { 0.75f, 0.4f }, { 0.75f, 0.5f } };

	PlayScene openPlay() {
		openMenu();
		tap(G.rwidth * 0.5f, G.rheight * 0.7f);
		return waitFor(PlayScene.class);
	}

	void press(int button) {
		tap(G.rwidth * BUTTONS[button][0], G.rheight * BUTTONS[button][1]);
		// Gives the scene 50 ms of frames after each press.
		idle(50);
	}

	/** The buttons that light up in the next millis, in order. */
	static List<Integer> lights(PlayScene play, int millis) {
		List<Integer> lit = new ArrayList<>();
		boolean[] was = new boolean[5];
		// Samples every 20 ms, just over one 16 ms frame, and counts a button only when it goes
		// from unselected to selected. A held light counts once, and each separate flash counts
		// again: blue lit, dark, then lit gives [1, 1].
		for (int t = 0; t < millis; t += 20) {
			idle(20);
			for (int i = 0; i < 5; i++) {
				if (!was[i] && play.item[i].isSelected())
					lit.add(i);
				was[i] = play.item[i].isSelected();
			}
		}
		return lit;
	}

	@Test
	public void roundPlaysItsSequenceAndACorrectAnswerScoresAndStartsTheNext() {
		PlayScene play = openPlay();
		assertEquals(List.of(1), lights(play, 2100));
		assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(G.mgreen).getState());
		assertTrue(play.fStartFlag);
		press(1);
		assertEquals(1, play.nScore);
		assertEquals(1, G.g_nmaxScore);
		assertEquals("1", play.lbMaxScore.getString());
		assertEquals("1", play.lbLevelScore.getString());
		assertEquals(List.of(1, 3), lights(play, 2600));
	}

	@Test
	public void pressDuringPlaybackSkipsNoStepOfTheSequence() {
		PlayScene play = openPlay();
		idle(1200);
		// The press comes at 1.2 s, during playback, yet the next 900 ms still show blue, so
		// playback goes on.
		press(2);
		assertEquals(List.of(1), lights(play, 900));
	}

	@Test
	public void wrongPressFlashesTheExpectedButtonThriceSavesTheBestAndReturnsToTitle() {
		// A best of 4 is above the score this round reaches, so 4 is what gets saved.
		G.g_nmaxScore = 4;
		PlayScene play = openPlay();
		lights(play, 2100);
		press(2);
		assertEquals(1, play.nMisNum);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(G.mgreen).getState());
		assertEquals(List.of(1, 1, 1), lights(play, 2900));
		waitFor(FirstScene.class);
		assertEquals(4, RuntimeEnvironment.getApplication().getSharedPreferences("game_info", 0).getInt("1", -1));
	}

	@Test
	public void inputCheckWaitsForTheWholeSequenceAndStopsAtTheFirstWrongButton() {
		launch();
		PlayScene play = new PlayScene();
		// The sequence is 1, 3, 4. After one right input the check waits: play goes on and the
		// score stays 0.
		G.nProblem[0] = 1;
		G.nProblem[1] = 3;
		G.nProblem[2] = 4;
		play.fStartFlag = true;
		play.nInput[0] = 1;
		play.nCount = 1;
		play.onTimer(0.02f);
		assertTrue(play.fStartFlag);
		assertEquals(0, play.nScore);
		// The second input, 2, differs from the expected 3, so play stops and nMisNum holds that
		// expected code 3.
		play.nInput[1] = 2;
		play.nCount = 2;
		play.onTimer(0.02f);
		assertFalse(play.fStartFlag);
		assertEquals(3, play.nMisNum);
	}

	@Test
	public void roundsPastTheTwentyPresetsDrawFromGetProblem() {
		launch();
		PlayScene play = new PlayScene();
		// With the score at 20, onStart draws from getProblem. The same seed reproduces that draw,
		// and nProblem is first filled with -1 so that leftover entries cannot make the arrays
		// match.
		play.nScore = 20;
		G.mRandom = new Random(3);
		play.onStart();
		int[] drawn = G.nProblem.clone();
		Arrays.fill(G.nProblem, -1);
		G.mRandom = new Random(3);
		G.getProblem();
		assertArrayEquals(G.nProblem, drawn);
	}
}
