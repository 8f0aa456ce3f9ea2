/*
 * Builds MainViewModel from seven dependencies, which it holds as Providers. The constructor only
 * stores the providers. get() resolves each provider when it is called, in the constructor's
 * parameter order, and hands the results to newInstance. newInstance calls the MainViewModel
 * constructor. Callers that already have resolved values can call newInstance directly and skip
 * the providers.
 */
package com.briteren.barnard.ui.mainactivity;

import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.data.log.LogHandler;
import com.briteren.barnard.data.model.response.UnauthorizedEvent;
import com.briteren.barnard.data.repository.DeviceInstrumentRepository;
import com.briteren.barnard.data.repository.OperationReportRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.core.preferences.PreferencesRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MainViewModel_Factory implements Provider<MainViewModel> {
  private final Provider<OperationReportRepository> operationReportRepositoryProvider;

  private final Provider<DeviceInstrumentRepository> deviceInstrumentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogHandler> logHandlerProvider;

  /**
   * Supplies the MutableSharedFlow of UnauthorizedEvent values passed into the view model. Whether
   * each view model gets the same flow depends on how this provider is bound.
   */
  private final Provider<MutableSharedFlow<UnauthorizedEvent>> unauthorizedEventsFlowProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public MainViewModel_Factory(Provider<OperationReportRepository> operationReportRepositoryProvider,
      Provider<DeviceInstrumentRepository> deviceInstrumentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<LogHandler> logHandlerProvider,
      Provider<MutableSharedFlow<UnauthorizedEvent>> unauthorizedEventsFlowProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    // Only references are stored here. No dependency is resolved or created until get() runs.
    this.operationReportRepositoryProvider = operationReportRepositoryProvider;
    this.deviceInstrumentRepositoryProvider = deviceInstrumentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.unauthorizedEventsFlowProvider = unauthorizedEventsFlowProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call resolves all seven providers again and builds a new MainViewModel. Whether the
    // dependencies are new as well depends on each provider's scope. The argument order must match
    // newInstance's parameters, because several of them could be mixed up only through their
    // types.
    return newInstance(operationReportRepositoryProvider.get(), deviceInstrumentRepositoryProvider.get(), userRepositoryProvider.get(), logHandlerProvider.get(), unauthorizedEventsFlowProvider.get(), preferencesRepositoryProvider.get(), userManagerProvider.get());
  }

  /**
   * Takes the resolved values in the same order as MainViewModel's constructor. Adding a
   * dependency means changing the fields, the constructor, get() and this signature together.
   */
  public static MainViewModel newInstance(
      OperationReportRepository operationReportRepository,
      DeviceInstrumentRepository deviceInstrumentRepository, UserRepository userRepository,
      LogHandler logHandler, MutableSharedFlow<UnauthorizedEvent> unauthorizedEventsFlow,
      PreferencesRepository preferencesRepository, UserManager userManager) {
    return new MainViewModel(operationReportRepository, deviceInstrumentRepository, userRepository, logHandler, unauthorizedEventsFlow, preferencesRepository, userManager);
  }
}
