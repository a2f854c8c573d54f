// Stand-in for the VPN library's log file writer: message 102 names a folder, and the log lines kept so
// far are written to vpnlog.txt in it.
package s5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

public final class g_2 extends Handler {
    public static final String FILE_NAME = "vpnlog.txt";

    public g_2(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 102) {
            return;
        }
        LinkedList<h_2> lines = top.oneconnectapi.app.core.g_2.a;
        try (FileWriter writer = new FileWriter(new File((File) msg.obj, FILE_NAME))) {
            // The service adds lines on the main thread while this runs on the writer's thread.
            synchronized (lines) {
                for (h_2 line : lines) {
                    writer.write(line.text + "\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
