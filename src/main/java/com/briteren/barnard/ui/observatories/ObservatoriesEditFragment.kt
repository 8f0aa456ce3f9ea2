/*
 * Lets the user pick saved observatories from a list and rename or delete them. The fragment
 * builds a SelectableObservatoryAdapter and fills it from the view model's observatories live data
 * once it asks the view model to load the user's observatories. The adapter reports selection
 * counts back through the OnItemCountListener methods, which update the app bar label and the
 * action buttons. The edit and delete buttons open alert dialogs whose confirm actions work on the
 * adapter's selected items and then clear the selection. Both bindings are set in onCreateView, so
 * they must exist before onViewCreated or any count callback runs.
 */
package com.briteren.barnard.ui.observatories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.databinding.DialogObservatoryEditBinding
import com.briteren.barnard.databinding.FragmentObservatoriesEditionBinding
import com.briteren.barnard.ui.component.adapter.SelectableObservatoryAdapter
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ObservatoriesEditFragment : Hilt_ObservatoriesEditFragment(), OnItemCountListener {
    private val observatoriesViewModel by viewModels<ObservatoriesViewModel>()

    lateinit var editionBinding: FragmentObservatoriesEditionBinding
    /**
     * Inflated once per view creation and reused by every edit dialog, so the same name field is
     * shown each time the dialog opens.
     */
    lateinit var editDialogBinding: DialogObservatoryEditBinding
    lateinit var observatoriesAdapter: SelectableObservatoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        editionBinding = FragmentObservatoriesEditionBinding.inflate(inflater, container, false)
        // Inflated with no parent so it can later be set as a dialog's content view.
        editDialogBinding = DialogObservatoryEditBinding.inflate(inflater)
        return editionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment passes itself as the count listener, so selection changes in the adapter
        // drive the three has...Selected methods below.
        observatoriesAdapter = SelectableObservatoryAdapter(
            context = requireContext(),
            weatherRepository = observatoriesViewModel.weatherRepository,
            countListener = this // set adapter count listener
        )

        editionBinding.recycleViewObservatories.apply {
            adapter = observatoriesAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Each emission replaces the adapter's whole list with a mutable copy of
        // observatoriesList, and observing with viewLifecycleOwner stops updates once the view is
        // destroyed.
        observatoriesViewModel.observatoriesLiveData.observe(viewLifecycleOwner) { data ->
            val adapter = editionBinding.recycleViewObservatories.adapter as SelectableObservatoryAdapter
            adapter.setObservatories(data.observatoriesList.toMutableList())
        }

        // trigger method for live data observer
        observatoriesViewModel.getUserObservatories()

        editionBinding.buttonAppbarGoBack.setOnClickListener {
            this.navigateUp()
        }

        editionBinding.buttonObservatoryActionEdit.setOnClickListener {
            showEditDialog(requireContext())
        }

        editionBinding.buttonObservatoryActionDelete.setOnClickListener {
            // The current selection size picks between the singular and plural delete message.
            showDeleteDialog(requireContext(), observatoriesAdapter.selectedItems.size)
        }
    }

    /**
     * Called for an empty selection, so the label changes and the edit and delete actions are
     * taken off screen.
     */
    override fun hasNoObservatorySelected() {
        editionBinding.textViewAppbarLabel.text =
            getString(R.string.observatoryList_noSelectedObservatory)
        editionBinding.layoutObservatoryAction.remove()

    }

    /**
     * Re-enables and fully shows the edit button, which hasMoreThanOneObservatorySelected may have
     * disabled and dimmed.
     */
    override fun hasOneObservatorySelected() {
        editionBinding.textViewAppbarLabel.text =
            getString(R.string.observatoryList_oneSelectedObservatory)
        editionBinding.layoutObservatoryAction.show()
        editionBinding.buttonObservatoryActionEdit.isEnabled = true
        editionBinding.buttonObservatoryActionEdit.alpha = 1f
    }

    /**
     * The count is formatted into the label, for example 3 selected gives the plural string with 3
     * filled in.
     */
    override fun hasMoreThanOneObservatorySelected(number: Int) {
        editionBinding.textViewAppbarLabel.text =
            String.format(
                getString(R.string.observatoryList_severalSelectedObservatories),
                number
            )
        editionBinding.layoutObservatoryAction.show()
        // disable modify function as the user should highlight only one observatory to modify its data
        editionBinding.buttonObservatoryActionEdit.isEnabled = false
        editionBinding.buttonObservatoryActionEdit.alpha = 0.5f
    }

    fun showEditDialog(c: Context) {
        // remove dialog root view from his parent (to avoid : The specified child already has a parent)
        if (editDialogBinding.root.parent != null) {
            // The parent is the previous dialog's container, and the view must leave it before a
            // new dialog can host it.
            val parent = editDialogBinding.root.parent as ViewGroup
            parent.removeView(editDialogBinding.root)
        }

        AlertDialog.Builder((c), android.R.style.Theme_DeviceDefault_Dialog_Alert)
            .setView(editDialogBinding.root).setPositiveButton(
                c.getText(R.string.observatoryList_modify)
            ) { _, _ ->
                Timber.i("new name : ${editDialogBinding.textInputDialogObservatoryName.text}")
                // Relies on exactly one selected item, since edit is only enabled by
                // hasOneObservatorySelected, and first() throws if the selection is empty.
                val selectedObservatory =
                    observatoriesAdapter.selectedItems.first() as OrionObservatory
                // The typed name is trimmed first, so "  Vega  " is saved as "Vega".
                observatoriesViewModel.updateObservatoryName(
                    observatory = selectedObservatory,
                    newName = editDialogBinding.textInputDialogObservatoryName.text.trim()
                        .toString()
                )

                // Clearing the selection after the rename lets the adapter report a new count to
                // this fragment.
                observatoriesAdapter.deselect()
            }.setNegativeButton(c.getText(R.string.cancel), null).create().show()
    }

    fun showDeleteDialog(c: Context, observatoryCount: Int) {
        // A count above 1 uses the plural message with the count as text, for example 4 gives "4",
        // while 1 uses the singular message.
        val deleteConfirmationMessage =
            if (observatoryCount > 1) String.format(
                c.getString(R.string.observatoryList_deleteSeveralConfirmation),
                observatoryCount.toString()
            )
            else c.getString(R.string.observatoryList_deleteOneConfirmation)

        AlertDialog.Builder(c, android.R.style.Theme_DeviceDefault_Dialog_Alert)
            .setTitle(deleteConfirmationMessage)
            .setPositiveButton(c.getText(R.string.yes)) { _, _ ->
                observatoriesAdapter.selectedItems
                    .toList() // Convert to list to avoid ConcurrentModificationException
                    .forEach { observatoriesAdapter.removeObservatory(observatory = it) }
                // Deselecting after the removals resets the selection state for the items that are
                // left.
                observatoriesAdapter.deselect()
            }
            .setNegativeButton(c.getText(R.string.no), null)
            .create().show()
    }
}
