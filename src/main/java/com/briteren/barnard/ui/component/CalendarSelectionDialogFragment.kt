/*
 * Shows a bottom sheet that adds the article passed to newInstance as an event in a calendar the
 * user picks. The article travels through the fragment arguments and is read back in onCreate.
 * Once the view exists, read and write calendar permissions are requested. If both are granted,
 * primary calendars are loaded into a map keyed by display name, their names fill the spinner, and
 * the save button is wired. Picking a name stores that calendar and shows its colour, and saving
 * inserts the event through the content resolver. If either permission is refused, the sheet
 * closes with a toast.
 */
package com.briteren.barnard.ui.component

import android.content.ContentValues
import android.database.Cursor
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import com.briteren.barnard.databinding.ModalCalendarSelectionBinding

class CalendarSelectionDialogFragment : BottomSheetDialogFragment(),
    AdapterView.OnItemSelectedListener {
    /**
     * Stays null until onCreate reads the argument; createEvent needs its date and throws without
     * it.
     */
    private var event: OrionArticle? = null
    /**
     * Set only by onItemSelected; createEvent does nothing while it is null.
     */
    private var selectedCalendar: CalendarData? = null
    /**
     * Assigned in onCreateView; the permission callback uses it, which is why the request is
     * launched from onViewCreated and not earlier.
     */
    private lateinit var calendarSelectionBinding: ModalCalendarSelectionBinding
    /**
     * The column order here fixes the index values below, so a reorder must change both.
     */
    private val CALENDAR_PROJECTION: Array<String> = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT,
        CalendarContract.Calendars.CALENDAR_COLOR,
        CalendarContract.Calendars.IS_PRIMARY,
    )

    /**
     * Position of _ID in CALENDAR_PROJECTION.
     */
    private var PROJECTION_ID_INDEX: Int = 0
    private val PROJECTION_DISPLAY_NAME_INDEX: Int = 1
    private val PROJECTION_OWNER_ACCOUNT_INDEX: Int = 2
    private val PROJECTION_CALENDAR_COLOR_INDEX: Int = 3
    private val PROJECTION_CALENDAR_IS_PRIMARY_INDEX: Int = 4

    companion object {
        /**
         * The key written here must match the one read in onCreate.
         */
        fun newInstance(event: OrionArticle): CalendarSelectionDialogFragment {
            val fragment = CalendarSelectionDialogFragment()
            val args = Bundle()
            args.putSerializable("ORION_ARTICLE_KEY", event)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            event = it.getSerializable("ORION_ARTICLE_KEY") as? OrionArticle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        calendarSelectionBinding = ModalCalendarSelectionBinding.inflate(inflater, container, false)
        return calendarSelectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both permissions must be granted, and the answer arrives in requestPermissionLauncher.
        requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR))
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){permissions->
        val isGranted = permissions.values.all { deniedPermissions-> deniedPermissions == true }

        if (isGranted){
            // Spinner order follows HashMap iteration, not the order of the query rows.
            calendars = getCalendars()
            // Set up adapter for spinner
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, calendars.keys.toList())
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            calendarSelectionBinding.spinnerCalendarSelection.adapter = adapter
            calendarSelectionBinding.spinnerCalendarSelection.onItemSelectedListener = this
            calendarSelectionBinding.buttonCalendarSelectionSave.setOnClickListener { createEvent() }
        }else{
            this.dismiss()
            Toast.makeText(requireContext(), R.string.astroEventList_CalendarPermissionDenied, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Keyed by display name, so of two primary calendars sharing a name only the last one read is
     * kept.
     */
    private var calendars: HashMap<String, CalendarData>  = HashMap()

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner items are the keys of calendars, so the cast to String holds.
        val selectedCalendarName = parent?.getItemAtPosition(position) as String
        val calendarData = calendars[selectedCalendarName]
        selectedCalendar = calendarData

        // The lookup cannot miss while the adapter is built from the same map's keys.
        calendarSelectionBinding.textViewCalendarColor.setBackgroundColor(calendarData!!.color)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Reads every row of the Calendars content URI and keeps only primary ones; the result is
     * empty when the query returns null or no rows.
     */
    fun getCalendars(): HashMap<String, CalendarData> {
        val calendarUri = CalendarContract.Calendars.CONTENT_URI
        val calendarMap: HashMap<String, CalendarData> = HashMap()

        val cursor: Cursor? =
            requireContext().contentResolver?.query(calendarUri, CALENDAR_PROJECTION, null, null, null)

        if ((cursor != null) && (cursor.moveToFirst())) {
            do {
                val calID: Long = cursor.getLong(PROJECTION_ID_INDEX)
                val displayName: String? = cursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                val color: Int = cursor.getInt(PROJECTION_CALENDAR_COLOR_INDEX)
                // The provider stores the flag as an integer, where 1 means primary.
                val isPrimary: Boolean = (cursor.getInt(PROJECTION_CALENDAR_IS_PRIMARY_INDEX) == 1)

                if (isPrimary){
                    // A primary row with a null display name throws here.
                    calendarMap[displayName!!] = CalendarData(calID, displayName, color)
                }
            } while (cursor.moveToNext())
        }
        // Reached whether or not any row was read, so the cursor is always closed when present.
        cursor?.close()
        return calendarMap
    }

    /**
     * callID holds the calendar's _ID, which createEvent writes as CALENDAR_ID.
     */
    data class CalendarData(val callID: Long, val callName: String, val color: Int)

    fun createEvent() {
        val selectedCalendar = selectedCalendar
        if (selectedCalendar != null) {
            val calendarID: Long = selectedCalendar.callID
            // Throws if the article, its data or its date is missing.
            val eventStartTime: Long = event?.data?.date?.time!!
            // 4 × 3,600,000 ms; a start of 1,000,000 gives an end of 15,400,000.
            val eventEndTime: Long = eventStartTime + (14400000) // four hours after the start

            val values = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, eventStartTime)
                put(CalendarContract.Events.DTEND, eventEndTime)
                put(CalendarContract.Events.TITLE, event?.title)
                put(CalendarContract.Events.DESCRIPTION, event?.subtitle)
                put(CalendarContract.Events.CALENDAR_ID, calendarID)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }

            val uri: Uri? = requireContext().contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // The new event's ID is the last path segment of the returned URI; a null URI means
            // the insert failed.
            val eventId: Long? = uri?.lastPathSegment?.toLong()

            if (eventId != null) {
                // Closes the sheet only on success, so the user can try again after an error.
                this.dismiss()
                Toast.makeText(context,  R.string.astroEventList_addedToCalendar, Toast.LENGTH_LONG).show()
            }else{
                Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
