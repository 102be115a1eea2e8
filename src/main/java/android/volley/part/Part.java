package android.volley.part;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One field of a multipart/form-data body.
 */
public abstract class Part {
    protected final String mName;

    protected Part(String name) {
        mName = name;
    }

    /**
     * Writes the part's headers and content, without the boundary lines around it.
     */
    abstract void writeTo(OutputStream out) throws IOException;

    static void writeHeaders(OutputStream out, String disposition, String contentType) throws IOException {
        String headers = "Content-Disposition: form-data; " + disposition + "\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n";
        out.write(headers.getBytes(StandardCharsets.UTF_8));
    }
}
