package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: `mvn -q test -Dtest=AppStart` runs the launcher as Android would, follows
 * it into HomeActivity, prints the home screen and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.reset();
		final MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The splash's timer is a real thread that posts back to the main looper after 2.5 to 4.5 s.
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		Intent next = shadowOf(splash).getNextStartedActivity();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		System.out.println("toolbar: " + home.toolbarTitle.getText());
		System.out.println("button: " + home.connectButtonText.getText());
		System.out.println("duration: " + home.durationText.getText());
		System.out.println(home.uploadText.getText() + "\n" + home.downloadText.getText() + "\n" + home.cpuText.getText());
		View root = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
