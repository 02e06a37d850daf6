/*
 * Holder type with no fields, so instances carry no view state.
 */
package com.tg.yj.shop.adapter;

class EmptyHolder {
    EmptyHolder() {
    }
}
