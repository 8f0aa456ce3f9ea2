package com.briteren.barnard.screens.modules.explore.categories

/**
 * The catalogue categories, in the order of R.array.explore_categories whose index a category
 * screen receives.
 */
enum class Categories { ALL, NEBULA, GALAXY, CLUSTER, SOLAR, STARS, MESSIER, OTHER }
