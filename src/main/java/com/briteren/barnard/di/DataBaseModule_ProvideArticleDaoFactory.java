/*
 * Supplies an ArticlesDao by asking appDatabaseProvider for an AppDatabase on each get() and
 * passing it to the module's provideArticleDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ArticlesDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideArticleDaoFactory implements Provider<ArticlesDao> {
  private final DataBaseModule module;

  /**
   * Holds a provider of the AppDatabase type that DataBaseModule_ProvideDatabaseFactory builds.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideArticleDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ArticlesDao get() {
    return provideArticleDao(module, appDatabaseProvider.get());
  }

  public static ArticlesDao provideArticleDao(DataBaseModule instance, AppDatabase appDatabase) {
    // Throws if the module returns a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(appDatabase));
  }
}
