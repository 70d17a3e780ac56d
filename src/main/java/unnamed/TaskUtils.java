/*
 * Derives a download's file name and its target path from the task's URL and directory.
 */
package unnamed;

import android.net.Uri;

public class TaskUtils {
    public static String getFileName(DownloadTask task) {
        // E.g. "file:/tmp/theme1.zip" gives "theme1.zip".
        return Uri.parse(task.url).getLastPathSegment();
    }

    static String getFilePath(DownloadTask task) {
        return task.dir + "/" + getFileName(task);
    }
}
