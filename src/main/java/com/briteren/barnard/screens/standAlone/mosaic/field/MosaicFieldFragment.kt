/*
 * Drives the mosaic field screen. Arguments built by inBundle carry a catalog object id and a
 * manual object id, which onViewCreated reads back and passes to the view model's initPage.
 * bindViewModel subscribes to the view model's streams, so button state, camera info, update
 * status and navigation events reshape the views. The footer and start button send user actions
 * back to the view model. startObservation gathers the field view's position and rotation, plus
 * the scope frame size for mosaic observations only, and hands them to the view model with both
 * ids.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.barnard.ui.mosaic.footer.MosaicFooterView
import com.briteren.barnard.utils.observe
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MosaicFieldFragment : Hilt_MosaicFieldFragment<MosaicFieldViewModel>(),
                            MosaicFooterView.OnClickListener {

  companion object {
    /**
     * Keys here must match those read in onViewCreated; either id may be null, and a null is
     * stored and read back as null.
     */
    fun inBundle(catalogObjectId: String?, manualObjectId: String?): Bundle {
      val bundle = Bundle()
      bundle.putString("CATALOG_OBJECT_ID", catalogObjectId)
      bundle.putString("MANUAL_OBJECT_ID", manualObjectId)

      return bundle
    }
  }

  var catalogObjectId: String? = null
  var manualObjectId: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupZAxisAnimation()
  }

  override fun initViewModel() {
    // Scoped to this fragment, so the view model outlives configuration changes but not the
    // fragment's removal.
    viewModel = ViewModelProvider(this).get(MosaicFieldViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // requireArguments throws if the fragment was created without a bundle, so its arguments must
    // come from inBundle.
    catalogObjectId = requireArguments().getString("CATALOG_OBJECT_ID")
    manualObjectId = requireArguments().getString("MANUAL_OBJECT_ID")

    viewModel.initPage(catalogObjectId, manualObjectId)
  }

  override fun initViews() {
    super.initViews()

    binding.mosaicFieldFooter.onClickListener = this@MosaicFieldFragment
    binding.mosaicFieldStartButton.visibility = View.VISIBLE
    binding.mosaicFieldStartButton.setOnClickListener { startObservation() }
  }

  override fun onMultiNightSwitch(value: Boolean) {
    super.onMultiNightSwitch(value)
    // The resumable flag is set before checkButtonState so that the recomputed button state
    // reflects the new switch value.
    viewModel.buttonModule.setResumableObservation(value)
    viewModel.checkButtonState()
  }

  override fun poorCondition(): Boolean {
    // A view state of any other type, or none yet, gives null here, so poorCondition then returns
    // false.
    val viewState = viewModel.uiViewState.value as? MosaicAdvancedAbsViewModel.AdvancedObservationParams
    return (viewState?.cameraInfo?.name == "Empty")
  }

  override fun bindViewModel() {
    super.bindViewModel()
    bindBasicsViewModel(viewModel)

    viewModel.buttonModule.buttonViewState.observe(viewLifecycleOwner) {
      binding.mosaicFieldStartButton.isEnabled = it.isEnabled
      binding.mosaicFieldStartButton.setText(it.status.btnTextRes)
    }

    // Every emission opens the observation screen; the emitted value itself is not used.
    viewModel.observationNavigationFlow.observe(viewLifecycleOwner) {
      openObservationFragment()
    }

    viewModel.objectDetailViewState.observe(viewLifecycleOwner) { catalogObject: CatalogObject ->
      openObjetCardFragment(catalogObject)
    }

    viewModel.uiViewState.observe(viewLifecycleOwner) { viewState ->
      binding.mosaicFieldView.setup(viewState)
      binding.crossScopeView.setup(viewState)

      // When the camera name equals "Empty", the observation controls are hidden and the scope
      // views are left without setup. Otherwise the selector and the resumable switch are shown
      // again.
      if (viewState.cameraInfo.name == "Empty") {
        binding.mosaicFieldObservationTypeSelector.visibility = View.GONE
        binding.mosaicFieldToolbar.setPageSubTitle("")
        binding.switchAdvancedResumable.visibility = View.GONE
        binding.textViewAdvancedNotEnoughSpace.visibility = View.GONE
      } else {
        binding.mosaicFieldObservationTypeSelector.visibility = View.VISIBLE
        binding.switchAdvancedResumable.visibility = View.VISIBLE

        binding.mosaicFieldScopeView.setup(viewState)
        binding.classicFieldScopeView.setup(viewState)
      }
    }

    // The advanced settings and their read-more link are visible only while isUpToDate is true.
    viewModel.isUpToDate.observe(viewLifecycleOwner) { isUpToDate ->
      if (isUpToDate) {
        binding.advancedSettingsContainer.visibility = View.VISIBLE
        binding.textViewAdvancedReadMore.visibility = View.VISIBLE
      } else {
        binding.advancedSettingsContainer.visibility = View.GONE
        binding.textViewAdvancedReadMore.visibility = View.GONE
      }
    }
  }

  override fun onObjectDetail(id: String) {
    viewModel.onCatalogObjectDetails(id)
  }

  override fun onCloseClick() {
    binding.mosaicFieldView.resetObjectFocus()
  }

  /**
   * Rotation is reduced modulo 360, so 370 degrees becomes 10, while Kotlin's remainder keeps the
   * sign, so -30 stays -30. Width and height come from the mosaic scope view only when the
   * observation type is Mosaic, and are null for any other or unset type.
   */
  private fun startObservation() = with(viewModel) {
    startObservation(
      this@MosaicFieldFragment,
      this@MosaicFieldFragment.catalogObjectId,
      this@MosaicFieldFragment.manualObjectId,
      binding.mosaicFieldView.getEquatorialPosition(),
      resumable = binding.switchAdvancedResumable.isChecked,
      binding.mosaicFieldView.getRotationInDegrees() % 360,
      if(this.observationType.value == ObservationType.Mosaic)
        binding.mosaicFieldScopeView.widthInDegrees else null,
      if(this.observationType.value == ObservationType.Mosaic)
        binding.mosaicFieldScopeView.heightInDegrees else null
    )
  }
}
