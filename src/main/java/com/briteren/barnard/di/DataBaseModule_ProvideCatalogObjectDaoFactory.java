/*
 * Gives out a CatalogObjectDao by passing an AppDatabase, requested from appDatabaseProvider on
 * each get() call, to the module's provideCatalogObjectDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.catalog.data.dao.CatalogObjectDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideCatalogObjectDaoFactory implements Provider<CatalogObjectDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideCatalogObjectDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CatalogObjectDao get() {
    return provideCatalogObjectDao(module, appDatabaseProvider.get());
  }

  /**
   * Static form of get(); checkNotNullFromProvides makes a null DAO from the module throw an
   * exception instead of being returned.
   */
  public static CatalogObjectDao provideCatalogObjectDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogObjectDao(appDatabase));
  }
}
