// Replacement for the support library's LocalBroadcastManager: in-process broadcasts, delivered on the
// main thread. Callers fill the maps receivers and actions themselves, under the lock on receivers;
// unregisterReceiver empties them.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    // The one instance; a test may clear it so no receiver of an earlier test is kept.
    public static LocalBroadcastManager instance;

    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            if (instance == null) {
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    // Drops the receiver's records from both maps, under the lock registering takes.
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            ArrayList<ReceiverRecord> records = receivers.remove(receiver);
            if (records == null) {
                return;
            }
            for (ReceiverRecord record : records) {
                for (int i = 0; i < record.filter.countActions(); i++) {
                    actions.get(record.filter.getAction(i)).remove(record);
                }
            }
        }
    }

    public final void sendBroadcast(final Intent intent) {
        final ArrayList<ReceiverRecord> targets;
        // The receivers are taken now, so one registered after this call does not get this intent.
        synchronized (receivers) {
            ArrayList<ReceiverRecord> records = actions.get(intent.getAction());
            if (records == null) {
                return;
            }
            targets = new ArrayList<>(records);
        }
        // Delivered after this call returns, as the real manager does.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ReceiverRecord record : targets) {
                    record.receiver.onReceive(context, intent);
                }
            }
        });
    }

    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
