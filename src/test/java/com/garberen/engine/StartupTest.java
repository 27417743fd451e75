/*
 * Checks the start path: a new Harness is in mode 40, one frame moves it to 50, then mode 44
 * follows within 400 steps and mode 42 within 5 more.
 */
package com.garberen.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	@Test
	public void startReachesTheTitleThroughLogoAndLoader() {
		Harness h = new Harness();
		assertEquals(40, h.canvas.mode);
		h.frame();
		assertEquals(50, h.canvas.mode);
		assertTrue(h.until(44, 400));
		assertTrue(h.until(42, 5));
	}
}
