/*
 * Plain field holder that groups a name with width, height and channel values.
 */
package com.tg.yj.shop.utils;

class MediaInfoHolder {

    String name;
    int width;
    int height;
    int channel;

}
