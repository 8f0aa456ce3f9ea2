/*
 * Uploads profile changes and an optional avatar for the current user through the profile API. It
 * then emits the user returned by the API to the given collector.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun UserRepository.updateProfileAndEmit(
    avatarFile: File?,
    collector: FlowCollector<User>,
    userName: String?,
    firstName: String?,
    lastName: String?,
    interests: List<Int>?
){
    // A null file sends no avatar part. Otherwise the file is sent as the form field "avatar" with
    // a PNG media type.
    val requestBodyAvatar: MultipartBody.Part? = avatarFile?.let {
        it.asRequestBody("image/png".toMediaTypeOrNull())
            .let { req -> MultipartBody.Part.createFormData("avatar", "avatar.jpg", req) }
    }
    collector.emit(
        orionUserAPIV2.updateProfile(
            orionToken = getToken(),
            userId = getUserId(),
            userName = userName,
            firstName = firstName,
            lastName = lastName,
            interests = interests,
            avatar = requestBodyAvatar
        )
    )
}
