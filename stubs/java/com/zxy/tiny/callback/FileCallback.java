/* Stand-in for Tiny (com.zxy.tiny): the result of a file compression, called on the main thread. */
package com.zxy.tiny.callback;

public interface FileCallback {
    /**
     * @param isSuccess whether the compressed file was written
     * @param outfile   path of the compressed file, or null on failure
     * @param t         the failure, or null on success
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
