package com.calredex;

public class ThreadDeadLock {

	public static void startup() {
		Object[] locks = {new Object(), new Object()};
		// Two threads take the two locks in opposite order, so each waits for the other for good.
		for(int i=0;i<2;i++){
			Object first=locks[i], second=locks[1-i];
			Thread x=new Thread("deadlock-"+i){
				@Override
				public void run() {
					synchronized (first) {
						try {
							// Lets the other thread take its first lock.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						synchronized (second) {
						}
					}
				}
			};

			x.start();
		}
	}
}
