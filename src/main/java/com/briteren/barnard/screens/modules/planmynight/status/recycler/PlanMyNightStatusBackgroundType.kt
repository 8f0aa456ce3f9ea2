package com.briteren.barnard.screens.modules.planmynight.status.recycler

/**
 * Which corners of a status row are rounded: ALL for a target with no attempt below it, TOP for
 * a target followed by attempts, BOTTOM for the last attempt and NONE for the attempts between.
 */
enum class PlanMyNightStatusBackgroundType { ALL, TOP, BOTTOM, NONE }
