/*
 * Shows a swipeable pager of one object's images and lets the user save, share, open details of,
 * or delete the current image. Arguments from inBundle are read in onViewCreated, then the views
 * are wired, the observers are bound, and the view model is asked to load the images. Each
 * view-model state drives one UI reaction: the adapter items, the toolbar title, the share intent,
 * the save result and leaving the screen after a delete. Page changes and button taps go to the
 * view model, and a delete runs only after the confirmation drawer's positive button, which
 * onClick matches by tag.
 */
package com.briteren.barnard.screens.modules.profile.image

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentImageCarrouselBinding
import com.briteren.barnard.screens.modules.profile.image.adapter.CarrouselImageAdapter
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.media.ShareFile
import com.briteren.barnard.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageCarrouselFragment :
    BaseFragment(),
    CarrouselImageAdapter.OnTouchImageListener {
    /**
     * Casts the base class's _binding, so it only works after onCreateView has assigned it; read
     * while _binding is null, the cast throws.
     */
    private val binding
        get() = _binding as FragmentImageCarrouselBinding

    private val viewModel: ImageCarrouselViewModel by viewModels()

    /**
     * The fragment is passed in as the touch listener, so zoom changes reported by the adapter
     * arrive in onScale.
     */
    private val adapter =
        CarrouselImageAdapter(this)

    private var objectName: String? = null
    /**
     * Requested starting page, read from the arguments; it stays 0 if none was given.
     */
    private var index: Int = 0

    companion object {
        /**
         * The keys here must match the ones read in onViewCreated; a null objectName is stored as
         * is.
         */
        fun inBundle(objectName: String?, index: Int): Bundle {
            return Bundle().apply {
                putString("objectName", objectName)
                putInt("index", index)
            }
        }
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
        _binding = FragmentImageCarrouselBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        objectName = arguments?.getString("objectName")
        // getInt already returns 0 for a missing key, and the elvis covers arguments being null.
        index = arguments?.getInt("index") ?: 0
        initViews()
        bindViewModel()
        // The load is requested after bindViewModel, so the observers are registered before the
        // results are delivered.
        viewModel.getImages(objectName)
    }

    private fun initViews() {
        binding.imageCarrouselToolbar.build(
            requireActivity(),
            objectName,
            ToolbarType.BACK
        )
        binding.imageCarrouselViewPager.adapter = adapter
        binding.imageCarrouselViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each selected page asks for that image's details, which come back through
                // selectedImageDetailsViewState as the toolbar title.
                viewModel.getSelectedImageDetails(position)
            }
        })
        binding.imageCarrouselSaveButton.setOnClickListener {
            viewModel.saveToPhoneGallery(requireContext())
        }
        binding.imageCarrouselShareButton.setOnClickListener {
            viewModel.shareImage()
        }
        binding.imageCarrouselDetailButton.setOnClickListener {
            // If the view model has no details for the current image, the tap does nothing.
            viewModel.getImageDetails()?.let {
                openImageDetailPage(it.capture.capture_id, it.index)
            }
        }
        binding.imageCarrouselDeleteButton.setOnClickListener {
            showDeleteDrawer()
        }
    }

    private fun bindViewModel() {
        viewModel.shareImageViewState.observe(viewLifecycleOwner) {
            openShareImageIntent(it)
        }
        viewModel.selectedImageDetailsViewState.observe(viewLifecycleOwner) {
            binding.imageCarrouselToolbar.setPageTitle(it ?: getString(R.string.unknown))
        }
        viewModel.deleteImageViewState.observe(viewLifecycleOwner) {
            // Once a delete is reported, the screen is left through the activity's back handling.
            activity?.onBackPressed()
        }
        viewModel.uiViewState.observe(viewLifecycleOwner) {
            adapter.items = it.images
            // Fall back to the first page when the requested index is out of range
            val position = if (index >= it.images.size) 0 else index
            // The jump is not animated. For example, index 5 with 3 images opens page 0, while
            // index 2 with 3 images opens page 2.
            binding.imageCarrouselViewPager.setCurrentItem(position, false)
        }
        viewModel.saveImageViewState.observe(viewLifecycleOwner) {
            // Every state other than Success is shown as the save error.
            when (it) {
                is ImageCarrouselViewModel.SaveImageViewState.Success -> showImageExportedSuccessDrawer()
                else -> displayError(R.string.saveInPhotosError_iOS_couldNotCreateUiImage)
            }
        }
    }

    // Paging is only allowed while the image is not zoomed
    override fun onScale(scale: Float) {
        // The comparison is exact. A scale of 1.5 turns swiping off, and only a scale of exactly
        // 1.0 turns it back on.
        binding.imageCarrouselViewPager.isUserInputEnabled = (scale == 1.0f)
    }

    private fun openShareImageIntent(image: Bitmap) {
        val intent = ShareFile(requireContext()).shareImage(image)
        // shareImage can return null, and in that case a short error toast is shown instead of an
        // activity.
        if (intent != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.error), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openImageDetailPage(captureId: String, index: Int) {
        openImageDetailFragment(captureId, index)
    }

    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only the drawer shown with this tag can trigger a delete. The success drawer is shown
        // with a null tag, so its button never matches.
        if (dialog.tag == "DELETE_DRAWER_TAG" && which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.deleteImage()
        }
    }

    private fun showImageExportedSuccessDrawer() {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_success)
            .setTitle(getString(R.string.onboarding_companion_success))
            .setMessage(getString(R.string.observation_imageSavedInPhotos))
            .setPositiveButton(getString(R.string.ok))
            .create()
            .show(childFragmentManager, null)
    }

    /**
     * The tag given to show() here is the one onClick checks before it calls deleteImage.
     */
    private fun showDeleteDrawer() {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.observation_delete))
            .setMessage(getString(R.string.observation_deleteConfirmation))
            .setButtons(RoundedBottomSheetDialogFragment.BUTTONS_SIDE_BY_SIDE)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, "DELETE_DRAWER_TAG")
    }
}
