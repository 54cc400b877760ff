/*
 * Starts the whole Spring Boot application on a random port and checks it from outside: standard
 * output is captured to find the startup message, and HTTP calls go through the auto-configured
 * TestRestTemplate, which targets that port.
 */
package com.calredex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class DemoApplicationTest {

	@Autowired
	TestRestTemplate rest;

	@Test
	void printsInitOnStart(CapturedOutput output) {
		assertTrue(output.getOut().contains("init..."));
	}

	@Test
	void helloCountsFinishedCalls() {
		// The counter lives in the running context, so 1 then 2 holds only if no earlier call to
		// /hello reached the same context.
		assertEquals("1", rest.getForObject("/hello", String.class));
		assertEquals("2", rest.getForObject("/hello", String.class));
	}

	@Test
	void test2AnswersEmpty() {
		ResponseEntity<String> answer = rest.getForEntity("/test2", String.class);
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		// A null body means the endpoint answered 200 with nothing to read.
		assertNull(answer.getBody());
	}
}
