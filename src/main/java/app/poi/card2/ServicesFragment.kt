/*
 * Shows a text description of a point of interest's services, built by FeatureFormatter from the
 * popup model in the shared activity-scoped PoiPopupViewModel. The text is rebuilt on each model
 * update while the view is alive, and its view is hidden when the text is empty.
 */
package app.poi.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charging.model.FeatureFormatter
import app.ui.base.BaseFragment
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_poi_card_services.*
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class ServicesFragment : BaseFragment() {

    /**
     * Same activity-scoped instance as the other card fragments; activity!! throws if first read
     * while detached.
     */
    val viewModel: PoiPopupViewModel by lazy { ViewModelProviders.of(activity!!).get(PoiPopupViewModel::class.java) }

    override fun getScreenTitle() = "PoiCardServices.TAG"

    companion object {
        fun create(): ServicesFragment {
            val fragment = ServicesFragment()

            fragment.arguments = Bundle().apply {

            }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_poi_card_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.popupModel.observe(viewLifecycleOwner) { poiPopupModel ->
            poiPopupModel?.let { item ->

                val description = FeatureFormatter.formatServices(item, context!!)

                // The add-services control is hidden on every update, whatever the model holds.
                addServices.setVisible(false)
                servicesDescription.setVisible(description.isNotEmpty())
                servicesDescription.text = description
            }
        }
    }
}
