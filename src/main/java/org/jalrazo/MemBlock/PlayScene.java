/*
 * Runs the memory game: each round plays back a sequence of coloured buttons, then records the
 * player's presses and checks them against it. G.nProblem holds the sequence, ended by -1, and
 * nCount is a shared cursor, used first for playback in onViewProblem and then for input in the
 * button handlers, with fStartFlag separating the two phases. onStart builds a round and schedules
 * playback at the chosen speed, and onTimer polls the entered buttons. A full match schedules
 * onStart again, while a mismatch runs GameEnd, which blinks the missed button and then hands over
 * to FirstScene.
 */
package org.jalrazo.MemBlock;

import org.jalrazo.Common.G;
import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.transitions.CCFadeTransition;

public class PlayScene extends CCLayer {
	/**
	 * lbMaxScore shows G.g_nmaxScore and is rewritten only when the round score passes it.
	 */
	public CCLabelAtlas lbMaxScore, lbLevelScore;
	/**
	 * Indexed by the same button codes kept in G.nProblem, so playback and the miss alarm can
	 * highlight item[code] directly.
	 */
	public CCMenuItemImage item[] = new CCMenuItemImage[5];
	/**
	 * Cursor into G.nProblem during playback and into nInput during input; it is reset to zero
	 * whenever a phase starts.
	 */
	public int nCount;
	/**
	 * nScore counts rounds cleared and also selects the preset level row in onStart; nMisNum stays
	 * -1 until a wrong press stores the button that was expected.
	 */
	public int nScore, nMisNum;
	public int nInput[] = new int[G.MAX_COUNT_NUM];
	/**
	 * True only while the player may enter presses; it gates both the recording of presses and the
	 * checks in onTimer.
	 */
	public boolean fStartFlag;

	public PlayScene() {
		setIsTouchEnabled(true);

		nScore = 0;
		nMisNum = -1;

		if(G.fSound) G.loadMusic();
		gameInit();
		loadSprite();
		// onTimer polls until a miss unschedules it; the first round is started by the delayed
		// action queued at the end of loadSprite.
		schedule("onTimer", G.GAME_PLAY_INTERVAL);
	}

	@Override
	public void onExit() {
		this.stopAllActions();
		// Also releases the sounds that the constructor loaded when sound was on.
		G.freeSound();
		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		System.gc();
		super.onExit();
	}

	/**
	 * Filling both arrays with -1 ends any shorter sequence on its own, since playback and the
	 * completion check stop at the first -1.
	 */
	public void gameInit() {
		nCount = 0;
		fStartFlag = false;
		for (int i = 0; i < G.MAX_COUNT_NUM; i++)  {
			nInput[i] = -1;
			G.nProblem[i] = -1;
		}
	}

	/**
	 * Example: for the sequence 1,3,2 and presses 1,3, both match but G.nProblem[2] is 2, so it
	 * waits. After a third press of 2 it sees G.nProblem[3] == -1 and scores. Pressing 1,2 instead
	 * fails at index 1 and stores 3, the expected yellow, in nMisNum.
	 */
	public void onTimer(float dt) {
		if( fStartFlag ) {
			for(int i= 0; i < nCount; i++) {
				if(nInput[i] != G.nProblem[i]) {
					fStartFlag = false;
					nMisNum = G.nProblem[i];
					unschedule("onTimer");
					GameEnd();
					return;
				}
			}
			// every entered button matched; the round is done once the whole problem has been entered
			if( nCount != 0 && G.nProblem[nCount] == -1) {
				// Clearing the flag first stops further presses from being recorded during the
				// one-second pause before onStart begins the next round.
				fStartFlag = false;
				nScore++;
				String strL = String.format("%d", nScore);
				lbLevelScore.setString(strL);
				if (G.g_nmaxScore < nScore) {
					G.g_nmaxScore = nScore;
					lbMaxScore.setString(strL);
				}		
				runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onStart")));
				return;
			}
		}
	}

