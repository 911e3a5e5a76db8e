/*
 * Signs each outgoing request. It adds the token (when present), channel, timestamp, sign type and
 * a request id to the request's own parameters. It then joins those parameters as name=value& text
 * and sends the uppercase MD5 of that text plus a fixed key as the hmac header. GET fields go into
 * the URL query; POST and PATCH form or JSON bodies are rebuilt with the extra fields; multipart
 * bodies are sent unchanged, and only the added fields are signed. The same values are also
 * repeated as headers.
 */
package cn.com.pl.base_v2.interceptor;

import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Md5Encrypt;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeadInterceptor implements Interceptor {


    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private static final String METHOD_PATCH = "PATCH";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        HttpUrl.Builder builderUrl = originalRequest.url().newBuilder();
        // The timestamp and request id are read once, so the copies in the query or body, the
        // signed text and the headers all carry identical values.
        String token = OaHelper.getToken();
        String timestamp = DateUtils.getTime();
        String requestId = Tool.getRequestId();
        StringBuilder signData = new StringBuilder();
        if (METHOD_GET.equals(originalRequest.method())) {
            if (token != null) {
                builderUrl.addEncodedQueryParameter("Authorization-token", token);
            }
            builderUrl.addEncodedQueryParameter("Channel-No", "HY");
            builderUrl.addEncodedQueryParameter("Time-Stamp", timestamp);
            builderUrl.addEncodedQueryParameter("Sign-Type", "MD5");
            builderUrl.addEncodedQueryParameter("Request-Id", requestId);
            HttpUrl httpUrl = builderUrl.build();
            // Each distinct name counts once, with its first value, and values are read decoded
            // even though they were added in encoded form.
            Set<String> urlParamKeys = httpUrl.queryParameterNames();//获取所有的请求key
            for (String urlParamKey : urlParamKeys) {
                String value = httpUrl.queryParameter(urlParamKey);
                signData.append(urlParamKey).append("=").append(value).append("&");
            }
            builder.url(httpUrl);
        } else if (METHOD_POST.equals(originalRequest.method()) || METHOD_PATCH.equals(originalRequest.method())) {
            if (originalRequest.body() instanceof FormBody) {
                FormBody.Builder formBody = new FormBody.Builder();
                FormBody originalRequestBody = (FormBody) originalRequest.body();
                // The original fields are copied in encoded form, so adding them back does not
                // encode them twice.
                for (int i = 0; i < originalRequestBody.size(); i++) {
                    formBody.addEncoded(originalRequestBody.encodedName(i), originalRequestBody.encodedValue(i));
                }
                if (token != null) {
                    formBody.addEncoded("Authorization-token", token);
                }
                formBody.addEncoded("Channel-No", "HY");
                formBody.addEncoded("Time-Stamp", timestamp);
                formBody.addEncoded("Sign-Type", "MD5");
                formBody.addEncoded("Request-Id", requestId);
                FormBody build = formBody.build();
                // The signature uses decoded names and values, so a field sent as a=b%20c signs as
                // a=b c.
                for (int i = 0; i < build.size(); i++) {
                    String name = build.name(i);
                    String value = build.value(i);
                    signData.append(name).append("=").append(value).append("&");
                }
                // Rebuilding with patch() or post() keeps the original method.
                if (METHOD_PATCH.equals(originalRequest.method())) {
                    builder.patch(build);
                } else {
                    builder.post(build);
                }
            } else if (originalRequest.body() instanceof MultipartBody) {
                // The multipart body is neither read nor rebuilt; the signature covers only the
                // common fields placed here.
                JSONObject jsonObject = new JSONObject();
                if (token != null) {
                    jsonObject.put("Authorization-token", token);
                }
                jsonObject.put("Channel-No", "HY");
                jsonObject.put("Time-Stamp", timestamp);
                jsonObject.put("Sign-Type", "MD5");
                jsonObject.put("Request-Id", requestId);
                Set<String> urlParamKeys2 = jsonObject.keySet();
                for (String key : urlParamKeys2) {
                    // The cast holds because only strings are put into this object.
                    String value = (String) jsonObject.get(key);
                    signData.append(key).append("=").append(value).append("&");
                }
            } else {
                RequestBody body = originalRequest.body();
                Buffer bufferedSink = new Buffer();
                body.writeTo(bufferedSink);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                // Without a content type the body is neither rewritten nor signed and goes out as
                // it was; with one, its charset, or UTF-8 if it names none, decodes the body.
                if (contentType != null) {
                    charset = contentType.charset(charset);
                    if (charset != null) {
                        String bodyStr = bufferedSink.readString(charset);
                        JSONObject jsonObject = JSONObject.parseObject(bodyStr);
                        if (token != null) {
                            jsonObject.put("Authorization-token", token);
                        }
                        jsonObject.put("Channel-No", "HY");
                        jsonObject.put("Time-Stamp", timestamp);
                        jsonObject.put("Sign-Type", "MD5");
                        jsonObject.put("Request-Id", requestId);
                        Set<String> urlParamKeys1 = jsonObject.keySet();//获取所有的请求key
                        for (String key : urlParamKeys1) {
                            // String.valueOf lets numbers, booleans and nested objects join the
                            // signed text in their text form.
                            String value = String.valueOf(jsonObject.get(key));
                            signData.append(key).append("=").append(value).append("&");
                        }
                        RequestBody requestBody = RequestBody.create(body.contentType(), jsonObject.toString());
                        if (METHOD_PATCH.equals(originalRequest.method())) {
                            builder.patch(requestBody);
                        } else {
                            builder.post(requestBody);
                        }
                    }
                }
            }
        }
        // Drops the trailing &. For methods other than GET, POST and PATCH, or a body skipped
        // above, the text stays empty and the hash covers the key alone.
        if (signData.length() > 0) {
            signData.deleteCharAt(signData.length() - 1);
        }
        String key = "SIGN_KEY_PLACEHOLDER";
        // The key is appended with no separator. Example: GET ?a=1 with no token signs
        // a=1&Channel-No=HY&Time-Stamp=t&Sign-Type=MD5&Request-Id=r followed directly by the key.
        signData.append(key);
        String hmac = Md5Encrypt.md5(signData.toString(), "utf-8").toUpperCase();//将所有的参数值拼接在一起后添加上一个自定义的键值进行md5加密，加密之后转化为大写就是hmac的值了
        // addHeader appends rather than replaces existing headers, and Content-Type is set to
        // application/json whatever the body type.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept-Encoding", "identity");
        builder.addHeader("hmac", hmac);
        builder.addHeader("Channel-No", "HY");
        builder.addHeader("Time-Stamp", timestamp);
        builder.addHeader("Sign-Type", "MD5");
        builder.addHeader("Request-Id", requestId);
        if (token != null) {
            builder.addHeader("Authorization-token", token);
        }
        Request request = builder.build();
        return chain.proceed(request);
    }
}
