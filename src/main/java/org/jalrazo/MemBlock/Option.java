/*
 * Builds the options screen, where touches pick a playback speed, a sound set and a button count,
 * each written straight into shared fields of G. loadSprite lays out the buttons, records each
 * selectable one's hit rectangle in spRect, and then places three highlight sprites over the
 * rectangles that match the current G values, so the screen opens showing the saved choices. Both
 * touch callbacks pass every rectangle holding the touch point to onSelect, which updates G and
 * moves the matching highlight. The back item fades to the Menu scene.
 */
package org.jalrazo.MemBlock;

import android.view.MotionEvent;

import org.jalrazo.Common.G;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Option extends CCLayer {
	/**
	 * One highlight marker per option group, each drawn 1.2 times larger than the buttons and
	 * recentred on the chosen button by onSelect.
	 */
	public CCSprite sel_level, sel_sound, sel_button;
	/**
	 * Hit rectangles indexed by option code: 0-3 the four speeds, 4-7 the sound sets (original,
	 * piano, digital, silent), and 8-9 the button-count labels for four and five buttons.
	 */
	public CGRect[] spRect = new CGRect[G.MAX_OPTION_NUM];
	
	public Option() {
		setIsTouchEnabled(true);
		loadSprite();
	}	
	
	@Override
	public void onExit() {
		// Stops actions and removes children with cleanup before purging unused textures, so this
		// screen's images can leave the texture cache as the next scene takes over.
		this.stopAllActions();
		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		System.gc();
		super.onExit();
	}

	public void onBack() {
		// Returns to the menu by building a fresh scene that holds a new Menu layer and fading to
		// it.
		CCScene scene = CCScene.node();
		scene.addChild(new Menu(), 1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}
	
	/**
	 * The code picks its group by range, and that group's highlight moves to the centre of the
	 * code's rectangle, origin plus half the size. Example: code 6 falls in 4-7, so G.g_nSounds
	 * becomes Sounds.values()[2] and sel_sound centres on the digital button; code 9 sets
	 * G.g_nMode to 1.
	 */
	public void onSelect(int num) {
		if( num < G.MAX_MODE_NUM) {//레벨선택
			G.g_nGameLevel = G.GameLevel.values()[num];
			sel_level.setPosition(spRect[num].origin.x + spRect[num].size.width/2, spRect[num].origin.y + spRect[num].size.height/2);
		}
		else if(num > 3 && num <8) {//소리선택
			// The code becomes a value by its position in the enum, so the order of G.Sounds must
			// follow the button order 4-7; only SILENT turns G.fSound off.
			G.g_nSounds = G.Sounds.values()[num-4];
			if(G.g_nSounds == G.Sounds.SILENT )			G.fSound = false;
			else 								G.fSound = true;
			sel_sound.setPosition(spRect[num].origin.x + spRect[num].size.width/2, spRect[num].origin.y + spRect[num].size.height/2);
		}
		else if(num > 7) {
			// Mode 0 is the "4" label and mode 1 the "5" label; PlayScene hides its centre button
			// when the mode is 0.
			G.g_nMode = num - 8;
			sel_button.setPosition(spRect[num].origin.x + spRect[num].size.width/2, spRect[num].origin.y + spRect[num].size.height/2);
		}
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// convertToGL flips the touch from screen space, which has its origin at the top, into the
		// bottom-left space that the spRect rectangles are built in.
		CGPoint loc = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		for(int i =0; i < G.MAX_OPTION_NUM; i++) {
			if(CGRect.containsPoint(spRect[i], loc))   {
				onSelect(i);	
			}
		}
	
		return true;		
	}
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		// Repeats the began logic, so dragging a finger across the buttons keeps moving the
		// selection to whatever lies under it.
		CGPoint loc = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		for(int i =0; i < G.MAX_OPTION_NUM; i++) {
			if(CGRect.containsPoint(spRect[i], loc))   {
				onSelect(i);	
			}
		}
			
		return true;
	}
	
	public void loadSprite() {
		// Every sprite is scaled by G.rX and G.rY and placed at fractions of G.rwidth and
		// G.rheight, so the layout follows the screen size.
		CCSprite temp_back = CCSprite.sprite("image/temp_back.png");
		temp_back.setScaleX(G.rX);			temp_back.setScaleY(G.rY);
		temp_back.setPosition(G.rwidth/2, G.rheight/2);
		addChild(temp_back, 0);
		
		// The speed heading gets no rectangle, and neither do the sound and button-count headings,
		// so none of them can be selected.
		CCSprite temp = CCSprite.sprite("image/btn_speed.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.23f * G.rwidth, 0.9f * G.rheight);
		addChild(temp);
		
		//NORMAL
		temp = CCSprite.sprite("image/btn_normal.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.25f * G.rwidth, 0.8f * G.rheight);
		addChild(temp);
		spRect[0] = G.sp_getRect(temp);
		
		//FAST
		temp = CCSprite.sprite("image/btn_fast.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.25f * G.rwidth, 0.7f * G.rheight);
		addChild(temp);
		spRect[1] = G.sp_getRect(temp);
	
		//FASTER
		temp = CCSprite.sprite("image/btn_faster.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.25f * G.rwidth, 0.6f * G.rheight);
		addChild(temp);
		spRect[2] = G.sp_getRect(temp);
		
		//FASTEST
		temp = CCSprite.sprite("image/btn_fastest.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.25f * G.rwidth, 0.5f * G.rheight);
		addChild(temp);
		spRect[3] = G.sp_getRect(temp);
		
		//Sound
		temp = CCSprite.sprite("image/btn_sound.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.76f * G.rwidth, 0.9f * G.rheight);
		addChild(temp);
		
		//Original
		temp = CCSprite.sprite("image/btn_original.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.76f * G.rwidth, 0.8f * G.rheight);
		addChild(temp);
		spRect[4] = G.sp_getRect(temp);

		//Piano
		temp = CCSprite.sprite("image/btn_piano.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.76f * G.rwidth, 0.7f * G.rheight);
		addChild(temp);
		spRect[5] = G.sp_getRect(temp);

		//Digital
		temp = CCSprite.sprite("image/btn_digital.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.76f * G.rwidth, 0.6f * G.rheight);
		addChild(temp);
		spRect[6] = G.sp_getRect(temp);

		//Silent
		temp = CCSprite.sprite("image/btn_silent.png");
		temp.setScaleX(G.rX);			temp.setScaleY(G.rY);
		temp.setPosition(0.76f * G.rwidth, 0.5f * G.rheight);
		addChild(temp);
		spRect[7] = G.sp_getRect(temp);
		
		//버튼수
		CCSprite stick = CCSprite.sprite("image/btn_button.png");
		stick.setScaleX(G.rX);			stick.setScaleY(G.rY);
		stick.setPosition(0.3f * G.rwidth, 0.4f * G.rheight);
		addChild(stick);
		
		// The atlas maps characters from '0' upward onto 32x32 cells of the number font; the 0.5
		// anchor centres the digit on its position, which the hit rectangle below relies on.
		CCLabelAtlas lbNumber = CCLabelAtlas.label("4", "image/number_font.png", 32, 32, '0');
		lbNumber.setScale(G.rX);			
		lbNumber.setAnchorPoint(0.5f, 0.5f);
		lbNumber.setPosition(0.25f * G.rwidth, 0.28f * G.rheight);
		addChild(lbNumber);
		// The hit rectangle is one 32x32 atlas cell scaled by G.rX and G.rY, e.g. 48x48 when both
		// are 1.5, centred on the label's position like its anchor.
		spRect[8] = CGRect.make(lbNumber.getPosition().x - 16.0f * G.rX, lbNumber.getPosition().y - 16.0f * G.rY, 32.0f * G.rX, 32.0f * G.rY);
		
		lbNumber = CCLabelAtlas.label("5", "image/number_font.png", 32, 32, '0');
		lbNumber.setScale(G.rX);			
		lbNumber.setAnchorPoint(0.5f, 0.5f);
		lbNumber.setPosition(0.25f * G.rwidth, 0.18f * G.rheight);
		addChild(lbNumber);
		spRect[9] = CGRect.make(lbNumber.getPosition().x - 16.0f * G.rX, lbNumber.getPosition().y - 16.0f * G.rY, 32.0f * G.rX, 32.0f * G.rY);
		
		
		//Select
		sel_level = CCSprite.sprite("image/btn_stand_up.png");
		sel_level.setScaleX(G.rX*1.2f);			sel_level.setScaleY(G.rY*1.2f);
		sel_level.setPosition(spRect[G.g_nGameLevel.ordinal()].origin.x + spRect[G.g_nGameLevel.ordinal()].size.width/2, spRect[G.g_nGameLevel.ordinal()].origin.y + spRect[G.g_nGameLevel.ordinal()].size.height/2);
		addChild(sel_level);
		
		sel_sound = CCSprite.sprite("image/btn_stand_up.png");
		sel_sound.setScaleX(G.rX*1.2f);			sel_sound.setScaleY(G.rY*1.2f);
		sel_sound.setPosition(spRect[4+G.g_nSounds.ordinal()].origin.x + spRect[4+G.g_nSounds.ordinal()].size.width/2, spRect[4+G.g_nSounds.ordinal()].origin.y + spRect[4+G.g_nSounds.ordinal()].size.height/2);
		addChild(sel_sound);
		
		sel_button = CCSprite.sprite("image/btn_stand_up.png");
		sel_button.setScaleX(G.rX*1.2f);			sel_button.setScaleY(G.rY*1.2f);
		sel_button.setPosition(spRect[8+G.g_nMode].origin.x + spRect[8+G.g_nMode].size.width/2, spRect[8+G.g_nMode].origin.y + spRect[8+G.g_nMode].size.height/2);
		addChild(sel_button);
		
	
		
		// The back item calls onBack by name. The menu is moved to the origin so the item's
		// position counts in layer coordinates, and z 1 draws it above the background.
		CCMenuItemImage backitem = CCMenuItemImage.item("image/btn_back_1.png", "image/btn_back_0.png", this, "onBack");
		backitem.setScaleX(G.rX);
		backitem.setScaleY(G.rY);
		backitem.setPosition(0.75f * G.rwidth, 0.1f * G.rheight);		
		CCMenu menu = CCMenu.menu(backitem);  
        menu.setPosition(0.0f, 0.0f);  
        addChild(menu, 1);
	}
}
