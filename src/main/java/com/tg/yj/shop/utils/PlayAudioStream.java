package com.tg.yj.shop.utils;

/**
 * The old player's sound: while switched on, the stream's PCM goes to the shared audio player.
 */
public class PlayAudioStream {
	private static PlayAudioStream instance;
	private boolean playing;

	public static synchronized PlayAudioStream getpAudioStream() {
		if (instance == null) {
			instance = new PlayAudioStream();
		}
		return instance;
	}

	/** 8000 Hz, mono, 16 bits, as the platform sends its PCM. */
	public synchronized void initAudioStream() {
		// playing makes repeat calls do nothing, so the player is set up and released at most once
		// per switch-on.
		if (!playing) {
			AudioPlayer.getAudioPlayer(8000, 1, 16);
			playing = true;
		}
	}

	public synchronized void releaseAudio() {
		if (playing) {
			AudioPlayer.getAudioPlayer().release();
			playing = false;
		}
	}
}
