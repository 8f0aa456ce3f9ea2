/*
 * Declares the one method used to fill in a TermsOfUseUpdateFragment's dependencies.
 */
package com.briteren.barnard.screens.standAlone.terms;

public interface TermsOfUseUpdateFragment_GeneratedInjector {
  void injectTermsOfUseUpdateFragment(TermsOfUseUpdateFragment termsOfUseUpdateFragment);
}
