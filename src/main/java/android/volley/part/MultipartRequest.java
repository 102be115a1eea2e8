/*
 * Sends a multipart entity as an HTTP POST and turns the answer into a callback. perform blocks
 * the calling thread while it writes the body and reads the status and response, then posts
 * onSuccess or onFail to the main looper. A 2xx body is cast directly when the class is String and
 * parsed with Gson otherwise. Any other status, and any I/O or runtime failure, becomes onFail.
 */
package android.volley.part;

import android.os.Handler;
import android.os.Looper;
import android.volley.GsonHttpConnection;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A POST of a multipart body. The answer is handed to the listener as text when T is String,
 * otherwise read into T with the given Gson.
 */
public class MultipartRequest<T> {
    private final String mUrl;
    private final GsonHttpConnection.OnResultListener<T> mListener;
    private final MultipartEntity mEntity;
    private final Gson mGson;
    private final Class<T> mClass;
    private Object mTag;

    public MultipartRequest(String url, GsonHttpConnection.OnResultListener<T> listener, MultipartEntity entity, Gson gson, Class<T> clazz) {
        mUrl = url;
        mListener = listener;
        mEntity = entity;
        mGson = gson;
        mClass = clazz;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * Blocks until the answer is read; the listener runs on the main thread.
     */
    public void perform() {
        // Stays -1 when the failure comes before a status is read, such as a refused connection,
        // so onFail then receives -1.
        int code = -1;
        String message;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", mEntity.getContentType());
            // A chunk length of 0 lets HttpURLConnection pick its default chunk size, so the body
            // streams out without its total length being known first.
            connection.setChunkedStreamingMode(0);
            try (OutputStream out = connection.getOutputStream()) {
                mEntity.writeTo(out);
            }
            code = connection.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            // A non-2xx answer is read from the error stream, which may be null; read turns null
            // into "".
            String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            if (ok) {
                T result = mClass == String.class ? mClass.cast(body) : mGson.fromJson(body, mClass);
                post(() -> mListener.onSuccess(result));
                return;
            }
            // An empty error body is replaced by the status, e.g. a bare 404 gives "HTTP 404".
            message = body.isEmpty() ? "HTTP " + code : body;
        } catch (IOException | RuntimeException e) {
            // Gson parse errors are runtime exceptions, so a malformed 2xx body lands here too,
            // with the real status kept in code.
            message = String.valueOf(e.getMessage());
        }
        final int failCode = code;
        final String failMessage = message;
        post(() -> mListener.onFail(failCode, failMessage));
    }

    private void post(Runnable runnable) {
        // With no listener nothing is posted, so the result is simply dropped.
        if (mListener != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
