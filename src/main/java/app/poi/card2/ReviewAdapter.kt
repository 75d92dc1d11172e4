/*
 * Binds a list of Comment objects into review rows showing nick, avatar, date, star rating,
 * description and an optional reply with its date. Rows from other users are striped by position.
 * The user's own comment instead gets back the layout's original background, captured once per
 * holder. Dates come from Long values passed to Date and are formatted as day.month.year in the
 * default locale.
 */
package app.poi.card2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.charging.model.Comment
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.uicomponents.views.AvatarView
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReviewAdapter(private val recycler: RecyclerView, private val comments: List<Comment> = ArrayList()) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * True when at least one comment in the list has isMineFlag set.
     */
    private fun hasMarkedComment(): Boolean = comments.firstOrNull { it.isMineFlag } != null

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = comments[position]
        // Other users' comments get a solid color. Even positions use poiCardBackground, and odd
        // positions use 0 (fully transparent) when the app-wide default night mode is
        // MODE_NIGHT_YES, otherwise colorSurface. For example, position 3 in night mode becomes
        // transparent, and position 4 always gets poiCardBackground.
        if (!item.isMineFlag) {
            holder.container.setBackgroundColor(
                when {
                    position % 2 == 0 -> resolveColor(R.color.poiCardBackground, holder.container.context)
                    AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> 0
                    else -> resolveColor(R.color.colorSurface, holder.container.context)
                }
            )
        } else {
            // A recycled holder may still carry a color from an earlier bind, so the original
            // background is rebuilt from its constant state. newDrawable gives each row its own
            // drawable instance.
            holder.container.background = holder.defaultBackground?.newDrawable()
        }
        holder.userView.text = item.nick
        holder.avatarView.loadAvatar(item.avatarUrl)
        holder.dateView.text = item.date?.let {
            dateFormat.format(Date(it))
        }
        // The tint is set on every bind, and resolveColor is called without a context here.
        holder.ratingBar.progressBackgroundTintList = ColorStateList.valueOf(resolveColor(R.color.greyish))
        holder.ratingBar.rating = item.ratingValue
        holder.descriptionView.text = item.description
        // An empty description hides the text view.
        holder.descriptionView.setVisible(item.description.isNotEmpty())
        // The reply block is shown only when the reply is non-null and non-empty, and its text is
        // set only when the reply is non-null.
        holder.replyContainer.setVisible(!item.reply.isNullOrEmpty())
        item.reply?.let {
            holder.replyTextView.text = it
        }
        // A null replyDate clears the text. Otherwise the formatted date is inserted into the
        // reply_from string.
        holder.replyDateView.text = item.replyDate?.let {
            recycler.context.getString(R.string.reply_from, dateFormat.format(Date(it)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    interface ReviewListener {
        fun onReviewSelected(item: Comment)

        fun onDelete()
    }

    class ReviewViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById<RelativeLayout>(R.id.container)
        /**
         * This is read at creation time, before any bind has replaced the background, so it holds
         * the layout's own background or null.
         */
        val defaultBackground: Drawable.ConstantState? = container.background?.constantState
        val avatarView = view.findViewById<AvatarView>(R.id.avatarImage)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingView)
        val dateView = view.findViewById<TextView>(R.id.dateText)
        val userView = view.findViewById<TextView>(R.id.userText)
        val descriptionView = view.findViewById<TextView>(R.id.descriptionText)
        val replyContainer = view.findViewById<LinearLayout>(R.id.replyContainer)
        val replyTextView = view.findViewById<TextView>(R.id.replyText)
        val replyDateView = view.findViewById<TextView>(R.id.replyDate)

    }
}
