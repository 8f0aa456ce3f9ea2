/*
 * Shows stored user preferences as switches and unit radio buttons and writes each change back as
 * it happens. Four switches read Boolean entries from settingsViewModel.settings and report
 * toggles through updateSettings, while the haptic switch reads and writes userManager instead.
 * Each unit group pairs an enum value with its button; the button whose enum ordinal equals the
 * stored value starts checked, and a click stores the new ordinal. settingsBinding must be
 * inflated in onCreateView before onViewCreated runs or either unit-map function is called.
 */
package com.briteren.barnard.screens.modules.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.databinding.FragmentSettingsSettingsBinding
import com.briteren.barnard.ui.glowing.GlowingRadioButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does, not the activity.
     */
    val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Filled in by Hilt; only read inside onViewCreated and the listeners it sets.
     */
    @Inject
    lateinit var userManager: UserManager
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var settingsBinding: FragmentSettingsSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        settingsBinding = FragmentSettingsSettingsBinding.inflate(inflater, container, false)
        return settingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsBinding.buttonSettingsGoBack.setOnClickListener { activity?.onBackPressed() }

        // Read once here to set the starting states below; later changes go out through
        // updateSettings rather than being read back from this map.
        val settings = settingsViewModel.settings

        // Enable/disable log upload
        settingsBinding.switchSettingsUploadLog.run {
            // Requires a Boolean under this key, since a null or other-typed value makes the cast
            // throw.
            isChecked = settings[UserLocalDataSource.Settings.UPLOAD_LOG] as Boolean
            // The listener is attached after isChecked is set, so the starting value does not
            // trigger an update.
            setOnCheckedChangeListener { _, isChecked ->
                settingsViewModel.updateSettings(
                    UserLocalDataSource.Settings.UPLOAD_LOG,
                    isChecked
                )
            }
        }

        // Enable/disable TIFF export
        settingsBinding.switchSettingsTiffExport.run {
            isChecked = settings[UserLocalDataSource.Settings.TIFF_EXPORT] as Boolean
            setOnCheckedChangeListener { _, isChecked ->
                settingsViewModel.updateSettings(
                    UserLocalDataSource.Settings.TIFF_EXPORT,
                    isChecked
                )
            }
        }

        // Enable/disable expert mode
        settingsBinding.switchSettingsExpert.run {
            isChecked = settings[UserLocalDataSource.Settings.EXPERT] as Boolean
            setOnCheckedChangeListener { _, isChecked ->
                settingsViewModel.updateSettings(UserLocalDataSource.Settings.EXPERT, isChecked)
            }
        }

        // Enable/disable coordinates display
        settingsBinding.switchSettingsCoordinates.run {
            isChecked = settings[UserLocalDataSource.Settings.SHOW_COORDINATES] as Boolean
            setOnCheckedChangeListener { _, isChecked ->
                settingsViewModel.updateSettings(
                    UserLocalDataSource.Settings.SHOW_COORDINATES,
                    isChecked
                )
            }
        }

        // Enable/disable haptic feedback
        settingsBinding.switchSettingsHapticFeedback.run {
            // Haptic feedback is kept in userManager, not in the view model's settings map.
            isChecked = userManager.useHapticFeedback
            setOnCheckedChangeListener { _, isChecked ->
                userManager.useHapticFeedback = isChecked
                // Sets the switch back to the value userManager now reports; when that matches the
                // new state the switch does not change, so the listener is not called again.
                settingsBinding.switchSettingsHapticFeedback.isChecked = userManager.useHapticFeedback
            }
        }

        // Update the temperature unit
        temperaturesUnits().forEach { temperatureUnit ->
            val unitOrdinalValue = temperatureUnit.key.ordinal
            // A null value also passes the Int? check, but null never equals an ordinal, so a
            // missing entry leaves every temperature button unchecked.
            val chosenUnit = settings.get(UserLocalDataSource.Settings.TEMPERATURE_UNIT)
            temperatureUnit.value.isChecked =
                if (chosenUnit is Int?) (unitOrdinalValue == chosenUnit) else false
            // A click on a button that is already checked does nothing, so the chosen unit cannot
            // be cleared by tapping it.
            temperatureUnit.value.setOnClickListener { radioButton ->
                if (!temperatureUnit.value.isChecked) {
                    // Every button in the group is cleared first, so the toggle that follows
                    // starts the pressed button from unchecked and only it ends up checked.
                    temperaturesUnits().forEach { it.value.isChecked = false }
                    (radioButton as GlowingRadioButton).toggle()
                    // The enum ordinal is what gets stored, so reordering the enum would change
                    // which unit a saved value selects.
                    settingsViewModel.updateSettings(
                        UserLocalDataSource.Settings.TEMPERATURE_UNIT,
                        temperatureUnit.key.ordinal
                    )
                }
            }
        }

        // Update the wind-speed unit
        speedUnits().forEach { speedUnit ->
            val unitOrdinalValue = speedUnit.key.ordinal
            // As with temperature, a null or non-Int value leaves all speed buttons unchecked.
            val chosenUnit = settings.get(UserLocalDataSource.Settings.WIND_SPEED_UNIT)
            speedUnit.value.isChecked =
                if (chosenUnit is Int?) (unitOrdinalValue == chosenUnit) else false
            // Ignores clicks on the button already checked.
            speedUnit.value.setOnClickListener { radioButton ->
                if (!speedUnit.value.isChecked) {
                    // Clears the whole speed group so only the pressed button is set by the
                    // toggle.
                    speedUnits().forEach { it.value.isChecked = false }
                    (radioButton as GlowingRadioButton).toggle()
                    // Stores the speed unit's ordinal, which ties saved values to the enum's
                    // declaration order.
                    settingsViewModel.updateSettings(
                        UserLocalDataSource.Settings.WIND_SPEED_UNIT,
                        speedUnit.key.ordinal
                    )
                }
            }
        }
    }

    // Returns a map to know which RadioButton was pressed
    fun speedUnits(): Map<UsedUnits.SpeedUnit, GlowingRadioButton> = mapOf(
        UsedUnits.SpeedUnit.KILOMETERS to settingsBinding.radioButtonUnitKph,
        UsedUnits.SpeedUnit.METERS to settingsBinding.radioButtonUnitMs,
        UsedUnits.SpeedUnit.MILES to settingsBinding.radioButtonUnitMph,
        UsedUnits.SpeedUnit.KNOT to settingsBinding.radioButtonUnitKn
    )

    // Returns a map to know which RadioButton was pressed
    fun temperaturesUnits(): Map<UsedUnits.TemperatureUnit, GlowingRadioButton> = mapOf(
        UsedUnits.TemperatureUnit.CELSIUS to settingsBinding.radioButtonUnitCelsius,
        UsedUnits.TemperatureUnit.FAHRENHEIT to settingsBinding.radioButtonUnitFahrenheit
    )
}
