/*
 * Holds the game's shared static state: screen scale ratios, timing constants, the selected level,
 * sound set and mode, the best score, preset block sequences and a random problem buffer. rwidth
 * and rheight must be set before initParam runs, because it derives the scale ratios from them and
 * then loads the saved best score through the cocos2d director's activity. loadMusic creates the
 * players for the chosen sound set, playSound starts them by index, and freeSound stops and
 * releases them. saveHistory and loadHistory store and restore the best score in shared
 * preferences.
 */
package org.jalrazo.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.util.Random;

import org.jalrazo.MemBlock.R;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGRect;

public class G {
	
	// position and size rate
	public static float rwidth 			= 0.0f;
	public static float rheight 		= 0.0f;
	public static float rX 				= 0.0f;
	public static float rY 				= 0.0f;
	public static float rPX 			= 0.0f;
	public static float rPY 			= 0.0f;
	
	/**
	 * Set in initParam to 180/PI, which is about 57.296 degrees per radian.
	 */
	public static float RADIAN			= 0.0f;
	
	/**
	 * Seeded with the current time, so each launch gives different random problems.
	 */
	public static Random mRandom 		= new Random( System.currentTimeMillis() );
	
	public static float PI				= 3.141592f;
	
	public static final float TRANSITION_DURATION_TIME = 1.0f; 
	public static final float GAME_PLAY_INTERVAL = 0.02f;
	
	// interval for each level
	public static float NORMAL_TIME = 0.5f;
	public static float FAST_TIME 	= 0.4f;
	public static float FASTER_TIME = 0.3f;
	public static float FASTEST_TIME = 0.2f;
	
	public static float VIEW_TIME 	= 0.1f;
	
	// maximum serial number of options
	public static int MAX_OPTION_NUM= 10;
	
	// mode serial number
	public static int MAX_MODE_NUM = 4;
	
	// sound serial number
	public static int MAX_SOUND_NUM = 4;
	
	// level serial number
	public static int MAX_LEVEL_NUM	= 20;
	
	// maximum show block number in problem
	public static int MAX_COUNT_NUM = 15;
	
	/**
	 * These stay null until loadMusic runs, and playSound calls start on them without checking, so
	 * loadMusic must come first.
	 */
	public static MediaPlayer 	mblue;
	public static MediaPlayer	mgreen;
	public static MediaPlayer	mpurple;
	public static MediaPlayer	mred;
	public static MediaPlayer	myellow;
	public static MediaPlayer	mbuzzer;
	
	public static SoundEngine	sound_engine;
	
	// turn on/off the sound
	public static boolean fSound = true;
	
	// game level
	public static enum GameLevel {
		NORMAL,
		FAST,
		FASTER,
		FASTEST
	};
	
	public static GameLevel g_nGameLevel = GameLevel.NORMAL;
	
	// music set type
	public static enum Sounds {
		ORIGINAL,
		PIANO,
		DIGITAL,
		SILENT;
	}
	
	public static Sounds g_nSounds = Sounds.ORIGINAL;
	
	// game mode
	public static int g_nMode = 0;
	
	// maximum score
	public static int g_nmaxScore = 0;
	
