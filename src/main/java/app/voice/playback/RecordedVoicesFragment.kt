/*
 * Lists the contents of one folder as playback rows and sends row actions to a VoicePlayer that
 * this fragment owns. The player is created and its worker thread started in onCreate, released
 * through uninitialize in onStop, and its thread ended in onDestroy. The player reports back
 * through the PlaybackListener methods, which rebuild playFiles from a fresh directory listing and
 * refresh the adapter. Folder rows open a new instance of this fragment through the host activity,
 * deletions go through a confirmation dialog, and sharing zips a folder's files together with log
 * files and sends them with a device report.
 */
package app.voice.playback

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.build.UserAccountStore
import app.crashlog.crypto.LogFileManager
import app.device.Clock2
import app.events2.LastLocationStore
import app.util4.FileStorage
import app.util4.UpdateLauncher
import pl.lorletix.pelnodex.mobi.android.common.providers.PelnodexFileProvider
import pl.lorletix.pelnodex.mobi.android.core.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class RecordedVoicesFragment : Fragment(), FileActionListener, PlaybackListener, DeleteListener {

    /**
     * Backing list shared with the adapter; every refresh clears it and refills it from the
     * folder, so it holds one model per directory entry in listing order.
     */
    val playFiles: ArrayList<PlayFileModel> = ArrayList()

    /**
     * Built on first use from the inflated view, so it must not be touched before onCreateView
     * returns; onViewCreated makes the first access.
     */
    val adapter by lazy {
        VoiceFilesAdapter(playFiles, requireView().findViewById(R.id.filesRecycler), this, activity!!)
    }

    /**
     * Folder shown by this fragment, read once from the arguments that newInstance sets.
     */
    val folderPath by lazy {
        arguments!!.getString(key()) ?: ""
    }

    /**
     * Casts the host activity on first use; a host that does not implement VoiceListController
     * throws ClassCastException here.
     */
    val controller by lazy {
        activity as VoiceListController
    }

    /**
     * Assigned in onCreate, so every listener method assumes onCreate has already run.
     */
    lateinit var voicePlayer: VoicePlayer

    companion object Factory {
        private val PATH_KEY = "PATH_"

        /**
         * Keeps the folder path in the arguments bundle so that it survives re-creation of the
         * fragment.
         */
        fun newInstance(path: String): RecordedVoicesFragment {
            return RecordedVoicesFragment().apply {
                arguments = Bundle().apply {
                    putString(key(), path)
                }
            }
        }

        fun key() = PATH_KEY

    }

    /**
     * Marks the row whose absolute path equals the started file as playing, with position 0 and
     * the given duration; every other row gets zeros. Example: a folder holding a and b, with b
     * starting at duration 12000, gives (false,0,0,a) then (true,0,12000,b).
     */
    override fun onPlaybackStarted(file: File, duration: Int) {
        val currentDirectory = File(folderPath)

        playFiles.clear()

        currentDirectory.listFiles().forEach { playingFile ->
            if (playingFile.absolutePath == file.absolutePath)
                playFiles.add(PlayFileModel(true, 0, duration, playingFile))
            else
                playFiles.add(PlayFileModel(false, 0, 0, playingFile))
        }

        adapter.notifyDataSetChanged()
    }

    override fun onSeek(progress: Int) {
        voicePlayer.seekTo(progress)
    }

    /**
     * A stop resets every row to idle by reloading the folder.
     */
    override fun onPlaybackStopped() {
        loadFiles()
    }

    override fun onFileAction(file: File, action: PlaybackAction) {
        when (action) {
            PlaybackAction.PLAY -> {
                voicePlayer.play(file)
            }

            PlaybackAction.PAUSE -> {
                voicePlayer.pause()
            }

            PlaybackAction.STOP -> {
                voicePlayer.stopPlayback()
            }
            PlaybackAction.FOLDER_IN -> {
                controller.openFragment(newInstance(file.absolutePath))
            }

            PlaybackAction.DELETE -> {
                // The tag lookup keeps repeated taps from stacking a second confirmation dialog;
                // the dialog reaches onDelete through the listener set here.
                if (childFragmentManager.findFragmentByTag("delete_dialog") == null) {
                    DeleteConfirmDialog.newInstance(file).also {
                        it.listener = this
                    }.show(childFragmentManager, "delete_dialog")
                }
            }

            PlaybackAction.SHARE -> {
                // Collects each log file that LogFileManager returns, skipping null results, and
                // then every regular file under the chosen item.
                val files = mutableListOf<File>().apply {
                    LogFileManager.getFileForName("")?.let { add(it) }
                    LogFileManager.getFileForName("")?.let { add(it) }
                    LogFileManager.getFileForName("")?.let { add(it) }
                    LogFileManager.getFileForName("")?.let { add(it) }

                    // flattenFiles walks subfolders, so nested recordings are included, but their
                    // folder paths are lost inside the zip.
                    flattenFiles(file).forEach {
                        add(it)
                    }
                }

                // The zip name is the base path joined directly to the item's name without its
                // extension; for example, a folder named session2 gives the base path followed by
                // session2.zip.
                val filePath = "${FileStorage.getBasePath()}${file.nameWithoutExtension}.zip"

                // Runs on the calling thread, so the zip is complete before the intent is built.
                zipFiles(files, filePath)

                val builder = Intent(Intent.ACTION_SEND_MULTIPLE)
                val type = "text/xml"
                val subject = ""

                builder.type = type
                builder.putExtra(Intent.EXTRA_EMAIL, arrayOf(subject))

                val bodyBuilder = StringBuilder()

                // The report body is a list of fields separated by " ; ": platform, manufacturer,
                // model, SDK level, release, user nick, app version and location, then server time
                // followed by a localized prompt.
                bodyBuilder.append("ANDROID").append(" ; ")
                bodyBuilder.append(Build.MANUFACTURER).append(" ; ")
                bodyBuilder.append(Build.MODEL).append(" ; ")
                bodyBuilder.append(Build.VERSION.SDK_INT).append(" ; ")
                bodyBuilder.append(Build.VERSION.RELEASE).append(" ; ")
                bodyBuilder.append(UserAccountStore.getNick()).append(" ; ")
                bodyBuilder.append(UpdateLauncher.getAppVersion(context)).append(" ; ")

                // Without a known location the field is written as 0,0, so the number of fields
                // stays the same.
                if (LastLocationStore.bestLocation == null) {
                    bodyBuilder
                            .append(0).append(",").append(0)
                            .append(" ; ")
                } else {
                    bodyBuilder
                            .append(LastLocationStore.bestLocation!!.latitude)
                            .append(",").append(LastLocationStore.bestLocation!!.longitude)
                            .append(" ; ")
                }

                bodyBuilder.append(Clock2.getServerTime()).append(getString(R.string.describe_issue))

                builder.putExtra(Intent.EXTRA_TEXT, bodyBuilder.toString())

                // Only the zip is attached; the log files and recordings reach the receiver inside
                // it, exposed as a share URI from the app's file provider.
                val uriList = ArrayList<Uri>().apply {
                    add(PelnodexFileProvider.getShareUri(requireContext(), File(filePath)))
                }

                builder.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)

                // The chooser lets the user pick the receiving app, under a localized title.
                startActivity(Intent.createChooser(builder, getString(R.string.betatest_send_report_dialog_title)))

            }
        }
    }

    /**
     * Playback is stopped before the file or folder is removed; stopPlayback also posts
     * onPlaybackStopped, which reloads the list again after the loadFiles call here.
     */
    override fun onDelete(file: File) {
        voicePlayer.stopPlayback()

        // Folders need deleteRecursively because File.delete fails on a non-empty directory.
        if (file.isDirectory)
            file.deleteRecursively()
        else
            file.delete()

        loadFiles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The player keeps this fragment as its listener and gets its own handler thread here,
        // once per fragment instance.
        voicePlayer = VoicePlayer(this)

        voicePlayer.startThread()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recorded_voices, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends the worker thread that was started in onCreate.
        voicePlayer.stopThread()
    }

    override fun onStart() {
        super.onStart()

        voicePlayer.initialize()
    }

    override fun onStop() {
        super.onStop()

        // Releases the player through uninitialize, so leaving the screen stops playback and
        // resets the rows.
        voicePlayer.uninitialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.filesRecycler).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.filesRecycler).adapter = adapter

        loadFiles()
    }

    /**
     * Called about once a second while a file plays. It does the same rebuild as onPlaybackStarted
     * but with the current position, for example 5000 of 12000 for the playing row.
     */
    override fun onProgressUpdated(file: File, currentDuration: Int, duration: Int) {
        val currentDirectory = File(folderPath)

        playFiles.clear()

        currentDirectory.listFiles().forEach { playingDuration ->
            if (playingDuration.absolutePath == file.absolutePath)
                playFiles.add(PlayFileModel(true, currentDuration, duration, playingDuration))
            else
                playFiles.add(PlayFileModel(false, 0, 0, playingDuration))
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds every row as idle from a fresh listing; it runs when the view is first shown, after
     * a stop and after a delete.
     */
    private fun loadFiles() {
        File(folderPath).also { currentDirectory ->

            playFiles.clear()

            currentDirectory.listFiles().forEach {
                playFiles.add(PlayFileModel(false, 0, 0, it))
            }

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Depth-first: a subfolder's files are inserted where the subfolder appears in the listing,
     * and folders themselves are never returned.
     */
    private fun flattenFiles(dirFile: File): List<File> {

        val localList: MutableList<File> = mutableListOf()

        dirFile.listFiles().forEach { file ->
            if (file.isDirectory) localList.addAll(flattenFiles(file))
            else localList.add(file)
        }

        return localList
    }

    /**
     * Writes the given files as flat entries into zipFile, overwriting it, and skips missing paths
     * and directories. Entry names use only File.name, so two files with the same name in
     * different folders make putNextEntry throw ZipException.
     */
    fun zipFiles(files: List<File>, zipFile: String) {
        val bufferSize = 8 * 1024
        var zipOutputStream: ZipOutputStream? = null

        try {

            var origin: BufferedInputStream? = null
            val fileOutputStream = FileOutputStream(zipFile)

            val data = ByteArray(bufferSize)

            zipOutputStream = ZipOutputStream(BufferedOutputStream(fileOutputStream))

            for (file in files) {
                if (file.exists() && !file.isDirectory) {
                    try {
                        val fileInputStream = FileInputStream(file)

                        origin = BufferedInputStream(fileInputStream, bufferSize)

                        val entry = ZipEntry(file.name)

                        zipOutputStream.putNextEntry(entry)

                        var count: Int

                        // Copies in 8 KiB chunks until read returns -1 at the end of the file.
                        while (origin.read(data, 0, bufferSize).also { count = it } != -1) {
                            zipOutputStream.write(data, 0, count)
                        }
                    } finally {
                        // Each input is closed after its entry is written, even if copying throws.
                        origin?.close()
                    }
                }
            }

        } finally {
            // Closing the zip stream finishes the last entry and closes the file stream beneath
            // it.
            zipOutputStream?.close()
        }
    }
}
