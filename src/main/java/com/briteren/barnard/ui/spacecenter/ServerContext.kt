package com.briteren.barnard.ui.spacecenter

import com.briteren.barnard.BuildConfig

/**
 * Backends the debug context selector of the space center can show; each with its base URL.
 */
enum class ServerContext(val url: String) {
    DEFAULT(BuildConfig.BACKEND_URL),
}
