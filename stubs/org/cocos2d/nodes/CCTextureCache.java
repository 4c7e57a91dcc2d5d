// Stand-in for the cocos2d-android engine, which no registry serves: reads each asset image once,
// for its size. Nothing is drawn, so a node keeps only that size and no cached texture is ever
// in use: both removals empty the cache.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.types.CGSize;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final Map<String, CGSize> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	CGSize addImage(String path) {
		return textures.computeIfAbsent(path, p -> {
			try (InputStream in = CCDirector.theApp.getAssets().open(p)) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, options);
				return CGSize.make(options.outWidth, options.outHeight);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
	}

	public void removeAllTextures() {
		textures.clear();
	}

	public void removeUnusedTextures() {
		textures.clear();
	}
}
