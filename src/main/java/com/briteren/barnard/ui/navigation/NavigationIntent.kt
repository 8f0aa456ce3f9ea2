package com.briteren.barnard.ui.navigation

import android.os.Bundle

/**
 * Collect information about a Navigation Intent
 */
data class NavigationIntent(
    val fragmentKey: FragmentDestinationKey,
    val bundle: Bundle? = null
)
