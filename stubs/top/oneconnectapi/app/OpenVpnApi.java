// Stand-in for the VPN library's starter (a device service): no tunnel can run here, so it starts the
// stand-in service, which reports the states and stats a tunnel would.
package top.oneconnectapi.app;

import android.content.Context;
import android.os.RemoteException;

import top.oneconnectapi.app.core.OpenVPNService;
import top.oneconnectapi.app.core.OpenVPNThread;

public final class OpenVpnApi {

    public static void startVpn(Context context, String config, String name, String user, String password) throws RemoteException {
        // No tunnel can be made without a configuration.
        if (config.trim().isEmpty()) {
            throw new RemoteException("Empty VPN configuration");
        }
        OpenVPNThread.service = new OpenVPNService();
        OpenVPNThread.process = new OpenVPNThread.Tunnel();
        OpenVPNThread.service.start(context);
    }
}
