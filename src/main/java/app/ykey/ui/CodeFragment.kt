/*
 * Shows a generated code with a countdown ring and a list of services. newInstance stores the
 * code, valid time and services in the fragment arguments, and lazyArgument reads them back under
 * the same keys on first access. onViewCreated sets the ring's full time, then observes
 * secondsLeft on the shared YkeyViewModel to animate the ring and switch between the valid and
 * expired layouts. It also shows the formatted code, wires the copy and generate buttons, and
 * installs a ServicesAdapter whose row clicks open each service's URL.
 */
package app.ykey.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ykey.ServicesAdapter
import app.ykey.YkeyViewModel
import app.ui.widgets.formatWithSpaces
import pl.lorletix.features.ykey.R
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService
import pl.lorletix.libraries.uicomponents.views.CircleProgressView
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setInvisible

class CodeFragment : Fragment() {

    private val viewModel: YkeyViewModel by activityViewModels()

    /**
     * These key strings have to match the ones newInstance uses when it puts the values into the
     * Bundle.
     */
    private val code: String by lazyArgument("code")
    private val validTime: Int by lazyArgument("valid_time")
    private val services: List<YkeyService> by lazyArgument("services")


    // =============================================================================================
    // REGION Click listeners

    private fun onServiceClicked(view: View) {
        // The clicked row's adapter position picks the service; an empty url does nothing.
        val position = requireView().findViewById<RecyclerView>(R.id.servicesRecycler).getChildAdapterPosition(view)
        var url = services[position].url
        if (url.isNotEmpty()) {
            if (!url.contains("http://") && !url.contains("https://")) url = "http://$url"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun onCopyCodeClick(view: View) {
        viewModel.copyCode(code)
    }

    private fun onGenerateNewClick(view: View) {
        viewModel.generateCode()
    }

    // =============================================================================================
    // REGION Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ykey_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the full span once, before the observer starts animating toward the remaining
        // seconds.
        requireView().findViewById<CircleProgressView>(R.id.circleProgressView1).setWholeTime(validTime)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // LiveData delivers the latest value again when a new view is created. A value of 0 or
        // less shows the expired layout, and any positive value shows the valid one.
        viewModel.secondsLeft.observe(viewLifecycleOwner) { seconds: Int ->
            requireView().findViewById<CircleProgressView>(R.id.circleProgressView1).animateTo(seconds)
            if (seconds <= 0) {
                requireView().findViewById<View>(R.id.validCodeLayout).setInvisible(true)
                requireView().findViewById<View>(R.id.invalidCodeLayout).setInvisible(false)
            } else {
                requireView().findViewById<View>(R.id.validCodeLayout).setInvisible(false)
                requireView().findViewById<View>(R.id.invalidCodeLayout).setInvisible(true)
            }
        }

        requireView().findViewById<TextView>(R.id.codeText).text = code.formatWithSpaces()
        requireView().findViewById<CardView>(R.id.copyToClipboard).setOnClickListener(this::onCopyCodeClick)
        requireView().findViewById<Button>(R.id.generateNewBtn).setOnClickListener(this::onGenerateNewClick)

        requireView().findViewById<RecyclerView>(R.id.servicesRecycler).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.servicesRecycler)
            .adapter = ServicesAdapter(services).apply {
            setOnItemClickListener(this@CodeFragment::onServiceClicked)
        }
    }

    companion object {
        fun newInstance(
            code: String,
            validTime: Int,
            services: List<YkeyService>
        ): CodeFragment = CodeFragment().apply {
            arguments = Bundle().apply {
                putString("code", code)
                putInt("valid_time", validTime)
                // Copied into an ArrayList because putParcelableArrayList accepts only that type;
                // YkeyService has to be Parcelable for this call to compile.
                putParcelableArrayList("services", ArrayList(services))
            }
        }
    }

}
