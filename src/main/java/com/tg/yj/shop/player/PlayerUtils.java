/*
 * Holds no fields or methods; it is an empty class in the player package.
 */
package com.tg.yj.shop.player;

public class PlayerUtils {
}
