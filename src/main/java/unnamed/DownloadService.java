/*
 * Runs one DownloadTask on a background thread and reports its stages to a DownloadHandler as
 * message codes. Code 1 is sent when it starts, 3 or 4 when it succeeds or fails, and 5 on cancel.
 * A notification with a progress bar is refreshed by progressRunnable, which re-posts message 2
 * every second. cleanUp removes all pending handler messages.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Message;
import android.widget.RemoteViews;

import com.qihoo360.launcher.theme.net.qihoo.launcher.theme.resources.R;

public class DownloadService {
    Context context;
    DownloadTask downloader;
    final DownloadResultListener listener;
    final int notificationId = 1;
    final Notification notification = new Notification();
    final DownloadHandler handler = new DownloadHandler(this);
    final Runnable progressRunnable = () -> {
        // getProgress() is already a 0..100 percentage, matching the bar maximum of 100.
        notification.contentView.setProgressBar(R.id.file_downloading_progress, 100, downloader.getProgress(), false);
        AppUtils.showNotification(context, notificationId, notification);
        handler.sendEmptyMessageDelayed(2, 1000L);
    };

    public DownloadService(Context context, DownloadTask downloader, DownloadResultListener listener) {
        this.context = context;
        this.downloader = downloader;
        this.listener = listener;
        notification.icon = android.R.drawable.stat_sys_download;
        // The custom RemoteViews layout must contain file_downloading_progress for
        // progressRunnable to update.
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification);
    }

    public void start() {
        handler.sendEmptyMessage(1);
        new Thread(() -> {
            int result = downloader.download();
            // A cancelled task posts nothing here, because cancel() has already sent 5 and called
            // onCancel.
            if (!downloader.cancelled) {
                // A result of 0 maps to 3, any other to 4. The raw code travels as "errorNo", e.g.
                // 2 when the connection could not be opened.
                Message message = handler.obtainMessage(result == 0 ? 3 : 4);
                message.getData().putInt("errorNo", result);
                handler.sendMessage(message);
            }
        }).start();
    }

    public void cancel() {
        downloader.cancelled = true;
        handler.sendEmptyMessage(5);
        listener.onCancel();
    }

    void cleanUp() {
        // A null token removes every pending message and callback, which ends the one-second
        // progress loop.
        handler.removeCallbacksAndMessages(null);
    }
}
