package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.domain.converters.profile.ProfileConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The profile page: user name and picture, used storage and the saved observations, shown one
 * by one (LIST) or grouped by object (FOLDER).
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val converter: ProfileConverter,
    internal val observationImageRepository: ObservationImageRepository,
) : BaseViewModel() {

    /** icon: the view-option button's picture while this mode is shown. */
    enum class ListViewMode(@DrawableRes val icon: Int) {
        LIST(R.drawable.ic_dashboard_black),
        FOLDER(R.drawable.ic_folder_gradient),
    }

    class ProfileViewState(
        val storageUsed: String,
        val storageProgress: Int,
        val observationImages: List<AbstractDataModel>,
        val displayMode: ListViewMode,
    )

    var listDisplayMode = ListViewMode.FOLDER
        private set

    internal val _profileViewState = MutableLiveData<ProfileViewState?>()
    val profileViewState: LiveData<ProfileViewState?> = _profileViewState

    internal val _currentUserPictureViewState = MutableLiveData<Bitmap?>()
    val currentUserPictureViewState: LiveData<Bitmap?> = _currentUserPictureViewState

    private val _currentUserNameViewState = MutableLiveData<String>()
    val currentUserNameViewState: LiveData<String> = _currentUserNameViewState

    fun getUser() = launch {
        userRepository.getUserV2().collect { user ->
            user ?: return@collect
            _currentUserNameViewState.postValue(user.userName)
            userRepository.getUserAvatarV2(user).collect {
                // postValue works from any thread; a null picture is published unchanged.
                _currentUserPictureViewState.postValue(it)
            }
        }
    }

    fun initPage() = launch {
        withLoading {
            // Fetches the profile once, converts it to a view state and publishes it.
            // getProfile runs once, before the flow is built, so its exceptions leave before any
            // conversion.
            flowOf(observationImageRepository.getProfile())
                // listDisplayMode is read at each emission, so a mode change affects only responses
                // converted afterwards.
                .map { converter.convertProfilePage(it, listDisplayMode) }
                // postValue works from background coroutines; a null view state is published
                // unchanged.
                .collect { _profileViewState.postValue(it) }
        }
    }

    /** Switches between LIST and FOLDER and reloads the page in the new mode. */
    fun updateViewMode() {
        listDisplayMode = if (listDisplayMode == ListViewMode.LIST) ListViewMode.FOLDER else ListViewMode.LIST
        initPage()
    }

    fun saveChosenPicture(picture: Bitmap) = launch {
        // Each file the save emits triggers both a picture update and a profile update.
        userRepository
            .saveUserAvatarV2(picture)
            .collect { file ->
                // The picture is shown before updateProfile runs, so the view updates even if
                // updateProfile then throws.
                _currentUserPictureViewState.postValue(picture)

                userRepository.updateProfile(
                    avatarFile = file
                ).collect()
            }
    }
}
