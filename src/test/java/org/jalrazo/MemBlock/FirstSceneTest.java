/*
 * Drives the title screen with raw touches. A pressed button shrinks to 0.7 of its scale and the
 * arrow changes with it. Moving off a button or cancelling the touch restores the button. A full
 * tap on upgrade keeps the title, and a tap on note opens Menu.
 */
package org.jalrazo.MemBlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.jalrazo.Common.G;
import org.junit.Test;

public class FirstSceneTest extends GameTestBase {
	@Test
	public void pressedButtonsShrinkUntilReleasedAndNoteLeadsToMenu() {
		FirstScene title = launch();
		float x = G.rwidth * 0.5f, note = G.rheight * 0.08f, upgrade = G.rheight * 0.2f;
		touch(MotionEvent.ACTION_DOWN, x, upgrade);
		assertEquals(G.rX * 0.7f, title.upgrade.getScaleX(), 1e-4);
		assertEquals(G.rX * 0.4f, title.arrow.getScaleX(), 1e-4);
		// The menu that took the press keeps the rest of the touch, so this move off every button
		// unselects upgrade, and the next move selects note.
		touch(MotionEvent.ACTION_MOVE, x, G.rheight * 0.6f);
		assertEquals(G.rX, title.upgrade.getScaleX(), 1e-4);
		assertEquals(G.rX * 0.6f, title.arrow.getScaleX(), 1e-4);
		touch(MotionEvent.ACTION_MOVE, x, note);
		assertEquals(G.rY * 0.7f, title.note.getScaleY(), 1e-4);
		touch(MotionEvent.ACTION_CANCEL, x, note);
		assertEquals(G.rY, title.note.getScaleY(), 1e-4);
		tap(x, upgrade);
		assertEquals(G.rX, title.upgrade.getScaleX(), 1e-4);
		// Two and a half seconds of frames after the release on upgrade, the title still shows, so
		// that button opens no scene.
		idle(2500);
		assertTrue(screen() instanceof FirstScene);
		tap(x, note);
		waitFor(Menu.class);
	}
}
