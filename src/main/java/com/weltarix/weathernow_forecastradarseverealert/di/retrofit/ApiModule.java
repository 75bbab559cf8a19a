/*
 * Builds the network stack as Dagger singletons: a Gson, an OkHttpClient that can rewrite request
 * hosts, a Retrofit that joins the two with a Gson converter and an RxJava 2 call adapter, and the
 * ApiService that Retrofit creates. Each provider takes the previous one's result, so one client
 * and one converter serve every call.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;

import java.io.IOException;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    /**
     * Retrofit resolves each endpoint's relative path against this base, which must end in '/', as
     * it does.
     */
    private static final String BASE_URL = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/";

    @Provides
    @Singleton
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The system property "weather.server" (for example http://localhost:8089) sends every
        // request to that server, keeping its path and query. Without it nothing changes.
        final HttpUrl server = HttpUrl.parse(System.getProperty("weather.server", ""));
        // HttpUrl.parse returns null for the empty default and for any text that is not an http or
        // https URL, and then no interceptor is added.
        if (server != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }
            });
        }
        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService providesApiService(Retrofit retrofit) {
        // create returns a proxy whose methods make the calls declared on ApiService through this
        // Retrofit.
        return retrofit.create(ApiService.class);
    }
}
