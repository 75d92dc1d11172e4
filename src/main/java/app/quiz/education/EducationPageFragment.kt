/*
 * Shows one education page with a title, a body text and an image loaded from a URL. newInstance
 * stores the three fields of an EduInfo in the fragment's argument bundle. After inflation, the
 * view reads them back through lazy argument delegates. Because the values live in the arguments,
 * a recreated fragment can rebuild the same page.
 */
package app.quiz.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.image2.ImageLoader
import messages.zipper.EduInfo
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument

class EducationPageFragment : Fragment() {

    /**
     * Each value is read from the arguments under its companion key on first access. They are only
     * touched in onViewCreated, after newInstance has set the bundle.
     */
    private val titleArg by lazyArgument<String>(TITLE_KEY)
    private val textArg by lazyArgument<String>(TEXT_KEY)
    private val imageArg by lazyArgument<String>(IMAGE_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.evlanor_edu_page_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.titleView).text = titleArg
        requireView().findViewById<TextView>(R.id.textView).text = textArg
        ImageLoader.with(this).load(imageArg).into(
            requireView().findViewById<ImageView>(R.id.imageView)
        )
    }

    companion object {

        const val TITLE_KEY = "EXTRA_TITLE"
        const val TEXT_KEY = "EXTRA_TEXT"
        const val IMAGE_KEY = "EXTRA_IMAGE"

        /**
         * The EduInfo url is stored under IMAGE_KEY, and onViewCreated passes that value to
         * ImageLoader.
         */
        fun newInstance(model: EduInfo): EducationPageFragment {
            val fragment = EducationPageFragment()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, model.title)
            bundle.putString(TEXT_KEY, model.text)
            bundle.putString(IMAGE_KEY, model.url)
            fragment.arguments = bundle
            return fragment
        }
    }
}
