/*
 * Boots a Spring Boot application whose init hook starts 30 threads; each thread allocates a 1 MB
 * array and then sleeps for a very long time.
 */
package com.calredex;

import javax.annotation.PostConstruct;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DemoApplication {

	private static final int UNIT_MB=1024*1024;

	public static void main(String[] args) throws InterruptedException {
		SpringApplication.run(DemoApplication.class, args);
	}


	/**
	 * Runs once, after Spring has constructed this bean.
	 */
	@PostConstruct
	public void init(){
		System.out.println("init...");

		// 启动30个各占1M内存并长期休眠的线程
		for(int i=0;i<30;i++){
			Thread x=new Thread(){
				@Override
				public void run() {
					// UNIT_MB is 1024*1024, so each thread allocates 1,048,576 bytes.
					byte[] b=new byte[UNIT_MB];
					try {
						Thread.sleep(100000000000000000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};

			x.start();
		}
	}

}
