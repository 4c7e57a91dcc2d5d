/*
 * Shows one full-screen image and returns to the Menu scene with a fade when any touch ends. The
 * constructor enables touch so that ccTouchesEnded is delivered, and onExit frees the children and
 * unused textures when the scene is replaced.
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

public class MoreGame extends CCLayer{
	public MoreGame(){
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
		CCScene scene = CCScene.node();
		scene.addChild(new Menu(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
		return true;
	}
	public void loadSprite(){	
		CCSprite bg = CCSprite.sprite("image/more_game.png");
		bg.setScaleX(G.rX);
		bg.setScaleY(G.rY);
		bg.setPosition( G.rwidth/2.0f, G.rheight/2.0f );
		addChild(bg, 0 );
	}
}
