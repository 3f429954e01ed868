/*
 * Reads and writes StyleMaster records through DataRepository for the catalog. execute returns the
 * list for a CatalogFilter, and the other lookups go by uuid, short code, category type with
 * design group, or collection. saveOrUpdateStyleMasterList runs synchronously: it fetches each
 * incoming row by uuid and copies the stored orderId, id and tenantUid onto it before writing, so
 * those local values survive a refresh. getMustBuyUnOrderedList turns a cursor of product uid,
 * ordered quantity and required quantity into MustBuyItem values.
 */
package com.valbelix.ordermgmt.domain.styleMaster

import androidx.room.EmptyResultSetException

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.MustBuyItem

import io.reactivex.Single

import java.util.Locale

import javax.inject.Inject

class StyleMasterUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<CatalogFilter, Single<List<StyleMaster>>>() {

    override fun execute(parameters: CatalogFilter): Single<List<StyleMaster>> {
        return dataRepository.getStyleMasterList(parameters)
    }

    fun saveStyleMasterList(styleMasterList: List<StyleMaster>): Single<Unit> {
        return dataRepository.saveStyleMasterList(styleMasterList)
    }

    private fun updateStyleMaster(styleMaster: StyleMaster) {
        return dataRepository.updateStyleMaster(styleMaster)
    }

    /**
     * Blocks the calling thread on one lookup per item, and items are handled one at a time in
     * list order.
     */
    fun saveOrUpdateStyleMasterList(styleMasterList: List<StyleMaster>) {
        for (styleMaster in styleMasterList) {
            try {
                val existingStyleMaster = dataRepository.getStyleMasterByUuid(styleMaster.uuid).blockingGet()
                if (existingStyleMaster.uuid.isNullOrEmpty()) {
                    dataRepository.updateStyleMaster(styleMaster)
                } else {
                    // keep the locally stored identifiers of the existing row
                    styleMaster.apply {
                        orderId = existingStyleMaster.orderId
                        id = existingStyleMaster.id
                        tenantUid = existingStyleMaster.tenantUid

                        updateStyleMaster(this)
                    }
                }
            } catch (e: EmptyResultSetException) {
                dataRepository.updateStyleMaster(styleMaster)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getStyleMasterByUuid(uuid: String?): Single<StyleMaster> {
        return dataRepository.getStyleMasterByUuid(uuid)
    }

    fun getStyleMasterByShortCode(
        shortCode: String,
        subCatUid: String,
        catUid: String
    ): Single<List<StyleMaster>> {
        // Only the short code is upper-cased with the default locale; subCatUid and catUid are
        // passed through as given.
        return dataRepository.getStyleMasterByShortCode(shortCode.uppercase(Locale.getDefault()), subCatUid, catUid)
    }

    fun getMustBuyUnOrderedList(): List<MustBuyItem> {
        // use closes the cursor once reading ends, even if reading throws.
        return dataRepository.getMustBuyUnOrderedList().use { cursor -> cursor.run {
            val mustBuyList = mutableListOf<MustBuyItem>()
            if (count > 0) {
                while (moveToNext()) {
                    // Columns are read by position: 0 is the product uid, 1 the ordered quantity
                    // and 2 the required quantity. The repository query must keep that column
                    // order.
                    val productUid = getString(0)
                    val orderedQty = getInt(1)
                    val quantity = getInt(2)
                    // The second argument is the quantity still to order. For example, a quantity
                    // of 12 with 5 ordered gives 7, and the value goes negative if more was
                    // ordered than required.
                    mustBuyList.add(MustBuyItem(productUid, quantity - orderedQty, quantity))
                }
            }
            mustBuyList
        } }

    }

    fun getByCatTypeAndDesignGroup(categoryType: String, shortCode: String): Single<List<StyleMaster>> {
        // Both arguments are upper-cased with the default locale before the query.
        return dataRepository.getByCatTypeAndDesignGroup(categoryType.uppercase(Locale.getDefault()), shortCode.uppercase(Locale.getDefault()))
    }


    fun getProductsByCatCollection(catCollection: String?, categoryName: String?)
    : Single<List<StyleMaster>> {
        return dataRepository.getProductsByCatCollection(catCollection, categoryName)
    }


}
