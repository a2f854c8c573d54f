// Stand-in for the VPN library's log file writer: message 102 names a folder, and the log lines kept so
// far are written to vpnlog.txt in it.
package top.oneconnectapi.app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

public final class LogFileHandler extends Handler {
    public static final String FILE_NAME = "vpnlog.txt";

    public LogFileHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 102) {
            return;
        }
        LinkedList<LogItem> lines = VpnStatus.logBuffer;
        try (FileWriter writer = new FileWriter(new File((File) msg.obj, FILE_NAME))) {
            // The service adds lines on the main thread while this runs on the writer's thread.
            synchronized (lines) {
                for (LogItem line : lines) {
                    writer.write(line.text + "\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
