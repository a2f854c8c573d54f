package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import model.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import top.oneconnectapi.app.OpenVpnApi;
import top.oneconnectapi.app.core.OpenVPNService;
import top.oneconnectapi.app.core.OpenVPNThread;
import top.oneconnectapi.app.core.VpnStatus;

/** Jobs 5 and 7, and Home's start: the service's broadcasts, the saved server, consent, the log. */
@RunWith(RobolectricTestRunner.class)
public class VpnStateTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	/**
	 * A changed view holds posted work back until the next frame, and with the Choreographer paused
	 * frames come only as the clock moves.
	 */
	private static void settle() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Sends as the service does, and delivers. */
	private static void send(Intent intent) {
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
		settle();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	/** The VPN stand-in started as ReadConfigRunnable starts it; it then reports CONNECTED. */
	private static void startVpn() throws Exception {
		OpenVpnApi.startVpn(RuntimeEnvironment.getApplication(), "client\n", "VPN", "user", "pass");
		settle();
	}

	@Test
	public void statsShowExtrasOrDefaultsUntilDestroyed() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		settle();
		send(new Intent("connectionState").putExtra("duration", "01:23:45").putExtra("lastPacketReceive", "3")
				.putExtra("byteIn", "↓2 kB").putExtra("byteOut", "↑1 kB"));
		assertEquals("23:45|UP:- ↑1 kB|DOWN:- ↓2 kB|CPU:- 3.00 MHz", text(home.durationText) + "|"
				+ text(home.uploadText) + "|" + text(home.downloadText) + "|" + text(home.cpuText));
		send(new Intent("connectionState"));
		assertEquals("00:00|UP:- ↑0.0 kB - 00 B/s|DOWN:- ↓0.0 kB - 00 B/s|CPU:- 0.00 MHz", text(home.durationText)
				+ "|" + text(home.uploadText) + "|" + text(home.downloadText) + "|" + text(home.cpuText));
		// A destroyed screen is told no more.
		controller.pause().stop().destroy();
		send(new Intent("connectionState").putExtra("duration", "00:00:07"));
		assertEquals("00:00", text(home.durationText));
	}

	@Test
	public void reconnectingStopsAndDisconnectedResets() throws Exception {
		HomeActivity home = TestSupport.home();
		startVpn();
		assertEquals("STOP", text(home.connectButtonText));
		send(new Intent("connectionState").putExtra("state", "RECONNECTING"));
		// Stopped; the service's DISCONNECTED that follows puts START back and clears the state.
		assertFalse(OpenVPNThread.process.running);
		assertFalse(home.connected);
		assertEquals("START", text(home.connectButtonText));
		assertEquals("", OpenVPNService.state);
	}

	@Test
	public void serverSavedOnStopRestoredOnNextStart() {
		ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
		Server server = first.get().serverConfig;
		server.country = "DE";
		server.flag = "de.png";
		server.ovpn = "client\n";
		server.ovpnUser = "u";
		server.ovpnPassword = "p";
		first.pause().stop();
		server = TestSupport.home().serverConfig;
		assertEquals("DE|de.png|client\n|u|p",
				server.country + "|" + server.flag + "|" + server.ovpn + "|" + server.ovpnUser + "|" + server.ovpnPassword);
	}

	@Test
	public void consentAskedAndRecordedOnResume() {
		// A non-null prepare() intent means the user has not consented yet.
		ShadowVpnService.setPrepareResult(new Intent("consent"));
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		assertEquals(101, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
		SharedPreferences account = controller.get().getSharedPreferences("Account", Context.MODE_PRIVATE);
		assertEquals("false", account.getString("AdShow_Boolean", null));
		ShadowVpnService.setPrepareResult(null);
		controller.pause().resume();
		assertEquals("true", account.getString("AdShow_Boolean", null));
	}

	@Test
	public void startRestoresButtonAndWritesLog() throws Exception {
		// The service is left CONNECTED, and has logged it, before Home starts.
		startVpn();
		HomeActivity home = TestSupport.home();
		assertEquals("STOP", text(home.connectButtonText));
		shadowOf(VpnStatus.handlerThread.getLooper()).idle();
		File log = new File(home.getCacheDir(), "vpnlog.txt");
		assertEquals("CONNECTED\n", new String(Files.readAllBytes(log.toPath()), UTF_8));
	}
}
