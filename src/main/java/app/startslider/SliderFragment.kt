/*
 * Shows one start slider page whose title, subtitle and image come from resource ids passed in the
 * arguments bundle. newInstance writes the ids, onCreate reads them back into fields and
 * onViewCreated binds them to the inflated layout, so the fragment must be created through
 * newInstance before it is shown. The host activity can receive URIs through SliderCallback:
 * onAttach picks it up, dispatchUri forwards to it and onDetach drops it.
 */
package app.startslider

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import pl.lorletix.features.startslider.R

private const val KEY_TITLE_RES = "param1"
private const val KEY_SUBTITLE_RES = "param2"
private const val KEY_IMAGE_RES = "param3"

class SliderFragment : Fragment() {
    private var titleResId: Int = 0
    private var subtitleResId = 0
    private var imageResId = 0
    /**
     * Null while detached or when the host does not implement SliderCallback, and dispatchUri then
     * does nothing.
     */
    private var callback: SliderCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SliderCallback) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keys absent from the bundle read as 0.
            titleResId = it.getInt(KEY_TITLE_RES)
            subtitleResId = it.getInt(KEY_SUBTITLE_RES)
            imageResId = it.getInt(KEY_IMAGE_RES)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_start_slider, container, false)
    }


    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.startSliderTitle).text = getString(titleResId)
        requireView().findViewById<TextView>(R.id.startSliderSubtitle).text = getString(subtitleResId)
        requireView().findViewById<ImageView>(R.id.startSliderImage).setImageResource(imageResId)
    }

    interface SliderCallback {
        fun onUriSelected(uri: Uri)
    }

    companion object {

        @JvmStatic
        fun newInstance(resId: Int, titleResId: Int, subtitleResId: Int, buttonResId: Int): SliderFragment {
            return SliderFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TITLE_RES, titleResId)
                    putInt(KEY_SUBTITLE_RES, subtitleResId)
                    putInt(KEY_IMAGE_RES, resId)
                }
            }
        }
    }

    fun dispatchUri(uri: Uri) {
        callback?.onUriSelected(uri)
    }
}
