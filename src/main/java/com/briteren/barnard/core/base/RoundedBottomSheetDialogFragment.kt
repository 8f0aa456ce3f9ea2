/*
 * Shows a rounded bottom sheet whose title, message, icon and two buttons are read from the
 * fragment's arguments Bundle, which the nested Builder fills under matching keys. onCreate copies
 * the Bundle into fields; onCreateView inflates the main layout and one of two button layouts into
 * its buttons container; onViewCreated then fills the views from those fields. The fragment
 * listens to its own root's layout changes so the sheet's peek height follows the content height.
 * A positive click runs the optional validation callback and then the OnClickListener, while a
 * negative click runs only the OnClickListener.
 */
package com.briteren.barnard.core.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.FragmentBottomSheetDialogBinding
import com.briteren.barnard.databinding.FragmentBottomSheetDialogButtonsSideBySideBinding
import com.briteren.barnard.databinding.FragmentBottomSheetDialogButtonsStackedBinding
import com.briteren.barnard.utils.views.removeNightMode
import com.briteren.barnard.utils.views.setupNightMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class RoundedBottomSheetDialogFragment : Hilt_RoundedBottomSheetDialogFragment(), View.OnLayoutChangeListener {

    /**
     * Both constants are layout resource ids stored under "buttons"; any value other than
     * BUTTONS_STACKED selects the side-by-side layout.
     */
    companion object {
        val BUTTONS_STACKED = R.layout.fragment_bottom_sheet_dialog_buttons_stacked
        val BUTTONS_SIDE_BY_SIDE = R.layout.fragment_bottom_sheet_dialog_buttons_side_by_side
    }

    private var title: CharSequence? = null
    private var message: CharSequence? = null

    /**
     * 0 means no icon, and setupIcon then hides the image view.
     */
    @DrawableRes
    private var iconId = 0
    private var positiveButtonText: CharSequence? = null
    private var negativeButtonText: CharSequence? = null

    @LayoutRes
    private var buttonsLayout = BUTTONS_STACKED

    /**
     * 0 leaves the background defined by the layout, because setupBackgroundColor skips it.
     */
    @ColorRes
    private var backgroundColorRes = 0

    // Holds either the stacked or the side-by-side buttons binding, depending on buttonsLayout
    private var _buttonsBinding: ViewBinding? = null
    /**
     * Both getters cast without checking, so calling the one that does not match the held binding,
     * or calling either before onCreateView, throws; every caller checks buttonsLayout first.
     */
    private val buttonsStackedBinding
        get() = _buttonsBinding as FragmentBottomSheetDialogButtonsStackedBinding
    private val buttonsSideBySideBinding
        get() = _buttonsBinding as FragmentBottomSheetDialogButtonsSideBySideBinding

    /**
     * Set in onCreateView, so every setup helper may only run from onViewCreated on.
     */
    private lateinit var binding: FragmentBottomSheetDialogBinding

    @Inject
    lateinit var userManager: UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when the fragment was built without arguments rather than
        // through Builder.create. Missing int keys keep the field defaults, so icon 0 and the
        // stacked layout are used.
        requireArguments().let {
            title = it.getCharSequence("title")
            message = it.getCharSequence("message")
            iconId = it.getInt("icon_id", iconId)

            positiveButtonText = it.getCharSequence("positive_button_text")
            negativeButtonText = it.getCharSequence("negative_button_text")
            buttonsLayout = it.getInt("buttons", buttonsLayout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetDialogBinding.inflate(inflater, container, false)
        // Passing true attaches the buttons view to buttonsContainer; the returned binding is kept
        // so the button setup helpers can reach its views.
        _buttonsBinding = if (buttonsLayout == BUTTONS_STACKED) {
            FragmentBottomSheetDialogButtonsStackedBinding.inflate(
                inflater, binding.buttonsContainer, true
            )
        } else {
            FragmentBottomSheetDialogButtonsSideBySideBinding.inflate(
                inflater, binding.buttonsContainer, true
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content view's parent is taken as the sheet container and must be a View, otherwise
        // the cast throws.
        val bottomSheet = view.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT) // Fix background

        // Each helper depends on the bindings created in onCreateView, which is why they run here
        // and not in onCreate.
        setupTitle(title)
        setupMessage(message)
        setupIcon(iconId)
        setupBackgroundColor(backgroundColorRes)
        setupPositiveButton(positiveButtonText)
        setupNegativeButton(negativeButtonText)

        // Every later layout pass, including the first, reaches onLayoutChange, so peek height
        // follows content that changes size.
        binding.root.addOnLayoutChangeListener(this)

        isCancelable = true
    }

    override fun onResume() {
        // Runs on every resume, so a night mode setting changed while the sheet was paused is
        // applied when it returns.
        super.onResume()
        // Night mode is applied to the bottom sheet container, not only to the fragment's root view
        if (userManager.isInNightMode) {
            (view?.parent as? View)?.let {
                it.setupNightMode()
            }
        } else {
            (view?.parent as? View)?.let {
                it.removeNightMode()
            }
        }
    }


    // Fix initial peek height
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // With the root laid out from top 0 to bottom 640 px, the peek height becomes 640, so the
        // whole content shows at once.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.peekHeight = bottom - top
    }

    private fun setupTitle(title: CharSequence?) {
        binding.title.text = title
        // Both null and an empty string hide the title.
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupMessage(message: CharSequence?) {
        binding.message.text = message
        binding.message.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupIcon(@DrawableRes iconId: Int) {
        if (iconId != 0) {
            binding.icon.setImageResource(iconId)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.setImageDrawable(null)
            binding.icon.visibility = View.GONE
        }
    }

    /**
     * Only the positive button calls this, and a later addValidationListener call replaces it.
     */
    private var validationListener: (() -> Unit)? = null

    private fun setupBackgroundColor(@ColorRes colorId: Int) {
        if (colorId != 0) {
            val colorInt = ContextCompat.getColor(requireContext(), colorId)
            binding.bottomSheetBackground.setBackgroundColor(colorInt)
        }
    }

    private fun setupPositiveButton(text: CharSequence?) {
        if (buttonsLayout == BUTTONS_STACKED) {
            buttonsStackedBinding.buttonPositive.text = text
            buttonsStackedBinding.buttonPositive.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The validation callback runs before the click listener, and neither call dismisses
            // the dialog.
            buttonsStackedBinding.buttonPositive.setOnClickListener {
                validationListener?.invoke()
                onClickListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            }
        } else {
            buttonsSideBySideBinding.buttonPositive.text = text
            buttonsSideBySideBinding.buttonPositive.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            buttonsSideBySideBinding.buttonPositive.setOnClickListener {
                validationListener?.invoke()
                onClickListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            }
        }
    }

    private fun setupNegativeButton(text: CharSequence?) {
        if (buttonsLayout == BUTTONS_STACKED) {
            buttonsStackedBinding.buttonNegative.text = text
            buttonsStackedBinding.buttonNegative.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            buttonsStackedBinding.buttonNegative.setOnClickListener {
                // A negative click skips the validation callback.
                onClickListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            }
        } else {
            buttonsSideBySideBinding.buttonNegative.text = text
            buttonsSideBySideBinding.buttonNegative.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            buttonsSideBySideBinding.buttonNegative.setOnClickListener {
                onClickListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            }
        }
    }

    fun addValidationListener(validationListener: () -> Unit) {
        this.validationListener = validationListener
    }

    /**
     * Each setter writes the key that onCreate reads, so the two sides must keep the same key
     * names.
     */
    class Builder {

        val arguments = Bundle()

        fun setTitle(title: CharSequence?): Builder {
            arguments.putCharSequence("title", title)
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            arguments.putCharSequence("message", message)
            return this
        }

        fun setIcon(@DrawableRes iconId: Int): Builder {
            arguments.putInt("icon_id", iconId)
            return this
        }

        fun setPositiveButton(text: CharSequence?): Builder {
            arguments.putCharSequence("positive_button_text", text)
            return this
        }

        fun setNegativeButton(text: CharSequence?): Builder {
            arguments.putCharSequence("negative_button_text", text)
            return this
        }

        /**
         * Pass BUTTONS_STACKED or BUTTONS_SIDE_BY_SIDE; any other value gives the side-by-side
         * layout.
         */
        fun setButtons(@LayoutRes buttonsLayout: Int): Builder {
            arguments.putInt("buttons", buttonsLayout)
            return this
        }

        fun create(): RoundedBottomSheetDialogFragment {
            val dialogFragment = RoundedBottomSheetDialogFragment()
            setParentArguments(dialogFragment)
            return dialogFragment
        }

        /**
         * Fragment arguments may only be set before the fragment's state is saved, so call this
         * before showing it.
         */
        fun setParentArguments(dialogFragment: RoundedBottomSheetDialogFragment) {
            dialogFragment.arguments = arguments
        }
    }

    interface OnClickListener {
        /**
         * which is DialogInterface.BUTTON_POSITIVE or DialogInterface.BUTTON_NEGATIVE.
         */
        fun onClick(dialog: BottomSheetDialogFragment, which: Int)
    }

    /**
     * Resolved on each read, which happens at click time: an explicitly set listener wins,
     * otherwise a parent fragment that implements OnClickListener, otherwise such an activity,
     * otherwise null, so clicks then do nothing beyond validation.
     */
    var onClickListener: OnClickListener? = null
        get() {
            var onClickListener = field

            // Auto find listener
            val parent = parentFragment
            val activity = activity
            if (onClickListener == null) {
                onClickListener = when {
                    parent is OnClickListener -> parent
                    activity is OnClickListener -> activity
                    else -> null
                }
            }

            return onClickListener
        }
}
