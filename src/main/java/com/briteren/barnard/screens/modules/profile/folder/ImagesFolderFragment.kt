/*
 * Shows the images of a folder, picked by an object name from the fragment arguments, as a
 * two-column grid. On view creation it reads the name, observes the view model's state, sets up
 * the toolbar and grid, then asks the view model to load the page. Each state replaces the
 * adapter's items, and tapping an image opens the carousel at that index.
 */
package com.briteren.barnard.screens.modules.profile.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.recycler.GridItemDecoration
import com.briteren.barnard.databinding.FragmentImagesFolderBinding
import com.briteren.barnard.screens.modules.profile.folder.adapter.ImagesFolderAdapter
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImagesFolderFragment : BaseFragment(),
    ImagesFolderAdapter.OnClickListener {

    companion object {

        /**
         * Builds this fragment's arguments; the key must match the one read in onViewCreated, and
         * a null name is read back as an empty string.
         */
        fun inBundle(objectName: String?) = Bundle().apply {
            putString("objectName", objectName)
        }
    }

    val viewModel: ImagesFolderViewModel by viewModels()

    /**
     * Only usable after onCreateView assigns _binding; the cast throws if _binding is null or
     * holds another binding type.
     */
    val binding: FragmentImagesFolderBinding
        get() = _binding as FragmentImagesFolderBinding

    /**
     * Created once per fragment instance and kept across view recreations, with the fragment
     * itself as click listener.
     */
    private val adapter = ImagesFolderAdapter(this)

    private var objectName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImagesFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before initViews and initPage, since the toolbar title and the load both
        // use it.
        objectName = arguments?.getString("objectName") ?: ""

        bindViewModel()
        initViews()

        viewModel.initPage(objectName)
    }

    override fun onDestroyView() {
        // Detaches the fragment-lived adapter from the RecyclerView that is about to be destroyed,
        // before the base class tears down the view.
        binding.imageFolderRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Инициализация элементов экрана
     */
    private fun initViews() {
        binding.imageFolderToolbar.build(requireActivity(), objectName, ToolbarType.BACK)

        binding.imageFolderRecycler.adapter = adapter
        binding.imageFolderRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.imageFolderRecycler.addItemDecoration(
            GridItemDecoration(
                requireContext(),
                R.dimen.margin_7
            )
        )
    }

    /**
     * Связывание MVVM всех компонентов данного экрана
     */
    private fun bindViewModel() {
        // Tied to the view lifecycle, so a new observer is registered for each new view, and every
        // state replaces the whole item list.
        viewModel.uiViewState.observe(viewLifecycleOwner) { state ->
            adapter.items = state.itemList
        }
    }

    /**
     * Вызов [ImagesCarrouselFragment] при нажатии на изображение пользователем.
     *
     * @param index - порядок изображению в общем списке
     */
    override fun onImageClicked(index: Int) {
        // Passes the folder's object name along with the tapped position.
        openImageCarrouselFragment(objectName, index)
    }
}
