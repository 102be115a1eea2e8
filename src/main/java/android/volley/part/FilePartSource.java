package android.volley.part;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A local file to send; a missing file fails here, before any request is made.
 */
public class FilePartSource {
    private final File mFile;

    public FilePartSource(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        mFile = file;
    }

    public String getFileName() {
        return mFile.getName();
    }

    public InputStream createInputStream() throws FileNotFoundException {
        return new FileInputStream(mFile);
    }
}
