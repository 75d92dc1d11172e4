/*
 * Paging load-state adapter for a single status item. It shows a shimmer while loading and an
 * error panel on failure, and its retry button invokes the supplied retry lambda.
 */
package app.poi.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class PoiLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<PoiLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // NotLoading matches neither branch, so neither container's visibility is changed.
        if (loadState is LoadState.Loading) {
            holder.loadContainer.setVisible(true)
            holder.errorContainer.setVisible(false)

        } else if (loadState is LoadState.Error) {
            holder.loadContainer.setVisible(false)
            holder.errorContainer.setVisible(true)
        }

        // The listener is set again on every bind, replacing the previous one, whatever the state.
        holder.tryAgainButton.setOnClickListener {
            retry()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder = LoadStateViewHolder(parent)

    class LoadStateViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_state_poi, parent, false)
        ) {

        // These views are looked up once, when the holder is created, and are reused across binds.
        val loadContainer = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        val errorContainer = itemView.findViewById<View>(R.id.errorContainer)
        val tryAgainButton = itemView.findViewById<Button>(R.id.tryAgainBtn)
    }
}
