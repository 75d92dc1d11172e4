package app.map.panel

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Provides ability to interact with a containing Activity
 * */
interface NavigationView2 {
    /**
     * @return a currently active Activity
     * */
    fun getActivity(): Activity

    /**
     * @return a currently active Fragment
     * */
    fun getCurrentFragment(): Fragment?

    /**
     * Requests opening a link in a web browser
     * */
    fun openUrl(url: String)
}
