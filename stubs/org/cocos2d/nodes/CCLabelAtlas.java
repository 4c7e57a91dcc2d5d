// Stand-in for the cocos2d-android engine, which no registry serves: text drawn from a strip of
// w by h character cells, the first of which is startChar.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabelAtlas extends CCNode {
	private String string;
	private int itemWidth, itemHeight;

	public static CCLabelAtlas label(String text, String charMap, int w, int h, char startChar) {
		CCTextureCache.sharedTextureCache().addImage(charMap);
		CCLabelAtlas label = new CCLabelAtlas();
		label.itemWidth = w;
		label.itemHeight = h;
		label.setString(text);
		return label;
	}

	public void setString(String text) {
		string = text;
		contentSize = CGSize.make(itemWidth * text.length(), itemHeight);
	}

	public String getString() {
		return string;
	}
}
