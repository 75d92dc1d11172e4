/*
 * Runs the picture step, where the user adds up to MAX_PICTURES images, reorders or removes them,
 * and moves on once every upload has succeeded. The list itself lives in an activity-scoped
 * AddPicturesViewModel. The fragment watches its pictures and refreshEvent LiveData to redraw the
 * RecyclerView, the empty-state view and the count text. AddImageDialog is shown as a child
 * fragment, and the URIs it returns reach onImagesChosen, which sends each one through the
 * ViewModel. The Next button runs the ViewModel's buttonAction, but only after onNextButtonClick's
 * checks pass.
 */
package app.features.sell

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.FeaturesProvider
import app.sell.pictures.AddImageDialog
import pictures.upload.AddPicturesRecyclerAdapter
import app.messages.showSnackbar
import app.messages.showSnackbarMessage
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pictures.upload.AddPicturesViewModel
import pictures.upload.SendingImageModel
import pl.jalmevio.features.sell.R
import pl.lorletix.feature.talralio.R as MotoR
import pl.lorletix.libraries.utils.kotlin.setVisible

class PicturesFragment : BaseSellFragment(), AddPicturesRecyclerAdapter.AddPicturesListener,
                         AddImageDialog.Listener, OnRequestPermissionsResultCallback {

    companion object {
        /**
         * This is the hard limit on pictures. The add dialog, onImagesChosen and the count text
         * all read it.
         */
        const val MAX_PICTURES = 12
        const val FULL_SCREEN_REQUEST_CODE = 1234
    }

    /**
     * The ViewModel is scoped to the activity, so other fragments of the same activity that ask
     * for AddPicturesViewModel get this same instance and its picture list.
     */
    private val picturesViewModel: AddPicturesViewModel by lazy {ViewModelProvider(requireActivity()).get(
        AddPicturesViewModel::class.java)}

    /**
     * The adapter is built lazily on first use in onViewCreated, because it needs the inflated
     * view. It gets the current pictures value as its data.
     */
    private val adapter: AddPicturesRecyclerAdapter by lazy { AddPicturesRecyclerAdapter(
        requireView().findViewById(R.id.picturesRecycler), picturesViewModel.pictures.value, this) }


    public override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_pictures, container, false)
    }

    override fun onImagesChosen(uris: List<Uri>) {
        // Only the free slots are filled. For example, with 9 pictures and 5 URIs chosen,
        // maxImagesToAdd is 3: the first three are sent, and the snackbar reports that the limit
        // was exceeded.
        val maxImagesToAdd = MAX_PICTURES - picturesViewModel.pictures.value!!.size
        uris.take(maxImagesToAdd).map { SendingImageModel(it) }.forEach {
            picturesViewModel.sendImage(it, requireActivity())
        }
        if (uris.size > maxImagesToAdd) activity?.showSnackbar(MotoR.string.max_images_exceeded)
    }

    // pass the result on to the add-image dialog
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This tag must match the one used in onAddPhotoClicked, or the permission result never
        // reaches the dialog.
        val fragment = childFragmentManager.findFragmentByTag("AddImageDialog.TAG")
        if (fragment != null && fragment is OnRequestPermissionsResultCallback) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity.setStepShown(3, true)

        requireView().findViewById<RecyclerView>(R.id.picturesRecycler).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.picturesRecycler).adapter = adapter
        // View type 1 gets a pool size of 0, so holders of that type are never recycled and are
        // always created fresh.
        requireView().findViewById<RecyclerView>(R.id.picturesRecycler).recycledViewPool.setMaxRecycledViews(1,0)

        // When the pictures LiveData itself changes, the whole list is redrawn, and the empty
        // state and "count of MAX_PICTURES" text are refreshed.
        picturesViewModel.pictures.observe(viewLifecycleOwner){ images ->
            adapter.notifyDataSetChanged()

            requireView().findViewById<View>(R.id.picturesEmptyState).setVisible(picturesViewModel.pictures.value!!.isEmpty())
            requireView().findViewById<TextView>(R.id.picturesCountText).text = getString(MotoR.string.pictures_count_text, picturesViewModel.pictures.value!!.size, MAX_PICTURES)
        }

        // A refresh event does the same redraw and also drops the first picture flagged
        // isWrongPicture. The removal happens on the list in place, so it does not fire the
        // pictures observer. That is why the adapter and the count text are updated by hand again.
        // Only one wrong picture is removed per event.
        picturesViewModel.refreshEvent.observe(viewLifecycleOwner){
            adapter.notifyDataSetChanged()
            val pictureParamsText = requireView().findViewById<TextView>(R.id.picturesCountText)
            pictureParamsText.text = getString(MotoR.string.pictures_count_text, picturesViewModel.pictures.value!!.size, MAX_PICTURES)

            val incorrectImage = picturesViewModel.pictures.value!!.firstOrNull { it.isWrongPicture }
            if (incorrectImage != null) {
                showMessage(getString(MotoR.string.exception_picture_error))
                (picturesViewModel.pictures.value as MutableList).remove(incorrectImage)
                adapter.notifyDataSetChanged()
                pictureParamsText.text = getString(MotoR.string.pictures_count_text, picturesViewModel.pictures.value!!.size, MAX_PICTURES)
            }
            requireView().findViewById<View>(R.id.picturesEmptyState).setVisible(picturesViewModel.pictures.value!!.isEmpty())
        }

        // The action must be set before the Next button is bound. The observer below attaches the
        // click listener only once this value is delivered, which happens when the view lifecycle
        // becomes active.
        picturesViewModel.buttonAction.value = { hostActivity.openFragment(Trace())  }

        picturesViewModel.buttonAction.observe(viewLifecycleOwner){
            requireView().findViewById<Button>(R.id.nextButton).setOnClickListener { onNextButtonClick() }
        }

        requireView().findViewById<FloatingActionButton>(R.id.addPhotoButton).setOnClickListener { view ->
            onAddPhotoClicked(view)
        }

        // Each drag is passed to the adapter as a move between adapter positions, and each swipe
        // removes the swiped item through the adapter.
        val swipeHandler = object: ItemTouchHelper.Callback(){
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition())
                // Returning true tells ItemTouchHelper the move was accepted, so it keeps
                // animating the drag.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                adapter.onItemRemoved(viewHolder.getAdapterPosition())
            }

            // The flag value 3 is UP | DOWN (1 | 2) and 12 is LEFT | RIGHT (4 | 8).
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // drag up/down, swipe left/right
                return ItemTouchHelper.Callback.makeMovementFlags(3, 12)
            }

        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.picturesRecycler))

    }


    /**
     * Removal goes through the ViewModel so that its list and observers stay the single source of
     * truth.
     */
    override fun onDeleteRequested(imageToRemove: SendingImageModel) {
        picturesViewModel.removePicture(imageToRemove)
    }

    /**
     * The full-screen viewer gets every picture URI as a string plus the tapped index, so it can
     * open at that picture.
     */
    override fun onMiniatureClicked(image: SendingImageModel, position: Int) {
        val intent = FeaturesProvider.receiptFeature.createTaltaDorIntent(requireActivity())
        intent.putExtra("TaltaDorActivity.IMAGES", ArrayList(picturesViewModel.pictures.value!!.map { it.pictureUri.toString() }))
        intent.putExtra("TaltaDorActivity.POSITION", position)
        startActivityForResult(intent, FULL_SCREEN_REQUEST_CODE)
    }

    private fun onAddPhotoClicked(view: View) {
        // When the list is full, no dialog opens. Otherwise the dialog is told how many images may
        // still be added, for example 12 − 7 = 5.
        if (picturesViewModel.pictures.value!!.size == MAX_PICTURES) {
            activity?.showSnackbar(MotoR.string.max_images_exceeded)
            return
        }
        AddImageDialog.newInstance(MAX_PICTURES - picturesViewModel.pictures.value!!.size)
            .show(childFragmentManager, "AddImageDialog.TAG")
    }

    private fun showMessage(msg: String, reason: Throwable? = null) {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(requireView().findViewById<View>(R.id.picturesFragmentContainer), msg, 0).show()

    }

    private fun onNextButtonClick() {
        // A picture whose uploadResult is null or failed blocks Next. An empty list passes this
        // check, because `any` on an empty list is false, and goes to the confirmation dialog.
        // There the positive button continues and the negative button restarts the add flow.
        if (picturesViewModel.pictures.value!!.any{ it.uploadResult?.isSuccess != true }) {
            activity?.showSnackbarMessage(getString(MotoR.string.wait_for_picture_upload))
        } else if (picturesViewModel.pictures.value!!.isEmpty()){
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Twoje ogłoszenie nie będzie widoczne dla innych jeśli nie dodasz żadnego zdjęcia. W każdej chwili możesz zedytować ofertę, aby zrobić to później.")
                .setPositiveButton("Rozumiem, przejdź dalej") { _, which -> onContinueClick(which) }
                .setNegativeButton("Dodaj teraz") { _, which -> onAddPhotoDialogClick(which) }
                .show()
        } else picturesViewModel.buttonAction.value!!.invoke()
    }

    private fun onContinueClick(which: Int) {
        picturesViewModel.buttonAction.value!!.invoke()
    }

    private fun onAddPhotoDialogClick(which: Int) {
        // Clicking the button itself runs the same limit check and dialog as a tap on the add
        // button.
        requireView().findViewById<FloatingActionButton>(R.id.addPhotoButton).performClick()
    }
}
