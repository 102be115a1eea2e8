/*
 * OkHttp interceptor that logs each exchange after it completes. The request proceeds first. Then
 * the method and URL, the request body (raw, then with & and = spaced out) and the full response
 * text are logged with the URL as tag. The interceptor returns a rebuilt response carrying the
 * same bytes and content type, so callers still get a readable body.
 */
package com.cybetix.modulenetwork.http.interceptor;

import android.util.Log;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.NetConfig;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestLogInterceptor implements Interceptor {

    private NetConfig mNetConfig;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private String mKey = "";
    public RequestLogInterceptor(NetConfig netConfig, String key) {
        this.mNetConfig = netConfig;
        this.mKey=key;
    }

    public static RequestLogInterceptor create(NetConfig networkConfig, String key) {
        return new RequestLogInterceptor(networkConfig, key);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The chain runs before anything is logged, so request and response logs appear together
        // once the call has returned.
        Response response = chain.proceed(request);

        RequestBody requestBody = request.body();
        ResponseBody responseBody = response.body();

        String tag = request.url().toString();
        // The tag here is the URL written twice, unlike the other log calls, which use it once.
        QLog.d(tag+request.url().toString(), "--------------------------------------------请求开始------------------------------------------------");

        StringBuilder logBuilder = new StringBuilder();
        //url
        logBuilder.append(request.method()).append(" ").append(request.url());
        QLog.d(tag, logBuilder.toString());
        QLog.d(tag, "");
        logBuilder.delete(0, logBuilder.length());
        //参数
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // readString drains the buffer, so the second writeTo below serializes the body again
            // into an empty buffer.
            requestBody.writeTo(buffer);
            logBuilder.append("\n").append(buffer.readString(UTF8));
            Log.d(tag, logBuilder.toString());
            Log.d(tag, "");
            logBuilder.delete(0, logBuilder.length());

            //如果是get,post非json 打印下key=value。。。
            requestBody.writeTo(buffer);
            String settingParam = buffer.readString(UTF8);
            // For a body a=1&b=2 this yields "a = 1", two tabs, then "b = 2".
            logBuilder.append("\n").append(settingParam.replaceAll("&", "\t\t").replaceAll("=", " = "));
        }
        QLog.d(tag, logBuilder.toString());
        QLog.d(tag, "");
        logBuilder.delete(0, logBuilder.length());
        //返回值
        byte[] bytes = responseBody == null ? "null".getBytes(UTF8) : responseBody.bytes();
        MediaType contentType = responseBody == null ? MediaType.parse("application/json") : responseBody.contentType();
        // The charset comes from the response content type, falling back to UTF-8 when there is no
        // type or it names no charset.
        Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
        String string = new String(bytes, charset);
        // bytes() consumed the one-shot body, so the response returned below is rebuilt from these
        // bytes; a missing body becomes the text "null" typed as JSON.
        QLog.printJson(request.url().toString(), new String(string), "");

        QLog.e(request.url().toString(), new String(string));
        //重新设置返回值
        return response.newBuilder()
                .body(ResponseBody.create(contentType, bytes))
                .build();
    }
}
