/*
 * Shows a three-column grid of interest names taken from a string array resource and, when Next is
 * pressed, sends the chosen ones through the activity-scoped onboarding view model before moving
 * to the companion setup screen. The fragment never tracks selection itself: it reads the
 * adapter's selectedItem map only at click time. With nothing chosen it navigates at once without
 * any request. If the request fails, the error is only logged and the user stays on this screen.
 */
package com.briteren.barnard.ui.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingInterestsBinding
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.ui.component.adapter.InterestAdapter
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class InterestsFragment : Hilt_InterestsFragment(),
    OnItemClickListener<String> {

    /**
     * Scoped to the host activity, so the other onboarding fragments in that activity share this
     * view model instance.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    lateinit var viewAdapter: InterestAdapter
    lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var interestsBinding: FragmentOnboardingInterestsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must be set here because onViewCreated relies on it to wire up the list and
        // the button.
        interestsBinding = FragmentOnboardingInterestsBinding.inflate(inflater, container, false)

        // Fills the two placeholders of the step format string with "2" and "4".
        interestsBinding.textViewOnboardingInterestsStep.text = String.format(getString(R.string.onboarding_step), "2", "4")


        return interestsBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewAdapter = InterestAdapter(
            requireContext(),
            resources.getStringArray(R.array.interests_array),
            this
        )

        viewManager = GridLayoutManager(requireContext(), 3)

        interestsBinding.recycleViewInterests.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        interestsBinding.buttonOnboardingInterestsNext.setOnClickListener {

            // Keeps only the entries whose flag is true, so {"Music"=true, "Art"=false} leaves
            // just the key "Music".
            val map = viewAdapter.selectedItem.filterValues { it }
            val list = map.keys.toList()

            Timber.i(list.toString())

            // An empty selection skips the request entirely.
            if(list.isNullOrEmpty())
            {
                navigate(FragmentDestinationKey.companionSetUpFragment)
            }
            else{
                // The next screen opens only in the success callback; on error the failure is
                // logged and nothing else happens.
                onBoardingViewModel.sendUserInterests(list)
                    .subscribe({
                        navigate(FragmentDestinationKey.companionSetUpFragment)
                    },{
                        Timber.e(it)
                    })
            }
        }
    }

    /**
     * Does nothing; the chosen items are read from viewAdapter.selectedItem when Next is pressed.
     */
    override fun onItemClick(obj: String) {
    }
}
