/*
 * Writes raw bytes to a named file in a TG folder on external storage, replacing any existing file
 * when constructed. Two write paths share one FileOutputStream: byte arrays go through a buffered
 * DataOutputStream, ByteBuffers go straight to its FileChannel. Failures are printed and
 * swallowed; if opening fails the fields stay null and later writes do nothing. closeStream ends
 * the session.
 */
package com.tg.yj.shop.utils;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class WriteTestFile {

	private String fileName;
	private File file;
	private FileOutputStream fileStream;
	private BufferedOutputStream bufferedStream;
	private DataOutputStream dataStream;
	private FileChannel channel;

	public WriteTestFile(String name) {
		this.fileName = name;
		initChannel();
	}

	/**
	 * Data still buffered in dataStream is flushed to the file before the channel and the file
	 * stream are closed.
	 */
	public void closeStream() {
		try {
			if (dataStream != null) {
				dataStream.flush();
			}
			// Flushing above comes first, since closing the channel also closes the underlying
			// file stream.
			if (channel != null) {
				channel.close();
				channel = null;
			}
			if (fileStream != null) {
				fileStream.close();
			}
			if (dataStream != null) {
				dataStream.close();
				dataStream = null;
			}
			if (bufferedStream != null) {
				bufferedStream.close();
				bufferedStream = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void initChannel() {
		String fileName = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "TG/"
				+ this.fileName;
		file = new File(fileName);
		
		// Deleting first means each instance starts from an empty file; the TG directory is not
		// created here, so opening fails when it is missing.
		if (file.exists()) {
			file.delete();
		}

		try {
			fileStream = new FileOutputStream(file);
			bufferedStream = new BufferedOutputStream(fileStream);
			dataStream = new DataOutputStream(bufferedStream);
			channel = fileStream.getChannel();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void write(ByteBuffer buffer) {
		try {
			if (channel != null) {
				channel.write(buffer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Bytes written here stay in the buffer until flushed, so ByteBuffer writes issued meanwhile
	 * reach the file first.
	 */
	public void write(byte[] b, int offset, int len) {
		try {
			if (dataStream != null) {
				dataStream.write(b, offset, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void write(ByteBuffer[] buffer) {
		try {
			if (channel != null) {
				channel.write(buffer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
