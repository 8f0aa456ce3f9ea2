/*
 * Each call creates a new HelpViewModel through its no-argument constructor.
 */
package com.briteren.barnard.screens.modules.profile.help;

import dagger.internal.Provider;

public final class HelpViewModel_Factory {
  public static HelpViewModel newInstance() {
    return new HelpViewModel();
  }
}
