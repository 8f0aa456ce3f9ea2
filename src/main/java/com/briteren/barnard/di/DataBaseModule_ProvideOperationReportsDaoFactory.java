/*
 * Supplies an OperationReportDao by handing an AppDatabase, fetched from appDatabaseProvider on
 * each get() call, to the module method provideOperationReportsDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.OperationReportDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideOperationReportsDaoFactory implements Provider<OperationReportDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideOperationReportsDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OperationReportDao get() {
    return provideOperationReportsDao(module, appDatabaseProvider.get());
  }

  /**
   * The method name says Reports while the type returned is OperationReportDao;
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static OperationReportDao provideOperationReportsDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationReportsDao(appDatabase));
  }
}
