/*
 * Main screen of the VPN client: a toolbar and drawer layout, a START/STOP button, live connection
 * stats, and banner and interstitial ads. Tunnel state arrives two ways: initializeLogic replays
 * the static OpenVPNService.state once, and stateReceiver takes "connectionState" local
 * broadcasts. Both go through handleState into setStatus, which sets the shared connected flag and
 * restyles the button via updateButtonState or showToast. The lifecycle order matters: onCreate
 * runs initialize (views, prefs, listeners) and then initializeLogic (ads, saved server, log
 * thread, styling). onPostCreate then registers the receiver and loads the banner, and onDestroy
 * unregisters it. The chosen server is read from AppPreferences at creation and written back in
 * onStop.
 */
package com.bratalin.vpn.piepre.tech;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.home.ActionCallback;
import app.home.AppPreferences;
import app.home.BackPressListener;
import app.home.GradientBackground;
import app.home.InterstitialLoadCallback;
import app.home.MoreAppsListener;
import app.home.OpenWebsiteListener;
import app.home.OpenWebsiteListener2;
import app.home.PrivacyClickListener;
import app.home.RateUsDialogListener;
import app.home.RateUsDialogListener2;
import app.home.ReadConfigRunnable;
import app.home.ShareAppListener;
import app.home.ShareAppMenuListener;
import app.home.TermsClickListener;

import b3.tm;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import model.Server;

import top.oneconnectapi.app.core.LogFileHandler;
import top.oneconnectapi.app.core.OpenVPNService;
import top.oneconnectapi.app.core.OpenVPNThread;
import top.oneconnectapi.app.core.VpnStatus;

public class HomeActivity extends AppCompatActivity {

	// core variable
	public Toolbar toolbar;
	public DrawerLayout drawerLayout;
	public LinearLayout linearToolbar, linearTop;
	public AdView adView;
	public LinearLayout boostBackground;
	public TextView toolbarTitle;
	public ImageView rateUsButton, shareButton;
	public TextView durationText, uploadText, downloadText, cpuText;
	public LinearLayout connectButtonBackground, connectButton;
	public TextView connectButtonText;
	public LinearLayout boostLayout;
	public TextView boostText;
	public ImageView boostIcon;
	public TextView navTitle;
	public LinearLayout termsItem;
	public ImageView termsIcon;
	public TextView termsText;
	public LinearLayout privacyItem;
	public ImageView privacyIcon;
	public TextView privacyText;
	public LinearLayout shareMenuItem;
	public ImageView shareIcon;
	public TextView shareMenuText;
	public LinearLayout openWebsiteItem;
	public ImageView openWebsiteIcon;
	public TextView openWebsiteText;
	public LinearLayout moreAppsItem;
	public ImageView moreAppsIcon;
	public TextView moreAppsText;
	public LinearLayout rateUsItem;
	public ImageView rateUsIcon;
	public TextView rateUsText;
	/**
	 * Preferences file "Account": onPostCreate reads UID and OTP from it, and onResume writes the
	 * "AdShow_Boolean" string to it.
	 */
	public SharedPreferences accountPrefs;
	public ApiClient apiClient;
	public tm vpnManager;
	/**
	 * Server in use; rebuilt from AppPreferences in initializeLogic with defaults for missing
	 * keys, and saved back under the same keys in onStop.
	 */
	public Server serverConfig;
	public AppPreferences appPreferences;
	public InterstitialAd interstitialAd;
	public InterstitialLoadCallback interstitialCallback;
	public ActionCallback actionCallback;
	/**
	 * Set in initializeLogic before handleState runs, because a CONNECTED state reaches
	 * updateButtonState(true), which loads an interstitial with this id.
	 */
	public String interstitialAdUnitId;
	public HomeCallbackHolder apiCallback;
	public TimerTask timerTask;
	public Timer timer = new Timer();
	public String shareSubject = "";
	public String shareText = "";
	public String reservedValue = "";
	public String uid = "";
	public String otp = "";
	public Intent viewIntent = new Intent();
	public Vibrator vibrator;
	/**
	 * Gates both vibrations in updateButtonState; starts false.
	 */
	public boolean vibrateEnabled = false;

