package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash's loader: four dots that pulse, are rebuilt by each setter and sized for growth. */
@RunWith(RobolectricTestRunner.class)
public class DotsViewTest {
	MainActivity splash;
	MainActivity.DotsView dots;

	@Before
	public void setUp() {
		TestSupport.reset();
		splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		dots = (MainActivity.DotsView) splash.animationLayout.getChildAt(0);
	}

	/** An idle runs at most one frame, so the clock moves a frame at a time. */
	private static void animate(int millis) {
		for (int elapsed = 0; elapsed < millis; elapsed += 20) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	@After
	public void tearDown() {
		// Its timer would open Home in a later test.
		splash.timer.cancel();
	}

	@Test
	public void splashShowsFourPulsingDots() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(4, dots.dots.size());
		// Radius 5, spacing 15: 4 * 25 - 15.
		assertEquals(85, dots.getWidth());
		assertEquals(10, dots.getHeight());
		// A size and a color animator a dot; the first starts at once.
		assertEquals(8, dots.animators.size());
		assertTrue(dots.animators.get(0).isRunning());
	}

	@Test
	public void setterRestartsTheDotsWithTheNewValue() {
		Animator old = dots.animators.get(0);
		dots.setNumberOfDots(5);
		assertFalse(old.isStarted());
		assertEquals(5, dots.dots.size());
		assertEquals(10, dots.animators.size());
		for (Animator animator : dots.animators) {
			assertTrue(animator.isStarted());
		}
	}

	@Test
	public void grownDotsPulseAndWidenTheRow() {
		// Multiplier 2 grows radius 5 to 10, so each end dot reaches 5 further out.
		dots.setDotScaleMultiplier(2f);
		assertEquals(95f, dots.computeWidth(), 0f);
		animate(300);
		assertTrue(dots.dots.get(0).radius > 5f);
	}

	@Test
	public void zeroRadiusTakesHalfTheHeightForEveryDot() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		dots.setDotRadius(0f);
		// Long enough for the last dot's radius animator to have run from the new radius too.
		animate(1500);
		for (MainActivity.Dot dot : dots.dots) {
			assertEquals(5f, dot.radius, 0f);
		}
	}
}
