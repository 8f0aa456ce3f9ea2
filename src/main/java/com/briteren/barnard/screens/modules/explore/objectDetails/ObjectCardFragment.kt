/*
 * Shows a detail card for one catalog object passed in the fragment arguments under "obj": a
 * two-page pager, a title looked up from string resources, a favorite toggle, a mosaic button and
 * an observation button. onViewCreated must create the view model and read the object before
 * bindViewModel and initViews, since both dereference obj with !!. The view model receives the
 * target id, and its button state drives the observe button. The observation screen opens directly
 * when already observing, or later when the view model's navigation flow emits. Listening restarts
 * on each resume.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.databinding.FragmentObjectCardBinding
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.utils.observe
import com.briteren.barnard.utils.StringUtils
import com.briteren.catalog.data.entities.subs.CatalogObjectType
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObjectCardFragment : Hilt_ObjectCardFragment() {

    companion object {}

    lateinit var viewModel: ObjectCardViewModel
    val binding: FragmentObjectCardBinding
        get() = _binding as FragmentObjectCardBinding
    var obj: CatalogObject? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentObjectCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ObjectCardViewModel::class.java)

        // The non-null cast throws if the arguments or the "obj" entry are missing, so callers
        // must always supply it.
        obj = arguments?.get("obj") as CatalogObject

        bindViewModel()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startListening()
    }


    private fun initViews() {
        // mosaic is not available for untyped objects, stars and planets
        binding.buttonObjectCardMosaic.visibility = if (obj!!.type == null
            || obj!!.type == CatalogObjectType.star || obj!!.type == CatalogObjectType.planet
        ) View.GONE else View.VISIBLE

        // set onClickListeners
        binding.buttonObjectCardGoBack.setOnClickListener {
            activity?.onBackPressed()
        }

        val adapter = ObjectCardPagerAdapter(this, obj!!)
        binding.viewPagerObjectCard.adapter = adapter


        // set the title, falling back to the full title when there is no short one
        val resid: Int = try {
            // The resource name swaps hyphens for underscores, e.g. id "ngc-224" becomes
            // objects_ngc_224_shortTitle; if that lookup throws, the _title name is tried, and a
            // second failure is not caught.
            StringUtils.getId("objects_${obj!!.id.replace('-', '_')}_shortTitle", R.string::class.java)
        } catch (e: Exception) {
            StringUtils.getId("objects_${obj!!.id.replace('-', '_')}_title", R.string::class.java)
        }
        val title = requireContext().resources.getString(resid)
        binding.textViewAppbarObjectName.text = title


        binding.buttonObjectCardMosaic.setOnClickListener {
            openMosaicFieldFragment(obj!!.id)
        }

        // check if favorite
        if (viewModel.isFavorite(obj!!.id)) {
            binding.buttonObjectCardFavorite.setImageResource(R.drawable.ic_favorite_on)
        } else {
            binding.buttonObjectCardFavorite.setImageResource(R.drawable.ic_favorite_off)
        }

        binding.buttonObjectCardFavorite.setOnClickListener {
            // The icon is set from the state before toggling, so it ends up showing the state that
            // toggleFavorite produces.
            if (viewModel.isFavorite(obj!!.id)) {
                binding.buttonObjectCardFavorite.setImageResource(R.drawable.ic_favorite_off)
            } else {
                binding.buttonObjectCardFavorite.setImageResource(R.drawable.ic_favorite_on)
            }

            viewModel.toggleFavorite(obj!!.id)
        }

        binding.buttonObjectCardObserve.setOnClickListener { onClickObservation() }
    }

    fun onClickObservation() {
        val viewState = viewModel.buttonModule.buttonViewState.value

        // A null view state counts as not observing, so a new observation is started.
        if (viewState?.status == ObservationButtonModule.ButtonStatus.OBSERVING) {
            openObservationFragment()
        }
        else {
            viewModel.startObservation(this, obj!!)
        }

    }

    private fun bindViewModel() {
        bindBasicsViewModel(viewModel)
        // Set after the basic bindings, before the button state is observed.
        viewModel.currentTargetId = obj!!.id

            viewModel.buttonModule.buttonViewState.observe(viewLifecycleOwner) { viewState ->
                binding.buttonObjectCardObserve.setText(viewState.status.btnTextRes)

                // The button stays disabled for the object with id "sun", whatever the view model
                // reports.
                binding.buttonObjectCardObserve.isEnabled = viewState.isEnabled && obj!!.id != "sun"
            }

        // Opens the observation screen once an observation started through startObservation
        // signals navigation.
        viewModel.observationNavigationFlow.observe(viewLifecycleOwner) {
            openObservationFragment()
        }
    }


    class ObjectCardPagerAdapter(fragment: Fragment, val obj: CatalogObject) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        /**
         * Position 1 gives the second page; any other position gives the first.
         */
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                1 -> ObjectCard2ndPageFragment.newInstance(obj)
                else -> ObjectCard1stPageFragment.newInstance(obj)
            }
        }
    }
}
