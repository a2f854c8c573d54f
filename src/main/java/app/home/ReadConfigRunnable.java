/*
 * Starts a VPN connection from the server config held in HomeActivity, then marks the activity
 * connected. The steps run in a fixed order: rebuild the config text, call OpenVpnApi.startVpn,
 * replace the connect button's background, and set connected last. A RemoteException or
 * IOException only prints the trace and sets the status to tryDifferentServer.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.RemoteException;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import top.oneconnectapi.app.OpenVpnApi;

/**
 * Copies serverConfig.ovpn line by line, then passes it with the server name and credentials to
 * OpenVpnApi.startVpn and restyles the connect view.
 */
public final class ReadConfigRunnable implements Runnable {
    public final HomeActivity activity;

    public ReadConfigRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // getBytes and InputStreamReader both use the platform default charset.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(this.activity.serverConfig.ovpn.getBytes());
            InputStreamReader inputStreamReader = new InputStreamReader(byteArrayInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String previousLine = "";
            while (true) {
                String currentLine = bufferedReader.readLine();
                if (currentLine != null) {
                    // Every line gets a trailing newline, including the last, so a config with or
                    // without a final newline yields the same text; an empty config yields an
                    // empty string.
                    previousLine = previousLine + currentLine + "\n";
                } else {
                    bufferedReader.readLine();
                    Context applicationContext = this.activity.getApplicationContext();
                    OpenVpnApi.startVpn(applicationContext, previousLine, this.activity.serverConfig.country, this.activity.serverConfig.ovpnUser, this.activity.serverConfig.ovpnPassword);
                    View view = this.activity.connectButtonBackground;
                    // A new drawable with a 200-pixel corner radius, a 16-pixel stroke and a fill
                    // replaces the button background each time a connection starts.
                    GradientDrawable gradientDrawable = new RoundedGradientDrawable();
                    gradientDrawable.setCornerRadius(200.0f);
                    gradientDrawable.setStroke(16, 0xFF80DEEA);
                    gradientDrawable.setColor(0xFFB2EBF2);
                    view.setBackground(gradientDrawable);
                    // Reached only if the call does not throw. A RemoteException or IOException
                    // leaves connected unchanged and shows "Try Again!" with START back.
                    this.activity.connected = true;
                    return;
                }
            }
        } catch (RemoteException | IOException e) {
            e.printStackTrace();
            this.activity.setStatus("tryDifferentServer");
        }
    }

    /**
     * GradientDrawable subclass with no added behavior.
     */
    public static final class RoundedGradientDrawable extends GradientDrawable {
    }
}
