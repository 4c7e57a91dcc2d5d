/*
 * Shows a static help page made of three stacked images, and any finished touch returns to the
 * Menu scene through a fade. The constructor enables touch so that ccTouchesEnded is delivered,
 * and onExit clears the children and unused textures when the layer is replaced.
 */
package org.jalrazo.MemBlock;

import android.view.MotionEvent;

import org.jalrazo.Common.G;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.transitions.CCFadeTransition;

public class Help extends CCLayer{
	public Help(){
		setIsTouchEnabled(true);
		loadSprite();
	}
	@Override
	public void onExit(){
		stopAllActions();
		removeAllChildren(true);
		
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		System.gc();
		super.onExit();
	} 
	@Override
	public boolean ccTouchesEnded(MotionEvent event ){
		// A release anywhere leaves the page, and a new Menu is built each time.
		CCScene scene = CCScene.node();
		scene.addChild(new Menu(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
		return true;
	}
	public void loadSprite(){	
		CCSprite bg = CCSprite.sprite("image/temp_back.png");
		bg.setScaleX(G.rX);
		bg.setScaleY(G.rY);
		bg.setPosition( G.rwidth/2.0f, G.rheight/2.0f );
		addChild(bg, 0 );
		
		bg = CCSprite.sprite("image/help.png");
		bg.setScaleX(G.rX);
		bg.setScaleY(G.rY);
		bg.setPosition( G.rwidth/2.0f, G.rheight*0.4f);
		addChild(bg, 0 );
		
		bg = CCSprite.sprite("image/memory_mode_title.png");
		bg.setScaleX(G.rX);
		bg.setScaleY(G.rY);
		bg.setPosition( G.rwidth/2.0f, G.rheight*0.85f);
		addChild(bg, 0 );
	}
}
