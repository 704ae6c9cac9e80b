package net.torvetor.framework.utils;

import android.content.Context;

/**
 * Analytics events (id, label, key/value attributes). No analytics service is built in: when
 * Config.isBuryingPoints() is on, the event is written to the debug log.
 */
public class BuryingPointUtil {

    public static void onEvent(Context context, String eventId, String label, String[] keys, Object[] values) {
        if (!net.torvetor.framework.Config.getInstance().isBuryingPoints()) return;
        StringBuilder sb = new StringBuilder("event ").append(eventId).append(" (").append(label).append(')');
        for (int i = 0; keys != null && i < keys.length; i++) {
            sb.append(' ').append(keys[i]).append('=').append(values != null && i < values.length ? values[i] : null);
        }
        Logger.e(sb.toString());
    }
}
