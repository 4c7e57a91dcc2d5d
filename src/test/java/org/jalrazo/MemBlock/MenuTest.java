/*
 * From a fresh launch, taps each of the four menu rows at 0.7, 0.57, 0.44 and 0.31 of the height
 * and checks the screen it opens. A touch at either far corner takes Help or MoreGame back to
 * Menu.
 */
package org.jalrazo.MemBlock;

import org.jalrazo.Common.G;
import org.junit.Test;

public class MenuTest extends GameTestBase {
	@Test
	public void eachItemOpensItsScreen() {
		float[] heights = { 0.7f, 0.57f, 0.44f, 0.31f };
		Class<?>[] screens = { PlayScene.class, Option.class, Help.class, MoreGame.class };
		for (int i = 0; i < screens.length; i++) {
			// openMenu relaunches the game on each pass, so each row starts from the menu.
			openMenu();
			tap(G.rwidth * 0.5f, G.rheight * heights[i]);
			waitFor(screens[i]);
		}
	}

	@Test
	public void anyTouchOnHelpReturnsToMenu() {
		openMenu();
		tap(G.rwidth * 0.5f, G.rheight * 0.44f);
		waitFor(Help.class);
		tap(5, 5);
		waitFor(Menu.class);
	}

	@Test
	public void anyTouchOnMoreGameReturnsToMenu() {
		openMenu();
		tap(G.rwidth * 0.5f, G.rheight * 0.31f);
		waitFor(MoreGame.class);
		tap(G.rwidth - 5, G.rheight - 5);
		waitFor(Menu.class);
	}
}