	/**
	 * Each tick lights and sounds one button, queues onturn to unlight it after G.VIEW_TIME, and
	 * advances nCount. The tick that reaches -1 rewinds nCount to 0 for input, stops the schedule
	 * and opens the input phase, so playback takes one tick more than the sequence length.
	 */
	public void onViewProblem(float dt) {
		if( G.nProblem[nCount] != -1) {
			for(int i = 0; i < 5; i++) {
				if(i == G.nProblem[nCount]) {
					item[i].selected();
					G.playSound(i);
					runAction(CCSequence.actions(CCDelayTime.action(G.VIEW_TIME), CCCallFunc.action(this,"onturn")));

				}
			}
			nCount++;
		}
		else {
			nCount = 0;
			unschedule("onViewProblem");
			fStartFlag = true;
		}
	}

	public void onStart() {
		gameInit();
		// 문제만들기
		if( nScore < G.MAX_LEVEL_NUM ) {
			// While nScore is below G.MAX_LEVEL_NUM, the round is the preset row
			// G.nLevel[mode][nScore], copied up to its -1; later rounds come from G.getProblem.
			for(int i = 0; G.nLevel[G.g_nMode][nScore][i] != -1; i++ ) {
				G.nProblem[i] = G.nLevel[G.g_nMode][nScore][i];
			}
		}
		else {
			G.getProblem();
		}
		// 문제출제시작 
		switch( G.g_nGameLevel) {
		case NORMAL:
			schedule("onViewProblem", G.NORMAL_TIME);
			break;
		case FAST:
			schedule("onViewProblem", G.FAST_TIME);
			break;
		case FASTER:
			schedule("onViewProblem", G.FASTER_TIME);
			break;
		case FASTEST:
			schedule("onViewProblem", G.FASTEST_TIME);
			break;
		}
	}

	public void onturn() {
		// Unlights every button rather than just the last one lit, so overlapping highlight timers
		// still leave all buttons off.
		for(int i = 0; i < 5; i ++)
			item[i].unselected();
	}

	public void viewAlarm() {
		// Reached only after onTimer has stored a button code in nMisNum, so the index is not -1
		// here.
		item[nMisNum].selected();
		G.playSound(nMisNum);
	}

