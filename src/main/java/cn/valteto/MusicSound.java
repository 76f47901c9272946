/*
 * Manages one shared static array of MediaPlayer objects, one per sound resource, which initMusic
 * builds once and every other method indexes into. Every other method does nothing until initMusic
 * has run. Starting respects the isOpenMusic switch. Stopping re-prepares and rewinds a player so
 * startMusic can play it again. closeAllMusic releases every player and clears the flag, so
 * initMusic can build a fresh set.
 */
package cn.valteto;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicSound {
	public static boolean isOpenMusic = true;// 是否开启音乐
	public static int volume = 50;// 音量
	private static MediaPlayer[] mediaPlayer;
	private static boolean isInit = false;

	// MusicId == -1 applies the volume to every player
	public static void setVolume(int MusicId) {
		if (!isInit) {
			return;
		}
		// The float copy stops 50/100 from being truncated to 0 by integer division; volume 50
		// becomes 0.5 on both channels.
		float vol = volume;
		if (MusicId == -1) {
			for (int i = 0; i < mediaPlayer.length; i++) {
				mediaPlayer[i].setVolume(vol / 100, vol / 100);
			}
			return;
		} else {
			mediaPlayer[MusicId].setVolume(vol / 100, vol / 100);
		}
	}

	public static void initMusic(Context c, int[] soundId, boolean[] isPlayWay) {
		if (!isInit) {
			// Setting the flag first makes repeat calls return early; isPlayWay needs an entry per
			// soundId, each choosing looping.
			isInit = true;
		} else {
			return;
		}
		mediaPlayer = new MediaPlayer[soundId.length];
		for (int i = 0; i < mediaPlayer.length; i++) {
			mediaPlayer[i] = MediaPlayer.create(c, soundId[i]);
			mediaPlayer[i].setLooping(isPlayWay[i]);
		}
		setVolume(-1);
	}

	public static void startMusic(int index) {
		if (!isOpenMusic)
			return;
		if (!isInit)
			return;
		if (!mediaPlayer[index].isPlaying()) {
			mediaPlayer[index].start();
		}
	}

	public static void pauseMusic(int index) {
		if (!isInit)
			return;
		if (mediaPlayer[index].isPlaying()) {
			mediaPlayer[index].pause();
		}
	}

	public static void stopMusic(int index) {
		if (!isInit)
			return;
		if (mediaPlayer[index].isPlaying()) {
			mediaPlayer[index].stop();
			// After stop, start fails until prepare runs again.
			try {
				mediaPlayer[index].prepare();
				mediaPlayer[index].seekTo(0);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void stopAllMusic() {
		if (!isInit)
			return;
		for (int i = 0; i < mediaPlayer.length; i++) {
			if (mediaPlayer[i].isPlaying()) {
				mediaPlayer[i].stop();
				try {
					mediaPlayer[i].prepare();
					mediaPlayer[i].seekTo(0);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void closeMusic(int index) {
		if (!isInit)
			return;
		if (mediaPlayer[index].isPlaying()) {
			mediaPlayer[index].reset();
			mediaPlayer[index].release();
			isInit = false;
		}
	}

	public static void closeAllMusic() {
		if (!isInit)
			return;
		// Every player is released, whether playing, paused, stopped or never started.
		for (int i = 0; i < mediaPlayer.length; i++) {
			mediaPlayer[i].reset();
			mediaPlayer[i].release();
		}
		isInit = false;
	}
}
