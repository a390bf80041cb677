/*
 * Runs once when the process starts. It records itself for getInstance, puts one OkHttp client
 * into OkGo for the app's requests, and starts MobSDK at launch only if the stored is_read_xy flag
 * is already true. When that flag is false, initConfig has to be called later from elsewhere. The
 * static TOKEN, IDS and PERIODID fields are shared session state that screens read and write;
 * nothing here resets them.
 */
package com.evtevik.feichangyunke;

import android.app.Application;

import com.evtevik.feichangyunke.utils.FileUtil;
import com.lzy.okgo.OkGo;
import com.mob.MobSDK;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application: holds the signed-in student's session and sets up the HTTP client.
 */
public class MyApplication extends Application {

    /** The session token of the signed-in student, "" when signed out. */
    public static String TOKEN = "";
    /** The school (class) the student has chosen. */
    public static String IDS = "";
    /** The student's learning period. */
    public static String PERIODID = "";

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Installed before any activity starts, so OkGo requests get these timeouts and the
        // optional redirect.
        OkGo.getInstance().setOkHttpClient(buildHttpClient());
        if (FileUtil.getBoolean(this, "is_read_xy")) {
            initConfig();
        }
    }

    /** Starts what may run only after the user has agreed to the privacy policy. */
    public void initConfig() {
        MobSDK.init(this);
    }

    /**
     * Where the Java system property app.server is set (e.g. http://127.0.0.1:8089), every request goes
     * to that server instead, with its path and query kept. Unset, the code's own addresses stand.
     */
    private static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // HttpUrl.parse returns null for any text that is not a full http or https address, so a
        // malformed value is ignored just like an unset one.
        final HttpUrl server = HttpUrl.parse(System.getProperty("app.server", ""));
        if (server != null) {
            builder.addInterceptor(chain -> {
                // Only the URL is rebuilt. Method, headers and body come from the original request
                // through newBuilder.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        return builder.build();
    }
}
