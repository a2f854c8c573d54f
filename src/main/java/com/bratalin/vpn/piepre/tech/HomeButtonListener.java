/*
 * Handles taps on the home connect button. Before the server data has loaded, it starts the fetch
 * and blinks the button label while the button stays disabled. After that, it shows a loaded
 * interstitial ad if there is one, or else calls the activity's proceed step 200 ms later on the
 * UI thread.
 */
package com.bratalin.vpn.piepre.tech;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.TimerTask;

public final class HomeButtonListener implements View.OnClickListener  {
	public final HomeActivity homeActivity;

	public HomeButtonListener (HomeActivity context) {
		this.homeActivity = context;
	}

	@Override
	public final void onClick(final View _view) {
		
		if (!homeActivity.dataLoaded) {
			homeActivity.apiClient.fetch(homeActivity.apiCallback);
			homeActivity.blinkAnimator.setTarget(homeActivity.connectButtonText);
			homeActivity.blinkAnimator.setPropertyName("alpha");
			homeActivity.blinkAnimator.setFloatValues(1, 0.1f);
			homeActivity.blinkAnimator.setDuration(1000);
			homeActivity.blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
			// With 250 repeats after the first 1000 ms run, each one reversing direction, the
			// label blinks for about 251 seconds.
			homeActivity.blinkAnimator.setRepeatCount(250);
			homeActivity.connectButtonText.setTextColor(0xFF0097A7);
			homeActivity.connectButtonText.setText("START");
			homeActivity.connectButton.setEnabled(false);
			// Marks the tap as waiting, so a response callback that checks startPending, as
			// HomeCallbackHolder does, proceeds once the data arrives.
			homeActivity.startPending = true;
			homeActivity.blinkAnimator.start();
		}
		else {
			homeActivity.connectButtonText.setTextColor(0xFF0097A7);
			homeActivity.connectButtonText.setText("START");
			
			// Mostrar o anĂșncio se interstitialAd nĂŁo for null
                if (homeActivity.interstitialAd != null) {
                homeActivity.startPending = false;
                homeActivity.interstitialAd.show(homeActivity);
                } else {
                // The Timer runs this task on its own thread, so the UI work is posted back with
                // runOnUiThread.
                homeActivity.timerTask = new TimerTask() {
                @Override
				public void run() {
                homeActivity.runOnUiThread(new Runnable() {
                 @Override
					 public void run() {
                  homeActivity.startPending = true;
                  homeActivity.proceed();
				  }
                 });
                }
                };
               homeActivity.timer.schedule(homeActivity.timerTask, 200);
            }
	    }
	}
	
}
