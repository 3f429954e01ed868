/*
 * execute hands a SizeRatio list to DataRepository.saveSizeSet and returns nothing, so the caller
 * gets no count or result back.
 */
package com.valbelix.ordermgmt.domain.sizeset

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.domain.UseCase
import javax.inject.Inject

class SaveSizeSetUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<List<SizeRatio>, Unit>() {

    override fun execute(parameters: List<SizeRatio>) {
        dataRepository.saveSizeSet(parameters)
    }
}
