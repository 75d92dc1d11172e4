/*
 * Binds an array of integer ratings to small cards, one card per entry, colouring each card's
 * stroke, text and star icon by rating. colorsByRating is sorted, so floorEntry picks the colour
 * of the largest key that is not above the value.
 */
package app.poi.card2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import pl.lorletix.libraries.poicards.R
import java.util.TreeMap

class RatingsAdapter(val recyclerView: RecyclerView, val ratings: IntArray): RecyclerView.Adapter<RatingsAdapter.RatingViewHolder>() {

    /**
     * Keys 1 to 5 map to colour resources. A TreeMap is needed because the binding relies on
     * floorEntry lookups.
     */
    private val colorsByRating = TreeMap(mapOf(
        1 to R.color.lipstick,
        2 to R.color.goldenrod,
        3 to R.color.orange_yellow,
        4 to R.color.lightish_green,
        5 to R.color.dark_sea_green_two,
    ))

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val rate = ratings[position]
        val colorRes = colorsByRating.floorEntry(rate).value

        val strokeColor = ContextCompat.getColorStateList(recyclerView.context, colorRes)
        holder.card.setStrokeColor(strokeColor)
        holder.text.setTextColor(strokeColor)
        strokeColor?.let { holder.star.setColorFilter(it.defaultColor) }
        // The label shows the matched key, not the raw value. For example, a rating of 7 floors to
        // key 5, so its card gets the dark_sea_green_two colour and the text 5.
        holder.text.text = colorsByRating.floorEntry(rate).key.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        return RatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trend_review, parent, false))
    }

    override fun getItemCount(): Int = ratings.size

    class RatingViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val card = view.findViewById<MaterialCardView>(R.id.card)
        val text = view.findViewById<TextView>(R.id.text)
        val star = view.findViewById<ImageView>(R.id.star)
    }
}
