/*
 * Builds a cold flow that sends profile changes through the version-2 user API, with an optional
 * avatar as a multipart part. It then writes the returned user to the local data source and emits
 * that user once. Nothing runs until collection, and the local write blocks the collecting
 * coroutine before the emission.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

fun updateUserV2Flow(
    avatarFile: File?,
    repository: UserRepository,
    userName: String?,
    firstName: String?,
    lastName: String?,
    interests: List<Int>?,
    eulaVersion: String?,
    privacyVersion: String?
): Flow<User> {
    return flow {
        // A null file means no avatar part is sent.
        val avatarPart = avatarFile?.let {
            val requestFile: RequestBody = avatarFile.asRequestBody("image/png".toMediaTypeOrNull())
            // Sent under the form field "avatar" with the file's raw bytes.
            MultipartBody.Part.createFormData("avatar", "avatar.jpg", requestFile)
        }
        val user = repository.orionUserAPIV2.updateProfile(
            orionToken = repository.getToken(),
            userId = repository.getUserId(),
            userName = userName,
            firstName = firstName,
            lastName = lastName,
            interests = interests,
            avatar = avatarPart,
            eulaVersion = eulaVersion,
            privacyPolicyVersion = privacyVersion
        )
        // The emit waits for the local save, so a failing save throws here and the collector never
        // receives the user.
        repository.userLocalDataSource.updateUser(user).blockingAwait()
        emit(user)
    }
}
