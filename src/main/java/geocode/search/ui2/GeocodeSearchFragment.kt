/*
 * Runs a location search screen whose child container, geoFragmentsContainer, shows either a start
 * fragment or a SearchResultFragment, swapped as the query text changes. Typed text reaches
 * searchStringChanged, which picks the child, stores the query and passes it to the presenter. The
 * presenter answers through showResults, which hands results on only while a result child is
 * showing. Voice input goes through a RecognitionHandler chosen in onCreate, started in
 * onStateReset, and answered through onActivityResult and then onRecognized. The last non-blank
 * query is saved with the instance state and put back into the search view in onViewCreated.
 */
package geocode.search.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.geocode.favorites.ui.GeocodeStartFragment
import app.geocode.search.SearchResultFragment
import app.log2.CrashReporter
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.PlaceType
import app.search.geocode.GeocodeSearchController
import app.search.geocode.GeocodeSearchControllerImpl
import app.search.geocode.GeocodeSearchView
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import geocode.search.ui.BaseGeocodeSearchFragment
import java.util.Locale
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.core.R
import speech.DefaultVoiceSearchController
import speech.SpeechActivityRecognizer as HotWordSpeechRecognizer
import speech.RecognitionHandler

open class GeocodeSearchFragment : BaseGeocodeSearchFragment(), GeocodeSearchView, RecognitionHandler.Listener {

    companion object {
        const val TAG = "GeocodeFragment"
        const val FILTER_CATEGORY = "filter_category"

        /**
         * Arguments are attached only when filterCategory is non-null, so newInstance() yields a
         * fragment with no arguments and filterCategory stays false.
         */
        fun newInstance(filterCategory: Boolean? = null): GeocodeSearchFragment {
            val fragment = GeocodeSearchFragment()
            filterCategory?.let {
                val arguments = Bundle()
                arguments.putBoolean(FILTER_CATEGORY, it)
                fragment.arguments = arguments
            }
            return fragment
        }
    }

    private var restoredFromState = false
    /**
     * While true, showStartFragment does nothing, so the result child is kept; onStateReset clears
     * it and searchStringChanged sets it whenever it swaps in a result child.
     */
    private var fromDeepLink = false
    private var voiceController: RecognitionHandler? = null

    private val lastQueryKey = "last_query"
    private val voiceFlagKey = "voice_flag"
    /**
     * Handed to the voice controller in onStateReset; onActivityResult passes every result to the
     * controller with its code.
     */
    private val voiceRequestCode = 8456

    var query = ""

    /**
     * Counts calls whose text is longer than the previous query, e.g. "ab" then "abc" adds one; it
     * is counted before the attached check, so dropped calls are counted too.
     */
    var queryGrowCount = 0
        private set

    val presenter: GeocodeSearchController by lazy {
        GeocodeSearchControllerImpl(this, false)
    }

    // Set from the arguments; when true, voice search is started once the view is created
    private var pendingVoiceStart: Boolean? = false

    private var filterCategory = false
    /**
     * True between onAttach and onDetach; searchStringChanged reports and returns when it is
     * false, before touching childFragmentManager.
     */
    private var attached = false

    fun setFromDeepLink(n: Boolean) {
        fromDeepLink = n
    }

    override fun setSearchText(newText: String) {
        searchController.updateSearchView(newText, false, false)
    }

    override fun onCancelled() {
        SoundPlayer2.playSounds(SoundPrompt.SPEECH_ACTION_NOT_RECOGNIZED)
    }

