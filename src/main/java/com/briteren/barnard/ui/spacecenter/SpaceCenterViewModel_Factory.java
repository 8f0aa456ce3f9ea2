/*
 * Creates a SpaceCenterViewModel from seven already resolved dependencies: device instrument,
 * user, article, catalog and observatory repositories, the UI mapper and the instrument operation
 * checker. It keeps no state, so each call builds a fresh view model.
 */
package com.briteren.barnard.ui.spacecenter;

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker;
import com.briteren.barnard.data.repository.ArticleRepository;
import com.briteren.barnard.data.repository.DeviceInstrumentRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.ui.spacecenter.mapper.SpaceCenterUiMapper;


public final class SpaceCenterViewModel_Factory {
  public static SpaceCenterViewModel newInstance(DeviceInstrumentRepository deviceInstrumentRepository,
                                                 UserRepository userRepository, ArticleRepository articleRepository,
                                                 CatalogRepository catalogRepository, SpaceCenterUiMapper spaceCenterUiMapper,
                                                 ObservatoryRepositoryV2 observatoryRepositoryV2, InstrumentOperationChecker instrumentOperationChecker) {
    // Arguments go through unchanged in parameter order, so the mapper is fifth and the
    // observatory repository sixth. Changing the constructor order means changing this call to
    // match.
    return new SpaceCenterViewModel(deviceInstrumentRepository, userRepository, articleRepository, catalogRepository, spaceCenterUiMapper, observatoryRepositoryV2, instrumentOperationChecker);
  }
}
