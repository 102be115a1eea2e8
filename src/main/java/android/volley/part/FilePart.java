/*
 * Writes one file field of a multipart body. It emits a Content-Disposition header with the field
 * name and the source's file name, then a Content-Type with the charset appended, then the file's
 * bytes copied unchanged.
 */
package android.volley.part;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file field: the file's bytes under its own name.
 */
public class FilePart extends Part {
    private final FilePartSource mSource;
    private final String mContentType;
    private final String mCharset;

    public FilePart(String name, FilePartSource source, String contentType, String charset) {
        super(name);
        mSource = source;
        mContentType = contentType;
        mCharset = charset;
    }

    @Override
    void writeTo(OutputStream out) throws IOException {
        writeHeaders(out, "name=\"" + mName + "\"; filename=\"" + mSource.getFileName() + "\"",
                mContentType + "; charset=" + mCharset);
        // The source opens a new stream on each write, and try-with-resources closes it even when
        // a read or write fails; out stays open for the entity's next boundary line.
        try (InputStream in = mSource.createInputStream()) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