    /**
     * Tells the result child that the search failed; nothing happens while the start fragment is
     * showing.
     */
    override fun close() {
        val fragment = childFragmentManager.findFragmentById(R.id.geoFragmentsContainer)
        if (fragment is SearchResultFragment) {
            fragment.onSearchFailed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        voiceController?.handleResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The hot-word recognizer is used when the preference is on, otherwise the default
        // controller; the choice is made once per onCreate.
        voiceController = if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
            HotWordSpeechRecognizer()
        } else {
            DefaultVoiceSearchController()
        }
        restoredFromState = bundle != null
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_geocode_main, viewGroup, false)
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Blank queries are not saved, so after a restore onViewCreated finds no key and leaves
        // the search view unchanged.
        if (query.isNotBlank()) {
            outState.putString(lastQueryKey, query)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize()
        voiceController?.setListener(this)
        
        // While search is enabled the current child is left as it is; otherwise anything that is
        // not a result fragment, an empty container included, is replaced by the start fragment.
        if (searchController.isSearchEnabled()) {
            return
        }
        
        val fragment = childFragmentManager.findFragmentById(R.id.geoFragmentsContainer)
        if (fragment as? SearchResultFragment == null) {
            showStartFragment()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStart()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        
        // Only a restored instance carries the saved query, which is written back into the search
        // view.
        bundle?.getString(lastQueryKey)?.let {
            searchController.updateSearchView(it, true, false)
        }
        
        arguments?.let {
            filterCategory = it.getBoolean(FILTER_CATEGORY)
        }
        
        // The layout must contain a NestedScrollView with the id scrollView, whose nested
        // scrolling is turned off here.
        val rootView = getView()
        (rootView?.findViewById<View>(R.id.scrollView) as NestedScrollView).isNestedScrollingEnabled = false
        
        // The voice flag is read from the arguments only when there is no saved state, so a
        // recreated fragment does not start voice search again.
        if (bundle == null) {
            pendingVoiceStart = arguments?.getBoolean(voiceFlagKey, false)
        }
        pendingVoiceStart?.let {
            if (it) {
                pendingVoiceStart = false
                onStateReset()
            }
        }
    }

    fun getFromDeepLink(): Boolean {
        return fromDeepLink
    }

    /**
     * Passes TAB_START_ARG on to the start fragment, or 0 when there are no arguments; this swap
     * uses commit, while the result swaps use commitAllowingStateLoss.
     */
    open fun showStartFragment() {
        if (fromDeepLink) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = GeocodeStartFragment()
        fragment.arguments = Bundle().apply {
            putInt("TAB_START_ARG", arguments?.getInt("TAB_START_ARG") ?: 0)
        }
        transaction
            .replace(R.id.geoFragmentsContainer, fragment)
            .commit()
    }

    /**
     * Puts an empty result child in place, then launches voice input with the search hint as its
     * prompt; the recognized text later arrives in onRecognized.
     */
    fun onStateReset() {
        childFragmentManager.beginTransaction()
            .replace(R.id.geoFragmentsContainer, SearchResultFragment())
            .commitAllowingStateLoss()
            
        fromDeepLink = false
        voiceController?.startFromFragment(this, voiceRequestCode, getString(R.string.dashboard_location_search_hint))
    }

    fun searchStringChanged(geocode: String?, isFromDeepLink: Boolean = false) {
        if (geocode == null) return
        
        if (geocode.length > query.length) {
            queryGrowCount++
        }
        
        if (!attached) {
            CrashReporter.logException(IllegalStateException("Jest fragment ale go ni ma D:"))
            return
        }

        // Empty text with search disabled returns to the start fragment if results were showing.
        // Any other text ensures a result child: typing "w" while the start fragment shows swaps
        // in a SearchResultFragment and records isFromDeepLink. The query and the presenter are
        // updated in both cases.
        if (geocode.isEmpty() && !searchController.isSearchEnabled()) {
            val fragment = childFragmentManager.findFragmentById(R.id.geoFragmentsContainer)
            if (fragment is SearchResultFragment) {
                showStartFragment()
            }
        } else {
            val fragment = childFragmentManager.findFragmentById(R.id.geoFragmentsContainer)
            if (fragment !is SearchResultFragment) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.geoFragmentsContainer, SearchResultFragment())
                    .commitAllowingStateLoss()
                fromDeepLink = isFromDeepLink
            }
        }
        
        query = geocode
        presenter.onTextChanged(geocode)
    }

    override fun showResults(result: List<GeocodeDescription>, fromNet: Boolean) {
        val fragment = childFragmentManager.findFragmentById(R.id.geoFragmentsContainer)
        if (fragment is SearchResultFragment) {
            var items = result
            // With filterCategory on, places of type CATEGORY are dropped before delivery; results
            // that arrive while the start fragment shows are discarded.
            if (filterCategory) {
                items = result.filter { it.placeType != PlaceType.CATEGORY }
            }
            fragment.onResultsReceived(items, fromNet)
        }
    }

    override fun showDetails(geocode: GeocodeDescription?) {
        // no op
    }

    override fun openItem(item: Any?) {
        // no op
    }

    override fun onRecognized(results: List<String>?) {
        // Only the first candidate is used; a null or empty list becomes "" and ends in the
        // not-recognized sound.
        val recognizedText = if (results != null && results.size > 0) results[0] else ""
        
        // For example, " ok " trims to two characters and is rejected, while " BP " is accepted.
        // The search view gets the trimmed text, but the presenter gets it untrimmed, and query is
        // not updated.
        if (recognizedText.trim { it <= ' ' } != "") {
            // Short phrases are accepted only when they are "bp"
            if (recognizedText.trim { it <= ' ' }.length > 3 ||
                recognizedText.trim { it <= ' ' }.lowercase(Locale.getDefault()) == "bp"
            ) {
                searchController.updateSearchView(recognizedText.trim { it <= ' ' }, false, false)
                presenter.onTextChanged(recognizedText)
                return
            }
        }
        
        SoundPlayer2.playSounds(SoundPrompt.SPEECH_ACTION_NOT_RECOGNIZED)
    }
}
