/*
 * Shows an eight-page swipeable introduction inside a ViewPager fed by WhatsNewPagerAdapter. A
 * page-change listener does two jobs: it redraws the colored page counter while pages scroll, and
 * on each selected page it switches which buttons, labels and video frame are visible. Taps on the
 * shared container then decide what to do by reading that visible state back: advance a page, open
 * a playlist, or open the video for the current page. Links go out as ACTION_VIEW intents, and a
 * toast appears when no app can handle them.
 */
package app.whatsnew.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.fragment.ext.autoClearedValue
import app.whatsnew.ui.FragmentWhatsNewBinding
import pl.lorletix.features.whatsnew.R

class WhatsNewFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every listener set up there
     * can read it.
     */
    private var binding: FragmentWhatsNewBinding by autoClearedValue()

    /**
     * Created once per fragment instance and attached to each new pager view in onViewCreated.
     */
    private val pagerAdapter = WhatsNewPagerAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentWhatsNewBinding.inflateAttached(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        binding.viewPagerWhatsNew.apply {
            adapter = pagerAdapter
        }

        // Page index 0 gives "1/7". The span covers only index 0 to 1, so only the leading page
        // digit is colored.
        val currentItem = SpannableString("${binding.viewPagerWhatsNew.currentItem+1}/7")
        currentItem.setSpan(ForegroundColorSpan(resources.getColor(R.color.lipstick)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.pageIndicator.text = currentItem

        binding.viewPagerWhatsNew.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                // Selects one of three layouts: index 0 is the intro with the start label, index 7
                // is the final page with the frame and top back button, and every other index is a
                // video page.
                override fun onPageSelected(position: Int) {

                    when(position) {
                        (0) -> {
                            binding.apply {
                                containerButtons.visibility = View.GONE
                                buttonText.visibility = View.VISIBLE
                                buttonText.setText(R.string.whats_new_start)
                                imageViewYT.visibility = View.GONE
                                imageViewFrameYT.visibility = View.GONE
                                pageIndicator.visibility = View.VISIBLE
                                previousTopButton.visibility = View.GONE
                            }
                        }
                        (7) -> {
                            binding.apply {
                                containerButtons.visibility = View.GONE
                                buttonText.visibility = View.GONE
                                imageViewYT.visibility = View.GONE
                                imageViewFrameYT.visibility = View.VISIBLE
                                pageIndicator.visibility = View.GONE
                                previousTopButton.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            binding.apply {
                                containerButtons.visibility = View.VISIBLE
                                buttonText.visibility = View.VISIBLE
                                buttonText.setText(R.string.whats_new_yt)
                                imageViewYT.visibility = View.VISIBLE
                                imageViewFrameYT.visibility = View.GONE
                                pageIndicator.visibility = View.VISIBLE
                                previousTopButton.visibility = View.GONE
                            }
                        }
                    }
                }

                // Fires repeatedly during a drag, with position set to the leftmost visible page.
                // For example, dragging back from index 3 toward 2 reports position 2, so "3/7"
                // shows before the page settles.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    val indicatorNumber = SpannableString("${position+1}/7")
                    indicatorNumber.setSpan(ForegroundColorSpan(resources.getColor(R.color.lipstick)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.pageIndicator.text = indicatorNumber
                }
            }
        )

        // All navigation goes through setCurrentItem on the pager, so onPageSelected above
        // restyles the page after every button press.
        binding.apply {
            nextButton.setOnClickListener { onNextClick() }
            previousButton.setOnClickListener { onPreviousClick() }
            closeButton.setOnClickListener { onBackButtonClick() }
            previousTopButton.setOnClickListener { onPreviousNavClick() }
            whatsNewContainer.setOnClickListener { onActionButtonClick() }
        }
    }

    private fun onBackButtonClick() {
        // activity is null once the fragment is detached, and then the tap does nothing.
        activity?.onBackPressed()
    }

    private fun onPreviousNavClick() {
        // At index 0 this asks for -1, which ViewPager clamps to 0.
        binding.viewPagerWhatsNew.setCurrentItem(binding.viewPagerWhatsNew.currentItem - 1);
    }

    private fun onActionButtonClick() {
        // The action depends on the label text that onPageSelected set, compared against the same
        // string resource. The start label only advances one page.
        if (binding.buttonText.text.toString() == getString(R.string.whats_new_start)) {
            binding.viewPagerWhatsNew.setCurrentItem(binding.viewPagerWhatsNew.currentItem + 1);
        } else {
            val mImageViewFrameYT = binding.imageViewFrameYT
            // The frame is made visible only on index 7, so this branch runs only on the final
            // page.
            if (mImageViewFrameYT.visibility == View.VISIBLE) {
                openWebView("https://www.youtube.com/playlist?list=PLC_sPO-fu2NTb1w5vRj9UjMbvH2YNNtay")
            } else {
                // Indexes 1 to 6 each map to their own video. Any other index with this label
                // opens nothing.
                if (binding.buttonText.text.toString() == getString(R.string.whats_new_yt)) {
                    when(binding.viewPagerWhatsNew.currentItem) {
                        1 -> openWebView("https://www.youtube.com/shorts/_Y09q7ozj_M")
                        2 -> openWebView("https://www.youtube.com/shorts/NgHF_pEdpbk")
                        3 -> openWebView("https://www.youtube.com/shorts/80Meh75C6ec")
                        4 -> openWebView("https://www.youtube.com/shorts/E-ZTyVlSYKI")
                        5 -> openWebView("https://www.youtube.com/shorts/kD83V1jS1MY")
                        6 -> openWebView("https://www.youtube.com/shorts/J5J9tyA_ax4")
                    }
                }
            }
        }
    }

    private fun onPreviousClick() {
        binding.viewPagerWhatsNew.setCurrentItem(binding.viewPagerWhatsNew.currentItem - 1)
    }

    private fun onNextClick() {
        binding.viewPagerWhatsNew.setCurrentItem(binding.viewPagerWhatsNew.currentItem + 1)
    }

    private fun openWebView(link: String) {
        try {
            // Uri.parse plus ACTION_VIEW lets any installed handler open the link. If there is
            // none, ActivityNotFoundException is caught and a long toast is shown instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getContext()?.getString(R.string.no_sys_connection),
                Toast.LENGTH_LONG).show()
        }
    }

}
