package music.nd.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import music.nd.common.Credentials;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the process, built on first use against Credentials.getApiUrl(), so
 * AppController must have set the URL before any repository is created.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Credentials.getApiUrl())
                    .client(new OkHttpClient.Builder().build())
                    // Callbacks run on the main thread, where the repositories set their LiveData.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    // ApiResponse.data is an untyped Object that callers turn back into JSON.
                    // Whole numbers stay Long, so "album_no": 4 comes back as 4 and not 4.0.
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                            .create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
