// Stand-in for the VPN library's log keeper: the lines kept so far, and the thread and handler that
// write them to a file.
package top.oneconnectapi.app.core;

import android.os.HandlerThread;

import java.util.LinkedList;

public final class VpnStatus {
    // Guarded by its own lock.
    public static final LinkedList<LogItem> logBuffer = new LinkedList<>();
    public static HandlerThread handlerThread;
    public static LogFileHandler logFileHandler;
}
