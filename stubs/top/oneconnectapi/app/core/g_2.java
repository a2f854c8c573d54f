// Stand-in for the VPN library's log keeper: the lines kept so far, and the thread and handler that
// write them to a file.
package top.oneconnectapi.app.core;

import android.os.HandlerThread;

import java.util.LinkedList;

import s5.h_2;

public final class g_2 {
    // Guarded by its own lock.
    public static final LinkedList<h_2> a = new LinkedList<>();
    public static HandlerThread i;
    public static s5.g_2 q;
}
