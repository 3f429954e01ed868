/*
 * Keeps the home page config in two places: execute fetches it from RemoteDataSource and stores it
 * through DataRepository, and getHomePageConfigLocal reads it back as a Flowable.
 */
package com.valbelix.ordermgmt.domain.homePage

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.HomePageConfig
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.domain.UseCase
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * execute loads the home page config from the server and stores it for getHomePageConfigLocal.
 */
class HomePageUseCase @Inject constructor(
    private val remoteDataSource: RemoteDataSource,
    private val dataRepository: DataRepository
) : UseCase<String, Single<HomePageConfig>>() {

    override fun execute(parameters: String): Single<HomePageConfig> {
        return remoteDataSource.getHomePageConfig(parameters)
            .flatMap { config -> dataRepository.saveHomePageConfig(config).map { config } }
    }

    fun getHomePageConfigLocal(tenantUid: String?): Flowable<HomePageConfig> {
        return dataRepository.getHomePageConfigLocal(tenantUid)
    }
}
