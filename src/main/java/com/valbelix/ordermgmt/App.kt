/*
 * Application class that builds the Dagger graph on first read of applicationComponent, wiring the
 * application, database and network modules with the API base URL. It also initializes Paper
 * storage when the process starts.
 */
package com.valbelix.ordermgmt

import android.app.Application

import com.valbelix.ordermgmt.di.components.ApplicationComponent
import com.valbelix.ordermgmt.di.components.DaggerApplicationComponent
import com.valbelix.ordermgmt.di.modules.ApplicationModule
import com.valbelix.ordermgmt.di.modules.DbModule
import com.valbelix.ordermgmt.di.modules.NetworkModule

import io.paperdb.Paper

class App : Application() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    val applicationComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerApplicationComponent
                .builder()
                .applicationModule(ApplicationModule(this))
                .dbModule(DbModule(this))
                .networkModule(NetworkModule("https://orders.example/api/", this@App))
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        DbModule(this)
        Paper.init(this)
    }
}
