/*
 * Displays a fixed explanatory message assembled from three string resources. The binding is
 * inflated in onCreateView and filled in onViewCreated, which the framework calls afterwards, so
 * the lateinit binding is set before it is used.
 */
package app.trafficinfo

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.poi.route.binding.UserEmptyPoiBinding
import pl.lorletix.features.dashboard_trafficinfo.R

class UserEmptyPoiFragment : TrafficInfoFragment() {
    private lateinit var binding: UserEmptyPoiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_user_empty_poi,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yields "A B, then C on a new line", with B in bold; legacy mode parses the tags, and the
        // resource texts are inserted unescaped, so any markup they contain is interpreted too.
        binding.emptyPoiText.text = Html.fromHtml(
            resources.getString(R.string.here_you_will_receive_info) + "<b> "
                    + resources.getString(R.string.large_difficulties) + "</b>,<br> "
                    + resources.getString(R.string.which_you_often_drive), Html.FROM_HTML_MODE_LEGACY
        )
    }

}
