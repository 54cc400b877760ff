package com.calredex;

public class CreateTremendousThread {

	public static void startup() {
		// A fixed 1000 threads that sleep for good, far above a normal thread count.
		for(int i=0;i<1000;i++){
			Thread x=new Thread("tremendous-"+i){
				@Override
				public void run() {
					try {
						Thread.sleep(Long.MAX_VALUE);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};

			x.start();
		}
	}
}
