// Stand-in for the cocos2d-android engine, which no registry serves: a node of the scene tree with
// its place, scale, actions and timers. Nothing is drawn; the director's frames advance the
// actions and timers of the running scene's nodes.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected CGPoint position = CGPoint.ccp(0, 0);
	protected CGPoint anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	protected CGSize contentSize = CGSize.make(0, 0);
	protected float scaleX = 1, scaleY = 1;
	protected boolean visible = true;
	private int zOrder;
	private boolean running;
	private final List<CCNode> children = new ArrayList<>();
	private final List<CCFiniteTimeAction> actions = new ArrayList<>();
	/** Timer name to {interval, time since it last fired}. */
	private final Map<String, float[]> timers = new LinkedHashMap<>();

	/** Calls the target's public method by name, with dt when one is given. */
	public static void call(Object target, String name, Float... dt) {
		try {
			Method m = dt.length == 0 ? target.getClass().getMethod(name) : target.getClass().getMethod(name, float.class);
			m.setAccessible(true);
			m.invoke(target, (Object[]) dt);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay in z order, the later of equal z after the earlier. */
	public void addChild(CCNode child, int z) {
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : children) {
			if (running)
				child.onExit();
			if (cleanup) {
				child.stopAllActions();
				child.timers.clear();
			}
		}
		children.clear();
	}

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<>(children))
			child.onEnter();
	}

	public void onExit() {
		for (CCNode child : new ArrayList<>(children))
			child.onExit();
		running = false;
	}

	public void runAction(CCFiniteTimeAction action) {
		actions.add(action);
		action.start(this);
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(String name, float interval) {
		timers.put(name, new float[] { interval, 0 });
	}

	public void unschedule(String name) {
		timers.remove(name);
	}

	/** One frame: callbacks may stop actions, add them, or change timers, this node's included. */
	void tick(float dt) {
		for (CCFiniteTimeAction action : new ArrayList<>(actions))
			if (actions.contains(action) && action.step(dt) >= 0)
				actions.remove(action);
		for (String name : new ArrayList<>(timers.keySet())) {
			float[] timer = timers.get(name);
			if (timer == null)
				continue;
			timer[1] += dt;
			while (timers.get(name) == timer && timer[1] >= timer[0]) {
				timer[1] -= timer[0];
				call(this, name, timer[0]);
			}
		}
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public CGSize getContentSize() {
		return contentSize;
	}
}
