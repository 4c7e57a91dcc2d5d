// Stand-in for the cocos2d-android engine, which no registry serves: waits t seconds.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCDelayTime extends CCFiniteTimeAction {
	private float duration, elapsed;

	public static CCDelayTime action(float t) {
		CCDelayTime delay = new CCDelayTime();
		delay.duration = t;
		return delay;
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		elapsed = 0;
	}

	@Override
	public float step(float dt) {
		elapsed += dt;
		return elapsed >= duration ? elapsed - duration : -1;
	}
}
