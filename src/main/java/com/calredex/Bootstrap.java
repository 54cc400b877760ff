/*
 * Calls the startup method of three other classes in turn, then prints a confirmation message.
 */
package com.calredex;

public class Bootstrap {

	public static void main(String[] args) {
		ThreadDeadLock.startup();
		ContentionLock.startup();
		CreateTremendousThread.startup();
		System.out.println("start successfully!");
	}
}
