/*
 * Shows a result screen with a background, a title image, the saved maximum score drawn as digits,
 * an arrow and two buttons. The three touch handlers give press feedback by shrinking a button to
 * 0.7 of its resting scale and dimming it to opacity 100 of 255. They put every sprite back to its
 * resting look when the touch leaves both areas, ends or is cancelled. Releasing over the note
 * button moves to the Menu scene, and releasing over the upgrade button calls onUpgrade.
 */
package org.jalrazo.MemBlock;

import android.view.MotionEvent;

import org.jalrazo.Common.G;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.transitions.CCFadeDownTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class FirstScene extends CCLayer{
	/**
	 * Hit areas for the note and upgrade buttons. They are set once in loadSprite and not
	 * updated when press feedback changes a sprite's scale.
	 */
	CGRect recNote;	CGRect recUpgrade;
	/**
	 * The arrow is drawn above the upgrade button and reacts with it, resting at 0.6 times G.rX
	 * and G.rY and shrinking to 0.4 times while pressed.
	 */
	CCSprite arrow;
	CCSprite note; CCSprite upgrade; 
	public FirstScene(){
		setIsTouchEnabled(true);
		loadSprite();
	}
	@Override
	public void onExit(){
		// Children are removed with cleanup before the cache is purged, so the textures they used
		// are no longer held when removeUnusedTextures runs.
		stopAllActions();
		removeAllChildren(true);		
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		System.gc();
		super.onExit();
	}
	public void onNext(){
		CCScene scene = CCScene.node();
		scene.addChild(new Menu(),1);
		CCDirector.sharedDirector().replaceScene(CCFadeDownTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}
	public void onUpgrade(){
	}
	@Override
	public boolean ccTouchesBegan(MotionEvent event ){
        // Android gives touch points with a top-left origin, and convertToGL flips them into the
        // bottom-left space the hit areas use, so on an 800-pixel-high display a touch at y 10
        // lands near y 790.
        CGPoint pt = CCDirector.sharedDirector().convertToGL ( CGPoint.ccp(event.getX(), event.getY()) );
        // recNote is tested first, so where the two areas overlap, the note button wins.
        if( CGRect.containsPoint( recNote, pt ) ){
        	note.setScaleX(G.rX*0.7f); 
        	note.setScaleY(G.rY*0.7f);  
        	note.setOpacity(100);
        }else if( CGRect.containsPoint( recUpgrade, pt ) ){
        	upgrade.setScaleX(G.rX*0.7f); 
        	upgrade.setScaleY(G.rY*0.7f);  
        	upgrade.setOpacity(100);
        	arrow.setScaleX(G.rX*0.4f); 
			arrow.setScaleY(G.rY*0.4f);
			arrow.setOpacity(100);  
        }
        return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event ){
        CGPoint pt = CCDirector.sharedDirector().convertToGL ( CGPoint.ccp(event.getX(), event.getY()) );
        // Only the button under the finger is set to pressed, and the other keeps its current
        // look, so both return to rest only once the finger is outside both areas.
        if( CGRect.containsPoint( recNote, pt ) ){ 
        	note.setScaleX(G.rX*0.7f); 
        	note.setScaleY(G.rY*0.7f);  
        	note.setOpacity(100);
        }else if( CGRect.containsPoint( recUpgrade, pt ) ){ 
        	upgrade.setScaleX(G.rX*0.7f); 
        	upgrade.setScaleY(G.rY*0.7f);  
        	upgrade.setOpacity(100);
        	arrow.setScaleX(G.rX*0.4f); 
			arrow.setScaleY(G.rY*0.4f);
			arrow.setOpacity(100);  
        }else{
        	note.setScaleX(G.rX); 
        	note.setScaleY(G.rY);  
        	note.setOpacity(255);
        	
        	upgrade.setScaleX(G.rX); 
        	upgrade.setScaleY(G.rY);  
        	upgrade.setOpacity(255);
        	
        	arrow.setScaleX(G.rX*0.6f); 
			arrow.setScaleY(G.rY*0.6f);
			arrow.setOpacity(255);
        }
        return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event ){
		CGPoint pt = CCDirector.sharedDirector().convertToGL ( CGPoint.ccp(event.getX(), event.getY()) );
        // A button acts only if the release point lies inside its area, so sliding off a button
        // before lifting triggers nothing.
        if( CGRect.containsPoint( recNote, pt ) ){
        	note.setScaleX(G.rX); 
        	note.setScaleY(G.rY);  
        	note.setOpacity(255);
        	onNext();
        }else if( CGRect.containsPoint( recUpgrade, pt ) ){
        	upgrade.setScaleX(G.rX); 
        	upgrade.setScaleY(G.rY);  
        	upgrade.setOpacity(255);
        	arrow.setScaleX(G.rX*0.6f); 
			arrow.setScaleY(G.rY*0.6f);
			arrow.setOpacity(255);
        	onUpgrade();
        }else{
        	note.setScaleX(G.rX); 
        	note.setScaleY(G.rY);  
        	note.setOpacity(255);
        	
        	upgrade.setScaleX(G.rX); 
        	upgrade.setScaleY(G.rY);  
        	upgrade.setOpacity(255);
        	
        	arrow.setScaleX(G.rX*0.6f); 
			arrow.setScaleY(G.rY*0.6f);
			arrow.setOpacity(255);
        }
        return true;
	}
	
	@Override
	public boolean ccTouchesCancelled(MotionEvent event ){
		// A cancelled touch never triggers a button and only restores the resting look of all
		// three sprites.
		note.setScaleX(G.rX); 
    	note.setScaleY(G.rY);  
    	note.setOpacity(255);
    	
    	upgrade.setScaleX(G.rX); 
    	upgrade.setScaleY(G.rY);  
    	upgrade.setOpacity(255);
    	
    	arrow.setScaleX(G.rX*0.6f); 
		arrow.setScaleY(G.rY*0.6f);
		arrow.setOpacity(255);
        return true;
	}
	
	/**
	 * Every position is a fraction of G.rwidth and G.rheight, so these must hold the display size
	 * before the layer is built; on a 480 by 800 display the note button sits at (240, 64) and the
	 * upgrade button at (240, 160).
	 */
	public void loadSprite(){
		CCSprite bg = CCSprite.sprite("image/main.png");
		bg.setScaleX(G.rX);
		bg.setScaleY(G.rY);
		bg.setPosition( G.rwidth/2.0f, G.rheight/2.0f );
		addChild(bg, 0 );
		
		CCSprite sptext = CCSprite.sprite("image/text_final_score.png");
		sptext.setScaleX(G.rX);
		sptext.setScaleY(G.rY);
		sptext.setPosition( G.rwidth/2.0f,G.rheight*0.96f );
		addChild(sptext, 0 );
		
		// The atlas cuts number_font.png into 32 by 32 cells mapped to characters counting up from
		// '0', so only characters from '0' upward can be drawn.
		CCLabelAtlas lbMaxScore = CCLabelAtlas.label( String.format( "%d", G.g_nmaxScore ), "image/number_font.png",  32, 32, '0' );  		
  		lbMaxScore.setScale(G.rX); 
  		lbMaxScore.setPosition(G.rwidth/2.0f, G.rheight*0.85f);
  		addChild(lbMaxScore, 0);	
  		
  		arrow = CCSprite.sprite("image/gameover_arrow.png");
		arrow.setScaleX(G.rX*0.6f); 
		arrow.setScaleY(G.rY*0.6f);
		arrow.setPosition(G.rwidth*0.5f,G.rheight*0.25f);
		// Z order 3 keeps the arrow above the buttons at 2, and both above the background and text
		// at 0.
		addChild(arrow, 3);
		 
		note = CCSprite.sprite("image/btn_noteyet_0.png"); 
		note.setScaleX(G.rX); 
		note.setScaleY(G.rY);
		note.setPosition(G.rwidth*0.5f,G.rheight*0.08f);
		addChild(note, 2);
		recNote = G.sp_getRect(note);
		
		upgrade = CCSprite.sprite("image/btn_upgrade_0.png"); 
		upgrade.setScaleX(G.rX); 
		upgrade.setScaleY(G.rY);
		upgrade.setPosition(G.rwidth*0.5f,G.rheight*0.2f);
		addChild(upgrade, 2);
		recUpgrade = G.sp_getRect(upgrade);
	}
}
