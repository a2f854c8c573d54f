// Replacement for the support library's LocalBroadcastManager: in-process broadcasts, delivered on the
// main thread. Callers fill the maps b and c themselves, under the lock on b; unregisterReceiver
// empties them.
package q0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    // The one instance; a test may clear it so no receiver of an earlier test is kept.
    public static a_2 instance;

    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        synchronized (a_2.class) {
            if (instance == null) {
                instance = new a_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    // Drops the receiver's records from both maps, under the lock registering takes.
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (b) {
            ArrayList<c_2> records = b.remove(receiver);
            if (records == null) {
                return;
            }
            for (c_2 record : records) {
                for (int i = 0; i < record.filter.countActions(); i++) {
                    c.get(record.filter.getAction(i)).remove(record);
                }
            }
        }
    }

    public final void sendBroadcast(final Intent intent) {
        final ArrayList<c_2> targets;
        // The receivers are taken now, so one registered after this call does not get this intent.
        synchronized (b) {
            ArrayList<c_2> records = c.get(intent.getAction());
            if (records == null) {
                return;
            }
            targets = new ArrayList<>(records);
        }
        // Delivered after this call returns, as the real manager does.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (c_2 record : targets) {
                    record.receiver.onReceive(context, intent);
                }
            }
        });
    }

    public static final class c_2 {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
