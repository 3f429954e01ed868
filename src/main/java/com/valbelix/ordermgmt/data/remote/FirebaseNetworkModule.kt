/*
 * Builds a Retrofit client for FCM calls that parses JSON with Gson and returns RxJava 2 types.
 */
package com.valbelix.ordermgmt.data.remote

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FirebaseNetworkModule {

    companion object {
        /**
         * BASIC level logs only the request line and response status for every FCM call.
         */
        private val httpLoggingInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC)

        /**
         * Each call builds a fresh Retrofit and OkHttpClient that share only the logging
         * interceptor; the base URL comes from the ordermgmt.fcmBaseUrl system property, or else
         * the FCM host.
         */
        fun getInstance(): Retrofit {
            // RxJava2CallAdapterFactory.create() runs each request synchronously on the
            // subscribing thread, so subscribers choose the thread.
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("ordermgmt.fcmBaseUrl", "https://fcm.googleapis.com"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build())
                .build()
            return retrofit
        }
    }
}
