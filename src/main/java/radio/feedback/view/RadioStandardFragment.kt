/*
 * Shows a radio tab page in a WebView, taking the link from the activity-scoped
 * RadioPlayerViewModel. Each link emission enables JavaScript and installs a client that keeps the
 * view on the tab link: every navigation request is cancelled and the tab link is loaded again.
 * Links ending in .pdf are first handed to an external app. The binding is created in
 * onCreateView, so setupWebView must run after that, as onViewCreated does.
 */
package radio.feedback.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.radio.binding.RadioWebviewBinding
import app.radio.player.RadioPlayerViewModel
import app.radio.ui.RadioPlayerHelper

class RadioStandardFragment : Fragment() {

    private lateinit var binding: RadioWebviewBinding

    /**
     * This view model is shared with the host activity, so the link comes from the same instance
     * that other screens of that activity use.
     */
    private val viewModel: RadioPlayerViewModel by activityViewModels()

    /**
     * Opens the link with an ACTION_VIEW intent; if no app can handle it, the exception is
     * swallowed and nothing happens.
     */
    private fun openWebView(link: String){
        try {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(link))
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(){
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each new
        // link replaces the client and reloads the page.
        viewModel.getLinkState().observe(viewLifecycleOwner) { link ->

            binding.radioWebView.apply {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true

                webViewClient = object : WebViewClient() {

                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Hides the loading placeholder and shows the WebView on every finished page,
                        // including the reload after each cancelled navigation.
                        binding.radioWebViewLoadingLayout.visibility = View.GONE
                        binding.radioWebView.visibility = View.VISIBLE
                        super.onPageFinished(view, url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        //It happens when we want to open pdf file
                        if(request?.url?.toString()?.takeLast(4)?.uppercase() == ".PDF"){
                            request?.url?.toString()?.let {
                                openWebView(it)
                                // The visibility of both the loading layout and the WebView is
                                // toggled through RadioPlayerHelper.
                                RadioPlayerHelper.toggleVisibility(binding.radioWebViewLoadingLayout)
                                RadioPlayerHelper.toggleVisibility(binding.radioWebView)
                            }
                        }
                        view?.loadUrl(link.tabLink)
                        // Returning true tells the WebView not to load the requested URL itself.
                        return true
                    }
                }
                loadUrl(link.tabLink)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

}
