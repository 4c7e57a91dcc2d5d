// Stand-in for the cocos2d-android engine, which no registry serves: runs its actions one after
// another, handing each the time the one before left over.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;
	private int current;

	protected CCSequence(CCFiniteTimeAction[] actions) {
		this.actions = actions;
	}

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		current = 0;
		actions[0].start(target);
	}

	@Override
	public float step(float dt) {
		while (current < actions.length) {
			dt = actions[current].step(dt);
			if (dt < 0)
				return dt;
			if (++current < actions.length)
				actions[current].start(target);
		}
		return dt;
	}
}
