/*
 * Supplies an InstrumentConnexionsDao by asking appDatabaseProvider for an AppDatabase on every
 * get() call and passing it to the module's provideInstrumentConnexionsDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.InstrumentConnexionsDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideInstrumentConnexionsDaoFactory implements Provider<InstrumentConnexionsDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideInstrumentConnexionsDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public InstrumentConnexionsDao get() {
    return provideInstrumentConnexionsDao(module, appDatabaseProvider.get());
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws when the module method
   * returns null, so a null DAO never leaves this method.
   */
  public static InstrumentConnexionsDao provideInstrumentConnexionsDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentConnexionsDao(appDatabase));
  }
}
