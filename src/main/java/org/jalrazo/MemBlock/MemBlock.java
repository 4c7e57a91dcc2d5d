/*
 * Hosts the cocos2d view inside an Android activity: onCreate makes a full-screen GL surface, and
 * onStart records the display size, attaches the director and runs a splash scene. The splash
 * layer waits one second and then fades into FirstScene. onPause releases sound, pauses the
 * director and drops all cached textures until onResume. onDestroy also releases sound and
 * textures.
 */
package org.jalrazo.MemBlock;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import org.jalrazo.Common.G;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCFadeTransition;

public class MemBlock extends Activity {
	public CCGLSurfaceView mGLSurfaceView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}
	@Override
	public void onStart()
	{
		super.onStart();
		CCDirector.sharedDirector().setDisplayFPS(false);
		// This runs before any layer is built, because the layer constructors read the values it
		// sets.
		getScaledCoordinate();	
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		CCScene scene = CCScene.node();
		
		scene.addChild(new StartView(), 1);
		CCDirector.sharedDirector().runWithScene(scene);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		G.freeSound();
 		CCDirector.sharedDirector().pause();
 		CCTextureCache.sharedTextureCache().removeAllTextures();
	}
	@Override
	public void onResume()
	{
		super.onResume();		 
		CCDirector.sharedDirector().resume();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		G.freeSound(); 
 		CCTextureCache.sharedTextureCache().removeAllTextures();		
	}
	private void getScaledCoordinate(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Both display dimensions are stored before G.initParam runs.
		G.rwidth = dm.widthPixels;
		G.rheight = dm.heightPixels; 
		G.initParam();
	}
	static class StartView extends CCLayer{
		public StartView(){
			CCSprite back = CCSprite.sprite("image/default.png");
			back.setScaleX(G.rX);
			back.setScaleY(G.rY);
			back.setPosition( G.rwidth/2.0f, G.rheight/2.0f );
			addChild(back);
			// CCCallFunc finds convMenu by its name at run time, so renaming that method breaks
			// the splash hand-off without a compile error.
			runAction(CCSequence.actions(CCDelayTime.action( 1.f ),CCCallFunc.action(this,"convMenu")));
		}
		public void convMenu(){ 	
	  		CCScene tmpScene = CCScene.node();
	  		tmpScene.addChild(new FirstScene(),1); 
	  		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(G.TRANSITION_DURATION_TIME, tmpScene));
		}
		@Override
		public void onExit(){
			stopAllActions();
			removeAllChildren(true);		
			CCTextureCache.sharedTextureCache().removeUnusedTextures();
			System.gc();
			super.onExit();
		}
	}
}
