/*
 * Runs each memory fault program in a child JVM and passes once a line of its merged output shows
 * the expected error. Flags shrink the heap or metaspace so the fault comes quickly.
 */
package com.calredex;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MemoryFaultsTest {

	@Test
	void stackOverflow() throws Exception {
		assertOutputShows("java.lang.StackOverflowError", StackOverflowError_Example1.class);
	}

	@Test
	void heapOverflow() throws Exception {
		assertOutputShows("OutOfMemoryError: Java heap space", OutOfMemoryError_Example1.class, "-Xmx64m");
	}

	@Test
	void heapLeak() throws Exception {
		assertOutputShows("OutOfMemoryError: Java heap space", HeapLeakMemory.class, "-Xmx16m", "-XX:+ExitOnOutOfMemoryError");
	}

	@Test
	void finalizerLag() throws Exception {
		assertOutputShows("After creating 1000000 objects, ", OutOfMemoryError_Example2.class);
	}

	@Test
	void metaspace() throws Exception {
		assertOutputShows("OutOfMemoryError: Metaspace", TestMetaspaceOOM.class, "-XX:MaxMetaspaceSize=13m");
	}

	// Runs the program in its own JVM with the README's flags, until a line of its output holds the text.
	private static void assertOutputShows(String text, Class<?> program, String... flags) throws Exception {
		List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString()));
		command.addAll(List.of(flags));
		// JVM flags must come before the main class name, since anything after it is passed to the
		// program as arguments.
		command.addAll(List.of("-cp", System.getProperty("java.class.path"), program.getName()));
		// Uncaught errors print their stack traces on standard error, so that stream is merged
		// into the one read below.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			// The preemptive timeout stops waiting on a blocked readLine after 90 seconds.
			assertTimeoutPreemptively(Duration.ofSeconds(90), () -> {
				for (String line; (line = output.readLine()) != null;) {
					if (line.contains(text)) {
						return;
					}
				}
				fail("output ended without " + text);
			});
		} finally {
			// After a match the child may still be running, so it is always killed here.
			process.destroyForcibly();
		}
	}
}
