/*
 * Reacts to the outcome of a download by updating a ThemesActivity. Every outcome first sends
 * empty message 5 to the activity's handler and clears the activity's download task. Completion
 * and error also clear the downloading flag. Cancellation instead stores the task's checksum and
 * file name. Completion sends message 6 and passes on the file path, and an error becomes a toast
 * chosen by its code.
 */
package unnamed;

import android.content.Context;

import com.qihoo360.launcher.theme.ic.ThemesActivity;
import com.qihoo360.launcher.theme.net.qihoo.launcher.theme.resources.R;

public class DownloadCallback implements DownloadResultListener {
    final ThemesActivity activity;
    final DownloadTask task;
    /**
     * Used only for the error toast; every other step goes through the activity.
     */
    final Context context;

    public DownloadCallback(ThemesActivity activity, DownloadTask task, Context context) {
        this.activity = activity;
        this.task = task;
        this.context = context;
    }

    @Override
    public void onCancel() {
        ThemesActivity.getHandler(this.activity).sendEmptyMessage(5);
        // The checksum and file name are read before the activity's reference to the task is
        // cleared below.
        AppUtils.putString(this.activity, "last_downloading_checksum", this.task.getChecksum());
        AppUtils.putString(this.activity, "last_downloading_filename", TaskUtils.getFileName(this.task));
        ThemesActivity.setDownloadTask(this.activity, null);
    }

    @Override
    public void onComplete() {
        ThemesActivity.getHandler(this.activity).sendEmptyMessage(5);
        ThemesActivity.getHandler(this.activity).sendEmptyMessage(6);
        // The task and flag are reset before the file is handled, so the activity shows no active
        // download while the file is processed.
        ThemesActivity.setDownloadTask(this.activity, null);
        ThemesActivity.setDownloading(this.activity, false);
        AppUtils.handleDownloadedFile(this.activity, TaskUtils.getFilePath(this.task));
    }

    @Override
    public void onError(int errorCode) {
        ThemesActivity.getHandler(this.activity).sendEmptyMessage(5);
        ThemesActivity.setDownloadTask(this.activity, null);
        ThemesActivity.setDownloading(this.activity, false);
        int messageId;
        // Codes 1 and 5 give the save-file text, 2 and 3 the connection text, and 7 the
        // validate-file text; any other code, such as 0 or 4, gives the generic text.
        switch(errorCode) {
            case 1:
            case 5:
                messageId = R.string.download_error_savefile;
                break;
            case 2:
            case 3:
                messageId = R.string.download_error_connection;
                break;
            default:
                messageId = R.string.download_error;
                break;
            case 7:
                messageId = R.string.download_error_validatefile;
        }

        AppUtils.showToast(this.context, messageId);
    }
}
