/*
 * Runnable that, when run, passes a RealPlayThread's last result to that thread's listener through
 * onPostExecute.
 */
package com.tg.yj.shop.service;

class PostExecuteTask implements Runnable {
	final PersonManager.RealPlayThread thread;
	
	
	PostExecuteTask(PersonManager.RealPlayThread thread) {
		this.thread = thread;
	}
	
	public void run() {
		thread.listener.onPostExecute(thread.lastResult);
	}
}
