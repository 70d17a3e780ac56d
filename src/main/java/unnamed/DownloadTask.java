/*
 * Streams a URL into a file in a given directory, with a cancel flag and byte counters that other
 * threads read.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class DownloadTask {
    final String url, checksum;
    final File dir;
    /**
     * volatile because the UI thread sets cancelled and reads length and written while download()
     * runs on a worker thread.
     */
    volatile boolean cancelled;
    volatile long length, written;

    public DownloadTask(String url, String checksum, File dir) {
        this.url = url;
        this.checksum = checksum;
        this.dir = dir;
    }

    public String getChecksum() {
        return checksum;
    }

    public int getProgress() {
        // Integer percentage, e.g. written 4096 of length 8192 gives 50. An unknown length (-1) or
        // zero gives 0.
        return length > 0 ? (int) (written * 100 / length) : 0;
    }

    /**
     * Returns 2 if the connection or stream cannot be opened, 1 if reading or writing fails, and 0
     * on completion or cancellation.
     */
    int download() {
        InputStream in;
        try {
            var connection = new URL(url).openConnection();
            in = connection.getInputStream();
            length = connection.getContentLengthLong();
        } catch (Exception e) {
            return 2;
        }
        File file = new File(TaskUtils.getFilePath(this));
        try (in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Stops when cancelled or when read returns 0 or -1. written grows only after each
            // chunk is written.
            for (int n; !cancelled && (n = in.read(buffer)) > 0; written += n) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Deletes the partial file so a failed download leaves nothing behind.
            file.delete();
            return 1;
        }
        if (cancelled) {
            // A cancelled download still returns 0, but its partial file is removed.
            file.delete();
        }
        return 0;
    }
}
