/*
 * Controls the dashboard's toolbar SearchView and its left-hand menu icon, and links them to a
 * SearchFragment kept under the tag "SEARCH_FRAGMENT" in the activity's content_frame. As a
 * lifecycle observer, it finds and sets up the views in onCreate, so the activity's layout must
 * already hold them by then. Focusing the query field opens the fragment and logs analytics, and
 * each text change is forwarded to that fragment. backArrowShown is shared by showBackArrow,
 * showMenuIcon, onMenuClick and setupSearchView. It decides whether the menu icon opens the drawer
 * or goes back. Those two show methods also swap the click listener of the repurposed magnifier
 * icon.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.activity

import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.analytics.screen.ScreenAnalytics
import app.device.AppEnvironment
import app.analytics2.Analytics
import app.core.runtime.config.AppConfig
import app.dashboard.channels.AbstractDashboardActivity
import app.dashboard.channels.PresenterCallback
import app.dashboard.view.panel.PanelCallbacks
import app.dashboard.search.SearchFragment
import app.dashboard.power.ViewUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class SearchViewController(
        private val activity: AppCompatActivity,
        private val bannersController: PresenterCallback?
) : DefaultLifecycleObserver, SearchView.OnQueryTextListener {

    /*
    * Views
    * */


    private var menuIcon: ImageView? = null
    /**
     * It is nullable, but setupSearchView dereferences it with !!, so a layout without
     * R.id.searchView crashes in onCreate.
     */
    private var searchView: SearchView? = null
    /**
     * This holds the SearchView's own search_mag_icon. setupSearchView moves it, restyles it as a
     * microphone and gives it changing click listeners.
     */
    private var micIcon: ImageView? = null

    /*
    * Values
    * */

    private var searchBlocked = false

    /**
     * Read by setupSearchView to pick the starting drawable, so setBackArrowShown must be called
     * before onCreate to take effect there.
     */
    private var backArrowShown = false

    /**
     * Passed unchanged as the source argument of ScreenAnalytics.trackClick when the search field
     * gains focus.
     */
    private val sourceId = 666

    /*
    * Views Listeners
    * */

    private var focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onSearchFocusChange(this, view, hasFocus)
    }

    /*
    * Functions
    * */



    private fun initViews() {
        menuIcon = activity.findViewById(R.id.hamburger)
        searchView = activity.findViewById(R.id.searchView)
    }

    private fun setupSearchView() {
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen extract editor.
        // It is added on top of the existing imeOptions and only when AppConfig.isPro() is true.
        if (AppConfig.isPro()) searchView?.let { it.imeOptions = it.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI }
        searchView?.setOnQueryTextListener(this)
        searchView?.setOnQueryTextFocusChangeListener(focusChangeListener)

        val editText = searchView!!.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        if (activity.isLandscape()) {
            editText.setHintTextColor(activity.resources.getColor(R.color.textColorSecondary, null))
        }

        micIcon = searchView?.findViewById(androidx.appcompat.R.id.search_mag_icon)
        // The cast is to a non-null ViewGroup, so it throws if the magnifier icon was not found.
        val searchPlate = micIcon?.parent as ViewGroup

        // Removing the icon and adding it back moves it to the last position in the search plate,
        // after the text field.
        searchPlate.removeView(micIcon)
        searchPlate.addView(micIcon)



        if (AppEnvironment.isHuawei) {
            // Zero-size layout params keep the icon VISIBLE, as set below, but make it take up no
            // room on devices flagged by AppEnvironment.
            micIcon?.layoutParams = LinearLayout.LayoutParams(0, 0)
        }

        micIcon?.visibility = View.VISIBLE
        micIcon?.setImageResource(R.drawable.mic)
        // SRC_IN tints every opaque pixel of the mic drawable with textColorSecondary.
        micIcon?.setColorFilter(
            ContextCompat.getColor(activity, R.color.textColorSecondary),
            PorterDuff.Mode.SRC_IN
        )

        // This is the first listener only. showBackArrow and showMenuIcon later replace it with
        // refreshBanners and openSearchOnBackClick.
        setIconClickListener { view ->
            openSearchFragment(this, view)
        }


        menuIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                if (backArrowShown) R.drawable.menu_to_back_anim_dark_vector_reverse else R.drawable.menu_to_back_anim_dark_vector
            )
        )

        menuIcon?.setOnClickListener { view ->
            onMenuClick(this, view)
        }
    }

    /**
     * Does nothing if a fragment with the tag already exists, so repeated clicks never stack
     * copies. The replace goes on the back stack, so Back pops the fragment. It builds the
     * fragment with newInstance(true), while the focus path uses false.
     */
    private fun openSearchFragment(controller: SearchViewController, view: View) {
        controller.activity.let {
            if (it.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT") == null) {
                val fragment = SearchFragment.FACTORY.newInstance(true)

                it.supportFragmentManager.beginTransaction()
                        .addToBackStack("SEARCH_FRAGMENT")
                        .replace(
                                R.id.content_frame,
                                fragment,
                                "SEARCH_FRAGMENT"
                        )
                        .commit()
                if (it is PanelCallbacks) {
                    it.setExpanded(false)
                }
            }
        }
    }

    /**
     * With the back arrow shown, Back is triggered only when the field is unfocused; a focused
     * field just loses focus. For example, when the field is focused, one tap clears focus and a
     * second tap goes back. With the menu icon shown, the tap logs the current fragment's tag and
     * opens the drawer.
     */
    private fun onMenuClick(controller: SearchViewController, view: View) {
        if (isBackArrowShown())
            if (!hasSearchFocus()) {
                controller.activity.onBackPressed()
            } else {
                clearSearchFocus()
            }
        else {
            controller.activity.let {
                val context = AbstractDashboardActivity.tagForFragment(it.supportFragmentManager.findFragmentById(R.id.content_frame))
                Analytics.logEventWithParam(controller.activity, "ABT_Menu_click", "context", context)
                (it as AbstractDashboardActivity).drawerController.openDrawer()
                controller.bannersController?.onStop()
            }
        }
    }

    /**
     * Same as openSearchFragment, except it also stops the banners once the fragment has been
     * added.
     */
    private fun openSearchOnBackClick(controller: SearchViewController, view: View) {
        controller.activity.let {
            if (it.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT") == null) {
                val fragment = SearchFragment.FACTORY.newInstance(true)

                it.supportFragmentManager.beginTransaction()
                        .addToBackStack("SEARCH_FRAGMENT")
                        .replace(
                                R.id.content_frame,
                                fragment,
                                "SEARCH_FRAGMENT"
                        )
                        .commit()
                if (it is PanelCallbacks) {
                    it.setExpanded(false)
                }

                controller.bannersController?.onStop()
            }
        }
    }

    /**
     * Tells every scroll listener of the dashboard activity to reset its state. This is the mic
     * icon's action while the back arrow is shown.
     */
    private fun refreshBanners(controller: SearchViewController, view: View) {
        for (listener in (controller.activity as AbstractDashboardActivity).scrollListeners) {
            listener.onStateReset()
        }
    }

    /**
     * Only a focus gain while search is not blocked tracks the click, logs analytics and opens the
     * fragment with newInstance(false). Any focus loss, or a gain while blocked, just hides the
     * keyboard.
     */
    private fun onSearchFocusChange(controller: SearchViewController, view: View, hasFocus: Boolean) {
        if (hasFocus && !controller.isSearchBlocked()) {
            val tracker = ScreenAnalytics
            tracker.trackClick(
                ArrayList(),
                tracker.getCurrentScreen(),
                controller.sourceId
            )

            controller.activity.let {
                val context = AbstractDashboardActivity.tagForFragment(
                    it.supportFragmentManager.findFragmentById(R.id.content_frame)
                )
                Analytics.logEventWithParam(controller.activity, "ABT_Search_click", "context", context)
            }

            controller.activity.let {
                if (it.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT") == null) {
                    val fragment = SearchFragment.FACTORY.newInstance(false)

                    it.supportFragmentManager.beginTransaction()
                        .addToBackStack("SEARCH_FRAGMENT")
                        .replace(
                            R.id.content_frame,
                            fragment,
                            "SEARCH_FRAGMENT"
                        )
                        .commit()
                    if (it is PanelCallbacks) {
                        it.setExpanded(false)
                    }

                    controller.bannersController?.onStop()
                }
            }
        } else {
            ViewUtils.hideKeyboard(controller.activity, view)
        }
    }

    fun isSearchBlocked(): Boolean {
        return searchBlocked
    }

    fun isBackArrowShown(): Boolean {
        return backArrowShown
    }

    /**
     * The drawable is set again before the animation starts, so the forward menu-to-back animation
     * plays from its first frame.
     */
    fun showBackArrow() {
        menuIcon?.setImageResource(R.drawable.menu_to_back_anim_dark_vector)
        (menuIcon?.drawable as? Animatable)?.start()
        backArrowShown = true

        setIconClickListener { view ->
            refreshBanners(this, view)
        }
    }

    /**
     * Clears the query before animating back to the menu icon. setQuery with submit false does not
     * fire onQueryTextSubmit.
     */
    fun showMenuIcon() {
        setQueryText("")
        menuIcon?.setImageResource(R.drawable.menu_to_back_anim_dark_vector_reverse)
        (menuIcon?.drawable as? Animatable)?.start()
        backArrowShown = false

        setIconClickListener { view ->
            openSearchOnBackClick(this, view)
        }
    }

    /*
    * Lifecycle
    * */

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initViews()
        setupSearchView()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /*
    * Getters, Setters
    * */

    fun getQueryText() = searchView?.query.toString()

    fun setQueryText(value: String) {
        searchView?.setQuery(value, false)
    }

    fun requestSearchFocus() {
        searchView?.requestFocus()
    }

    fun clearSearchFocus() {
        searchView?.clearFocus()
    }

    /**
     * Returns false when the SearchView was never found.
     */
    fun hasSearchFocus() = searchView?.hasFocus() == true

    fun setSearchBlocked(block: Boolean) {
        this.searchBlocked = block
    }

    fun setIconClickListener(listener: View.OnClickListener) {
        micIcon?.setOnClickListener(listener)
    }

    fun setBackArrowShown(show: Boolean) {
        this.backArrowShown = show
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val frag = activity.supportFragmentManager.findFragmentByTag(
                "SEARCH_FRAGMENT")
        if (frag != null) {
            // The cast throws if something other than a SearchFragment is stored under the tag.
            val fragment = frag as SearchFragment
            // && binds tighter than ||. Text is forwarded when it differs from the fragment's
            // query and is non-empty, or when it is empty and the query had exactly one character.
            // For example, with query "a" an empty newText is forwarded, but with query "ab" it is
            // not.
            if (fragment.query != newText && newText != "" || newText == "" && fragment.query.length == 1) {
                fragment.searchStringChanged(newText, false)
            }
        }
        // Returning false lets the SearchView carry on with its own suggestion handling.
        return false
    }
}
