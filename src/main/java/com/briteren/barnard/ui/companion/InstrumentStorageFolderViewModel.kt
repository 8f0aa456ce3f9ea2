/*
 * Backs a screen that browses and deletes folders in an instrument's user storage. Setting
 * currentPath starts loadContent, which moves folderState to LOADING and then to CONTENT or ERROR.
 * The delete calls only start the operation and set DELETING. After that, onStatusReceived updates
 * the progress from each status and reloads the folder once the status no longer reports a delete
 * operation. Deletes are refused with UpdateRequired when the instrument's version is below the
 * threshold for the feature. Selection state is reset on every load.
 */
package com.briteren.barnard.ui.companion

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaStorageFolderContent
import com.briteren.instruments.utils.StellinaFeaturesVersion
import io.github.g00fy2.versioncompare.Version
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

@HiltViewModel
class InstrumentStorageFolderViewModel @Inject constructor() : BaseInstrumentViewModel(), StatusEvent {

    /**
     * Registers this view model as its own status listener, so the base class routes status
     * updates to onStatusReceived.
     */
    override val modules: List<SdkEvent>
        get() = listOf(this)

    sealed class FolderState() {
        data class CONTENT(val title: String, val content: StellinaStorageFolderContent) : FolderState()
        data object LOADING : FolderState()
        data class DELETING(val deletedFolderCount: Int, val totalFolderCount: Int) : FolderState()
        data class ERROR(val error: FolderError) : FolderState()
    }

    sealed class FolderError {
        data class Error(val message: String) : FolderError()
        data object UpdateRequired : FolderError()
    }

    sealed class ButtonState(@StringRes val resId: Int) {
        data object CanDelete : ButtonState(R.string.instrumentStorage_deleteAll)
        data object Busy : ButtonState(R.string.instrument_operationDisabled_busy)
    }

    // Changing the path reloads its content.
    var currentPath: Path = Paths.get("/")
        set(value) {
            // The backing field is assigned before loading, so loadContent and isRoot see the new
            // path.
            field = value
            loadContent(value)
        }

    var folderState: FolderState by mutableStateOf(FolderState.LOADING)

    var buttonState: ButtonState by mutableStateOf(ButtonState.CanDelete)

    var selecting by mutableStateOf(false)

    val selectedFolders = mutableStateListOf<String>()


    init {
        // An initializer does not call the custom setter, so this assignment is what starts the
        // first load of the root folder.
        currentPath = Paths.get("/")
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        if (status != null) {
            buttonState = if (status.currentOperation != null) {
                ButtonState.Busy
            } else {
                ButtonState.CanDelete
            }
        }
        // A null status also falls into the run branch, so a screen showing DELETING reloads
        // whenever the delete operation is no longer reported.
        status?.currentDeleteFoldersOperation?.let {
            folderState = FolderState.DELETING(it.deletedFolderCount, it.totalFolderCount)
        } ?: run {
            if (folderState is FolderState.DELETING) {
                reloadCurrentFolder()
            }
        }
    }

    fun openSubFolder(folderName: String) {
        val path: Path = currentPath.resolve(folderName)
        currentPath = path
    }

    fun navigateUp() {
        val parent: Path = currentPath.parent
        currentPath = parent
    }

    fun isRoot() = (currentPath.toString() == "/")

    fun isOnUserFolderRoot() = (currentPath.toString() == "/")

    fun toggleSelecting() {
        // The selection is cleared on entry and on exit, so a new selection mode always starts
        // empty.
        selectedFolders.clear()
        selecting = selecting.not()
    }

    fun toggleSelection(folderName: String) {
        if (selectedFolders.contains(folderName)) {
            selectedFolders.removeAll { x -> x == folderName }
            folderState = folderState
        } else {
            selectedFolders.add(folderName)
            folderState = folderState
        }
    }

    /**
     * Returns the launched Job, which finishes once the repository accepts the request. The
     * deletion itself is followed through status updates.
     */
    fun deleteSelectedFolders() = launch {
        if (isCompatibleWithDeleteOperation().not()) {
            folderState = FolderState.ERROR(FolderError.UpdateRequired)
            return@launch
        }
        if (selectedFolders.size == 0) {
            return@launch
        }
        folderState = FolderState.LOADING
        // Paths are sent relative to the storage root. For example, with currentPath "/a/b" and
        // the selection "c", the entry becomes "a/b/c" when File.separator is "/". At the root the
        // plain name is sent.
        val folders = selectedFolders.map {
            if (isOnUserFolderRoot().not()) {
                currentPath
                    .toString()
                    .replaceFirst("/", "") + File.separator + it
            } else {
                it
            }
        }
        folderState = try {
            instrumentRepository.deleteUserStorageFolder(
                folders = folders
            )
            // Progress starts at zero of the selected count, and onStatusReceived replaces it with
            // the instrument's own counts.
            FolderState.DELETING(0, folders.size)
        } catch (e: Exception) {
            FolderState.ERROR(FolderError.Error(e.message ?: "Error"))
        }
    }

    fun deleteAllFolders() = launch {
        if (isCompatibleWithDeleteOperation().not()) {
            folderState = FolderState.ERROR(FolderError.UpdateRequired)
            return@launch
        }
        folderState = FolderState.LOADING
        folderState = try {
            instrumentRepository.deleteUserStorageFolder()
            // The total is unknown until the first status reports currentDeleteFoldersOperation.
            FolderState.DELETING(0, 0)
        } catch (e: Exception) {
            FolderState.ERROR(FolderError.Error(e.message ?: "Error"))
        }
    }

    fun reloadCurrentFolder() {
        loadContent(currentPath)
    }

    /**
     * Every load discards the selection and leaves selection mode first.
     */
    fun loadContent(path: Path) = launch {
        selecting = false
        selectedFolders.clear()
        folderState = FolderState.LOADING
        val pathString = path.toString()
        val content = instrumentRepository.getUserStorageFolderContent(
            path = if (pathString == "/") null else pathString.replaceFirst("/", "")
        )
        content.catch {
            folderState = FolderState.ERROR(FolderError.Error(it.message ?: "Error"))
        }.collect {
            // An empty folder list below the root moves up a level, and setting currentPath starts
            // another load. A null list counts as content and is shown.
            if (it.folders?.isEmpty() == true && isRoot().not()) {
                navigateUp()
            } else {
                folderState = FolderState.CONTENT(it.name, it)
            }
        }
    }

    fun setError(error: Throwable) {
        folderState = FolderState.ERROR(FolderError.Error(error.message ?: "Error"))
    }

    fun isCompatibleWithDeleteOperation(): Boolean {
        // Without an instrument or status the version falls back to "0.0.0", the lowest possible
        // version.
        val version = currentInstrument?.status?.versionNumber ?: Version("0.0.0")
        return version >= StellinaFeaturesVersion.instrumentSettings
    }

}
