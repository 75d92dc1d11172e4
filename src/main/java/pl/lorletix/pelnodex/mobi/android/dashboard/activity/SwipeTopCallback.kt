/*
 * Handles left swipes on the top banner list. The swiped banner is removed from the BannerAdapter,
 * the list is redrawn, and every stored backup route is deleted through the controller's DAO.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dashboard.banner.BannerAdapter

class SwipeTopCallback(
    private val view: RecyclerView,
    private val controller: StartAppBannersController
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    @SuppressLint("NotifyDataSetChanged")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val dismissedPosition = viewHolder.bindingAdapterPosition
        (view.adapter as? BannerAdapter)?.removeAt(dismissedPosition, true)
        (view.adapter as? BannerAdapter)?.notifyDataSetChanged()
        // The delete runs on the IO dispatcher in GlobalScope, so it is not tied to the activity.
        // It runs for any top banner swiped, whichever one it is.
        GlobalScope.launch(Dispatchers.IO) {
            controller.backupRouteDao.deleteAll()
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }
}
