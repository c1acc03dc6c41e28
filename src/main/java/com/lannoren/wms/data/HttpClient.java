/*
 * An OkHttp client with long timeouts whose interceptor stamps every request with the API version
 * header. When the auth repository holds a token, it also adds JSON Accept and Basic Authorization
 * headers. The token is read on each request, so a login or logout affects the very next call.
 */
package com.lannoren.wms.data;

import android.util.Base64;

import com.lannoren.wms.BuildConfig;
import com.lannoren.wms.data.models.Token;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.utils.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

public class HttpClient extends OkHttpClient {

    private final String AUTH_PREFIX = "Basic ";
    private final String VERSION_HEADER = "AppVersion";

    public HttpClient(IAuthRepository authRepository) {
        super();
        setWriteTimeout(120L, TimeUnit.SECONDS);
        setReadTimeout(120L, TimeUnit.SECONDS);
        setConnectTimeout(60L, TimeUnit.SECONDS);
        interceptors().add(chain -> {
            Request original = chain.request();
            // A null token sends the request with only the version header.
            Token token = authRepository.getToken();

            Request.Builder builder = original.newBuilder()
                    .header(VERSION_HEADER, BuildConfig.ApiVersion);

            // Example: the header value is "Basic " followed by the token string's bytes in
            // Base64, encoded with the platform default charset and with no line breaks.
            if(token != null) {
                builder.header("Accept", "application/json")
                        .header("Authorization", AUTH_PREFIX + Base64.encodeToString(token.getToken().getBytes(), Base64.NO_WRAP));
            }


            // Carries the original method and body over to the rebuilt request.
            builder.method(original.method(), original.body());
            return chain.proceed(builder.build());
        });
    }

    private static void logApiMessage(String message) {
        Logger.d("API: " + message);
    }
}
