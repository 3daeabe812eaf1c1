package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Accept, app-version, device-name and Authorization headers to every outgoing request.
 * The token is read from the USER_DATA preferences on each call, so a newly saved token applies to
 * the next request without rebuilding the client.
 */
public final class HeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        SharedPreferences userDataPreferences = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        String appVersion = UiUtils.getAppVersion();
        String device = Build.VERSION.RELEASE;
        // A model "X1" on release "13" gives "X1 (os: 13)".
        String deviceName = Build.MODEL + " (os: " + device + ")";
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader("Accept", "application/json, text/plain");
        builder.addHeader("app-version", appVersion);
        builder.addHeader("device-name", deviceName);
        // With no stored token, the header is sent with an empty value. addHeader appends rather
        // than replaces, so any Authorization header already on the request stays alongside this
        // one.
        String token = userDataPreferences.getString("TOKEN","");
        builder.addHeader("Authorization", token);
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
