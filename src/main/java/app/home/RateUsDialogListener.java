/*
 * Builds and shows a rate-us dialog each time its view is clicked. It inflates a custom layout
 * into an AlertDialog, removes the title and window background, then styles the card, content area
 * and two buttons with rounded GradientDrawables, ripple click areas and asset fonts. Both button
 * areas schedule work on the activity's shared timer: one dismisses the dialog, the other opens
 * the app's store page through the activity's viewIntent. Each scheduled task returns to the UI
 * thread with runOnUiThread, since Timer runs tasks on its own thread.
 */
package app.home;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vpn.piepre.tech.HomeActivity;
import com.bratalin.vpn.piepre.tech.R;
import com.bratalin.vpn.piepre.tech.ViewHelpers;

import java.util.TimerTask;

public final class RateUsDialogListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateUsDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Created up front so the click handlers below can capture dialogRef and dismiss this same
        // dialog.
        final AlertDialog dialogRef = builder.create();
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Inflated with a null parent; setView then puts the view into the dialog.
        View convertView = inflater.inflate(R.layout.rateus_view, null);
        dialogRef.setView(convertView);
        // No title bar is shown.
        dialogRef.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the rounded card shows.
        dialogRef.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // All twelve lookups expect these ids in the inflated layout; a missing id gives null, and
        // the styling calls below throw.
        LinearLayout mainLayout = convertView.findViewById(R.id.custom_rateus);
        LinearLayout contentLayout = convertView.findViewById(R.id.linear_content);
        LinearLayout button1Layout = convertView.findViewById(R.id.linear1_button);
        LinearLayout click1 = convertView.findViewById(R.id.linear1_click);
        LinearLayout button2Layout = convertView.findViewById(R.id.linear2_button);
        LinearLayout click2 = convertView.findViewById(R.id.linear2_click);
        LinearLayout contentLayout1 = convertView.findViewById(R.id.linear1_content);
        ImageView arrowIcon = convertView.findViewById(R.id.imageview3);
        TextView title = convertView.findViewById(R.id.textview1);
        TextView message = convertView.findViewById(R.id.textview2);
        TextView button1Text = convertView.findViewById(R.id.textview3);
        TextView button2Text = convertView.findViewById(R.id.textview4);

        // Design card
        GradientDrawable cardDrawable = new GradientDrawable();
        cardDrawable.setColor(Color.parseColor("#B2EBF2"));
        cardDrawable.setCornerRadius(12f);

        // Text background
        GradientDrawable contentDrawable = new GradientDrawable();
        contentDrawable.setColor(Color.parseColor("#E0F7FA"));
        contentDrawable.setCornerRadius(6.0f);

        // Button 2 background
        GradientDrawable button1Drawable = new GradientDrawable();
        button1Drawable.setColor(Color.parseColor("#0097A7"));
        button1Drawable.setCornerRadius(6.0f);

        // Button 1 background
        GradientDrawable button2Drawable = new GradientDrawable();
        button2Drawable.setColor(Color.parseColor("#80DEEA"));
        button2Drawable.setCornerRadius(6.0f);

        // Click ripples
        RippleDrawable rippleDrawable1 = new RippleDrawable(
                new ColorStateList(
                        new int[][]{new int[0]}, new int[]{Color.parseColor("#80DEEA")}),
                null,
                null);
        RippleDrawable rippleDrawable2 = new RippleDrawable(
                new ColorStateList(
                        new int[][]{new int[0]}, new int[]{Color.parseColor("#80DEEA")}),
                null,
                null);

        mainLayout.setBackground(cardDrawable);
        // button1Layout gets button2Drawable and button2Layout gets button1Drawable, so the
        // drawable and layout names do not line up.
        button1Layout.setBackground(button2Drawable);
        button2Layout.setBackground(button1Drawable);
        contentLayout1.setBackground(contentDrawable);
        click1.setBackground(rippleDrawable1);
        click2.setBackground(rippleDrawable2);

        // MULTIPLY tints the arrow with the same opaque color as button1Drawable.
        arrowIcon.setColorFilter(0xFF0097A7, PorterDuff.Mode.MULTIPLY);

        // Each text view gets a font loaded from the app's assets by path.
        ViewHelpers.setFont(this.activity, "fonts/roboto_medium.ttf", title, Typeface.NORMAL);
        ViewHelpers.setFont(this.activity, "fonts/roboto_regular.ttf", message, Typeface.NORMAL);
        ViewHelpers.setFont(this.activity, "fonts/roboto_regular.ttf", button1Text, Typeface.NORMAL);
        ViewHelpers.setFont(this.activity, "fonts/roboto_regular.ttf", button2Text, Typeface.NORMAL);
        
        // Styling of contentLayout is left to HomeActivity.setGradientBackground.
        this.activity.setGradientBackground(12.0, 12.0, "WHITE", contentLayout);
        click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                HomeActivity homeActivity = RateUsDialogListener.this.activity;
                TimerTask dismissTask = new TimerTask() {
                    @Override
                    public void run() {
                        HomeActivity homeActivity2 = RateUsDialogListener.this.activity;
                        homeActivity2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialogRef.dismiss();
                            }
                        });
                    }
                };
                // Stored on the activity's shared timerTask field before scheduling, replacing any
                // earlier reference there.
                homeActivity.timerTask = dismissTask;
                HomeActivity homeActivity2 = RateUsDialogListener.this.activity;
                // Runs after a 74 ms delay on the Timer's thread; the dismiss itself is posted to
                // the UI thread.
                homeActivity2.timer.schedule(homeActivity2.timerTask, 74);
            }
        });
        click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                HomeActivity homeActivity = RateUsDialogListener.this.activity;
                TimerTask openStoreTask = new TimerTask() {
                    @Override
                    public void run() {
                        HomeActivity homeActivity2 = RateUsDialogListener.this.activity;
                        homeActivity2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Resets action and data on the shared viewIntent before starting
                                // it. This button leaves the dialog open.
                                HomeActivity homeActivity3 = RateUsDialogListener.this.activity;
                                homeActivity3.viewIntent.setAction("android.intent.action.VIEW");
                                RateUsDialogListener.this.activity.viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bratalin.vpn.piepre.tech"));
                                HomeActivity homeActivity4 = RateUsDialogListener.this.activity;
                                homeActivity4.startActivity(homeActivity4.viewIntent);
                            }
                        });
                    }
                };
                homeActivity.timerTask = openStoreTask;
                HomeActivity homeActivity2 = RateUsDialogListener.this.activity;
                homeActivity2.timer.schedule(homeActivity2.timerTask, 74);
            }
        });
        // Shown last, after every view and listener is set.
        dialogRef.show();
    }
}
