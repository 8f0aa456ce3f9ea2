/*
 * Registration screen state: registerNewUser calls the user repository's register inside a
 * coroutine, uploads an avatar through an RxJava call when one is given and registration
 * succeeded, and publishes one outcome through registerResult. saveChosenPicture writes a picked
 * bitmap to a cache JPEG that can then be passed in as the avatar file. Device info and terms
 * acceptance are sent in their own coroutines.
 */
package com.briteren.barnard.ui.welcome

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briteren.barnard.data.model.Device
import com.briteren.barnard.data.repository.DeviceInstrumentRepository
import com.briteren.barnard.data.repository.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val deviceInstrumentRepository: DeviceInstrumentRepository,
) : ViewModel() {
    /**
     * Written with value rather than postValue, so every write here happens on the main thread:
     * viewModelScope runs on Main, and the upload callbacks are observed on the main thread.
     */
    val registerResult = MutableLiveData<RegisterResult>()

    fun registerNewUser(
        username: String,
        email: String,
        password: String,
        firstName: String?,
        lastName: String?,
        avatarFile: File?,
    ) {
        viewModelScope.launch {
            // Missing first or last names are sent as empty strings.
            val result = userRepository.register(username, email, password, firstName.orEmpty(), lastName.orEmpty())
            // After a successful registration, upload the chosen avatar before reporting success
            if (avatarFile != null && result == RegisterResult.Success) {
                userRepository
                    .updateUser(avatarFile = avatarFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Success is reported only once the upload completes.
                        registerResult.value = RegisterResult.Success
                    }, {
                        Timber.e(it)
                        // An upload failure reports UnknownError, even though registration already
                        // succeeded.
                        registerResult.value = RegisterResult.UnknownError
                    })
            } else registerResult.value = result
        }
    }

    fun saveChosenPicture(context: Context, pic: Bitmap): File {
        // Uses a fixed name, so each call overwrites the previous picture.
        val picFile = File(context.cacheDir, "profilePic.jpg")

        FileOutputStream(picFile).use { out ->
            pic.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
        return picFile
    }

    fun sendDeviceInfo(context: Context) {
        // Built on the calling thread before the coroutine starts.
        val device = Device.generateFromDevice(context)
        viewModelScope.launch {
            deviceInstrumentRepository.sendDeviceInfo(device)
        }
    }

    fun setAcceptedTerms() {
        viewModelScope.launch {
            userRepository.saveAcceptedTerms()
        }
    }
}
