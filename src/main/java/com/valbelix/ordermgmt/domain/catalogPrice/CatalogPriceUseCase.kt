/*
 * Reads stored catalogue prices and refreshes them from a gzipped JSON download. The sync
 * decompresses the download, parses it with Gson, saves it through DataRepository, and emits the
 * number of parsed entries.
 */
package com.valbelix.ordermgmt.domain.catalogPrice

import com.google.gson.Gson
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPrice
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import io.reactivex.Single
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import javax.inject.Inject

class CatalogPriceUseCase @Inject constructor(
    private val dataRepository: DataRepository,
    private val remoteDataSource: RemoteDataSource
) {

    fun getCatalogPrice(uuid: String): Single<List<CatalogPriceItem>> {
        return dataRepository.getCatalogPrice(uuid)
    }

    // Downloads the gzipped price list and stores it locally
    fun syncCatalogPrice(): Single<Int> {
        return remoteDataSource.getCatalogPriceJsonAsZip().map { body ->
            val prices = InputStreamReader(GZIPInputStream(body.byteStream())).use {
                Gson().fromJson(it, CatalogPrice::class.java)
            }
            // Saving runs inside map on the thread the download emits on; an exception here fails
            // the Single.
            dataRepository.saveCatalogPrice(prices)
            prices.size
        }
    }
}
