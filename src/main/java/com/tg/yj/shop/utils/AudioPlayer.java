/*
 * Plays PCM audio through a streaming AudioTrack fed from a 150-slot ring buffer. Callers hand in
 * byte arrays with queueInputBuffer, which blocks while every slot is full; run, on a play thread
 * started by the first queued buffer, takes slots in order and writes them to the track. The
 * freeSlots and filledSlots semaphores count empty and filled slots, and writeIndex and readIndex
 * wrap to zero at bufferCount. Sample rate, channel count and bit depth are static, shared by all
 * instances, and getAudioPlayer compares them to decide whether to rebuild the singleton. Track
 * tasks run on a dedicated handler thread.
 */
package com.tg.yj.shop.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AudioPlayer implements Runnable {

	/*
	 * 环形缓冲区: queueInputBuffer 写入数据, run 所在的播放线程读取并写入 AudioTrack
	 */

	private static int lowSampleRate = 8000, highSampleRate = 16000, channelConfig = 12, encodingFormat = 2, channelCount = 2,
			bitDepth = 16;

	/**
	 * Static, so minBufferSize reflects the most recently built track.
	 */
	private static int sampleRate, minBufferSize;

	public static AudioPlayer audioPlayer = null;

	private int bufferCount;

	private byte[][] buffers;

	private int readIndex;

	private int writeIndex;

	private Semaphore freeSlots;

	private Semaphore filledSlots;

	private Thread playThread;

	private int[] bufferLengths;

	AudioTrack audioTrack;

	Handler handler; // 实时播放的异步处理handler

	private AudioPlayer() {

		this(highSampleRate, channelCount, bitDepth);

	}

	private AudioPlayer(int srate, int chnCount, int bit_depth) {

		AudioPlayer.sampleRate = srate;

		AudioPlayer.channelCount = chnCount;

		AudioPlayer.bitDepth = bit_depth;

		// Replaces the static defaults with AudioFormat constants; any count other than 1 gives
		// stereo and any depth other than 8 gives 16-bit.
		channelConfig = (AudioPlayer.channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO

				: AudioFormat.CHANNEL_OUT_STEREO);

		encodingFormat = (AudioPlayer.bitDepth == 8 ? AudioFormat.ENCODING_PCM_8BIT

				: AudioFormat.ENCODING_PCM_16BIT);

		bufferCount = 150;

		// 根据帧索引建立缓冲区

		buffers = new byte[bufferCount][];

		resetBuffers();

		// 初始化Audio

		initAudioTrack(AudioPlayer.sampleRate, channelConfig, encodingFormat);

		startWorker();

	}

	private void startWorker() {

		if (this.audioTrack == null) {

			this.initAudioTrack(AudioPlayer.sampleRate, channelConfig,

			encodingFormat);

		}

		if (this.handler == null) {

			HandlerThread handlerThread = new HandlerThread(

			"com.tg.yj.AudioThread");

			handlerThread.start();
			
			this.handler = new Handler(handlerThread.getLooper());

		}

		this.handler.post(new AudioPlayStartTask(this));

	}

	private void initAudioTrack(int srate, int channel_config,
			int encoding_format) {

		minBufferSize = AudioTrack.getMinBufferSize(srate, channel_config,

		encoding_format);

		// 指定流类型及采样率

		this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,

				srate,
				channel_config,

				encoding_format, minBufferSize,
				AudioTrack.MODE_STREAM);

	}

	private void resetBuffers() {

		this.writeIndex = 0;

		this.readIndex = 0;

		this.bufferLengths = new int[bufferCount];

		this.freeSlots = new Semaphore(bufferCount);

		this.filledSlots = new Semaphore(0);

	}

	public static AudioPlayer getAudioPlayer() {
		synchronized (AudioPlayer.class) {
			if (AudioPlayer.audioPlayer == null) {
				AudioPlayer.audioPlayer = new AudioPlayer();
			}
		}
		return AudioPlayer.audioPlayer;
	}

	public static AudioPlayer getAudioPlayer(int sampleRate, int chnCount,
			int bit_depth) {
		synchronized (AudioPlayer.class) {
			// A change of rate, channel count or bit depth builds a new player; the old one stops
			// and lets go of its track and its handler thread.
			if ((AudioPlayer.sampleRate != sampleRate)
					|| (AudioPlayer.channelCount != chnCount)
					|| (AudioPlayer.bitDepth != bit_depth)) {
				if (AudioPlayer.audioPlayer != null) {
					AudioPlayer.audioPlayer.stop();
					AudioPlayer.audioPlayer.release();
				}
				AudioPlayer.audioPlayer = null;
			}
			if (AudioPlayer.audioPlayer == null) {
				AudioPlayer.audioPlayer = new AudioPlayer(sampleRate, chnCount,
						bit_depth);
			}
		}
		return AudioPlayer.audioPlayer;
	}

	// 将数据放入缓冲区，必要时启动播放线程
	public void queueInputBuffer(byte[] data, int size) {

		try {

			this.freeSlots.acquire();

			// Only the array reference is stored, not a copy, so the caller must not reuse the
			// array until the play thread has written it out.
			this.buffers[this.writeIndex] = data;

			this.bufferLengths[this.writeIndex] = size;

			if (playThread == null) { // 如果播放线程为空，则开启线程
				// The thread runs the static singleton, not necessarily this object.
				playThread = new Thread(AudioPlayer.audioPlayer);
				playThread.start();
			}

			this.writeIndex += 1;

			if (this.writeIndex >= this.bufferCount) {

				this.writeIndex = 0;

			}

			// Released only after the slot and its length are set, so the play thread never takes
			// a half-filled slot.
			this.filledSlots.release();

		} catch (InterruptedException e) {

			e.printStackTrace();

		}

	}

	public void release() {

		if (this.audioTrack != null) {

			this.handler.post(new AudioPlayerReleaseTask(this));

		}

	}

	@Override
	public void run() {
		try {

			while (!Thread.currentThread().isInterrupted()) {

				// Four seconds with no filled slot ends the thread; playThread is then cleared so
				// the next queueInputBuffer starts a new one.
				if (!this.filledSlots.tryAcquire(4, TimeUnit.SECONDS)) {

					// Stop worker if there is no data
					break;

				}

				if (this.audioTrack != null) {

					// 用计数器完成写操作
					int length = this.bufferLengths[this.readIndex];

					int offset = 0; // 偏移

					// Writes at most minBufferSize bytes per call; with length 5000 and a
					// minBufferSize of 1920 the writes are 1920, 1920 and 1160.
					while (offset < length) {

						int maxWriteSize = minBufferSize; // 每次写最大数据

						if (length - offset > maxWriteSize) {

							maxWriteSize = minBufferSize;

						} else {

							maxWriteSize = length - offset;

						}

						int written = this.audioTrack.write(
								this.buffers[this.readIndex], offset,
								maxWriteSize);

						// A negative error code ends this buffer's writes, since the track will
						// not take it.
						if (written < 0) {
							break;
						}
						offset += written;

					}

					this.readIndex += 1;

					if (this.readIndex >= this.bufferCount) {

						this.readIndex = 0;

					}

					// Frees the slot only after its data went to the track, which lets a blocked
					// queueInputBuffer continue.
					this.freeSlots.release();

				}

			}

		} catch (InterruptedException e) {

		}

		playThread = null; // 线程置空重启

		// Drops any slots still queued and replaces both semaphores, restarting the ring at index
		// 0.
		this.resetBuffers();

	}

	public void stop() {

		if (this.audioTrack != null) {

			// Pause then flush discards audio already handed to the track; play resumes so newly
			// queued data is heard at once.
			this.audioTrack.pause();

			this.audioTrack.flush();

			this.audioTrack.play(); // 清空后继续播放
		}

		Thread thread = this.playThread; // the play thread clears playThread itself on its way out
		if (thread != null) {

			if (!thread.isInterrupted()) {

				thread.interrupt();

				try {

					// Waits at most 500 ms; the buffers are reset even if the thread has not
					// exited by then.
					thread.join(500); // 延时停止退出播放线程

				} catch (InterruptedException e1) {

				}

				this.resetBuffers();

				this.playThread = null;

			}

		}
	}

}
