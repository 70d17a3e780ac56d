/*
 * Callbacks for the three ways a download can end.
 */
package unnamed;

interface DownloadResultListener {
    void onCancel();

    void onComplete();

    /**
     * errorCode is the nonzero code from DownloadTask.download.
     */
    void onError(int errorCode);
}