	public HomeActivity() {
		new Intent();
		Object connection = OpenVPNThread.process;
		new OpenVPNService();
	}

	@Override
	public final void onBackPressed() {
		// Back closes the drawer when it is open; the default back handling runs only otherwise.
		if (drawerLayout.isOpen()) {
			drawerLayout.close();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		initialize(savedInstanceState);
		initializeLogic();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
		// Registered in onPostCreate; a destroyed screen must get no more states.
		LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(stateReceiver);
		// Its thread would otherwise outlive the screen.
		timer.cancel();
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// prepare returns an Intent only while the user has not yet allowed this app to run a VPN;
		// that consent screen is started with request code 101. A null result means permission is
		// already held and nothing is shown.
		Intent intent = VpnService.prepare(HomeActivity.this);
		if (intent != null) {
			startActivityForResult(intent, 101);
		}
		// register the state receiver with the local broadcast manager
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
		BroadcastReceiver receiver = stateReceiver;
		IntentFilter filter = new IntentFilter("connectionState");
		// Taking the lock on receivers once for both maps means code holding that lock never sees
		// the record in only one of them.
		synchronized (broadcastManager.receivers) {
			LocalBroadcastManager.ReceiverRecord record = new LocalBroadcastManager.ReceiverRecord(filter, receiver);
			ArrayList<LocalBroadcastManager.ReceiverRecord> receiverRecords = broadcastManager.receivers.get(receiver);
			if (receiverRecords == null) {
				receiverRecords = new ArrayList<>(1);
				broadcastManager.receivers.put(receiver, receiverRecords);
			}
			receiverRecords.add(record);
			for (int i = 0; i < filter.countActions(); i++) {
				String action = filter.getAction(i);
				ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = broadcastManager.actions.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList<>(1);
					broadcastManager.actions.put(action, actionRecords);
				}
				actionRecords.add(record);
			}
		}
		// Both fall back to an empty string when never saved.
		uid = accountPrefs.getString("UID", "");
		otp = accountPrefs.getString("OTP", "");
		// initializeLogic has already run handleState on OpenVPNService.state, so connected is
		// true here when a tunnel was up before this screen was made. When true, this redraw also
		// loads another interstitial.
		updateButtonState(connected);
		AdRequest adRequest = new AdRequest(new AdRequest.Builder());
		adView.loadAd(adRequest);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Stores the permission check as the string "true" when prepare returns null (already
		// granted) and "false" otherwise. commit writes synchronously, so the value is on disk
		// before this returns. The value is a string, so readers must use getString; getBoolean on
		// it would throw ClassCastException.
		Intent vpnIntent = VpnService.prepare(this);
		if (vpnIntent != null) {
			accountPrefs.edit().putString("AdShow_Boolean", "false").commit();
		}
		else {
			accountPrefs.edit().putString("AdShow_Boolean", "true").commit();
		}
	}

	@Override
	public final void onStop() {
		// Runs before super.onStop and uses commit, so the server is persisted by the time the
		// screen stops; the next initializeLogic rebuilds it from these keys.
		if (serverConfig != null) {
			appPreferences.editor.putString("server_country", serverConfig.country);
			appPreferences.editor.putString("server_flag", serverConfig.flag);
			appPreferences.editor.putString("server_ovpn", serverConfig.ovpn);
			appPreferences.editor.putString("server_ovpn_user", serverConfig.ovpnUser);
			appPreferences.editor.putString("server_ovpn_password", serverConfig.ovpnPassword);
			appPreferences.editor.commit();
		}
		super.onStop();
	}

	private void initialize(Bundle savedInstanceState) {
		AppBarLayout _app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		CoordinatorLayout _coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		toolbar = (Toolbar) findViewById(R.id._toolbar);
		getDelegate().setSupportActionBar(toolbar);
		// getSupportActionBar returns non-null only after setSupportActionBar, so these calls must
		// follow it; the home-as-up flag is also what lets the drawer icon below show.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new BackPressListener(this));
		drawerLayout = (DrawerLayout) findViewById(R.id._drawer);
		// attach the drawer toggle to the drawer and sync its state
		ActionBarDrawerToggle actionbarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
		java.util.Objects.requireNonNull(drawerLayout);
		// The listener list starts as null and is created on first use; the toggle is then
		// appended to it.
		if (drawerLayout.listeners == null) {
			drawerLayout.listeners = new ArrayList<>();
		}
		drawerLayout.listeners.add(actionbarDrawerToggle);
		// Slider position 1 stands for an open drawer and 0 for a closed one, so the toolbar icon
		// starts in step with the drawer.
		actionbarDrawerToggle.setPosition(actionbarDrawerToggle.drawerLayout.isOpen() ? 1 : 0);
		DrawerArrowDrawable drawerArrow = actionbarDrawerToggle.slider;
		// The content description names the action the next tap takes: "close" while open, "open"
		// while closed.
		int defaultContentDescriptionRes = actionbarDrawerToggle.drawerLayout.isOpen() ? actionbarDrawerToggle.closeDrawerContentDescRes : actionbarDrawerToggle.openDrawerContentDescRes;
		// Logs the warning at most once, because warnedForDisplayHomeAsUp is set after the first
		// time.
		if (!actionbarDrawerToggle.warnedForDisplayHomeAsUp && !actionbarDrawerToggle.activityImpl.isNavigationVisible()) {
			Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
			+ " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			actionbarDrawerToggle.warnedForDisplayHomeAsUp = true;
		}
		// Installs the slider as the toolbar's up indicator, so the drawer toggle icon replaces
		// the default up arrow.
		actionbarDrawerToggle.activityImpl.setActionBarUpIndicator(drawerArrow, defaultContentDescriptionRes);
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		LinearLayout linearMain = (LinearLayout) findViewById(R.id.linear_main);
		linearToolbar = (LinearLayout) findViewById(R.id.linear_toolbar1);
		linearTop = (LinearLayout) findViewById(R.id.linear1_top);
		adView = (AdView) findViewById(R.id.AdManager_Banner);
		LinearLayout linearMiddle = (LinearLayout) findViewById(R.id.linear1_middle);
		boostBackground = (LinearLayout) findViewById(R.id.linear1_boost);
		toolbarTitle = (TextView) findViewById(R.id.textview_toolbar);
		rateUsButton = (ImageView) findViewById(R.id.imageview_toolbar1);
		shareButton = (ImageView) findViewById(R.id.imageview_toolbar2);
		LinearLayout linearVpnIcon = (LinearLayout) findViewById(R.id.linear2_top);
		LinearLayout linearVpnInfo = (LinearLayout) findViewById(R.id.linear3_top);
		durationText = (TextView) findViewById(R.id.textview0_top);
		uploadText = (TextView) findViewById(R.id.textview1_top);
		downloadText = (TextView) findViewById(R.id.textview2_top);
		cpuText = (TextView) findViewById(R.id.textview3_top);
		connectButtonBackground = (LinearLayout) findViewById(R.id.linear1_button);
		connectButton = (LinearLayout) findViewById(R.id.linear2_button);
		connectButtonText = (TextView) findViewById(R.id.textview_button);
		boostLayout = (LinearLayout) findViewById(R.id.linear2_boost);
		CircleImageView boostImageView = (CircleImageView) findViewById(R.id.circleimageview_boost);
		boostText = (TextView) findViewById(R.id.textview_boost);
		boostIcon = (ImageView) findViewById(R.id.imageview_boost);
		LinearLayout _nav_view_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		ScrollView _nav_view_vscroll1 = (ScrollView) _nav_view.findViewById(R.id.vscroll1);
		LinearLayout _nav_view_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		navTitle = (TextView) _nav_view.findViewById(R.id.textview1);
		LinearLayout _nav_view_linear1_a = (LinearLayout) _nav_view.findViewById(R.id.linear1_a);
		LinearLayout _nav_view_linear2_a = (LinearLayout) _nav_view.findViewById(R.id.linear2_a);
		LinearLayout _nav_view_linear10_colour = (LinearLayout) _nav_view.findViewById(R.id.linear10_colour);
		LinearLayout _nav_view_linear3_a = (LinearLayout) _nav_view.findViewById(R.id.linear3_a);
		LinearLayout _nav_view_linear4_a = (LinearLayout) _nav_view.findViewById(R.id.linear4_a);
		LinearLayout _nav_view_linear5_a = (LinearLayout) _nav_view.findViewById(R.id.linear5_a);
		LinearLayout _nav_view_linear11_colour = (LinearLayout) _nav_view.findViewById(R.id.linear11_colour);
		LinearLayout _nav_view_linear6_a = (LinearLayout) _nav_view.findViewById(R.id.linear6_a);
		termsItem = (LinearLayout) _nav_view.findViewById(R.id.linear1_b);
		termsIcon = (ImageView) _nav_view.findViewById(R.id.imageview1_dot);
		termsText = (TextView) _nav_view.findViewById(R.id.textview1_dot);
		privacyItem = (LinearLayout) _nav_view.findViewById(R.id.linear2_b);
		privacyIcon = (ImageView) _nav_view.findViewById(R.id.imageview2_dot);
		privacyText = (TextView) _nav_view.findViewById(R.id.textview2_dot);
		shareMenuItem = (LinearLayout) _nav_view.findViewById(R.id.linear3_b);
		shareIcon = (ImageView) _nav_view.findViewById(R.id.imageview3_dot);
		shareMenuText = (TextView) _nav_view.findViewById(R.id.textview3_dot);
		openWebsiteItem = (LinearLayout) _nav_view.findViewById(R.id.linear4_b);
		openWebsiteIcon = (ImageView) _nav_view.findViewById(R.id.imageview4_dot);
		openWebsiteText = (TextView) _nav_view.findViewById(R.id.textview4_dot);
		moreAppsItem = (LinearLayout) _nav_view.findViewById(R.id.linear5_b);
		moreAppsIcon = (ImageView) _nav_view.findViewById(R.id.imageview5_dot);
		moreAppsText = (TextView) _nav_view.findViewById(R.id.textview5_dot);
		rateUsItem = (LinearLayout) _nav_view.findViewById(R.id.linear6_b);
		rateUsIcon = (ImageView) _nav_view.findViewById(R.id.imageview6_dot);
		rateUsText = (TextView) _nav_view.findViewById(R.id.textview6_dot);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		accountPrefs = getSharedPreferences("Account", Context.MODE_PRIVATE);
		apiClient = new ApiClient(this);
		rateUsButton.setOnClickListener(new RateUsDialogListener2(this));
		shareButton.setOnClickListener(new ShareAppListener(this));
		connectButton.setOnClickListener(new HomeButtonListener(this));
		boostLayout.setOnClickListener(new OpenWebsiteListener2(this));
		apiCallback = new HomeCallbackHolder(this);
		termsItem.setOnClickListener(new TermsClickListener(this));
		privacyItem.setOnClickListener(new PrivacyClickListener(this));
		shareMenuItem.setOnClickListener(new ShareAppMenuListener(this));
		openWebsiteItem.setOnClickListener(new OpenWebsiteListener(this));
		moreAppsItem.setOnClickListener(new MoreAppsListener(this));
		rateUsItem.setOnClickListener(new RateUsDialogListener(this));
	}

	private void initializeLogic() {
		// The interstitial callback and action callback are built before handleState below, which
		// may need them for a CONNECTED state.
		interstitialCallback = new InterstitialLoadCallback(this);
		actionCallback = new ActionCallback(this);
		MobileAds.initialize(this);
		interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		appPreferences = new AppPreferences(this);
		// Fallback flag when none is saved: an android.resource URI for the app icon, built from
		// the package name and the drawable's resource id.
		String defaultFlag = Uri.parse("android.resource://" + getPackageName() + "/"
		+ R.drawable.app_icon).toString();
		// Each argument falls back to its default when the key is absent, as on first launch;
		// after that, onStop keeps these keys current.
		serverConfig = new Server(appPreferences.preferences.getString("server_country", "VPN"),
		appPreferences.preferences.getString("server_flag", defaultFlag),
		appPreferences.preferences.getString("server_ovpn", "SAMPLE-TUNNEL"),
		appPreferences.preferences.getString("server_ovpn_user", "SAMPLETUNNEL"),
		appPreferences.preferences.getString("server_ovpn_password", "YOUR_OVPN_PASSWORD"));
		vpnManager = new tm();
		// Replays the service's last known state, so a screen opened while a tunnel is up shows
		// STOP at once; this depends on the views and prefs bound in initialize.
		handleState(OpenVPNService.state);
		// start the log file writer thread and point it at the cache directory
		File cacheDir = getCacheDir();
		// Only the newest screen's writer is kept, so the thread an earlier one started is ended.
		if (VpnStatus.handlerThread != null) {
			VpnStatus.handlerThread.quitSafely();
		}
		VpnStatus.handlerThread = new HandlerThread("LogFileWriter", Thread.MIN_PRIORITY);
		VpnStatus.handlerThread.start();
		// logFileHandler is static and bound to this thread's looper, so messages sent through it,
		// such as 102 with the cache directory, are handled off the main thread.
		VpnStatus.logFileHandler = new LogFileHandler(VpnStatus.handlerThread.getLooper());
		Message message = VpnStatus.logFileHandler.obtainMessage(102, cacheDir);
		VpnStatus.logFileHandler.sendMessage(message);
		// permitAll turns off StrictMode checks for the calling thread, here the main thread, so
		// disk or network work done on it is not reported or penalised.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// setNavigationBarColor takes effect only while the window draws the system bar
		// backgrounds, so this flag is set first; the navigation bar then turns opaque white.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setNavigationBarColor(0xFFFFFFFF);
		((LinearLayout) findViewById(R.id._nav_view)).setBackgroundDrawable(new ColorDrawable(0x00000000));
		((ViewGroup) linearToolbar.getParent()).removeView(linearToolbar);
		toolbar.addView(linearToolbar);
		GradientBackground boostBackgroundDrawable = new GradientBackground();
		// The boost panel gets 16 px corners, a 2 px pale cyan border and a lighter cyan fill.
		boostBackgroundDrawable.setCornerRadius(16);
		boostBackgroundDrawable.setStroke(2, 0xFFB2EBF2);
		boostBackgroundDrawable.setColor(0xFFE0F7FA);
		boostBackground.setBackground(boostBackgroundDrawable);
		// MULTIPLY tints each drawer icon with its colour and keeps its transparent pixels
		// transparent.
		termsIcon.setColorFilter(0xFFAB47BC, PorterDuff.Mode.MULTIPLY);
		privacyIcon.setColorFilter(0xFFFF7043, PorterDuff.Mode.MULTIPLY);
		shareIcon.setColorFilter(0xFF26A69A, PorterDuff.Mode.MULTIPLY);
		openWebsiteIcon.setColorFilter(0xFF78909C, PorterDuff.Mode.MULTIPLY);
		moreAppsIcon.setColorFilter(0xFF66BB6A, PorterDuff.Mode.MULTIPLY);
		rateUsIcon.setColorFilter(0xFFFF7043, PorterDuff.Mode.MULTIPLY);
		// Rounds only the bottom two corners of the top panel, by 18 px each; the top edge stays
		// square.
		setGradientBackground(18, 18, "#0097A7", linearTop);
		boostIcon.setColorFilter(0xFF26C6DA, PorterDuff.Mode.MULTIPLY);
		setRippleBackground("#EEEEEE", termsItem);
		setRippleBackground("#EEEEEE", privacyItem);
		setRippleBackground("#EEEEEE", shareMenuItem);
		setRippleBackground("#EEEEEE", openWebsiteItem);
		setRippleBackground("#EEEEEE", moreAppsItem);
		setRippleBackground("#EEEEEE", rateUsItem);
		setRippleBackground("#80DEEA", rateUsButton);
		setRippleBackground("#80DEEA", shareButton);
		setRippleBackground("#80DEEA", boostLayout);
		// The connect button gets a stronger ripple colour than the drawer rows so taps on it
		// stand out.
		setRippleBackground("#4DD0E1", connectButton);
		// Medium weight goes to titles, the duration and the button label; regular goes to the
		// stats and drawer rows.
		ViewHelpers.setFont(this, "fonts/roboto_medium.ttf", navTitle, Typeface.BOLD);
		ViewHelpers.setFont(this, "fonts/roboto_medium.ttf", toolbarTitle, Typeface.BOLD);
		ViewHelpers.setFont(this, "fonts/roboto_medium.ttf", durationText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_medium.ttf", connectButtonText, Typeface.BOLD);
		ViewHelpers.setFont(this, "fonts/roboto_medium.ttf", boostText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", uploadText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", downloadText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", cpuText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", termsText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", privacyText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", shareMenuText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", openWebsiteText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", moreAppsText, Typeface.NORMAL);
		ViewHelpers.setFont(this, "fonts/roboto_regular.ttf", rateUsText, Typeface.NORMAL);
	}

	/**
	 * Draws the button for a connection state and, when connected, also starts loading an
	 * interstitial whose result goes to interstitialCallback. Any running blink animation is
	 * cancelled first so it cannot repaint over the new look. Both branches re-enable the button
	 * and set the label alpha to 1. Vibration is 450 ms on connect and 150 ms on disconnect, and
	 * happens only while vibrateEnabled is true.
	 */
	public final void updateButtonState(boolean isConnected) {
		if (blinkAnimator.isRunning()) {
			blinkAnimator.cancel();
		}
		if (isConnected) {
			AdRequest adRequest = new AdRequest(new AdRequest.Builder());
			InterstitialAd.load(this, interstitialAdUnitId, adRequest, interstitialCallback);
			ConnectedButtonDrawable background = new ConnectedButtonDrawable();
			background.setCornerRadius(200);
			background.setStroke(16, 0xFF0097A7);
			background.setColor(0xFF0097A7);
			connectButtonBackground.setBackground(background);
			connectButtonText.setTextColor(0xFFFFFFFF);
			connectButtonText.setText("STOP");
			connectButton.setEnabled(true);
			connectButtonText.setAlpha(1.0f);
			if (vibrateEnabled) {vibrator.vibrate(450);}
		}
		else {
			StartButtonDrawable background = new StartButtonDrawable();
			background.setCornerRadius(200);
			background.setStroke(16, 0xFFB2EBF2);
			background.setColor(0xFFB2EBF2);
			connectButtonBackground.setBackground(background);
			connectButtonText.setTextColor(0xFF0097A7);
			connectButtonText.setText("START");
			connectButton.setEnabled(true);
			connectButtonText.setAlpha(1.0f);
			if (vibrateEnabled) {vibrator.vibrate(150);}
		}
	}

	/**
	 * Field initializers run when the object is constructed, so this is non-null before onCreate;
	 * updateButtonState and showToast cancel it only while it is running.
	 */
	public ObjectAnimator blinkAnimator = new ObjectAnimator();

	/**
	 * True only while the tunnel is reported up. setStatus and handleState set it, stopVpn clears
	 * it on success, and proceed reads it to choose between stopping and starting.
	 */
	public boolean connected = false;

	public boolean dataLoaded = false;
	/**
	 * Cleared at the start of proceed.
	 */
	public boolean startPending = false;
	public boolean adShowing = false;

	/**
	 * What a START/STOP tap comes to once the config is there: stop when connected, else start
	 * the VPN with the config. ReadConfigRunnable touches views, so it runs on the UI thread.
	 */
	public final void proceed() {
		startPending = false;
		if (connected) {
			stopVpn();
		}
		else {
			setStatus("connecting");
			runOnUiThread(new ReadConfigRunnable(this));
		}
	}

	/**
	 * GradientDrawable corner radii are four x/y pairs in the order top-left, top-right,
	 * bottom-right, bottom-left. So here the top corners stay square, the first argument rounds
	 * the bottom-right corner and the second the bottom-left. For example, (18, 18) gives two 18
	 * px bottom corners. Color.parseColor throws IllegalArgumentException on a string it cannot
	 * read.
	 */
	public final void setGradientBackground(double radiusTopLeftTopRight, double radiusBottomLeftBottomRight, String colour, View view) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadii(new float[]{0, 0, 0, 0, (float) radiusTopLeftTopRight, (float) radiusTopLeftTopRight, (float) radiusBottomLeftBottomRight, (float) radiusBottomLeftBottomRight});
		drawable.setColor(Color.parseColor(colour));
		view.setBackground(drawable);
	}

	/**
	 * A ColorStateList with a single empty state set matches every state, so the ripple uses the
	 * given colour whatever state the view is in. With no content and no mask layer there is no
	 * resting background; only the touch ripple is drawn.
	 */
	public final void setRippleBackground(String colour, View view) {
		ColorStateList rippleColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(colour)});
		RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, null, null);
		view.setBackground(rippleDrawable);
	}

	/**
	 * Shows a short custom toast, 154 px above the bottom edge, with a warning icon and the
	 * message. When not connected it also resets the button to the idle START look, undoing the
	 * connecting look from setStatus("connecting"). Every error keyword in setStatus clears
	 * connected before calling this, so a failed start always returns the button to START.
	 */
	public final void showToast(String message) {
		View layout = getLayoutInflater().inflate(R.layout.toast_view, null);
		LinearLayout linearToast = (LinearLayout) layout.findViewById(R.id.linear_toast);
		ImageView imageviewToast = (ImageView) layout.findViewById(R.id.imageview_toast);
		TextView textviewToast = (TextView) layout.findViewById(R.id.textview_toast);
		imageviewToast.setImageResource(R.drawable.ic_warning_white);
		textviewToast.setText(message);
		ToastBackground toastBackground = new ToastBackground();
		toastBackground.setCornerRadius(12);
		toastBackground.setColor(0xFF0097A7);
		toastBackground.setStroke(0, 0x00000000);
		linearToast.setBackground(toastBackground);
		Toast toast = new Toast(getApplicationContext());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.setGravity(Gravity.BOTTOM, 0, 154);
		toast.show();
		if (!connected) {
			if (blinkAnimator.isRunning()) {
				blinkAnimator.cancel();
			}
			IdleButtonDrawable background = new IdleButtonDrawable();
			background.setCornerRadius(200);
			background.setStroke(16, 0xFFB2EBF2);
			background.setColor(0xFFB2EBF2);
			connectButtonBackground.setBackground(background);
			connectButtonText.setTextColor(0xFF0097A7);
			connectButtonText.setText("START");
			connectButtonText.setAlpha(1.0f);
			connectButton.setEnabled(true);
		}
	}

	/**
	 * Stops the tunnel through OpenVPNThread's static service and process, then marks the screen
	 * disconnected. If either is null or a call throws, the stack trace is printed and false is
	 * returned, and connected keeps its old value. Both callers here, proceed and handleState,
	 * ignore the result.
	 */
	public final boolean stopVpn() {
		try {
			OpenVPNThread.service.openvpnStopped();
			OpenVPNThread.process.destroy();
			connected = false;
			setStatus("connect");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Maps a status keyword to the button look and the connected flag. "connecting" only restyles
	 * the background and text colour, keeping the current label and flag. The three error keywords
	 * clear connected and show a toast, which in turn resets the button. Any other keyword does
	 * nothing.
	 */
	public final void setStatus(String connectionState) {
		switch (connectionState) {
			case "connect":
			connected = false;
			updateButtonState(false);
			break;
			case "connecting":
			ConnectingButtonDrawable background = new ConnectingButtonDrawable();
			background.setCornerRadius(200);
			background.setStroke(16, 0xFF80DEEA);
			background.setColor(0xFFB2EBF2);
			connectButtonBackground.setBackground(background);
			connectButtonText.setTextColor(0xFF0097A7);
			break;
			case "connected":
			connected = true;
			updateButtonState(true);
			break;
			case "tryDifferentServer":
			connected = false;
			showToast("Try Again!");
			break;
			case "invalidDevice":
			case "authenticationCheck":
			connected = false;
			showToast("Something Wrong!!");
			break;
		}
	}

	public final void updateConnectionState(String duration, String lastPacketReceive, String byteIn, String byteOut) {
		// substring(3, 8) keeps the mm:ss part of an hh:mm:ss duration; for example, "01:23:45"
		// becomes "23:45". A string shorter than 8 characters throws, and the try block in
		// stateReceiver catches that.
		durationText.setText(duration.substring(3, 8));
		uploadText.setText("UP:- ".concat(byteOut));
		downloadText.setText("DOWN:- ".concat(byteIn));
		// The value gets ".00 MHz" appended; for example, "3" is shown as "CPU:- 3.00 MHz".
		cpuText.setText("CPU:- ".concat(lastPacketReceive.concat(".00 MHz")));
	}

	/**
	 * Receives the "connectionState" broadcasts registered in onPostCreate. The state and the
	 * stats are handled in separate try blocks, so a failure in one still lets the other update
	 * the screen.
	 */
	public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context context, Intent intent) {
			try {
				handleState(intent.getStringExtra("state"));
			} catch (Exception e) {e.printStackTrace();}
			try {
				String DurationStat = intent.getStringExtra("duration");
				String PacketStat = intent.getStringExtra("lastPacketReceive");
				String ByteInStat = intent.getStringExtra("byteIn");
				String ByteOutStat = intent.getStringExtra("byteOut");
				// Missing extras fall back to zero values so the stats still render; the duration
				// default "00:00:00" is shown as "00:00".
				if (DurationStat == null) {DurationStat = "00:00:00";}
				if (PacketStat == null) {PacketStat = "0";}
				if (ByteInStat == null) {ByteInStat = "↓0.0 kB - 00 B/s";}
				if (ByteOutStat == null) {ByteOutStat = "↑0.0 kB - 00 B/s";}
				updateConnectionState(DurationStat, PacketStat, ByteInStat, ByteOutStat);
			} catch (Exception e) {e.printStackTrace();}
		}
	};

	/**
	 * Translates OpenVPN state names into setStatus keywords; null and any unlisted state are
	 * ignored. RECONNECTING is handled by stopping the tunnel, which shows START only if stopVpn
	 * succeeds.
	 */
	public final void handleState(String state) {
		if (state == null) {
			return;
		}
		switch (state) {
			case "DISCONNECTED":
			setStatus("connect");
			connected = false;
			// Clearing state stops a later handleState(OpenVPNService.state) in initializeLogic
			// from replaying this disconnect.
			OpenVPNService.state = "";
			break;
			case "RECONNECTING":
			stopVpn();
			break;
			case "CONNECTED":
			connected = true;
			setStatus("connected");
			break;
		}
	}
}
