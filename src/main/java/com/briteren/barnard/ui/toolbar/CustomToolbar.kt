/*
 * A Toolbar that inflates its own layout holding a back button, two right buttons, a title and a
 * subtitle. Create it first, then call build: build installs it as the activity's support action
 * bar and shows or hides the buttons for the chosen ToolbarType. After build, the setter methods
 * add icons, listeners and text. The back button's listener is set inside build, so a custom back
 * listener must be set after build or build will overwrite it.
 */
package com.briteren.barnard.ui.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiCustomToolbarBinding

class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views to the toolbar as soon as it
     * is constructed, so every binding field can be used right away.
     */
    val binding: UiCustomToolbarBinding = UiCustomToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Zeroing the start and end content insets lets the inflated layout reach both edges of
        // the toolbar.
        setContentInsetsRelative(0, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_asphalt))
    }

    /**
     * If the activity is not an AppCompatActivity, this returns null and leaves the toolbar
     * unchanged. Otherwise it applies the type and then the title, so a null title clears the
     * title text.
     */
    fun build(activity: Activity, title: String?, type: ToolbarType): CustomToolbar? {
        return if (activity is AppCompatActivity) {
            build(activity, type)
            setPageTitle(title)
            this
        } else { null }
    }

    /**
     * Each branch sets all three buttons, so calling build again with another type leaves no
     * button visible from the earlier type. The title and subtitle are not changed here.
     */
    fun build(activity: AppCompatActivity, type: ToolbarType): CustomToolbar {
        setSupportActionBar(activity)
        when (type) {
            ToolbarType.BACK                    -> {
                binding.customToolbarBackButton.visibility = View.VISIBLE
                binding.customToolbarRightSecondButton.visibility = View.GONE
                binding.customToolbarRightButton.visibility = View.GONE
            }
            ToolbarType.BACK_AND_RIGHT_BUTTON   -> {
                binding.customToolbarBackButton.visibility = View.VISIBLE
                binding.customToolbarRightSecondButton.visibility = View.GONE
                binding.customToolbarRightButton.visibility = View.VISIBLE
            }
            ToolbarType.BACK_AND_RIGHT_BUTTONS  -> {
                binding.customToolbarBackButton.visibility = View.VISIBLE
                binding.customToolbarRightSecondButton.visibility = View.VISIBLE
                binding.customToolbarRightButton.visibility = View.VISIBLE
            }
            ToolbarType.RIGHT_BUTTON            -> {
                binding.customToolbarRightButton.visibility = View.VISIBLE
                binding.customToolbarRightSecondButton.visibility = View.GONE
                binding.customToolbarBackButton.visibility = View.GONE
            }
            ToolbarType.NONE                    -> {
                binding.customToolbarRightButton.visibility = View.GONE
                binding.customToolbarRightSecondButton.visibility = View.GONE
                binding.customToolbarBackButton.visibility = View.GONE
            }
        }

        return this
    }

    /**
     * This replaces the default onBackPressed listener that build installs, so call it after
     * build.
     */
    fun setBackButtonClickListener(block: () -> Unit) {
        binding.customToolbarBackButton.setOnClickListener { block() }
    }

    /**
     * Setting the icon and listener does not change visibility. The button shows only if the
     * ToolbarType passed to build made it visible.
     */
    fun setRightIcon(icon: Int, onClickListener: OnClickListener?): CustomToolbar {
        binding.customToolbarRightButton.setImageResource(icon)
        binding.customToolbarRightButton.setOnClickListener(onClickListener)
        return this
    }

    /**
     * Unlike setRightIcon, this returns Unit, so it cannot be chained.
     */
    fun setRightSecondIcon(icon: Int, onClickListener: OnClickListener?) {
        binding.customToolbarRightSecondButton.setImageResource(icon)
        binding.customToolbarRightSecondButton.setOnClickListener(onClickListener)
    }

    fun setPageTitle(title: CharSequence?) { binding.customToolbarTitle.text = title }

    /**
     * The subtitle becomes visible only here, and nothing in this class hides it again.
     */
    fun setPageSubTitle(subtitle: CharSequence?): CustomToolbar {
        binding.customToolbarSubtitle.apply {
            text = subtitle
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * The action bar's own title and up arrow are turned off because the inflated layout supplies
     * its own title and back button.
     */
    private fun setSupportActionBar(activity: AppCompatActivity) {
        activity.setSupportActionBar(this)

        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.customToolbarBackButton.setOnClickListener {
            activity.onBackPressed()
        }
    }
}
