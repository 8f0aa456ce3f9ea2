/*
 * Lets the user view and edit their profile: it shows the loaded name, username, email and avatar,
 * checks the three editable names as they are typed, and saves them through EditProfileViewModel.
 * onViewCreated subscribes to the view model's LiveData first, then wires the inputs and menu, and
 * only then requests the user. Each text change sets an inline error on its input layout and
 * passes the length to the view model, whose fieldsAreValidViewState then enables or disables the
 * save button. Results, the avatar, the save outcome and the loading state all come back through
 * observers tied to the view lifecycle.
 */
package com.briteren.barnard.screens.modules.profile.edit

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.databinding.FragmentSetttingEditProfileBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.toast.CustomToast
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileFragment:
    BaseFragment() {
    val viewModel: EditProfileViewModel by viewModels()

    /**
     * The cast of the base class's _binding throws if this is read before onCreateView assigns it
     * or while it is null.
     */
    val binding: FragmentSetttingEditProfileBinding
        get() = _binding as FragmentSetttingEditProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _binding = FragmentSetttingEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initViews()
        initMenu()
        viewModel.getUser()
    }

    private fun initViews() {
        binding.editProfileToolbar.build(this.requireActivity(), getString(R.string.settings_editProfile), ToolbarType.BACK)

        binding.inputEditProfileLastname.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    char: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    char: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Null text counts as length 0, so an empty field shows the too-short error
                    // with "1" as the minimum.
                    val length = char?.length ?: 0
                    binding.inputLayoutEditProfileLastName.error = if (length == 0) getString(R.string.formErrors_tooShort,
                        "1") else null
                    // Only the length is passed, so the view model judges validity from the count
                    // alone and never sees the text.
                    viewModel.setLastNameValidator(length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.inputEditProfileFirstname.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    char: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    char: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val length = char?.length ?: 0
                    binding.inputLayoutEditProfileFirstName.error = if (length == 0) getString(R.string.formErrors_tooShort,
                        "1"
                    ) else null
                    viewModel.setFirstNameValidator(length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.inputEditProfileUsername.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(char: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val length = char?.length ?: 0
                    binding.inputLayoutEditProfileUsername.error = when {
                        length == 0 -> getString(R.string.formErrors_tooShort,
                            "1")
                        // The limit comes from the layout's counter, so with a counterMaxLength of
                        // 20, typing a 21st character shows the too-long error with "20".
                        length > binding.inputLayoutEditProfileUsername.counterMaxLength -> getString(
                            R.string.formErrors_tooLong, binding.inputLayoutEditProfileUsername.counterMaxLength.toString())
                        else -> null
                    }
                    // The same limit is passed along, so the view model applies the bound the user
                    // sees in the counter.
                    viewModel.setUserNameValidator(length,
                        binding.inputLayoutEditProfileUsername.counterMaxLength)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.buttonEditProfilePasswordReset.setOnClickListener {
            navigate(FragmentDestinationKey.passwordResetFragment)
        }

        // Reads the current field text rather than the view state. The button is only enabled
        // while fieldsAreValidViewState last emitted true.
        binding.buttonEditProfileSave.setOnClickListener {
            viewModel.updateUser(binding.inputEditProfileFirstname.text.toString(),
                binding.inputEditProfileLastname.text.toString(),
                binding.inputEditProfileUsername.text.toString())
        }
    }

    fun initMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the delete item appears only while the
        // fragment is resumed. It is removed along with the view rather than added again each time
        // the view is recreated.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit_profile, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true only for the delete item, so any other item is left for other
                // handlers to consume.
                return when (menuItem.itemId) {
                    R.id.menu_edit_profile_delete -> {
                        navigate(FragmentDestinationKey.deleteAccountFragment)
                        true
                    }
                    else -> { false }
                }
            }
        },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun bindViewModel() {
        val userDataObserver = Observer<EditProfileViewModel.UserViewState> {
            // The text watchers are registered by the time LiveData delivers, so loaded values are
            // validated as if they had been typed.
            binding.inputEditProfileFirstname.setText(it.firstName)
            binding.inputEditProfileLastname.setText(it.lastName)
            binding.inputEditProfileUsername.setText(it.userName)
            // The email is only displayed and is not among the values passed to updateUser.
            binding.inputEditProfileEmail.setText(it.email)
        }
        viewModel.userViewState.observe(viewLifecycleOwner, userDataObserver)

        val saveButtonObserver = Observer<Boolean> { areFieldsValid ->
            binding.buttonEditProfileSave.isEnabled = areFieldsValid
        }
        viewModel.fieldsAreValidViewState.observe(viewLifecycleOwner, saveButtonObserver)

        val avatarObserver = Observer<Bitmap> { avatarBitmap ->
            binding.buttonEditProfileAvatar.setImageBitmap(avatarBitmap)
            // Clears the tint so the bitmap shows in its own colours instead of being tinted.
            binding.buttonEditProfileAvatar.imageTintList = null
        }
        viewModel.userAvatarViewState.observe(viewLifecycleOwner, avatarObserver)

        val updateStatusViewObserver = Observer<EditProfileViewModel.ProfileViewState> { viewState ->
            when (viewState) {
                EditProfileViewModel.ProfileViewState.Success -> {
                    CustomToast.makeText(requireContext(),
                        getString(R.string.updateAccount_updateSucceeded),
                        Toast.LENGTH_LONG).show()
                }
                EditProfileViewModel.ProfileViewState.Error -> {
                    // A failed save uses the base class's error display instead of a toast. Any
                    // other state is ignored.
                    displayError(R.string.updateAccount_updateFailed)
                }
                else -> { }
            }
        }
        viewModel.saveStatusViewState.observe(viewLifecycleOwner, updateStatusViewObserver)

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Any state other than Show hides the progress dialog.
            when (it) {
                is BaseViewModel.LoadingViewState.Show -> { showProgressDialog() }
                else -> { hideProgressDialog() }
            }
        }
    }
}
