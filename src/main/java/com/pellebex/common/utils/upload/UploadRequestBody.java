/*
 * Streams a file as an OkHttp request body in chunks and reports the running byte count to a
 * FileUploadObserver after each chunk. That observer moves the report to the main thread.
 */
package com.pellebex.common.utils.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file as a request body that reports each chunk written to the observer.
 */
public class UploadRequestBody extends RequestBody {

    private final File mFile;
    private final FileUploadObserver<?> mObserver;

    public UploadRequestBody(File file, FileUploadObserver<?> observer) {
        mFile = file;
        mObserver = observer;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(mFile)) {
            long read;
            // Each read moves at most 8192 bytes from the file into the sink's buffer and returns
            // -1 at end of file.
            while ((read = source.read(sink.buffer(), 8192)) != -1) {
                written += read;
                // Flushing before reporting means the count covers bytes already pushed on, not
                // bytes still waiting in the buffer.
                sink.flush();
                if (mObserver != null) {
                    // The count is cumulative; a 20000-byte file read in full chunks reports 8192,
                    // 16384, then 20000 of 20000.
                    mObserver.onProgressChange(written, total);
                }
            }
        }
    }
}
