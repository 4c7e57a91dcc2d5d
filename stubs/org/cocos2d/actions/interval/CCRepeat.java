// Stand-in for the cocos2d-android engine, which no registry serves: runs one action n times, as
// a sequence that restarts it.
package org.cocos2d.actions.interval;

import java.util.Arrays;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCRepeat extends CCSequence {
	private CCRepeat(CCFiniteTimeAction[] actions) {
		super(actions);
	}

	public static CCRepeat action(CCFiniteTimeAction action, int times) {
		CCFiniteTimeAction[] actions = new CCFiniteTimeAction[times];
		Arrays.fill(actions, action);
		return new CCRepeat(actions);
	}
}
