package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.pictures

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pictures.PictureAdapter
import app.ui.base.BaseFragment
import pl.lorletix.features.taltador.TaltaDorActivity
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.PopupModelReceiver
import pl.lorletix.pelnodex.mobi.android.resources.R
import app.charging.model.ServiceStation as PopupModel

/**
 * The pop-up's pictures tab; a POI without pictures has none.
 */
object PicturesFragmentFactory {

    fun create(popupModel: PopupModel): BaseFragment? =
            if (popupModel.poiPhotos.isNullOrEmpty()) null
            else PicturesFragment().apply {
                arguments = Bundle().apply { putSerializable(PicturesFragment.POPUP_MODEL, popupModel) }
            }
}

/**
 * A row of the POI's pictures; a tap opens them full screen at that picture.
 */
class PicturesFragment : BaseFragment(), PopupModelReceiver, PictureAdapter.PictureActionListener {

    companion object {
        const val POPUP_MODEL = "PicturesFragment.POPUP_MODEL"
    }

    private lateinit var popupModel: PopupModel

    override fun getScreenTitle(): String = "PicturesFragment.TAG"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        popupModel = requireArguments().getSerializable(POPUP_MODEL) as PopupModel
        return inflater.inflate(R.layout.fragment_popup_pictures, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPictures()
    }

    override fun setPopupModel(popupModel: PopupModel) {
        this.popupModel = popupModel
        if (view != null) {
            showPictures()
        }
    }

    override fun onPictureSelected(picture: String, pos: Int, recylerView: RecyclerView) {
        val intent = Intent(requireContext(), TaltaDorActivity::class.java).apply {
            putExtra("TaltaDorActivity.TITLE", popupModel.title.orEmpty())
            putExtra("TaltaDorActivity.IMAGES", ArrayList(popupModel.poiPhotos.orEmpty().map { PictureMine(it.url) }))
            putExtra("TaltaDorActivity.POSITION", pos)
        }
        startActivity(intent)
    }

    override fun onMorePhotosRequested(recyclerView: RecyclerView) {
    }

    private fun showPictures() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.picturesRecycler)
        recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = PictureAdapter(popupModel.poiPhotos.orEmpty().map { it.url }, recycler, listener = this)
    }
}
