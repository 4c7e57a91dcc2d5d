// Stand-in for the cocos2d-android engine, which no registry serves: an action that its target
// node advances with each frame's elapsed time.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction {
	protected CCNode target;

	public void start(CCNode target) {
		this.target = target;
	}

	/** Advances by dt seconds; returns the time left over once done, or a negative number before. */
	public abstract float step(float dt);
}
