/*
 * Dagger module supplying app-wide objects: the Context it was built with, one DataRepository over
 * the local and remote data sources, and one RxBus. @Singleton makes each one instance within its
 * component.
 */
package com.valbelix.ordermgmt.di.modules

import android.content.Context
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.LocalDataSource
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.utils.RxBus
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val context: Context) {

    @Provides
    @Singleton
    fun providesApplicationContext(): Context = context

    @Provides
    @Singleton
    fun providerDataRepository(localDataSource: LocalDataSource, remoteDataSource: RemoteDataSource): DataRepository =
        DataRepository(localDataSource, remoteDataSource)

    @Provides
    @Singleton
    fun providerRxBus(): RxBus = RxBus()
}
