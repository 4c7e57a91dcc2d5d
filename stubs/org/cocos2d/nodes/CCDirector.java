// Stand-in for the cocos2d-android engine, which no registry serves: runs one scene with about 60
// frames a second on the main looper and hands the view's touches to its touch-enabled layers.
// Nothing is drawn.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.types.CGPoint;

public class CCDirector {
	/** Set by CCGLSurfaceView, so that the game can read its preferences before attachInView. */
	public static Activity theApp;
	private static final CCDirector shared = new CCDirector();
	private final Runnable frame = this::frame;
	private Handler handler;
	private CCScene running, next;
	private CCLayer touchOwner;
	private long lastTime;
	private float height;
	private boolean paused;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public Activity getActivity() {
		return theApp;
	}

	public void setDisplayFPS(boolean display) {
	}

	public void attachInView(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		theApp.getWindowManager().getDefaultDisplay().getMetrics(dm);
		height = dm.heightPixels;
		handler = new Handler(Looper.getMainLooper());
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
		resume();
	}

	/** The scene changes at the next frame. */
	public void replaceScene(CCScene scene) {
		next = scene;
	}

	public CCScene getRunningScene() {
		return running;
	}

	public void pause() {
		paused = true;
		handler.removeCallbacks(frame);
	}

	public void resume() {
		paused = false;
		lastTime = SystemClock.uptimeMillis();
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, height - p.y);
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTime) / 1000f;
		lastTime = now;
		if (next != null) {
			if (running != null)
				running.onExit();
			running = next;
			next = null;
			running.onEnter();
		}
		for (CCNode node : nodes())
			node.tick(dt);
		if (!paused)
			handler.postDelayed(frame, 16);
	}

	/** The running scene's nodes in drawing order: each node before its children, lowest z first. */
	private List<CCNode> nodes() {
		List<CCNode> nodes = new ArrayList<>();
		if (running != null)
			nodes.add(running);
		for (int i = 0; i < nodes.size(); i++)
			nodes.addAll(i + 1, nodes.get(i).getChildren());
		return nodes;
	}

	/** A touch goes to the touch-enabled layers, the top one first, until one takes it; a menu that takes its start keeps the rest of it. */
	public void touch(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
			touchOwner = null;
		if (touchOwner != null) {
			send(touchOwner, action, event);
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				touchOwner = null;
			return;
		}
		List<CCNode> nodes = nodes();
		Collections.reverse(nodes);
		for (CCNode node : nodes) {
			if (node instanceof CCLayer layer && layer.isTouchEnabled() && send(layer, action, event)) {
				if (action == MotionEvent.ACTION_DOWN && layer instanceof CCMenu)
					touchOwner = layer;
				return;
			}
		}
	}

	private static boolean send(CCLayer layer, int action, MotionEvent event) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			return layer.ccTouchesBegan(event);
		case MotionEvent.ACTION_MOVE:
			return layer.ccTouchesMoved(event);
		case MotionEvent.ACTION_UP:
			return layer.ccTouchesEnded(event);
		case MotionEvent.ACTION_CANCEL:
			return layer.ccTouchesCancelled(event);
		}
		return false;
	}
}
