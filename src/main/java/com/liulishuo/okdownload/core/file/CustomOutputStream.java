/*
 * Variant of MultiPointOutputStream that changes how one block's output stream is closed. It
 * closes the stream, removes the block from outputStreamMap and noSyncLengthMap, then logs the
 * task id and block index.
 */
package com.liulishuo.okdownload.core.file;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;

import java.io.IOException;

public class CustomOutputStream extends MultiPointOutputStream {
    private static final String TAG = CustomOutputStream.class.getSimpleName();
    private DownloadTask mDownloadTask;

    public CustomOutputStream(DownloadTask task, BreakpointInfo info,
                              DownloadStore store) {
        super(task, info, store);
        this.mDownloadTask = task;
    }

    @Override
    synchronized void close(int blockIndex) throws IOException {
        final DownloadOutputStream outputStream = outputStreamMap.get(blockIndex);
        // An index with no stream, including one already closed here, does nothing, so a second
        // close for the same block is a no-op.
        if (outputStream != null) {
            outputStream.close();
            // Both entries are removed under the noSyncLengthMap lock, so code holding that lock
            // sees them vanish together. If close above throws, the exception propagates and both
            // entries stay.
            synchronized (noSyncLengthMap) {
                outputStreamMap.remove(blockIndex);
                noSyncLengthMap.remove(blockIndex);
            }
            Util.d(TAG, "OutputStream close task[" + mDownloadTask.getId()
                    + "] block[" + blockIndex + "]");
        }
    }
}
