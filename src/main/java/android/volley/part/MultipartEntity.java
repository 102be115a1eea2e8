/*
 * Builds a multipart/form-data body. getContentType gives the header value naming the boundary,
 * and writeTo frames each part between boundary lines in array order. The boundary is random per
 * entity, so the header and the body must come from the same instance.
 */
package android.volley.part;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A multipart/form-data body made of the given parts, in order.
 */
public class MultipartEntity {
    private final Part[] mParts;
    private final String mBoundary = "----" + UUID.randomUUID().toString().replace("-", "");

    public MultipartEntity(Part[] parts) {
        mParts = parts;
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    public void writeTo(OutputStream out) throws IOException {
        for (Part part : mParts) {
            out.write(("--" + mBoundary + "\r\n").getBytes(StandardCharsets.UTF_8));
            part.writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter adds a trailing "--". With two parts the body is: boundary line,
        // part one, CRLF, boundary line, part two, CRLF, closing line.
        out.write(("--" + mBoundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
