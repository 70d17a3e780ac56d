/*
 * Static helpers that store values in the private "theme" preferences, show a toast or
 * notification, and open a downloaded file.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class AppUtils {
    static void putString(Context context, String key, String value) {
        // apply() commits to memory at once and writes to disk in the background.
        context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posting with an id already shown replaces that notification instead of adding another.
     */
    static void showNotification(Context context, int id, Notification notification) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    static void handleDownloadedFile(Context context, String path) {
        // Lets the system pick an activity that can view the file URI. It throws if none can.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path))));
    }
}
