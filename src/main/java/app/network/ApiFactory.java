package app.network;

import com.gartetia.android.webservice.Api;

import java.util.concurrent.TimeUnit;

import app.launch.UiUtils;

import v8.u_2;

public final class ApiFactory {

    public static Api api;

    public static Api getApi() {
        if (api == null) {
            u_2.b_2 clientbuilder = new u_2.b_2();
            clientbuilder.a(new DecryptingInterceptor());
            clientbuilder.a(new HeadersInterceptor());
            TimeUnit unit = TimeUnit.SECONDS;
            clientbuilder.t = w8.d.c(60L, unit);
            clientbuilder.u = w8.d.c(60L, unit);
            api = (Api) UiUtils.getRetrofitBuilder(new u_2(clientbuilder)).a().b();
            return api;
        }
        return api;
    }
}
