/*
 * One-method callback that hands an int result code to its implementer.
 */
package com.tg.yj.shop.adapter;

public interface CallBackInterface
{
	public void callBack(int result);

}
