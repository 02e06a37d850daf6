/*
 * Turns a byte array of packed red, green, blue triples into opaque ARGB pixels and builds an
 * ARGB_8888 Bitmap from them.
 */
package com.tg.yj.shop.utils;

import android.graphics.Bitmap;

public class BitmapUtils {
     
     
     public static int convertByteToInt(byte data) {
          
          // Splitting into nibbles and recombining as high*16 + low yields the unsigned value 0 to
          // 255; for the byte -1 both nibbles are 15, giving 255.
          int temp = (int)(data&0x0f);
          int heightBit = (int)((data>>4)&0x0f);
          int low = 0;
          int result = 0;
          
          low += temp;
          result = (int)(heightBit*16 + low);
          
          return result;
     }
     
     public static int[] convertBytetoColor(byte[] buffer) {
          
          int[] colors = null;
          int len = buffer.length;
          if(len == 0){
               return colors;
          }
          boolean supplement = false;
          if(len%3 != 0) {
               supplement = true;
          }
          // A length not divisible by 3 adds one more pixel; 7 bytes give 3 pixels, the first two
          // from bytes 0 to 5.
          colors = new int[len/3 + (supplement ? 1 : 0)];
          
          if(!supplement) {
               for (int loop = 0; loop < colors.length; loop++) {
                    colors[loop] = (255&0xff) << 24 |       // alpha
                                   (convertByteToInt(buffer[loop*3])&0xff) << 16 |       // red
                                   (convertByteToInt(buffer[loop*3+1])&0xff) << 8 |     // green
                                   (convertByteToInt(buffer[loop*3+2])&0xff);
               }
          }
          else {
               for (int loop = 0; loop < colors.length - 1 ; loop++) {
                    colors[loop] = (255&0xff) << 24 |       // alpha
                                   (convertByteToInt(buffer[loop*3])&0xff) << 16 |       // red
                                   (convertByteToInt(buffer[loop*3+1])&0xff) << 8 |     // green
                                   (convertByteToInt(buffer[loop*3+2])&0xff);
               }
               
               // The extra pixel is opaque black, and the 1 or 2 leftover bytes are never read.
               colors[colors.length - 1] = (255&0xff) << 24;
          }

          return colors;
     }
     
     public static Bitmap createBitmap(byte[] buffer, int width, int height) {
          
          int colors[] = convertBytetoColor(buffer);
          if(colors == null) {
               return null;
          }
          
          // Bitmap.createBitmap needs at least width * height colors, so the buffer should hold 3
          // bytes per pixel.
          return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
     }

}
