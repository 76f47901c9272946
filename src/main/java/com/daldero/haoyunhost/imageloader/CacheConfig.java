package com.daldero.haoyunhost.imageloader;

import android.graphics.Bitmap;

/**
 * Settings for {@link ImageLoader}: the size images are sampled down to, the bitmap config they
 * are decoded with, the memory cache limit in bytes and the folder of the file cache.
 */
public class CacheConfig {

	int defRequiredSize; // 0: decode at full size
	Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	long memoryCachelimit = Runtime.getRuntime().maxMemory() / 8;
	String fileCachePath; // null: the app's cache dir

	public CacheConfig setDefRequiredSize(int defRequiredSize) {
		this.defRequiredSize = defRequiredSize;
		return this;
	}

	public CacheConfig setBitmapConfig(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
		return this;
	}

	public CacheConfig setMemoryCachelimit(long memoryCachelimit) {
		this.memoryCachelimit = memoryCachelimit;
		return this;
	}

	public CacheConfig setFileCachePath(String fileCachePath) {
		this.fileCachePath = fileCachePath;
		return this;
	}
}
