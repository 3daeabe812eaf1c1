/*
 * Builds one shared Api on the first call and returns that same instance on later calls. The Api
 * is created by Retrofit over an OkHttp client that runs DecryptingInterceptor and
 * HeadersInterceptor, with 60-second connect and read timeouts.
 */
package app.network;

import com.gartetia.android.webservice.Api;

import java.util.concurrent.TimeUnit;

import app.launch.UiUtils;

import okhttp3.OkHttpClient;

public final class ApiFactory {

    /**
     * Holds the created Api; it stays null until getApi runs for the first time.
     */
    public static Api api;

    public static Api getApi() {
        if (api == null) {
            OkHttpClient.Builder clientbuilder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so DecryptingInterceptor's
            // proceed passes through HeadersInterceptor. The headers are therefore added to the
            // outgoing request, and the response is decrypted last, on its way back.
            clientbuilder.addInterceptor(new DecryptingInterceptor());
            clientbuilder.addInterceptor(new HeadersInterceptor());
            TimeUnit unit = TimeUnit.SECONDS;
            clientbuilder.connectTimeout(60L, unit);
            clientbuilder.readTimeout(60L, unit);
            api = UiUtils.getRetrofitBuilder(clientbuilder.build()).build().create(Api.class);
            return api;
        }
        return api;
    }
}
