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
            userRepository.getUserAvatarV2(user).collect(UserPictureCollector(this@ProfileViewModel))
        }
    }

    fun initPage() = launch {
        withLoading {
            InitPageLoader(this@ProfileViewModel).load()
        }
    }

    /** Switches between LIST and FOLDER and reloads the page in the new mode. */
    fun updateViewMode() {
        listDisplayMode = if (listDisplayMode == ListViewMode.LIST) ListViewMode.FOLDER else ListViewMode.LIST
        initPage()
    }

    fun saveChosenPicture(picture: Bitmap) = launch {
        SaveChosenPictureAction(this@ProfileViewModel, picture).run()
    }
}
