package com.briteren.barnard.ui.mainactivity

import com.briteren.barnard.core.base.BaseActivity

/**
 * Base of the main activity: a BaseActivity whose night or day look follows [isInNightMode] on each
 * resume.
 */
abstract class AbsThemedActivity : BaseActivity()
