/*
 * Declares the single method through which AcquisitionExpertModeFragment receives its
 * dependencies.
 */
package com.briteren.barnard.ui.companion;

public interface AcquisitionExpertModeFragment_GeneratedInjector {void injectAcquisitionExpertModeFragment(
      AcquisitionExpertModeFragment acquisitionExpertModeFragment);
}
