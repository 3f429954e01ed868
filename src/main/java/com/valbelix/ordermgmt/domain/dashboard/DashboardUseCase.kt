/*
 * Passes a map of string pairs to DataRepository.getDashboard and returns its ResponseDTO
 * unchanged; which keys matter is not decided here.
 */
package com.valbelix.ordermgmt.domain.dashboard

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import io.reactivex.Single
import javax.inject.Inject

class DashboardUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<HashMap<String, String>, Single<ResponseDTO>>() {

    override fun execute(parameters: HashMap<String, String>): Single<ResponseDTO> {
        return dataRepository.getDashboard(parameters)
    }
}
