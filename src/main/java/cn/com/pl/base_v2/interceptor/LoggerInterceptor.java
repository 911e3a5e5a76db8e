/*
 * Logs each call. It times the round trip and reads the whole response body, then logs the request
 * line, headers, path, POST parameters and the formatted response. It returns a copy of the
 * response built on the buffered text. Only POST bodies are logged; GET parameters appear only
 * inside the logged request URL.
 */
package cn.com.pl.base_v2.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggerInterceptor implements Interceptor {
    private final String TAG = LoggerInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        // The elapsed time spans everything after this interceptor in the chain, the network
        // included.
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, which can be read only once, so it is rebuilt from content
        // before returning.
        String content = response.body().string();
        LoggerUtil.i(TAG, "\n");
        LoggerUtil.i(TAG, "---------------------------------Start---------------------------------");
        LoggerUtil.i(TAG, "| " + request.toString());
        StringBuilder encodedParams = new StringBuilder();
        for (int i = 0; i < request.headers().size(); i++) {
            encodedParams.append(request.headers().name(i) + "=" + request.headers().value(i) + ",");
        }
        LoggerUtil.i(TAG, "| RequestHeaders:{" + encodedParams.toString() + "}");
        LoggerUtil.i(TAG, "| RequestMethod:{" + request.url().encodedPath() + "}");
        if ("POST".equals(request.method())) {
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                // The header text is cleared so the builder can be reused for the form fields, and
                // the final comma is then removed.
                encodedParams.delete(0, encodedParams.length());
                for (int i = 0; i < body.size(); i++) {
                    encodedParams.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                encodedParams.delete(encodedParams.length() - 1, encodedParams.length());
                LoggerUtil.i(TAG, "| RequestParams:{" + encodedParams.toString() + "}");
            } else {
                Charset charset = request.body().contentType().charset(Charset.forName("UTF-8"));
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                // The body is copied into a buffer and logged twice: raw, then after unicode
                // decoding and formatting.
                String param = buffer.readString(charset);
                LoggerUtil.i(TAG, "| RequestParams:" + param);
                LoggerUtil.i(TAG, "| RequestParams:" +"\n"+ (JsonUtil.formatJson(JsonUtil.decodeUnicode(param))));
            }

        }
        LoggerUtil.i(TAG, "| Response:" + "\n" + (JsonUtil.formatJson(JsonUtil.decodeUnicode(content))));
        LoggerUtil.i(TAG, "------------------------------End:" + time + " ms" + "----------------------------------");
        // A new body built from the saved text and media type replaces the one consumed above.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

}
