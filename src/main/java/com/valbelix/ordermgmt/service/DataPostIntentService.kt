/*
 * Uploads the logged-in user's locally stored, unsynced data as a foreground IntentService.
 * onCreate injects the repository and starts the foreground notification before any intent is
 * handled. onHandleIntent then runs three phases in order: order items, size ratios and wishlist
 * entries. Each phase blocks on repository calls with blockingGet, posts the pending rows, and
 * marks them synced only when the server returns code "200". Three boolean flags keep a phase from
 * starting again while it runs; each flag is reset when its phase ends or throws.
 */
package com.valbelix.ordermgmt.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.util.Log
import com.google.gson.Gson
import com.valbelix.ordermgmt.App
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.OrderDetails
import com.valbelix.ordermgmt.models.OrderOption
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.utils.AppLogger
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.PreferenceHelper

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

/**
 * IntentService handles intents one at a time on its own worker thread, so the blocking calls in
 * onHandleIntent stay off the main thread.
 */
class DataPostIntentService : IntentService("DataPostIntentService") {

    @Inject
    lateinit var dataRepository: DataRepository
    var disposables: CompositeDisposable? = null
    /**
     * While this flag is true, the order-item phase is skipped for the next sub-customer; it is
     * reset after each sub-customer's pass or on an exception.
     */
    var orderItemsSyncStarted: Boolean = false
    var sizeRatioSyncStarted: Boolean = false
    var wishlistSyncStarted: Boolean = false

    override fun onCreate() {
        super.onCreate()
        (application as App).applicationComponent.inject(this)
        disposables = CompositeDisposable()
        // The service is moved to the foreground as soon as it is created, before any intent work
        // begins.
        startForeground()
    }

