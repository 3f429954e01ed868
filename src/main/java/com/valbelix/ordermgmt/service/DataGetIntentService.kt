/*
 * Runs as a foreground IntentService. onCreate injects the fields and posts an ongoing
 * minimum-priority notification before any intent is handled. onHandleIntent stops unless the
 * login preference is set and the cached login user has a customer uid. It then calls the server
 * in a fixed order, blocking on each call, and wraps every part in syncPart. Size ratios from the
 * server are merged with the stored ones before saving, so matching local rows are reused and
 * unposted edits survive.
 */
package com.valbelix.ordermgmt.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.valbelix.ordermgmt.App
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.domain.homePage.HomePageUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.sizeset.FetchSizeSetUseCase
import com.valbelix.ordermgmt.domain.sizeset.SaveSizeSetUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.domain.wishlist.FetchLocalWishlistUseCase
import com.valbelix.ordermgmt.domain.wishlist.FetchServerWishlistUseCase
import com.valbelix.ordermgmt.events.HomePageConfigEvent
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.PreferenceHelper
import com.valbelix.ordermgmt.utils.RxBus

import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

/**
 * Down-sync, the counterpart of [DataPostIntentService]: on the worker thread it reloads from the
 * server what the screens read locally (categories, catalogue, catalogue prices, size ratios, wish
 * list, user targets) and the home page config, which it also publishes on the [RxBus]. Each part
 * runs on its own, so one failure leaves the others to finish.
 */
class DataGetIntentService : IntentService("DataGetIntentService") {

    /**
     * The application component fills these in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dataRepository: DataRepository
    @Inject lateinit var rxBus: RxBus
    @Inject lateinit var saveSizeSetUseCase: SaveSizeSetUseCase
    @Inject lateinit var addToCartUseCase: AddToCartUseCase
    @Inject lateinit var fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase
    @Inject lateinit var saveCategoriesUseCase: SaveCategoriesUseCase
    @Inject lateinit var fetchServerWishlistUseCase: FetchServerWishlistUseCase
    @Inject lateinit var fetchLocalWishlistUseCase: FetchLocalWishlistUseCase
    @Inject lateinit var fetchSizeSetUseCase: FetchSizeSetUseCase
    @Inject lateinit var fetchProductFromServerUseCase: FetchProductsFromServerUseCase
    @Inject lateinit var styleMasterUseCase: StyleMasterUseCase
    @Inject lateinit var userUseCase: UserUseCase
    @Inject lateinit var orderItemUseCase: OrderItemUseCase
    @Inject lateinit var catalogPriceUseCase: CatalogPriceUseCase
    @Inject lateinit var homePageConfig: HomePageUseCase

    override fun onCreate() {
        super.onCreate()
        (application as App).applicationComponent.inject(this)
        // Entering the foreground in onCreate, before the first intent is handled, keeps the
        // notification up for the whole sync.
        startForeground()
    }

    private fun startForeground() {
        // Notification channels exist only from Android O, and older versions ignore the builder's
        // channel id, so an empty id is passed there.
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "data_get_service"
            // IMPORTANCE_NONE keeps this channel quiet. Creating a channel again with an existing
            // id does not reset the importance already set for it.
            val channel = NotificationChannel(channelId, "Get Background Service", NotificationManager.IMPORTANCE_NONE)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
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

    override fun onHandleIntent(intent: Intent?) {
        // Nothing is synced while the stored login flag is false or missing; the flag is read from
        // the user preferences on every intent.
        if (!PreferenceHelper.customPrefs(this, Constants.USER_PREF).getBoolean(Constants.IS_LOGIN, false)) return
        // A cached user without a customer uid also ends the run, because every part below needs
        // that uid.
        val customerUid = CacheUtils.loginUser.customerUid ?: return

        // Each part blocks the worker thread until its Single finishes. IntentService handles one
        // intent at a time, so a second sync request waits for this run to end.
        syncPart {
            saveCategoriesUseCase.execute(fetchCategoriesFromServerUseCase.execute(customerUid).blockingGet())
        }
        syncPart {
            // The catalogue fetched with a default CatalogFilter is saved, or updates the stored
            // style master list.
            styleMasterUseCase.saveOrUpdateStyleMasterList(fetchProductFromServerUseCase.execute(CatalogFilter()).blockingGet())
        }
        // Catalogue prices are synced only when the cached flag is exactly 1.
        if (CacheUtils.enableCatalogPriceGzipApi == 1) syncPart { catalogPriceUseCase.syncCatalogPrice().blockingGet() }
        // Server ratios go through mergeSizeRatios first, so stored row ids are reused and local
        // ratios with unposted edits are not replaced.
        syncPart { saveSizeSetUseCase.execute(mergeSizeRatios(dataRepository.getSizeRatio().blockingGet())) }
        syncPart {
            // Wish list changes not yet posted would be overwritten, so they wait for the next run.
            if (dataRepository.getNonSyncedWishlist(customerUid).blockingGet().isEmpty()) {
                fetchServerWishlistUseCase.execute(Unit).blockingGet()
            }
        }
        // Fetch and save share one part, so a failed fetch throws before the save and the stored
        // targets stay as they were.
        syncPart { dataRepository.saveUserTarget(dataRepository.getUserTarget(customerUid).blockingGet()) }
        // The config is only published, not stored here; if the fetch fails, no event is sent.
        syncPart { rxBus.publish(HomePageConfigEvent(homePageConfig.execute(customerUid).blockingGet())) }
    }

    /**
     * Server ratios take the id of the stored ratio for the same store, category, size and code,
     * so they replace it; a stored ratio with unposted changes is kept instead.
     */
    private fun mergeSizeRatios(serverRatios: List<SizeRatio>): List<SizeRatio> {
        // Collects, for each distinct customer in the server list, the stored ratios of status 0
        // and of status 1. Server rows without a customer uid add no lookup. Every lookup blocks
        // the worker thread.
        val stored = serverRatios.mapNotNull { it.customerUid }.distinct().flatMap { customerUid ->
            dataRepository.getSizeRatioListByStatus(customerUid, 0).blockingGet() +
                    dataRepository.getSizeRatioListByStatus(customerUid, 1).blockingGet()
        }
        return serverRatios.mapNotNull { ratio ->
            val local = stored.firstOrNull {
                // Two ratios match when customer, category, sub category, trimmed size code and
                // ratio code are all equal; the first stored match is used.
                it.customerUid == ratio.customerUid && it.catUid == ratio.catUid && it.subCatUid == ratio.subCatUid &&
                        it.sizeCode?.trim() == ratio.sizeCode?.trim() && it.sizeRatioCode == ratio.sizeRatioCode
            }
            // Example: a stored match with id 7 and isSynced 0 drops the server row, keeping the
            // local edit. If the match has isSynced 1, the server row is saved with id 7. With no
            // match, the row gets id 0. Every kept row is marked isSynced 1.
            if (local?.isSynced == 0) null else ratio.copy(id = local?.id ?: 0, isSynced = 1)
        }
    }

    /**
     * Logs an Exception from the part and goes on, so a failed part never stops the parts after
     * it. Throwables that are not Exceptions still propagate.
     */
    private inline fun syncPart(part: () -> Unit) {
        try {
            part()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * startForeground rejects id 0, so this must stay non-zero.
         */
        private const val NOTIFICATION_ID = 102
    }
}
