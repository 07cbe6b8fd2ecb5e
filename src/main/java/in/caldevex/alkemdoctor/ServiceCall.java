/*
 * Builds a Retrofit client for two endpoints: a geolocation POST that takes an API key, and a
 * version GET with three query parameters. Each getAPI call creates a new OkHttp client, Gson
 * instance and Retrofit, so no connection state is shared between callers. The Scalars converter
 * is added before Gson, so it handles String and primitive types, while the model response types
 * here go to Gson.
 */
package in.caldevex.alkemdoctor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.caldevex.alkemdoctor.model.VersionResponse;
import in.caldevex.alkemdoctor.profile.LocationResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceCall {

    public interface ServiceAPI {
        /**
         * Sends no request body, only the key as a query parameter.
         */
        @POST("geolocate")
        @Headers("Content-Type: application/json")
        Call<LocationResponse> getLocation(@Query("key") String apiKey);
        @GET("liveconnect/liveconnect_ver")
        @Headers("Content-Type: application/json")
        Call<VersionResponse> getVersionName(@Query("idx") String idx,
                                             @Query("prod_code") String code,
                                             @Query("res_format") String format);
    }

    /**
     * Used for the connect, read and write timeouts alike, each 10 seconds.
     */
    private static long timeOutInSec = 10;

    public static ServiceAPI getAPI() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(timeOutInSec, TimeUnit.SECONDS)
                .readTimeout(timeOutInSec, TimeUnit.SECONDS)
                .writeTimeout(timeOutInSec, TimeUnit.SECONDS)
                .build();

        // The base URL ends in a slash so the relative paths resolve under it. The system property
        // "alkem.rest.url" replaces it when set.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("alkem.rest.url", "https://api.service.example/backend/web/"))
                .client(client)
                // Answers arrive on the main thread, where the callers touch views and make
                // Handlers, also on a JVM that Retrofit does not take for Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ServiceAPI.class);
    }
}
