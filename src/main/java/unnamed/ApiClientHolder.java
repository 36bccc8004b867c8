package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.prisavan.learnarabic.webservice.API;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one client of the app's backend ({@link API}). The base URL is a setting: the system
 * property {@value #BASE_URL_PROPERTY}, read when the client is built, else {@value #DEFAULT_BASE_URL}
 * (a local stand-in of the backend; see stubs/server).
 */
public final class ApiClientHolder {
    public static final String BASE_URL_PROPERTY = "learnarabic.backend.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8787/";

    private static ApiClientHolder instance;

    public final String baseUrl;
    public final API api;

    private ApiClientHolder(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient http = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        this.api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                // answers reach their callbacks on the main thread, as Retrofit arranges by itself on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API.class);
    }

    public static synchronized ApiClientHolder getInstance() {
        if (instance == null) {
            String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
            instance = new ApiClientHolder(url.endsWith("/") ? url : url + "/");
        }
        return instance;
    }

    /** Drops the client, so that the next {@link #getInstance()} reads the base URL again. */
    public static synchronized void reset() {
        instance = null;
    }
}
