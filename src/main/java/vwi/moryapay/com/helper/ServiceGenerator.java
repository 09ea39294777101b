/*
 * Builds and caches one Retrofit client whose OkHttp interceptor stamps each request with the
 * Authorization header, so the API interfaces and ActivationTask's raw calls share it.
 */
package vwi.moryapay.com.helper;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import vwi.moryapay.com.utils.CommonUtils;
import vwi.moryapay.com.utils.ServerUtils;

/**
 * Retrofit on ServerUtils.AXY0012, built on first use. Every call carries the logged-in token as
 * "Authorization: <type> <token>", and replies come on the main thread.
 */
public class ServiceGenerator {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // The header is rebuilt for each request from CommonUtils, so a token set after the
            // client exists is still sent; before both are set it reads "null null".
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request().newBuilder()
                        .header("Authorization", CommonUtils.type + " " + CommonUtils.access_token).build();
                return chain.proceed(request);
            }).build();
            // Callbacks of enqueued Retrofit calls are posted through a main-looper Handler, so
            // they may touch views directly.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServerUtils.AXY0012)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
