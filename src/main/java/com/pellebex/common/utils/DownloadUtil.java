/*
 * Downloads remote files in two ways and keeps the state needed to cancel them. download() runs an
 * OkHttp call that streams the body into the app Download directory with progress callbacks, and
 * registers the call under its URL in downCalls for cancel(). downloadBitmap() enqueues an
 * okdownload task that saves a .png into the app cache and decodes it to a Bitmap, grouping tasks
 * under the given Context in mTasks for cancelTask(). Both paths refuse, via isInsideDir, a file
 * name that resolves outside its target directory. All access goes through the single instance
 * returned by instance().
 */
package com.pellebex.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.moduleutils.utils.file.FileManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OKHttp 封装的文件下载工具
 * <p>
 */
public class DownloadUtil {
    /**
     * One client, created with default settings, is shared by every download() call.
     */
    private final OkHttpClient okHttpClient;
    private static DownloadUtil downloadUtil;


    /**
     * Holds tasks per Context passed to downloadBitmap; entries are added on enqueue and removed
     * in taskEnd or by cancelTask.
     */
    private HashMap<Object, List<DownloadTask>> mTasks = new HashMap<>();

    /**
     * The instance is created on the first call and reused afterwards; there is no locking around
     * the check.
     */
    public static DownloadUtil instance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param listener 下载监听
     */
    public void download(final String aid, final String cid, final String url, String name, final OnDownloadListener listener) {
        // Asking for identity encoding keeps the body uncompressed, so contentLength() and the
        // bytes read both describe the stored file.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        try {
            // The name may arrive URL-encoded, so "my%20book.txt" becomes "my book.txt"; if
            // decoding throws, the undecoded name is kept.
            name = URLDecoder.decode(name, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalName = name;
        Call downCall = okHttpClient.newCall(request);
        // A second download of the same URL replaces the earlier entry, so cancel(url) then
        // reaches only the newest call.
        downCalls.put(url, downCall);
        downCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                String saveDir = FileManager.getInstance().getFileConfig().getAppFile("Download");
                File file = new File(saveDir, finalName);
                // Decoded names like "../x.txt" would resolve outside Download. Such responses are
                // closed and reported as failures before anything is written.
                if (!isInsideDir(new File(saveDir), file)) {
                    response.body().close();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                    return;
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // An existing file is never overwritten. The current time in milliseconds is
                // inserted before the last dot, so "book.txt" becomes "book" + millis + ".txt";
                // with no dot, the time is appended.
                if (file.exists()) {
                    int dian = finalName.lastIndexOf(".");
                    if (dian != -1) {
                        file = new File(saveDir, finalName.substring(0, dian) + Calendar.getInstance().getTimeInMillis() + finalName.substring(dian));
                    } else {
                        file = new File(saveDir, finalName + Calendar.getInstance().getTimeInMillis());
                    }
                }

                try {
                    // A non-2xx status is reported as a failure without creating the file.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                        return;
                    }
                    is = response.body().byteStream();
                    // This is -1 when the server sends no length, and the same value reaches
                    // onDownloading as total.
                    long total = response.body().contentLength();
                    if (file.exists() && file.length() >= total) {
                        if (listener != null) {
                            listener.onDownloadSuccess(aid, cid, url, finalName, file.getPath());
                        }
                        return;
                    }
                    // Opened in append mode, so bytes go after any existing content of the file.
                    fos = new FileOutputStream(file, true);

                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (listener != null) {
                            listener.onDownloading(sum, total);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    if (listener != null) {
                        // The listener gets the decoded name, while the path may carry the
                        // timestamp suffix added above.
                        listener.onDownloadSuccess(aid, cid, url, finalName, file.getPath());
                    }
                } catch (Exception e) {
                    // Any read or write error deletes the partial file before failure is reported.
                    file.delete();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                    Log.e("downManager", e.toString());
                } finally {
                    // Close errors are ignored so that both streams get a close attempt.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    private HashMap<String, Call> downCalls = new HashMap<>();

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The base gets a trailing
     * separator so that a sibling like "Download2" is not taken as inside "Download". Resolution
     * errors count as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = new File(dir, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An unknown URL leaves nothing to cancel and only triggers the map removal.
     */
    public void cancel(String url) {
        Call call = downCalls.get(url);
        if (call != null) {
            call.cancel(); //取消下载
        }
        downCalls.remove(url);
    }

    /**
     * Cancels every pending task registered for this Context and drops its list.
     */
    public void cancelTask(Context context) {
        List<DownloadTask> tasks = mTasks.get(context);
        if (tasks != null) {
            for (DownloadTask task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
        mTasks.remove(context);
    }

    /**
     * @param fileName 下载文件名
     * @param imageUrl 下载链接
     */
    public void downloadBitmap(Context context, final String fileName, final String imageUrl, final OnDownloadBitmapListener listener) {
        // listener must be non-null, because it is called without a check on every path.
        if (TextUtils.isEmpty(imageUrl)) {
            listener.onFailure("下载失败,图片链接为空");
            return;
        } else if (!imageUrl.startsWith("http")) {
            listener.onFailure("链接不正确");
            return;
        }
        List<DownloadTask> downloadTasks = mTasks.get(context);
        if (downloadTasks == null) {
            downloadTasks = new ArrayList<>();
            mTasks.put(context, downloadTasks);
        }
        // Images go to the app cache directory, which is created if missing.
        final File file = new File(FileManager.getInstance().getFileConfig().getAppCache());
        if (!file.exists()) {
            FileManager.getInstance().createFile(file);
        }
        if (!isInsideDir(file, new File(file, fileName + ".png"))) {
            listener.onFailure("下载失败");
            return;
        }

        // A completed file of the same name is reused instead of being downloaded again. Callbacks
        // are posted to the UI thread, and the task uses a single connection.
        DownloadTask task = new DownloadTask.Builder(imageUrl, file)
                .setFilename(fileName + ".png")
                .setPassIfAlreadyCompleted(true).setAutoCallbackToUIThread(true).setConnectionCount(1)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .build();

        final List<DownloadTask> finalDownloadTasks = downloadTasks;
        task.enqueue(new DownloadListener2() {

            @Override
            public void taskStart(DownloadTask task) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // The finished task leaves the Context list whether it succeeded or not.
                finalDownloadTasks.remove(task);
                if (cause.equals(EndCause.COMPLETED) && task.getFile() != null && task.getFile().exists()) {
                    Bitmap decoded = BitmapFactory.decodeFile(task.getFile().getAbsolutePath());
                    // The decoded image is copied into a mutable ARGB_8888 bitmap; a file that
                    // cannot be decoded is reported as a failure.
                    Bitmap bitmap = decoded == null ? null : decoded.copy(Bitmap.Config.ARGB_8888, true);
                    if (bitmap != null) {
                        listener.onSuccess(bitmap);
                    } else {
                        listener.onFailure("下载失败");
                    }
                } else {
                    // Covers errors and cancellation; the cause message is appended when present.
                    listener.onFailure("下载失败" + (realCause == null ? "" : realCause.getMessage()));
                }
            }
        });
        // The task is registered after enqueue so that cancelTask can find it while it runs.
        finalDownloadTasks.add(task);
    }

    /**
     * Callbacks for download(), which run on OkHttp's worker thread. onDownloading reports
     * cumulative bytes written and the total from contentLength().
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String aid, String cid, String url, String name, String filePath);

        /**
         * @param pro 下载进度
         */
        void onDownloading(long pro, long total);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }

    /**
     * Callbacks for downloadBitmap(); those coming from the finished task arrive on the UI thread.
     */
    public interface OnDownloadBitmapListener {
        /**
         * 下载成功
         *
         * @param bitmap
         */
        void onSuccess(Bitmap bitmap);

        /**
         * 下载失败
         *
         * @param msg
         */
        void onFailure(String msg);
    }
}
