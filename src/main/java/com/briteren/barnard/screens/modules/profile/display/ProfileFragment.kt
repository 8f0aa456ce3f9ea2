/*
 * Shows the user's profile screen: avatar, name, storage usage and a two-column grid of saved
 * observations that switches between folder and image display. Clicks on settings, the view
 * option, the avatar and grid items go to navigation or to ProfileViewModel, and LiveData
 * observers push the view model's state back into the views. An image picked from the gallery is
 * decoded to a Bitmap by Glide and handed to the view model. The binding is set in onCreateView,
 * so onViewCreated wires views and observers only after it exists.
 */
package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.briteren.barnard.R
import com.briteren.barnard.screens.main.AbsAccueilFragment
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.GridItemDecoration
import com.briteren.barnard.databinding.FragmentProfileBinding
import com.briteren.barnard.di.GlideApp
import com.briteren.barnard.screens.modules.profile.display.adapter.ObservationFolderDataModel
import com.briteren.barnard.screens.modules.profile.display.adapter.ProfileObservationAdapter
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.views.animateBounceClickThen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : AbsAccueilFragment(),
    ProfileObservationAdapter.OnClickListener {

    val viewModel: ProfileViewModel by viewModels()
    /**
     * Built once with this fragment as click listener, so the same adapter is reattached when the
     * view is recreated.
     */
    private var adapter = ProfileObservationAdapter(this)

    /**
     * Valid only after onCreateView assigns _binding; reading it earlier fails the cast.
     */
    val binding: FragmentProfileBinding
        get() = _binding as FragmentProfileBinding

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    private val registerTakePicture =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            GlideApp.with(this)
                .asBitmap()
                .load(uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The avatar view is not set here; it changes only through the
                        // currentUserPictureViewState observer.
                        viewModel.saveChosenPicture(resource)
                    }
                })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observers are attached before getUser and initPage run, so the states those calls
        // produce reach the views.
        bindViewModel()
        viewModel.getUser()
        viewModel.initPage()
    }

    private fun initViews() {
        binding.buttonProfileSettings.setOnClickListener { navigate(FragmentDestinationKey.mainSettingsFragment) }
        // view option listener
        binding.imageViewProfileViewOption.setOnClickListener {
            // The view-mode switch runs only after the bounce animation ends.
            it.animateBounceClickThen { viewModel.updateViewMode() }
        }
        // recycle view
        binding.recycleViewProfileSavedObservations.also {
            // Two columns, spaced by GridItemDecoration using the margin_7 dimension.
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
            it.addItemDecoration(
                GridItemDecoration(
                    requireContext(),
                    R.dimen.margin_7
                )
            )
        }
        // pick a new avatar picture
        binding.imageViewProfileAvatar.setOnClickListener {
            // The MIME filter limits the GetContent picker to images.
            registerTakePicture.launch("image/*")
        }
    }

    fun setupPage(viewState: ProfileViewModel.ProfileViewState) {
        binding.apply {
            // An empty list shows the placeholder image and text; any items hide them.
            if (viewState.observationImages.isEmpty()) {
                imageViewProfileEmptyObservation.visibility = View.VISIBLE
                textViewProfileEmptyObservation.visibility = View.VISIBLE
            } else {
                imageViewProfileEmptyObservation.visibility = View.GONE
                textViewProfileEmptyObservation.visibility = View.GONE
            }
            adapter.items = viewState.observationImages
            // The count is the list size either way, only the label changes: 3 items in FOLDER
            // mode give "3 " plus profileTab_objects, otherwise "3 " plus profileTab_photos.
            textViewProfileNbPhotos.text =
                if (viewState.displayMode == ProfileViewModel.ListViewMode.FOLDER) "${viewState.observationImages.size} ${
                    getString(
                        R.string.profileTab_objects
                    )
                }" else "${viewState.observationImages.size} ${getString(R.string.profileTab_photos)}"
            // The icon comes from the current mode, so it reflects which layout is showing.
            imageViewProfileViewOption.setImageResource(viewState.displayMode.icon)
            textViewProfileStorage.text = viewState.storageUsed
            progressProfileStorage.progress = viewState.storageProgress
        }
    }

    private fun bindViewModel() {
        viewModel.profileViewState.observe(viewLifecycleOwner) {
            // Null states are skipped, leaving the last page unchanged.
            it?.let { setupPage(it) }
        }
        viewModel.currentUserPictureViewState.observe(viewLifecycleOwner) {
            binding.imageViewProfileAvatar.setImageBitmap(it)
        }
        viewModel.currentUserNameViewState.observe(viewLifecycleOwner) {
            binding.textViewProfileUsername.text = it
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Every state other than Show hides the progress dialog.
            if (it is BaseViewModel.LoadingViewState.Show) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

    override fun onFolderClicked(item: ObservationFolderDataModel) {
        // Folders are opened by their objectName.
        openImagesFolderFragment(item.objectName)
    }

    override fun onImageClicked(index: Int) {
        // The carousel opens at the clicked position in the adapter's list.
        openImageCarrouselFragment(index = index)
    }
}
