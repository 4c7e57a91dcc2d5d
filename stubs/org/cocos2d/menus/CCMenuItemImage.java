// Stand-in for the cocos2d-android engine, which no registry serves: a button of two images, the
// normal and the selected one, that calls its target's public no-argument method by name.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenuItemImage extends CCNode {
	private CCSprite normalImage, selectedImage, shown;
	private Object target;
	private String selector;

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		item.normalImage = item.shown = CCSprite.sprite(normal);
		item.selectedImage = CCSprite.sprite(selected);
		item.contentSize = item.normalImage.getContentSize();
		item.target = target;
		item.selector = selector;
		return item;
	}

	public void selected() {
		shown = selectedImage;
	}

	public void unselected() {
		shown = normalImage;
	}

	public boolean isSelected() {
		return shown == selectedImage;
	}

	boolean contains(CGPoint p) {
		float w = contentSize.width * scaleX, h = contentSize.height * scaleY;
		return visible && CGRect.containsPoint(CGRect.make(position.x - w * anchorPoint.x, position.y - h * anchorPoint.y, w, h), p);
	}

	void activate() {
		call(target, selector);
	}
}
