package android.volley.part;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A text field; without a charset the value is sent as UTF-8.
 */
public class StringPart extends Part {
    private final String mValue;
    private final String mCharset;

    public StringPart(String name, String value) {
        this(name, value, "UTF-8");
    }

    public StringPart(String name, String value, String charset) {
        super(name);
        // a null value is sent empty
        mValue = value == null ? "" : value;
        mCharset = charset;
    }

    @Override
    void writeTo(OutputStream out) throws IOException {
        writeHeaders(out, "name=\"" + mName + "\"", "text/plain; charset=" + mCharset);
        out.write(mValue.getBytes(mCharset));
    }
}
