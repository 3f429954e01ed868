package com.valbelix.ordermgmt.di.modules

import android.content.Context
import androidx.room.Room
import com.valbelix.ordermgmt.data.local.AppDatabase
import com.valbelix.ordermgmt.utils.Constants
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DbModule(private val context: Context) {

    /** The repository runs some Room queries on the calling thread, the main one included. */
    @Provides
    @Singleton
    fun providesAppDatabase(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, Constants.DATABASE_NAME)
            .allowMainThreadQueries().build()
}