	public void GameEnd() {
		// The alarm sequence lasts 0.8 seconds and repeats three times, 2.4 seconds in all, so
		// GameOver at 3.0 seconds runs just after the last blink.
		setIsTouchEnabled(false);
		CCFiniteTimeAction actions = CCSequence.actions(
				CCCallFunc.action(this, "viewAlarm"),
				CCDelayTime.action(0.4f), 
				CCCallFunc.action(this, "onturn"), 
				CCDelayTime.action(0.4f));
		runAction(CCRepeat.action(actions, 3));
		runAction(CCSequence.actions(CCDelayTime.action(3.0f), CCCallFunc.action(this, "GameOver")));
	}
	public void GameOver() {
		// Stops any remaining alarm actions before saving the history and fading to a new
		// FirstScene.
		this.stopAllActions();
		G.saveHistory();
		CCScene scene = CCScene.node();
		scene.addChild(new FirstScene(), 1);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, scene));
	}

	/**
	 * Button codes match the item[] indexes and G.playSound: center 0, blue 1, red 2, yellow 3,
	 * green 4. Only presses in the input phase are recorded, so playback keeps nCount as its cursor;
	 * the bound keeps nInput from overflowing. The sound plays either way.
	 */
	public void onBlue() {
		if( fStartFlag && nCount < G.MAX_COUNT_NUM) {	nInput[nCount] = 1;	nCount++; }
		G.playSound(1);
	}

	public void onGreen() {
		if( fStartFlag && nCount < G.MAX_COUNT_NUM) {	nInput[nCount] = 4; nCount++; }
		G.playSound(4);
	}

	public void onRed() {
		if( fStartFlag && nCount < G.MAX_COUNT_NUM) {	nInput[nCount] = 2;	nCount++; }
		G.playSound(2);
	}

	public void onYellow() {
		if( fStartFlag && nCount < G.MAX_COUNT_NUM) {	nInput[nCount] = 3;nCount++; }
		G.playSound(3);
	}

	public void onCenter() {
		if( fStartFlag && nCount < G.MAX_COUNT_NUM) {	nInput[nCount] = 0;nCount++; }
		G.playSound(0);
	}



	public void loadSprite() {
		CCSprite temp_back = CCSprite.sprite("image/temp_back.png");
		temp_back.setScaleX(G.rX); 		temp_back.setScaleY(G.rY);
		temp_back.setPosition(G.rwidth/2,  G.rheight/2);
		addChild(temp_back, 0);		
		//Best
		CCSprite spBest = CCSprite.sprite("image/text_best.png");
		spBest.setScaleX(G.rX);			spBest.setScaleY(G.rY);
		spBest.setPosition(0.15f * G.rwidth, 0.9f * G.rheight);
		addChild(spBest);


		String strL = String.format("%d", G.g_nmaxScore);
		// Both score labels use the 32x32 digit atlas with its default anchor, unlike the centred
		// labels on the options screen.
		lbMaxScore = CCLabelAtlas.label(strL, "image/number_font.png", 32, 32, '0');
		lbMaxScore.setScale(G.rX); 
		lbMaxScore.setPosition(0.34f * G.rwidth, 0.88f * G.rheight);
		addChild(lbMaxScore, 0);

		//Score
		CCSprite spScore = CCSprite.sprite("image/btn_score.png");
		spScore.setScaleX(G.rX); 		spScore.setScaleY(G.rY);
		spScore.setPosition(0.65f * G.rwidth, 0.9f * G.rheight);
		addChild(spScore);

		strL = String.format("%d", nScore);
		lbLevelScore = CCLabelAtlas.label(strL, "image/number_font.png", 32, 32, '0');
		lbLevelScore.setScale(G.rX); 
		lbLevelScore.setPosition(0.86f * G.rwidth, 0.88f * G.rheight);
		addChild(lbLevelScore, 0);


		//blue
		item[1] = CCMenuItemImage.item("image/btn_blue_0.png", "image/btn_blue_1.png", this, "onBlue");
		item[1].setScale(G.rX);
		item[1].setAnchorPoint(0.5f, 0.0f);
		item[1].setPosition(0.25f * G.rwidth, 0.46f * G.rheight);
		//green
		item[4] = CCMenuItemImage.item("image/btn_green_0.png", "image/btn_green_1.png", this, "onGreen");
		item[4].setScale(G.rX);
		item[4].setAnchorPoint(0.5f, 0.0f);
		item[4].setPosition(0.75f * G.rwidth, 0.46f * G.rheight);
		//red
		item[2] = CCMenuItemImage.item("image/btn_red_0.png", "image/btn_red_1.png", this, "onRed");
		item[2].setScale(G.rX);
		item[2].setAnchorPoint(0.5f, 1.0f);
		item[2].setPosition(0.25f * G.rwidth, 0.44f * G.rheight);
		//yellow
		item[3] = CCMenuItemImage.item("image/btn_yellow_0.png", "image/btn_yellow_1.png", this, "onYellow");
		item[3].setScale(G.rX);
		item[3].setAnchorPoint(0.5f, 1.0f);
		item[3].setPosition(0.75f * G.rwidth, 0.44f * G.rheight);
		//MENU
		CCMenu menu = CCMenu.menu(item[1], item[2], item[3],item[4]);
		menu.setPosition(0,0);
		addChild(menu, 1);

		//center
		item[0] = CCMenuItemImage.item("image/btn_purple_0.png", "image/btn_purple_1.png", this, "onCenter");	
		item[0].setScale(G.rX);
		item[0].setPosition(0.5f * G.rwidth, 0.45f * G.rheight);

		CCMenu smenu = CCMenu.menu(item[0]);
		smenu.setPosition(0,0);
		addChild(smenu, 3);
		if(G.g_nMode == 0)	item[0].setVisible(false);


		// Starts the first round one second after the layout is built.
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onStart")));	
	}
}
