package com.tg.yj.shop.utils;

/**
 * The zoom state of a stream's picture, handed on with the stream's parameters.
 */
public class ImageControl {
}
