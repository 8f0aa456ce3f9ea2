/*
 * Declares one injection method taking the SingularityApplication instance to act on.
 */
package com.briteren.barnard;

public interface SingularityApplication_GeneratedInjector {
  void injectSingularityApplication(SingularityApplication singularityApplication);
}
