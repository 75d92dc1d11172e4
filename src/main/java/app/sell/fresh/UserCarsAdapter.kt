/*
 * RecyclerView adapter that shows vehicles as rows with brand, model, registration number and a
 * looping arrow animation. setItems replaces the whole list and refreshes every row. Each bind
 * fills the texts, routes row taps to the OnCarClickListener given to the constructor, and
 * restarts the arrow animation on the holder's view.
 */
package app.sell.fresh

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_user_car.*
import pl.jalmevio.features.sell.R
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class UserCarsAdapter(private val listener: OnCarClickListener) :
    RecyclerView.Adapter<UserCarsAdapter.CarViewHolder>() {

    interface OnCarClickListener {
        fun onCarClick(item: VehicleModel)
    }

    private var items: List<VehicleModel> = ArrayList()
    /**
     * Becomes true on the first setItems call, even when the list passed is empty.
     */
    var loaded = false

    fun setItems(items: List<VehicleModel>) {
        loaded = true
        this.items = items
        // The whole list is swapped, so every row is rebound.
        notifyDataSetChanged()
    }

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View?
            get() = itemView

        /**
         * Kept per holder, so a recycled row can cancel its earlier animator before starting a new
         * one.
         */
        private var runningArrowAnimator: ObjectAnimator? = null

        private fun animateArrow() {
            // Stop the animation left from an earlier bind of this row
            runningArrowAnimator?.cancel()
            // The new animator starts from the current offset, so it is brought back to rest first
            animatedArrow.translationX = 0f
            // Start the animation
            val arrowAnimator = ObjectAnimator.ofFloat(animatedArrow, "translationX", 20f)
            runningArrowAnimator = arrowAnimator
            // Each pass takes 500 ms; with infinite reverse repeats, the arrow slides from 0 to 20
            // px and back without end.
            arrowAnimator.duration = 500
            arrowAnimator.repeatCount = Animation.INFINITE
            arrowAnimator.repeatMode = Animation.REVERSE
            arrowAnimator.start()
        }

        private fun bindClickListener(item: VehicleModel) {
            // The lambda captures this item, and a rebind replaces it with a listener for the new
            // vehicle.
            itemView.setOnClickListener { listener.onCarClick(item) }
        }

        private fun bindDetails(carModel: VehicleModel) {
            // For brand "A" and model "B", the label reads "A B".
            carModelBrand.text = "${carModel.brand} ${carModel.model}"
            registrationNumber.text = carModel.registrationNumber
        }

        @SuppressLint("SetTextI18n")
        fun bind(carModel: VehicleModel) {
            bindDetails(carModel)
            bindClickListener(carModel)
            animateArrow()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return CarViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_car, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            val item = items[holder.adapterPosition]
            holder.bind(item)
        }
    }

    /**
     * This is zero before setItems or after an empty list, so no rows are created then.
     */
    override fun getItemCount(): Int = items.size
}
