/*
 * Checks the Option screen. Taps set speed, sound and button mode in G and move their markers, and
 * those choices carry into play. Calls to onSelect show that each index changes only its own
 * setting.
 */
package org.jalrazo.MemBlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.jalrazo.Common.G;
import org.junit.Test;

public class OptionTest extends GameTestBase {
	@Test
	public void choicesMoveTheirMarkersAndPlayUsesThem() {
		openMenu();
		tap(G.rwidth * 0.5f, G.rheight * 0.57f);
		Option option = waitFor(Option.class);
		// The left column at half height picks FASTEST and moves sel_level to that row.
		tap(G.rwidth * 0.25f, G.rheight * 0.5f);
		assertEquals(G.GameLevel.FASTEST, G.g_nGameLevel);
		assertEquals(G.rheight * 0.5f, option.sel_level.getPosition().y, 0.5f);
		// The right column at 0.5 turns sound off; the tap at 0.7 then picks PIANO and turns sound
		// back on.
		tap(G.rwidth * 0.76f, G.rheight * 0.5f);
		assertFalse(G.fSound);
		tap(G.rwidth * 0.76f, G.rheight * 0.7f);
		assertEquals(G.Sounds.PIANO, G.g_nSounds);
		assertTrue(G.fSound);
		assertEquals(G.rheight * 0.7f, option.sel_sound.getPosition().y, 0.5f);
		// the lower left of the "5"
		tap(G.rwidth * 0.25f - 12 * G.rX, G.rheight * 0.18f - 12 * G.rY);
		assertEquals(1, G.g_nMode);
		assertEquals(G.rwidth * 0.25f, option.sel_button.getPosition().x, 0.5f);
		assertEquals(G.rheight * 0.18f, option.sel_button.getPosition().y, 0.5f);
		tap(G.rwidth * 0.75f, G.rheight * 0.1f);
		waitFor(Menu.class);
		tap(G.rwidth * 0.5f, G.rheight * 0.7f);
		PlayScene play = waitFor(PlayScene.class);
		// The chosen sound set reaches play: the blue player is loaded from piano_blue.
		assertEquals(R.raw.piano_blue, shadowOf(G.mblue).getSourceResId());
		idle(1450);
		assertTrue(play.fStartFlag);
		// After 1.45 s the scene takes input, and a press on the centre is stored as code 0.
		tap(G.rwidth * 0.5f, G.rheight * 0.45f);
		assertEquals(0, play.nInput[0]);
	}

	@Test
	public void onSelectKeepsSpeedSoundAndButtonRangesApart() {
		launch();
		Option option = new Option();
		G.fSound = false;
		// Index 3 sets FASTEST and leaves fSound false. Index 4 sets ORIGINAL with sound on, and
		// index 7 sets SILENT with sound off. Indices 9 and 8 switch g_nMode to 1 and back to 0,
		// and the other settings stay as they were.
		option.onSelect(3);
		assertEquals(G.GameLevel.FASTEST, G.g_nGameLevel);
		assertFalse(G.fSound);
		option.onSelect(4);
		assertEquals(G.Sounds.ORIGINAL, G.g_nSounds);
		assertTrue(G.fSound);
		option.onSelect(7);
		assertEquals(G.Sounds.SILENT, G.g_nSounds);
		assertFalse(G.fSound);
		assertEquals(0, G.g_nMode);
		option.onSelect(9);
		assertEquals(1, G.g_nMode);
		option.onSelect(8);
		assertEquals(0, G.g_nMode);
		assertEquals(G.Sounds.SILENT, G.g_nSounds);
		assertEquals(G.GameLevel.FASTEST, G.g_nGameLevel);
	}
}
