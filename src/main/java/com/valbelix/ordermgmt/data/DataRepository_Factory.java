/*
 * Builds DataRepository instances for Dagger. The factory holds providers for the local and remote
 * data sources, and each get() pulls one of each and passes them to the DataRepository
 * constructor.
 */
package com.valbelix.ordermgmt.data;

import com.valbelix.ordermgmt.data.local.LocalDataSource;
import com.valbelix.ordermgmt.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public DataRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // Both providers are queried again on every call, so a new DataRepository is built each time.
    // Whether the two sources are shared or freshly made depends on how those providers are
    // scoped.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DataRepository_Factory create(Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new DataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static DataRepository newInstance(LocalDataSource localDataSource,
      RemoteDataSource remoteDataSource) {
    return new DataRepository(localDataSource, remoteDataSource);
  }
}
