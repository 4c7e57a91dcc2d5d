package org.jalrazo.MemBlock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.jalrazo.Common.G;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs MemBlock as a player would: Robolectric, the Android host, builds the activity, touches go
 * to the engine's view and the main looper runs forward.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MemBlock> controller;

	@Before
	public void resetGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		G.g_nGameLevel = G.GameLevel.NORMAL;
		G.g_nSounds = G.Sounds.ORIGINAL;
		G.fSound = true;
		G.g_nMode = 0;
		G.g_nmaxScore = 0;
	}

	protected FirstScene launch() {
		controller = Robolectric.buildActivity(MemBlock.class).setup();
		return waitFor(FirstScene.class);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The running scene's layer, or the scene itself while it has none (a transition). */
	protected static CCNode screen() {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		return scene.getChildren().isEmpty() ? scene : scene.getChildren().get(0);
	}

	/** Runs frames until a layer of this class shows, for ten seconds at most. */
	protected static <T> T waitFor(Class<T> layer) {
		for (int i = 0; i < 600 && !layer.isInstance(screen()); i++)
			idle(16);
		assertTrue("showing " + screen(), layer.isInstance(screen()));
		return layer.cast(screen());
	}

	/** Sends a touch to the engine's view at x and y in GL coordinates (y up), as G places sprites. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		controller.get().mGLSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, G.rheight - y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected Menu openMenu() {
		launch();
		tap(G.rwidth * 0.5f, G.rheight * 0.08f);
		return waitFor(Menu.class);
	}
}
