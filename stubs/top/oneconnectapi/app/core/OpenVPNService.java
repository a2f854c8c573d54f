// Stand-in for the VPN library's service (a device service): no tunnel runs here. It keeps the last
// state, logs it, and reports states and per-second stats as "connectionState" local broadcasts.
package top.oneconnectapi.app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public final class OpenVPNService {
    // The last state; null until a VPN has been started.
    public static String state;

    public Context context;
    public long connectedAt;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
            Intent intent = new Intent("connectionState");
            intent.putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60));
            // Nothing is tunnelled here, so no packet or byte is ever counted.
            intent.putExtra("lastPacketReceive", "0");
            intent.putExtra("byteIn", "↓0.0 kB - 00 B/s");
            intent.putExtra("byteOut", "↑0.0 kB - 00 B/s");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            handler.postDelayed(this, 1000);
        }
    };

    public final void start(Context context) {
        this.context = context;
        connectedAt = SystemClock.elapsedRealtime();
        setState("CONNECTED");
        handler.postDelayed(ticker, 1000);
    }

    public final void openvpnStopped() {
        handler.removeCallbacks(ticker);
        setState("DISCONNECTED");
    }

    private void setState(String state) {
        OpenVPNService.state = state;
        synchronized (VpnStatus.logBuffer) {
            VpnStatus.logBuffer.add(new LogItem(state));
        }
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
