package com.calredex;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

import org.junit.jupiter.api.Test;

class BootstrapTest {

	@Test
	void startsTheThreeTroubles() throws Exception {
		ThreadMXBean threads = ManagementFactory.getThreadMXBean();
		int before = threads.getThreadCount();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Bootstrap.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("start successfully!"));
		assertTrue(threads.getThreadCount() >= before + 1000);
		// The deadlock forms once both threads have slept holding their first lock.
		Thread.sleep(3000);
		long[] deadlocked = threads.findDeadlockedThreads();
		assertNotNull(deadlocked);
		// Besides the deadlocked pair, threads wait BLOCKED on the contended lock.
		assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t.getState() == Thread.State.BLOCKED).count() > deadlocked.length);
	}
}
