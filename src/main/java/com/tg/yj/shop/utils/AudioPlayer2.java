/*
 * Plays PCM audio by writing straight into a streaming AudioTrack on the caller's thread, with no
 * buffering of its own. The track is built and started in the constructor. play blocks while it
 * writes; the playing flag, cleared by pause, stop and release and set again by resume, ends its
 * write loop between chunks.
 */
package com.tg.yj.shop.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer2 {
     
     /**
      * Defaults for the no-argument constructor, 16000 Hz, stereo and 16-bit; the three-argument
      * constructor never changes them.
      */
     private static int sampleRate = 16000, channelCount = 2;
     private static int bitDepth = 16;
     private int sampleRate2, channelMode, encodingFormat , minBufferSize;
     private AudioTrack audioTrack;
     private boolean playing = true;
     
     public AudioPlayer2()  {
          this(sampleRate, channelCount, bitDepth);
     }
     
     public AudioPlayer2(int sampleRate, int channelCount, int bitDepth)  {
          
          this.sampleRate2 = sampleRate;
          this.channelMode = (channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO);
          this.encodingFormat = (bitDepth == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT);
          
          initAudioTrack(this.sampleRate2, this.channelMode, this.encodingFormat);
          if(audioTrack != null) {
               audioTrack.play();
          }
     }

     private void initAudioTrack(int sampleRate, int channelConfig, int encodingFormat) {
          
          minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encodingFormat);
          audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 
                                      sampleRate, 
                                      channelConfig, 
                                      encodingFormat, 
                                      minBufferSize, 
                                      AudioTrack.MODE_STREAM);
     }
     
     @Override
     protected void finalize() throws Throwable {
          // Releases the native track when the object is collected, if release was not called
          // before.
          release();
          super.finalize();
     }
     
     public void pause() {
          if(audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
               playing = false;
               audioTrack.pause();
               // Flushing discards data written but not yet played, so resume starts with new data
               // only.
               audioTrack.flush();
          }
     }
     
     public void play(byte[] buffer, int size) {
          
          int offset = 0;
          // Writes in chunks of at most minBufferSize; with a minBufferSize of 1920, a 5000-byte
          // buffer goes out as 1920, 1920 and 1160.
          while(playing && offset < size) {
               int writeSize = minBufferSize;
               if((size - offset) > minBufferSize) {
                    writeSize = minBufferSize;
               }
               else {
                    writeSize = size - offset;
               }
               
               int write = audioTrack.write(buffer, offset, writeSize);
               
               offset += write;
          }
          
     }
     
     public void release() {
          if(audioTrack != null) {
               playing = false;
               audioTrack.release();
               // Nulled so a second release, such as from finalize, does nothing.
               audioTrack = null;
          }
     }
     
     public void resume() {
          if(audioTrack != null && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
               playing = true;
               audioTrack.play();
          }
     }
     
     public void stop() {
          if(audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
               playing = false;
               audioTrack.stop();
          }
     }

}
