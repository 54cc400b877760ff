package com.calredex;

public class ContentionLock {

	public static void startup() {
		Object lock = new Object();
		// Five threads come round for one lock and sleep inside it, so the others stay BLOCKED.
		for(int i=0;i<5;i++){
			Thread x=new Thread("contention-"+i){
				@Override
				public void run() {
					while (true) {
						synchronized (lock) {
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			};

			x.start();
		}
	}
}
