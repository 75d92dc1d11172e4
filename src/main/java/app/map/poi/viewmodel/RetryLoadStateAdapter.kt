/*
 * Draws the single load state row of the paged nearby list: a shimmer while loading, and an error
 * view with a try again button on failure. Clicks call the retry function given by the owner.
 */
package app.map.poi.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class RetryLoadStateAdapter(
    val retry: () -> Unit
) : LoadStateAdapter<RetryLoadStateAdapter.ViewHolder>() {

    private fun onRetryClicked(view: View) = retry()

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // Other states change no visibility, because by default LoadStateAdapter shows no row for
        // them.
        when (loadState) {
            is LoadState.Loading -> {
                holder.loadContainer.setVisible(true)
                holder.errorContainer.setVisible(false)
            }

            is LoadState.Error -> {
                holder.loadContainer.setVisible(false)
                holder.errorContainer.setVisible(true)
            }

            else -> {}
        }

        // The listener is set again on each bind and always calls the constructor's retry.
        holder.retryButton.setOnClickListener(::onRetryClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Inflated without attaching, since RecyclerView adds the item view itself.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.nearby_list_state_item, parent, false)
    ) {
        val loadContainer = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        val errorContainer = itemView.findViewById<View>(R.id.errorContainer)
        val retryButton = itemView.findViewById<Button>(R.id.tryAgainBtn)
    }
}
