/*
 * Records microphone audio with MediaRecorder into one end of a local socket pair instead of a
 * file, then copies it frame by frame into audiostream.amr or audiostream.aac under the
 * .audiostream storage directory. startRecordAudio opens the output file, then the sockets, then
 * the recorder, sets recording and starts an AudioStreamReader thread that reads the other socket
 * end. A failure at the socket or recorder step goes to stopRecordAudio. The volatile recording
 * flag is shared with that thread, whose loops run only while it holds. stopRecordAudio tears
 * everything down and clears the singleton, so the next getAudioEncoderUtilsInstance call builds a
 * fresh object.
 */
package com.tg.yj.shop.utils;

import android.app.Activity;
import android.media.MediaRecorder;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioEncoderUtils implements MediaRecorder.OnErrorListener,
		MediaRecorder.OnInfoListener {

	private LocalServerSocket localServer;

	private LocalSocket receiveSocket;

	private LocalSocket sendSocket;

	private Activity activity;

	// 1: AMR, 2: AAC
	private int audioFormat = 2;

	/**
	 * Volatile because startRecordAudio and releaseRecorder write it on the caller's thread while
	 * the reader thread polls it to decide when to leave its frame loops.
	 */
	private volatile boolean recording;

	private MediaRecorder recorder;

	private RandomAccessFile outputFile;

	/**
	 * Written once at the start of an AMR output file, and also the pattern the reader scans for
	 * to skip the header the recorder emits itself, so the file carries one copy.
	 */
	private final byte[] amrHeader = new byte[] { 0x23, 0x21, 0x41, 0x4D, 0x52, '\n' };

	private static AudioEncoderUtils instance;

	// 获取文件路径
	private static String getStoragePath(Activity activity) {
		// Ends with a slash so callers can append a file name directly, as startRecordAudio does.
		String dirpath = ToolUtils.getSDPath(activity) + "/.audiostream/";
		return dirpath;
	}

	private void ensureDir(Activity activity, String dir) {
		// Creates the directory only when external storage is mounted; otherwise it does nothing.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File sdDir = new File(ToolUtils.getSDPath(activity) + "/" + dir);
			if (!sdDir.exists()) {
				sdDir.mkdirs();
			}
		}
	}

	// 启动socket
	private boolean openSockets() {
		boolean ret = true;
		try {
			String servName = activity.getPackageName();
			this.localServer = new LocalServerSocket(servName);
			this.sendSocket = new LocalSocket();  
			sendSocket.connect(new LocalSocketAddress(servName));  
			sendSocket.setReceiveBufferSize(500000);  
			sendSocket.setSendBufferSize(500000);
			// connect() already ran on this same thread, so accept() returns the queued
			// connection; receiveSocket is the server-side end the recorder writes into, and
			// sendSocket is the end the reader thread reads from.
			this.receiveSocket = this.localServer.accept();
			receiveSocket.setReceiveBufferSize(500000);
			receiveSocket.setSendBufferSize(500000);
		} catch (IOException e) {
			// Sockets opened before the failure stay in their fields, and stopRecordAudio closes
			// them through closeSockets.
			ret = false;
		}
		return ret;
	}

	// 开始录音
	private boolean startRecorder() {
		boolean ret = true;
		// Any earlier recorder is released first, since each call builds a new one.
		if (recorder != null) {
			recorder.reset();
			recorder.release();
		}

		recorder = new MediaRecorder();

		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		if (audioFormat == 1) {
			// 设置输出格式
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		} else if (audioFormat == 2) {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}
		// Mono at 8000 Hz; the encoder bit rate is passed as the literal 16.
		recorder.setAudioChannels(1);
		recorder.setAudioSamplingRate(8000);
		recorder.setAudioEncodingBitRate(16);
		// 设置输出源
		recorder.setOutputFile(receiveSocket.getFileDescriptor());
		try {
			// 设置事件回调
			recorder.setOnInfoListener(this);
			recorder.setOnErrorListener(this);
			recorder.prepare();
			recorder.start();
		} catch (Exception exception) {
			// recording is still false at this point, so releaseRecorder skips stop() and only
			// resets and releases.
			releaseRecorder();
			ret = false;
		}
		return ret;
	}

	private void releaseRecorder() {
		if (recorder != null) {
			// stop() is tried once: a recorder in an error state or with no data throws on every
			// try. If recording was never set to true, stop() is skipped and only reset and
			// release run.
			while (recording) {
				try {
					recorder.setOnErrorListener(null);
					recorder.setOnInfoListener(null);
					recorder.stop();
				} catch (RuntimeException ex) {
					try {
						Thread.sleep(100);
					} catch (Exception e) {
						// ignore
					}
					recording = false;
					continue;
				}
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					// ignore
				}
				recording = false;
			}
			// Nulling the field after release makes a second call, for example from onError and
			// then stopRecordAudio, do nothing.
			recorder.reset();
			recorder.release();
			recorder = null;
		}
	}

	private void closeSockets() {
		try {
			if (receiveSocket != null) {
				receiveSocket.close();
				receiveSocket = null;
			}
			if (sendSocket != null) {
				sendSocket.close();
				sendSocket = null;
			}
			if (localServer != null) {
				localServer.close();
				localServer = null;
			}
		} catch (IOException ioe) {

		}
	}

	// 启动线程读取音频
	private void startReaderThread() {

		Runnable r = new AudioStreamReader();
		new Thread(r).start();
	}

	public static AudioEncoderUtils getAudioEncoderUtilsInstance(
			Activity activity) {
		// Double-checked creation; while an instance exists, the activity passed on later calls is
		// ignored.
		if (instance == null) {
			synchronized (AudioEncoderUtils.class) {
				if (instance == null) {
					instance = new AudioEncoderUtils(activity);
				}
			}
		}
		return instance;
	}
	
	private AudioEncoderUtils(Activity activity) {
		// Uses the parameter, because the activity field is not yet assigned.
		ensureDir(activity, ".audiostream");

		this.activity = activity;
		this.recording = false;
	}

	// 实时回调异常
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) {
			stopRecordAudio();// 停止
		}
	}

	// 实时回调通知
	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		switch (what) {
		}

	}

	// 开始录制
	public void startRecordAudio() {

		try {
			File path = null;
			if (audioFormat == 1) {
				path = new File(getStoragePath(this.activity) + "audiostream.amr");
			} else if (audioFormat == 2) {
				path = new File(getStoragePath(this.activity) + "audiostream.aac");
			}
			// The old file is deleted so the new recording starts from an empty file rather than
			// overwriting the head of the old one.
			if (path.exists()) {
				path.delete();
			}
			this.outputFile = new RandomAccessFile(path, "rw");
		} catch (Exception ex) {
			LogUtil.e("ex = " + ex);
		}

		if (!openSockets()) {
			stopRecordAudio();
		} else if (!startRecorder()) {
			stopRecordAudio();
		} else {
			// Set before the reader thread starts, since its frame loops exit at once while
			// recording is false.
			recording = true;
			startReaderThread();
		}
	}

	// 停止录制
	public void stopRecordAudio() {

		try {
			// Closing the file makes a write still running in the reader thread throw; the reader
			// swallows that and ends.
			if (outputFile != null) {
				outputFile.close();
			}
		} catch (IOException ioe) {

		}

		releaseRecorder();
		closeSockets();
		// Clears the singleton so the next getAudioEncoderUtilsInstance call builds a new object
		// with fresh sockets.
		instance = null;
	}
	
	
	private class AudioStreamReader implements Runnable {

		@Override
		public void run() {
			try {
				// readFully waits for the whole frame, since a socket read may return fewer bytes.
				DataInputStream inputStream = new DataInputStream(sendSocket.getInputStream());
				if (audioFormat == 1) {
					outputFile.write(amrHeader, 0, amrHeader.length);
					byte[] amrFramehdr = new byte[amrHeader.length - 1];
					//skip amr header data
					int data = 0;
					while(true) {
						data = inputStream.read();
						// Scans byte by byte for the first header byte followed by the other five,
						// so only frames after the recorder's own header are copied.
						if(data == amrHeader[0]) {
							inputStream.readFully(amrFramehdr, 0, amrHeader.length-1);
							if(amrFramehdr[0] == amrHeader[1] && 
							   amrFramehdr[1] == amrHeader[2] &&
							   amrFramehdr[2] == amrHeader[3] &&
							   amrFramehdr[3] == amrHeader[4] &&
							   amrFramehdr[4] == amrHeader[5]) {
								
								break;
							}
						}
					}
					
					int framesize[] = {12,13,15,17,19,20,26,31,0};
					byte amrframe[] = new byte[32];
					while (recording) {
						amrframe.clone();
						inputStream.read(amrframe, 0, 1); //读取帧头, 第3~6位表示AMR的Mode
						// For example a header byte of 0x3C gives (0x3C >> 3) & 0x0F = 7, so 31
						// data bytes follow and 32 bytes are written, exactly the size of
						// amrframe.
						int findex = (amrframe[0] >> 3) & 0x0f;
						inputStream.readFully(amrframe, 1, framesize[findex]);
						outputFile.write(amrframe, 0, 1+framesize[findex]);
					}
				} else if (audioFormat == 2) {
					byte[] adtsFrame = new byte[10];
					byte[] adtsData = new byte[256];
					int frameLen = 0;
					while (recording) {
						do {
							inputStream.readFully(adtsFrame, 0, 2);
						} while ( (adtsFrame[0]&0xFF)!= 0xFF ||( (adtsFrame[1]&0xF6)!= 0xF0) );  
						int adtsLen = 0;
						// The lowest bit of the second byte is the ADTS protection-absent flag:
						// set means a 7-byte header, clear means 9 bytes including a CRC.
						if( (adtsFrame[1 ]&0x01)== 0x01){  
							adtsLen = 7;  
						}
						else{  
							adtsLen = 9;  
						}
						inputStream.readFully(adtsFrame, 2, adtsLen-2);
						// The 13-bit frame length spans bytes 3 to 5 and counts the header; bytes
						// 0x00, 0x10, 0x20 give 0 | 128 | 1 = 129, so with a 7-byte header 122
						// payload bytes follow.
						frameLen = ((adtsFrame[3]&0x03)<<10) | ((adtsFrame[4]&0xFF) << 3) | ((adtsFrame[5]&0xFF)>>5);
						adtsData.clone();
						outputFile.write(adtsFrame, 0, adtsLen);
						inputStream.readFully(adtsData, 0, frameLen-adtsLen);
						outputFile.write(adtsData, 0, frameLen-adtsLen);
					}
				}
				inputStream.close();
			} catch (Exception e) {
			}
		}
	}
}
