/*
 * Base for dashboard cards built from one server response model: subclasses give the layout and
 * title and fill the card in bindView. attach must run before anything that touches fragment,
 * since it sets that lateinit field and registers the item so onStart and onStop follow the
 * fragment's lifecycle, where onStop clears every liveState subscription.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.cards

import android.content.Context
import android.content.Intent

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.events2.EventReceiver
import app.network.dashboard.AlnozaViewResponse
import app.dashboard.resign.AlnozaMainFragment

import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.addcard.AddAlnozaCardActivity

abstract class AbstractAlnozaItem(val model: AlnozaViewResponse) : LifecycleObserver {

    val liveState = EventReceiver()
    lateinit var fragment: AlnozaMainFragment

    fun attach(fragment: AlnozaMainFragment) {
        this.fragment = fragment
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Throws if the fragment is not attached to a context, such as after it is detached.
     */
    fun requireContext(): Context = fragment.context!!

    abstract val layoutResId: Int

    abstract val title: String

    open fun bindView(view: CardView, @LayoutRes inflatedResId: Int) {
        /* EMPTY */
    }

    fun openAddCard() {
        val intent = Intent(fragment.context, AddAlnozaCardActivity::class.java)
        intent.putExtra("EXTRA_FROM_ACTION", true)
        // The result comes back to the fragment's onActivityResult, not to this item.
        fragment.startActivityForResult(intent, AddAlnozaCardActivity.REQUEST_CODE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        /* EMPTY */
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @CallSuper
    open fun onStop() {
        liveState.unsubscribeAll()
    }
}
