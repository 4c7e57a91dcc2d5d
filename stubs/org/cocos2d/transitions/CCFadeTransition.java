// Stand-in for the cocos2d-android engine, which no registry serves: a scene that shows nothing
// and, t seconds after it enters, replaces itself with the scene it leads to.
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCFadeTransition extends CCScene {
	private CCScene inScene;

	public static CCFadeTransition transition(float t, CCScene scene) {
		CCFadeTransition transition = new CCFadeTransition();
		transition.inScene = scene;
		transition.runAction(CCSequence.actions(CCDelayTime.action(t), CCCallFunc.action(transition, "finish")));
		return transition;
	}

	public void finish() {
		CCDirector.sharedDirector().replaceScene(inScene);
	}
}
