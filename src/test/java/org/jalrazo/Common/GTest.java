/*
 * Calls two static routines of G directly. getProblem, run 200 times in mode 0 from a fixed seed,
 * must fill nProblem with five to fourteen nonzero codes ending in -1. loadHistory, with nothing
 * saved, must leave g_nmaxScore as it was.
 */
package org.jalrazo.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.jalrazo.MemBlock.MemBlock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GTest {
	@Test
	public void getProblemDrawsFiveToFourteenBlocksEndedByMinusOneAndNoCentreInModeZero() {
		G.g_nMode = 0;
		G.mRandom = new Random(11);
		for (int n = 0; n < 200; n++) {
			G.getProblem();
			int length = 0;
			while (G.nProblem[length] != -1) {
				assertNotEquals(0, G.nProblem[length]);
				length++;
			}
			assertTrue(length >= 5 && length <= 14);
		}
	}

	@Test
	public void loadHistoryWithoutASavedScoreKeepsTheCurrentOne() {
		// The activity is created first so that the game is set up before loadHistory runs.
		Robolectric.buildActivity(MemBlock.class).create();
		G.g_nmaxScore = 9;
		G.loadHistory();
		assertEquals(9, G.g_nmaxScore);
	}
}
