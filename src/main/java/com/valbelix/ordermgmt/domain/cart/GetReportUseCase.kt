/*
 * Exposes the repository's report call through the UseCase contract, along with loading the
 * ship-to party choices and saving the chosen party, each returned as the repository's Single
 * unchanged.
 */
package com.valbelix.ordermgmt.domain.cart

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.ShipPartyDetails
import com.valbelix.ordermgmt.models.Status
import io.reactivex.Single
import javax.inject.Inject

class GetReportUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<Unit>>() {

    /**
     * The Unit parameter carries nothing, so the report Single is taken straight from the
     * repository.
     */
    override fun execute(parameters: Unit): Single<Unit> {
        return dataRepository.getReport()
    }

    fun getShipToDropDown(): Single<List<ShipPartyDetails>> {
        return dataRepository.getShipToDropDown()
    }

    fun setShipToDetails(shipPartyDetails: ShipPartyDetails): Single<Status> {
        return dataRepository.setShipToDetails(shipPartyDetails)
    }

}
