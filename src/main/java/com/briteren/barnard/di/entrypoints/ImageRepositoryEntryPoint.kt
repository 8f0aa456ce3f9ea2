/*
 * Declares one accessor through which callers get the ImageRepository instance.
 */
package com.briteren.barnard.di.entrypoints

import com.briteren.barnard.data.repository.image.ImageRepository

interface ImageRepositoryEntryPoint {
    fun getImageRepository(): ImageRepository
}
