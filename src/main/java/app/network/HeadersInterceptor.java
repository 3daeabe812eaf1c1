package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

import v8.b0_2;
import v8.r_2;
import v8.x_2;

public final class HeadersInterceptor implements r_2 {

    @Override
    public b0_2 a(z8.f_2 chain) {
        SharedPreferences userDataPreferences = MyApplication.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        MyApplication.context.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        String appVersion = UiUtils.getAppVersion();
        String device = Build.VERSION.RELEASE;
        String deviceName = Build.MODEL + " (os: " + device + ")";
        x_2 originalRequest = chain.e;
        x_2.a_2 builder = new x_2.a_2(originalRequest);
        builder.c.a("Accept", "application/json, text/plain");
        builder.c.a("app-version", appVersion);
        builder.c.a("device-name", deviceName);
        String token = userDataPreferences.getString("TOKEN","");
        builder.c.a("Authorization", token);
        x_2 newRequest = builder.a();
        return chain.a(newRequest);
    }
}
