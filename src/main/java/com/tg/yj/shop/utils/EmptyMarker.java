/*
 * Empty package-private class that declares no fields or methods.
 */
package com.tg.yj.shop.utils;

class EmptyMarker {
}
