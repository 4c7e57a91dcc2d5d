// Stand-in for the cocos2d-android engine, which no registry serves: an image node, as large as
// its asset image.
package org.cocos2d.nodes;

public class CCSprite extends CCNode {
	public static CCSprite sprite(String path) {
		CCSprite sprite = new CCSprite();
		sprite.contentSize = CCTextureCache.sharedTextureCache().addImage(path);
		return sprite;
	}

	/** Nothing is drawn, so opacity changes nothing. */
	public void setOpacity(int opacity) {
	}
}
