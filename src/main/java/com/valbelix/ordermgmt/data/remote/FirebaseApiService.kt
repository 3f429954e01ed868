package com.valbelix.ordermgmt.data.remote

import com.valbelix.ordermgmt.notification.Notification
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Push send; serverKey is the full Authorization value ("key=…").
 */
interface FirebaseApiService {

    @POST("fcm/send")
    fun submitNotification(@Header("Authorization") serverKey: String, @Body notification: Notification): Single<ResponseBody>
}
