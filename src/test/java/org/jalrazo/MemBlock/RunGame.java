package org.jalrazo.MemBlock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.jalrazo.Common.G;
import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game's start: Robolectric, the Android host here, builds MemBlock through create, start and
 * resume and runs the main looper past the splash. Run by the README's start command, not by the
 * plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Robolectric.buildActivity(MemBlock.class).create().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		String screen = CCDirector.sharedDirector().getRunningScene().getChildren().get(0).getClass().getSimpleName();
		System.out.println("MemBlock shows " + screen + ", best score " + G.g_nmaxScore);
	}
}