    private fun startForeground() {
        val NOTIFICATION_ID = 101
        var channelId = ""
        // Notification channels exist only from Android O, so the channel is created only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel()
        }
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setContentText(getString(R.string.syncing))
            .setSmallIcon(R.drawable.ic_3f_logo)
            .setPriority(Notification.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        startForeground(NOTIFICATION_ID, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val channelId = "data_post_service"
        val channelName = "Post Background Service"
        val chan = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists does not add a second channel, so this
        // can run on every onCreate.
        manager.createNotificationChannel(chan)
        return channelId
    }

    override fun onHandleIntent(intent: Intent?) {
        // Nothing is synced unless IS_LOGIN is stored as true; a missing key reads as false.
        val sharedPreferences = PreferenceHelper.customPrefs(this, Constants.USER_PREF)
        val isLogin = sharedPreferences.getBoolean(Constants.IS_LOGIN, false)
        if (isLogin) {
            val loginUser: User = CacheUtils.loginUser
            // When the user has no sub-customers, one SubCustomer is built from the user's own
            // customerUid, used as both uuid and parent. The loops below therefore get at least
            // one entry.
            val subCustomers: List<SubCustomer> = if (loginUser.subCustomers.isNotEmpty()) {
                loginUser.subCustomers
            } else {
                val customer = SubCustomer()
                customer.uuid = loginUser.customerUid
                customer.parentCustomerUid = loginUser.customerUid
                listOf(customer)
            }

            if (subCustomers.isNotEmpty()) {
                for (user in subCustomers) {
                    try {
                        if (!orderItemsSyncStarted) {
                            orderItemsSyncStarted = true
                            // Returns the distinct catalog/unit pairs among rows at status 0; each
                            // pair is posted as a separate order.
                            val distinctList: ArrayList<OrderDetail> = dataRepository.getDistinctCatalogAndUnitUid(user.uuid, 0).blockingGet()
                            for (distinctItem in distinctList) {
                                val dbOrderItems: List<OrderItem>? = dataRepository.getOrderItemsByStatus(user.uuid!!, 0, distinctItem.catalogUid, distinctItem.unitUid).blockingGet()
                                if (dbOrderItems != null && dbOrderItems.isNotEmpty()) {
                                    val order = OrderDetails()
                                    order.order = Order(user.uuid, user.parentCustomerUid, 0, user.uuid)
                                    order.options = getOrderOptions(dbOrderItems, user.uuid!!)
                                    val json = Gson().toJson(order)
                                    Log.e("order_post--",json)
                                    // blockingGet waits for the server reply. If any call here
                                    // throws, the catch below skips this sub-customer's remaining
                                    // pairs, and the loop goes on with the next sub-customer.
                                    val status: Status? = dataRepository.postOrderItems(order).blockingGet()
                                    AppLogger.writeLogToFile(this@DataPostIntentService, json)
                                    AppLogger.writeLogToFile(this@DataPostIntentService, order.options!![0].sizecode ?: "")
                                    // Only code "200" marks the rows. Any other code, or a null
                                    // status, leaves them at status 0, so the next run posts them
                                    // again.
                                    if (status != null && status.code.equals("200")) {
                                        updateOrderItemStatus(user.uuid!!, dbOrderItems)
                                        Log.d("order_post--",status.code + " entityUid:" + status.entityUid + " entityId:" + status.entityId)
                                    }
                                    orderItemsSyncStarted = false
                                }
                            }
                            orderItemsSyncStarted = false
                        }
                    } catch (ex: Exception) {
                        orderItemsSyncStarted = false
                        ex.printStackTrace()
                    }

                }
            }

            if (subCustomers.isNotEmpty()) {
                try {
                    // Unlike the order phase, this flag is checked once for all sub-customers
                    // together rather than once per sub-customer.
                    if (!sizeRatioSyncStarted) {
                        for (user in subCustomers) {
                            sizeRatioSyncStarted = true
                            // The inner try means one sub-customer's failed fetch or post does not
                            // stop the others.
                            try {
                                val dbSizeRatioList: List<SizeRatio>? = dataRepository.getSizeRatioListByStatus(user.uuid!!, 0).blockingGet()
                                if (dbSizeRatioList != null && dbSizeRatioList.isNotEmpty()) {
                                    // All pending size ratios of one sub-customer go in a single
                                    // post.
                                    val status: Status? = dataRepository.postSizeRatioList(dbSizeRatioList).blockingGet()
                                    if (status != null && status.code.equals("200")) {
                                        updateSizeRatioStatus(user.uuid!!, dbSizeRatioList)
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        sizeRatioSyncStarted = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    sizeRatioSyncStarted = false
                }

            }

            try {
                if (!wishlistSyncStarted) {
                    // The wishlist is read by the login user's customerUid, not per sub-customer.
                    // A null customerUid throws here, and the catch below handles it.
                    val dbWishlist: List<Wishlist>? = dataRepository.getNonSyncedWishlist(loginUser.customerUid!!).blockingGet()
                    if (dbWishlist != null && dbWishlist.isNotEmpty()) {
                        val status = dataRepository.addRemoveWishlist(dbWishlist).blockingGet()
                        if (status != null) {
                            if (status.code == "200") {
                                updateSyncedWishlist(dbWishlist)
                            }
                        }
                    }
                    wishlistSyncStarted = false
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                wishlistSyncStarted = false
            }
        }
    }

    private fun updateSyncedWishlist(dbWishlist: List<Wishlist>) {
        for (wishlistItem in dbWishlist) {
            // The rows are changed in memory first and then written back through insertWishlist.
            wishlistItem.synced = 1
        }
        dataRepository.insertWishlist(dbWishlist)
    }

    private fun updateSizeRatioStatus(custUid: String, sizeRatioList: List<SizeRatio>) {
        // The row ids are collected so that one update call can set status 1 on exactly the rows
        // that were posted.
        val ids = ArrayList<Int>()
        for (sizeRatio in sizeRatioList) {
            ids.add(sizeRatio.id)
        }
        dataRepository.updateSizeRatioStatus(custUid, ids, 1).blockingGet()
        println("Updated sync status to 1")
    }

    private fun updateOrderItemStatus(custUid: String, orderItems: List<OrderItem>) {
        // unitUid ends as the unit of the last new catalog seen. Only consecutive repeats are
        // skipped: catalogs [A, A, B] give [A, B], and [A, B, A] give [A, B, A]. The items passed
        // in from onHandleIntent share one catalog and one unit, so in practice the list holds a
        // single uid.
        var unitUid: String? = null
        val catalogUids = ArrayList<String>()
        var catUid: String = ""
        for (orderItem in orderItems) {
            if (catUid != orderItem.catalogUid) {
                // toString turns a null catalogUid into the text "null".
                catUid = orderItem.catalogUid.toString()
                catalogUids.add(catUid)
                unitUid = orderItem.unitUid
            }
        }

        // This completes before returning, so the next sync phase sees these rows at status 1.
        dataRepository.updateOrderItemStatus(custUid, catalogUids, 1, unitUid).blockingGet()
        println("Updated sync status to 1")
    }

    private fun getOrderOptions(
        orderItems: List<OrderItem>,
        custUid: String
    ): List<OrderOption> {
        val orderOptions = ArrayList<OrderOption>()
        // Because catUid starts as "", the first item always creates an option unless its
        // catalogUid is "". Each run of consecutive items with the same catalog then yields one
        // option, filled from the run's first item.
        var catUid: String? = ""
        for (orderItem in orderItems) {
            if (catUid != orderItem.catalogUid) {
                val options = OrderOption()

                // q is looked up once per catalog run, keyed by the catalog, customer, unit and
                // drop of that first item.
                options.q = dataRepository.getMapByStylecodeForSync(
                    orderItem.catalogUid, custUid,
                    orderItem.unitUid, orderItem.drop
                )
                options.sc = orderItem.catalogUid
                options.sr = orderItem.sizeRatioUid
                options.rtg = orderItem.rating
                options.shtc = orderItem.shortCode
                options.img = orderItem.imageUid
                options.cmnt = orderItem.comment
                options.unitUid = orderItem.unitUid
                // Items without a drop fall back to their offer month
                options.drop = if(orderItem.drop == null || orderItem.drop!!.isEmpty() || orderItem.drop == "")  orderItem.offerMonth else orderItem.drop
                options.sizecode = orderItem.categorySizeCode
                orderOptions.add(options)
                // A null catalogUid differs from the previous value and so reaches this line,
                // where the !! throws. onHandleIntent then catches the exception and skips that
                // sub-customer's remaining pairs.
                catUid = orderItem.catalogUid!!
            }
        }
        return orderOptions
    }
}
