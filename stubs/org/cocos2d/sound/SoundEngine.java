// Stand-in for the cocos2d-android engine, which no registry serves. The game plays its sounds
// through MediaPlayer and only asks for the shared engine.
package org.cocos2d.sound;

public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();

	public static SoundEngine sharedEngine() {
		return shared;
	}
}
