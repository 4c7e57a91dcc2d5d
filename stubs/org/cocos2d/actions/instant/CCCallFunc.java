// Stand-in for the cocos2d-android engine, which no registry serves: calls a public no-argument
// method by name, taking no time.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCFiniteTimeAction {
	private Object callee;
	private String selector;

	public static CCCallFunc action(Object target, String selector) {
		CCCallFunc call = new CCCallFunc();
		call.callee = target;
		call.selector = selector;
		return call;
	}

	@Override
	public float step(float dt) {
		CCNode.call(callee, selector);
		return dt;
	}
}
