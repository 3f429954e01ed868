/*
 * Builds the HTTP stack behind ApiService. Dagger resolves it bottom-up: the disk cache goes into
 * the OkHttp client, and the client and Gson go into Retrofit. Retrofit then creates the
 * ApiService proxy, and each piece is made once.
 */
package com.valbelix.ordermgmt.di.modules

import android.content.Context
import com.google.gson.Gson
import com.valbelix.ordermgmt.data.remote.ApiService
import dagger.Module
import dagger.Provides
import java.io.File
import java.net.CookieManager
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The system property ordermgmt.apiBaseUrl, when set, replaces the given base URL. The client keeps the
 * session cookie the server sets at sign-in, as only the sign-in call sends credentials.
 */
@Module
class NetworkModule(private val baseUrl: String, private val context: Context) {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Responses are cached in an http folder under the app cache directory, capped at 10L * 1024 *
     * 1024 = 10,485,760 bytes; OkHttp evicts older entries past that.
     */
    @Provides
    @Singleton
    fun provideOkHttpCache(): Cache = Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache): OkHttpClient = OkHttpClient.Builder().cache(cache)
        .cookieJar(JavaNetCookieJar(CookieManager())).build()

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("ordermgmt.apiBaseUrl") ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
