/*
 * Shows the stored account fields as label/value rows in a vertical list. onCreate reads each
 * value from UserAccountStore into a list of pairs, then passes that list and the recycler to
 * PoiInfoAdapter. Null values are kept as null in their pair.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.debug

import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.build.UserAccountStore
import app.debug.menu.PoiInfoAdapter
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_user_info_debug.*
import pl.lorletix.pelnodex.mobi.android.core.R

class UserInfoDebugActivity : AppCompatActivity() {

    /**
     * Android calls this two-argument overload only for activities declared as persistable. It
     * sets the same layout but builds no list.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContentView(R.layout.activity_user_info_debug)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_debug)

        // The rows appear in the order they are added here. Values are read once, so later store
        // changes show only after the activity is recreated.
        val data: MutableList<Pair<String, String?>> = mutableListOf()
        data.add("nick" to UserAccountStore.getNick())
        data.add("email" to UserAccountStore.getEmail())
        data.add("password" to UserAccountStore.getPassword())
        data.add("userId" to UserAccountStore.getUserId().toString())
        data.add("activationId" to UserAccountStore.getActivationId().toString())
        data.add("fcmToken" to UserAccountStore.getFcmToken())
        data.add("socialToken" to UserAccountStore.getSocialToken())
        data.add("facebookId" to UserAccountStore.getFacebookId())

        val adapter = PoiInfoAdapter(data, userInfoRecycler)

        userInfoRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        userInfoRecycler.adapter = adapter

        adapter.notifyDataSetChanged()
    }
}