	// preset level sequences, each terminated by -1
	public static int nLevel[][][] = new int[2][MAX_LEVEL_NUM][];
	static {
		// Each row is a preset block sequence of 1 to 9 values, ended by -1. Set 0 uses only
		// values 1 to 4, while set 1 also uses 0.
		nLevel[0] = new int[][] {
				{1, -1},
				{1, 3, -1},
				{1, 2, 4, -1},
				{1, 3, 2, 4, -1},
				
				{3, 1, 4, 4, 3, -1},
				{2, 1, 2, 4, 3, 3, -1},
				{4, 3, 2, 1, 3, 2, -1},
				{1, 2, 3, 2, 4, 1, -1},
				{1, 4, 4, 2, 3, 4, 1, -1},
				{2, 3, 2, 4, 1, 2, 1, -1},
				{1, 3, 4, 2, 1, 3, 2, -1},
				{2, 3, 4, 2, 3, 2, 2, -1},
				{1, 4, 2, 3, 2, 1, 4, 1, -1},
				{4, 2, 4, 2, 1, 2, 2, 1, -1},
				{2, 3, 4, 2, 1, 2, 4, 3,-1},
				{3, 4, 3, 1, 1, 3, 2, 4, -1},
				{1, 3, 4, 2, 1, 2, 2, 1, 3, -1},
				{1, 2, 4, 3, 3, 2, 4, 3, 4, -1},
				{2, 3, 4, 3, 4, 2, 1, 2, 1, -1},
				{4, 1, 4, 2, 1, 2, 4, 4, 3, -1}
		};
		nLevel[1] = new int[][] {
				{1, -1},
				{0, 3, -1},
				{1, 2, 0, -1},
				{0, 3, 2, 4, -1},
				
				{3, 1, 0, 4, 3, -1},
				{2, 0, 0, 4, 3, 3, -1},
				{0, 3, 2, 1, 3, 2, -1},
				{1, 2, 0, 2, 4, 1, -1},
				{0, 4, 4, 2, 3, 0, 1, -1},
				{2, 3, 2, 0, 1, 2, 0, -1},
				{1, 3, 4, 2, 1, 0, 2, -1},
				{2, 3, 0, 0, 3, 2, 2, -1},
				{1, 4, 2, 3, 2, 1, 4, 0, -1},
				{4, 2, 4, 0, 1, 2, 2, 1, -1},
				{2, 0, 4, 2, 1, 2, 4, 3, -1},
				{0, 4, 3, 1, 1, 0, 2, 4, -1},
				{1, 3, 4, 0, 1, 2, 2, 1, 0, -1},
				{0, 2, 4, 3, 3, 2, 0, 3, 4, -1},
				{2, 3, 0, 3, 4, 2, 1, 2, 0, -1},
				{4, 1, 4, 2, 1, 0, 4, 4, 3, -1}
		};
	}
	
	/**
	 * The buffer holds 15 slots, and getProblem writes at most 14 values plus the -1 end marker at
	 * index 14, so it never overruns.
	 */
	public static int[] nProblem = new int[MAX_COUNT_NUM];
	
	/**
	 * rX and rY scale against a 320x480 layout, and rPX and rPY scale against 768x1024. For
	 * example, rwidth 640 gives rX 2.0 and rPX about 0.833. It always returns true.
	 */
	public static boolean initParam() {
		rX = rwidth/320.f;
		rY = rheight/480.f;
		
		rPX = rwidth/768.f;
		rPY = rheight/1024.f;
		
		RADIAN = 180/PI;
		
		loadHistory();
		
		return true;
	}
	
