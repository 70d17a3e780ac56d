/*
 * Drives a DownloadService's notification, toasts and listener from numbered messages on this
 * Handler's looper. Message 1 shows the starting progress and schedules message 2 two seconds
 * later. Message 2 starts the service's progress runnable and stores the current time. Messages 3,
 * 4 and 5 each call cleanUp, and 3 and 4 then report completion or the error code to the listener
 * if one is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.qihoo360.launcher.theme.net.qihoo.launcher.theme.resources.R;

class DownloadHandler extends Handler {
    final DownloadService service;

    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                // The bar's maximum is 100, so the value from getProgress is read as a percentage.
                this.service.notification.contentView.setProgressBar(R.id.file_downloading_progress, 100, this.service.downloader.getProgress(), false);
                AppUtils.showNotification(this.service.context, this.service.notificationId, this.service.notification);
                AppUtils.showToast(this.service.context, R.string.download_download_start);
                this.service.handler.sendEmptyMessageDelayed(2, 2000L);
            default:
                break;
            case 2:
                this.service.handler.post(this.service.progressRunnable);
                AppUtils.putLong(this.service.context, "last_downloading_timestamp", System.currentTimeMillis());
                break;
            case 3:
                this.service.cleanUp();
                AppUtils.showToast(this.service.context, R.string.download_download_finish);
                if(this.service.listener != null) {
                    this.service.listener.onComplete();
                }
                break;
            case 4:
                this.service.cleanUp();
                // A message with no errorNo entry reads as 0, and the listener gets that like any
                // other code.
                int errorNo = message.getData().getInt("errorNo");
                if(this.service.listener != null) {
                    this.service.listener.onError(errorNo);
                }
                break;
            case 5:
                this.service.cleanUp();
        }

    }
}
