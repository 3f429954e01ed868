/*
 * Product queries that call RemoteDataSource directly, skipping DataRepository, so this class
 * stores nothing locally. execute filters styles by a CatalogFilter. The other methods look up one
 * style, styles of a category, filter options, stock, related products and order details, or set
 * like and dislike. Only execute reshapes its result.
 */
package com.valbelix.ordermgmt.domain.product

import com.valbelix.ordermgmt.data.local.models.CatalogFilterOption
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the catalogue straight from the server.
 */
class FetchProductsFromServerUseCase @Inject constructor(private val remoteDataSource: RemoteDataSource) :
    UseCase<CatalogFilter, Single<MutableList<StyleMaster>>>() {

    override fun execute(parameters: CatalogFilter): Single<MutableList<StyleMaster>> {
        // Copies the list into a MutableList, so callers can sort or remove entries without
        // touching the source's list.
        return remoteDataSource.getStyleMasterList(parameters).map { it.toMutableList() }
    }

    /**
     * Several lookups take a nullable uuid and pass null on unchanged; what that returns is up to
     * the remote source.
     */
    fun getStyleMaster(uuid: String?): Single<StyleMaster> = remoteDataSource.getStyleMaster(uuid)

    fun getStyleMasterByCat(catUid: String): Single<List<StyleMaster>> =
        remoteDataSource.getStyleMasterByCat(catUid)

    fun getSubCatUidFilters(subCatUid: String): Single<List<CatalogFilterOption>> =
        remoteDataSource.getSubCatUidFilters(subCatUid)

    fun getStockDetails(uuid: String?): Single<StockQtyItemSizecodeMap> = remoteDataSource.getStockDetails(uuid)

    fun getLikedProducts(catalogUid: String): Single<List<StyleMaster>> = remoteDataSource.getLikedProducts(catalogUid)

    fun getBoughtProducts(catalogUid: String): Single<List<StyleMaster>> = remoteDataSource.getBoughtProducts(catalogUid)

    fun getSimilarProducts(catalogUid: String): Single<List<StyleMaster>> = remoteDataSource.getSimilarProducts(catalogUid)

    fun getOrderDetailsByCatalogUid(uuid: String): Single<List<OrderDetail>> =
        remoteDataSource.getOrderDetailsByCatalogUid(uuid)

    /**
     * Like and dislike are separate calls, each returning a Status. This class keeps no liked
     * state, so any state on screen is the caller's to update.
     */
    fun setLikedStatus(uuid: String?): Single<Status> = remoteDataSource.setLikedStatus(uuid)

    fun setDisLikedStatus(uuid: String?): Single<Status> = remoteDataSource.setDisLikedStatus(uuid)
}
