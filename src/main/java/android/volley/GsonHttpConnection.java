package android.volley;

import android.volley.part.MultipartRequest;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's multipart requests off the main thread, with one shared Gson.
 */
public class GsonHttpConnection {
    private static final GsonHttpConnection sInstance = new GsonHttpConnection();

    private final Gson mGson = new Gson();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static GsonHttpConnection getInstance() {
        return sInstance;
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * Sends the request on a worker thread; its listener is called on the main thread.
     */
    public void send(MultipartRequest<?> request) {
        mExecutor.execute(request::perform);
    }

    public interface OnResultListener<T> {
        void onSuccess(T response);

        void onFail(int code, String message);
    }
}
