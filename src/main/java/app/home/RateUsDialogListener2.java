/*
 * Builds and shows a custom rate-us dialog each time its view is clicked. The dialog's layout is
 * inflated, styled in code with rounded colour backgrounds, ripples and fonts, and given two click
 * targets. Both targets act through the activity's shared timer after a short delay: one dismisses
 * the dialog, and the other opens the app's store page with the activity's shared viewIntent.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vpn.piepre.tech.HomeActivity;
import com.bratalin.vpn.piepre.tech.R;
import com.bratalin.vpn.piepre.tech.ViewHelpers;

import java.util.TimerTask;

public final class RateUsDialogListener2 implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public RateUsDialogListener2(final HomeActivity homeActivityParam) {
        homeActivity = homeActivityParam;
    }

    @Override
    public final void onClick(final View rateUsBtnView) {
        // A fresh dialog and view are made on every click, so nothing carries over from an earlier
        // dialog.
        final AlertDialog dialogCopy = new AlertDialog.Builder(homeActivity).create();
        final View dialogView = homeActivity.getLayoutInflater().inflate(R.layout.rateus_view, null);
        dialogCopy.setView(dialogView);
        // Window features must be requested before the dialog is shown, so this has to stay ahead
        // of show().
        dialogCopy.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The default dialog frame does not show around the rounded custom layout.
        dialogCopy.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Every id below must exist in rateus_view. A missing one returns null, and the styling
        // calls further down then fail.
        final LinearLayout linearCustom = dialogView.findViewById(R.id.custom_rateus);
        final LinearLayout linearContent = dialogView.findViewById(R.id.linear_content);
        final LinearLayout linear1 = dialogView.findViewById(R.id.linear1_button);
        final LinearLayout linear1_1 = dialogView.findViewById(R.id.linear1_click);
        final LinearLayout linear2 = dialogView.findViewById(R.id.linear2_button);
        final LinearLayout linear2_1 = dialogView.findViewById(R.id.linear2_click);
        final LinearLayout linear3 = dialogView.findViewById(R.id.linear1_content);
        final ImageView imageview3 = dialogView.findViewById(R.id.imageview3);
        final TextView textview1 = dialogView.findViewById(R.id.textview1);
        final TextView textview2 = dialogView.findViewById(R.id.textview2);
        final TextView textview3 = dialogView.findViewById(R.id.textview3);
        final TextView textview4 = dialogView.findViewById(R.id.textview4);


        // Corner radii are in pixels: 12 for the card and 6 for each button area.
        final GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setColor(Color.parseColor("#B2EBF2")); //background color
        gradientDrawable1.setCornerRadius(12);

        final GradientDrawable gg1 = new GradientDrawable();
        gg1.setColor(Color.parseColor("#E0F7FA"));
        gg1.setCornerRadius(6);

        final GradientDrawable gg2 = new GradientDrawable();
        gg2.setColor(Color.parseColor("#0097A7"));
        gg2.setCornerRadius(6);

        final GradientDrawable gg3 = new GradientDrawable();
        gg3.setColor(Color.parseColor("#80DEEA"));
        gg3.setCornerRadius(6);

        // A single empty state set matches every view state, so the ripple always uses this one
        // colour.
        final int[][] states2 = new int[][]{
                new int[]{} // default
        };

        final int[] colors3 = new int[]{
                Color.parseColor("#80DEEA")
        };

        final ColorStateList myList3 = new ColorStateList(states2, colors3);

        final RippleDrawable rippleDrawable3 = new RippleDrawable(myList3, null, null);

        // Built separately from the first ripple so each clickable layout gets its own drawable
        // instance.
        final int[][] states4 = new int[][]{
                new int[]{} // default
        };

        final int[] colors4 = new int[]{
                Color.parseColor("#80DEEA")
        };

        final ColorStateList myList4 = new ColorStateList(states4, colors4);

        final RippleDrawable rippleDrawable4 = new RippleDrawable(myList4, null, null);

        // The outer layouts carry the solid button colours, while the inner click layouts carry
        // the ripples, which show when those inner layouts are pressed.
        linearCustom.setBackground(gradientDrawable1);
        linear2.setBackground(gg2);
        linear1.setBackground(gg3);
        linear3.setBackground(gg1);
        linear2_1.setBackground(rippleDrawable4);
        linear1_1.setBackground(rippleDrawable3);
        // The same opaque colour as linear2's background, multiplied into the icon.
        imageview3.setColorFilter(0xFF0097A7, PorterDuff.Mode.MULTIPLY);

        // textview1 gets the medium Roboto weight, and the other three get the regular one.
        ViewHelpers.setFont(homeActivity, "fonts/roboto_medium.ttf", textview1, Typeface.NORMAL);

        ViewHelpers.setFont(homeActivity, "fonts/roboto_regular.ttf", textview2, Typeface.NORMAL);

        ViewHelpers.setFont(homeActivity, "fonts/roboto_regular.ttf", textview3, Typeface.NORMAL);

        ViewHelpers.setFont(homeActivity, "fonts/roboto_regular.ttf", textview4, Typeface.NORMAL);

        homeActivity.setGradientBackground(12, 12, "WHITE", linearContent);

        linear1_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View _view) {
                // A TimerTask can be scheduled only once, so a new one is made per click and
                // stored in the activity's timerTask field, replacing the last one.
                homeActivity.timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on the timer's background thread, while the dialog must
                        // be dismissed on the UI thread.
                        homeActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialogCopy.dismiss();
                            }
                        });
                    }
                };
                // Dismissal happens 74 ms after the tap, on the activity's shared timer.
                homeActivity.timer.schedule(homeActivity.timerTask, 74);

            }
        });

        linear2_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View _view) {
                // Follows the same delayed pattern as the first button, but this one leaves the
                // dialog open and only starts the store page.
                homeActivity.timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        homeActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the activity's shared viewIntent, replacing the action and
                                // data left by any other listener.
                                homeActivity.viewIntent.setAction(Intent.ACTION_VIEW);
                                homeActivity.viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.vpn"));
                                homeActivity.startActivity(homeActivity.viewIntent);

                            }
                        });
                    }
                };
                homeActivity.timer.schedule(homeActivity.timerTask, 74);

            }
        });

        // Shown last, after the window feature, styling and listeners are all in place.
        dialogCopy.show();

    }

}
