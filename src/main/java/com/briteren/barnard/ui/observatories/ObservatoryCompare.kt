package com.briteren.barnard.ui.observatories

import com.briteren.barnard.data.model.OrionObservatory

/**
 * Whether two observatory objects stand for the same observatory (same id), whatever their edited
 * fields.
 */
fun OrionObservatory.compare(other: OrionObservatory): Boolean = id == other.id
