/*
 * Builds the main menu from a background and four image buttons, each wired to a handler by method
 * name. Each handler creates a new scene holding one fresh layer (PlayScene, Option, Help or
 * MoreGame) and fades to it. Replacing the scene runs this layer's onExit, which frees its
 * children and unused textures.
 */
package org.jalrazo.MemBlock;

import org.jalrazo.Common.G;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.transitions.CCFadeTransition;

public class Menu extends CCLayer{
	public Menu(){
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
	public void onPlay(){
		CCScene scene = CCScene.node();
		scene.addChild(new PlayScene(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}
	
	public void onOption(){
		CCScene scene = CCScene.node();
		scene.addChild(new Option(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}
	
	public void onHelp(){
		CCScene scene = CCScene.node();
		scene.addChild(new Help(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}
	
	public void onMoreGame(){
		CCScene scene = CCScene.node();
		scene.addChild(new MoreGame(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}
	
	public void loadSprite(){	
		CCSprite bg = CCSprite.sprite("image/temp_back.png");
		bg.setScaleX(G.rX);
		bg.setScaleY(G.rY);
		bg.setPosition( G.rwidth/2.0f, G.rheight/2.0f );
		addChild(bg, 0 );
		
		// The first image shows at rest and the second while pressed, and the string names the
		// method called on a tap, so it must match a method of this class.
		CCMenuItemImage play = CCMenuItemImage.item("image/btn_start_1.png",  "image/btn_start_0.png", this, "onPlay");		
		play.setScaleX(G.rX);
		play.setScaleY(G.rY);
		// The buttons step down by 0.13 of the height, so on an 800-pixel display they sit at y
		// 560, 456, 352 and 248.
		play.setPosition(G.rwidth/2.0f,G.rheight*0.7f);
		
		CCMenuItemImage option = CCMenuItemImage.item("image/btn_option_1.png",  "image/btn_option_0.png", this, "onOption");		
		option.setScaleX(G.rX);
		option.setScaleY(G.rY);
		option.setPosition(G.rwidth/2.0f,G.rheight*0.57f);
		
		CCMenuItemImage help = CCMenuItemImage.item("image/btn_help_1.png",  "image/btn_help_0.png", this, "onHelp");		
		help.setScaleX(G.rX);
		help.setScaleY(G.rY);
		help.setPosition(G.rwidth/2.0f,G.rheight*0.44f);
		
		CCMenuItemImage moregame = CCMenuItemImage.item("image/btn_moregame_1.png",  "image/btn_moregame_0.png", this, "onMoreGame");		
		moregame.setScaleX(G.rX);
		moregame.setScaleY(G.rY);
		moregame.setPosition(G.rwidth/2.0f,G.rheight*0.31f);
		
		CCMenu menu = CCMenu.menu(play,option,help,moregame);
		// A CCMenu is centred on the window by default, and moving it to the origin makes the item
		// positions above absolute screen coordinates.
		menu.setPosition(0.0f, 0.0f);
		addChild(menu,1);
	}
}