	/**
	 * Each colour player is loaded from the raw resource for the current g_nSounds value, using
	 * the application context.
	 */
	public static void loadMusic() {
		sound_engine = SoundEngine.sharedEngine();
		
		if( G.g_nSounds == G.Sounds.ORIGINAL )
		{
			mblue 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.original_blue);
			mgreen 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.original_green);
			mpurple 	= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.original_purple);
			mred 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.original_red);
			myellow 	= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.original_yellow);
		}
		else if( G.g_nSounds == G.Sounds.PIANO )
		{
			mblue 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.piano_blue);
			mgreen 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.piano_green);
			mpurple 	= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.piano_purple);
			mred 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.piano_red);
			myellow 	= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.piano_yellow);
		}
		else if( G.g_nSounds == G.Sounds.DIGITAL )
		{
			mblue 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.solostarblue);
			mgreen 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.solostargreen);
			mpurple 	= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.solostarpurple);
			mred 		= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.solostarred);
			myellow 	= MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.solostaryellow);
		}
		
		// The buzzer is loaded the same way whatever sound set is chosen.
		mbuzzer = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.buzzer);
	}
	
	/**
	 * Each player is stopped, then released, then set to null, so a second call finds nothing left
	 * to free.
	 */
	public static void freeSound() {
		if( mblue != null ) {
			mblue.stop();			
			mblue.release(); 
			mblue = null;
		}
		
		if( mgreen != null ) {
			mgreen.stop();			
			mgreen.release(); 
			mgreen = null;
		}
		
		if( mpurple != null ) {
			mpurple.stop();			
			mpurple.release(); 
			mpurple = null;
		}

		if( mred != null ) {
			mred.stop();			
			mred.release(); 
			mred = null;
		}

		if( myellow != null ) {
			myellow.stop();			
			myellow.release(); 
			myellow = null;
		}
		
		if( mbuzzer != null ) {
			mbuzzer.stop();
			mbuzzer.release();
			mbuzzer = null;
		}
	}
	
	/**
	 * Index 0 is blue, 1 green, 2 purple, 3 red, 4 yellow and 5 the buzzer. Any other index does
	 * nothing, and when fSound is false no index plays.
	 */
	public static void playSound(int nn) {
		if( fSound )
		{
			switch( nn )
			{
			case 0:
				mblue.start();
				break;
				
			case 1:
				mgreen.start();
				break;
				
			case 2:
				mpurple.start();
				break;
				
			case 3:
				mred.start();
				break;
				
			case 4:
				myellow.start();
				break;
				
			case 5:
				mbuzzer.start();
				break;
			}
		}
	}
	
	public static void saveHistory() {
		// saveHistory and loadHistory must both use the same private preferences file, or the
		// saved score cannot be found.
		SharedPreferences sharepref = CCDirector.sharedDirector().getActivity().getSharedPreferences("game_info", Context.MODE_PRIVATE); 
		SharedPreferences.Editor shareData = sharepref.edit(); 
		// The counter turns into the keys "0" and "1": "0" is a flag that a score was saved, and
		// "1" holds the score.
		int nCount = 0;
		shareData.putBoolean(Integer.toString(nCount++), true);
		
		shareData.putInt(Integer.toString(nCount++), g_nmaxScore);
		// commit writes the values at once and blocks until they are stored.
		shareData.commit();
	}
	
	public static void loadHistory() {
		SharedPreferences sharepref = CCDirector.sharedDirector().getActivity().getSharedPreferences("game_info", Context.MODE_PRIVATE); 
		int nCount = 0;
		
		// The score is read only when the "0" flag is set. Otherwise g_nmaxScore keeps whatever
		// value it already had.
		if( sharepref.getBoolean(Integer.toString(nCount++), false) )
			g_nmaxScore = sharepref.getInt(Integer.toString(nCount++), 0);
	}
	
	/**
	 * The node's position is treated as its centre. For example, a 100x50 node at scale 2 and
	 * position (300,200) gives a rect with origin (200,150) and size 200x100.
	 */
	public static CGRect sp_getRect(CCNode sp) {
		float width = sp.getContentSize().width * sp.getScaleX();
		float height = sp.getContentSize().height * sp.getScaleY();
		
		return CGRect.make(sp.getPosition().x - width / 2, sp.getPosition().y - height / 2, width, height);
	}
	
	public static void getProblem() {
		int nlimit = 0;
		
		// The loop repeats until nlimit falls between 5 and 14, so each problem holds 5 to 14
		// blocks.
		while( nlimit<5 || nlimit> G.MAX_COUNT_NUM - 1 )
			nlimit = G.mRandom.nextInt(G.MAX_COUNT_NUM);
		for( int i = 0; i<nlimit; ++i ) {
			// nextInt(5) gives 0 to 4. In mode 0, a 0 becomes 3, so 3 comes up twice as often as
			// 1, 2 or 4.
			int ntemp = G.mRandom.nextInt(5);
			// mode 0 never uses block 0
			if( ntemp == 0 && g_nMode == 0 )
				ntemp += 3;
			nProblem[i] = ntemp;
		}
		// -1 ends the sequence, as in nLevel, so slots an earlier, longer call left are not read.
		nProblem[nlimit] = -1;
	}
}
