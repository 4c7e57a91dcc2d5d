// Stand-in for the cocos2d-android engine, which no registry serves: a layer of buttons. A touch
// that starts on a visible item selects it; moving off unselects it; ending on it calls it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
	private CCMenuItemImage selectedItem;

	public static CCMenu menu(CCMenuItemImage... items) {
		CCMenu menu = new CCMenu();
		menu.setIsTouchEnabled(true);
		for (CCMenuItemImage item : items)
			menu.addChild(item);
		return menu;
	}

	private CCMenuItemImage itemAt(MotionEvent event) {
		CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		p = CGPoint.ccp(p.x - position.x, p.y - position.y);
		for (CCNode child : getChildren())
			if (((CCMenuItemImage) child).contains(p))
				return (CCMenuItemImage) child;
		return null;
	}

	private void select(CCMenuItemImage item) {
		if (selectedItem != null)
			selectedItem.unselected();
		selectedItem = item;
		if (item != null)
			item.selected();
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		select(itemAt(event));
		return selectedItem != null;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		select(itemAt(event));
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItemImage item = selectedItem;
		select(null);
		if (item != null && item == itemAt(event))
			item.activate();
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		select(null);
		return true;
	}
}
