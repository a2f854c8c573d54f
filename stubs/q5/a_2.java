// Stand-in for the VPN library's starter (a device service): no tunnel can run here, so it starts the
// stand-in service, which reports the states and stats a tunnel would.
package q5;

import android.content.Context;
import android.os.RemoteException;

import s5.k;

import top.oneconnectapi.app.core.OpenVPNService;

public final class a_2 {

    public static void a(Context context, String config, String name, String user, String password) throws RemoteException {
        // No tunnel can be made without a configuration.
        if (config.trim().isEmpty()) {
            throw new RemoteException("Empty VPN configuration");
        }
        k.s = new OpenVPNService();
        k.r = new k.Tunnel();
        k.s.start(context);
    }
}
