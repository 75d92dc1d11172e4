/*
 * Renders a list of TicketInfo as ticket_item cards. Each bind gives the card a shape with a
 * LeftOuterArm top edge and a RightOuterArm bottom edge. It writes the title from the ticket
 * number and description and the price from the stored amount. The ticket status then picks the
 * date or status text, the status icon tint and the opacity variant of the title and price
 * colours. Colour state lists come from the context passed in, while strings and plain colours
 * come from AppEnvironment.context. A tap hands the bound ticket to the TicketClickListener.
 */
package app.tickets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.device.DateFormats
import app.device.ThemeColors
import app.gps.model.TicketInfo
import app.roadservice.model.TicketStatus
import app.mobile.features.talrafen.shape.LeftOuterArm
import app.mobile.features.talrafen.shape.RightOuterArm
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import pl.lorletix.features.talrafen.R

class TicketAdapter(
    private val tickets: List<TicketInfo>,
    val listener: TicketClickListener,
    val context: Context
) : RecyclerView.Adapter<TicketAdapter.TicketViewHolder>() {

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {

        val ticket = tickets[position]

        // A new ShapeAppearanceModel is built on every bind and set on the MaterialCardView, so
        // the card outline follows these two edge treatments.
        val shapeAppearanceModel =
            ShapeAppearanceModel.Builder()
                .setTopEdge(LeftOuterArm())
                .setBottomEdge(RightOuterArm())
                .build()
        holder.ticketContainer.shapeAppearanceModel = shapeAppearanceModel

        holder.titleView.text = AppEnvironment.context.getString(
            R.string.highway_interval,
            ticket.ticketNumber,
            ticket.description
        )

        // Whole amounts are shown without the fractional part
        val priceString: String =
            String.format("%.2f", (ticket.price ?: 0) / 100.0f).replace(".", ",").run {
                // The price is divided by 100 and a null price counts as 0. For example, 1250
                // becomes 12,50 and is kept; 1205 becomes 12,05 and is kept; 1500 becomes 15,00,
                // ends in 00 and drops its last three characters to give 15; null gives 0. The
                // format uses the default locale, so a locale that already writes a comma is left
                // as it is by the replace.
                if (takeLast(2) == "00") dropLast(3) else this
            }

        holder.priceView.text = AppEnvironment.context.getString(R.string.price_zl, priceString)

        // Every branch sets all four of the status text, icon tint, title colour and price colour,
        // so a recycled holder carries nothing over from an earlier ticket. ACTIVE, PAID and
        // INACTIVE use the 87 colour variants; USED, RETURNED and the remaining statuses use the
        // 54 variants.
        when (ticket.status) {
            TicketStatus.ACTIVE_TICKET -> {
                // Active tickets show the end of validity, formatted with dateTimeFormat.
                holder.activeUntilDate.text =
                    AppEnvironment.context.getString(
                        R.string.active_until,
                        DateFormats.dateTimeFormat.format(ticket.validUntil)
                    )
                holder.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(context, R.color.highway_ticket_active)
                // Each colour passes a black and a white resource to ThemeColors.selectColorRes
                // and resolves the returned id with a null theme.
                holder.titleView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_87,
                            R.color.white_four_87
                        ), null
                    )
                )
                holder.priceView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_87,
                            R.color.white_four_87
                        ), null
                    )
                )
            }

            TicketStatus.PAID_TICKET -> {
                // Paid tickets show the start of validity instead, formatted with the same
                // dateTimeFormat.
                holder.activeUntilDate.text = AppEnvironment.context.getString(
                    R.string.valid_since_time,
                    DateFormats.dateTimeFormat.format(ticket.validFrom)
                )
                holder.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(context, R.color.highway_ticket_inactive)
                holder.titleView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_87,
                            R.color.white_four_87
                        ), null
                    )
                )
                holder.priceView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_87,
                            R.color.white_four_87
                        ), null
                    )
                )
            }

            TicketStatus.USED_TICKET -> {
                // Used tickets show a fixed string with no date argument.
                holder.activeUntilDate.text =
                    AppEnvironment.context.getString(R.string.used)
                holder.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(context, R.color.highway_ticket_used)
                holder.titleView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_54,
                            R.color.white_four_54
                        ), null
                    )
                )
                holder.priceView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_54,
                            R.color.white_four_54
                        ), null
                    )
                )
            }

            TicketStatus.RETURNED_TICKET -> {
                // Returned tickets format ticket.fareId with dotDateFormat, not dateTimeFormat.
                holder.activeUntilDate.text = AppEnvironment.context.getString(
                    R.string.returned,
                    DateFormats.dotDateFormat.format(ticket.fareId)
                )
                holder.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(context, R.color.highway_ticket_returned)
                holder.titleView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_54,
                            R.color.white_four_54
                        ), null
                    )
                )
                holder.priceView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_54,
                            R.color.white_four_54
                        ), null
                    )
                )
            }

            TicketStatus.INACTIVE_TICKET -> {
                // Inactive tickets show a fixed payment string with the payment tint.
                holder.activeUntilDate.text = AppEnvironment.context.getString(
                    R.string.ticket_payment)
                holder.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(context, R.color.highway_ticket_payment)
                holder.titleView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_87,
                            R.color.white_four_87
                        ), null
                    )
                )
                holder.priceView.setTextColor(
                    AppEnvironment.context.resources.getColor(
                        ThemeColors.selectColorRes(
                            R.color.black_six_87,
                            R.color.white_four_87
                        ), null
                    )
                )
            }
            // Unknown and deleted tickets show no date and no tint, with the 54 colour variants.
            else -> {
                holder.activeUntilDate.text = ""
                // A null tint clears any tint a previous bind left on this holder's status icon.
                holder.statusIcon.backgroundTintList = null
                // The colour is resolved once and shared by the title and the price.
                val color54 = AppEnvironment.context.resources.getColor(
                    ThemeColors.selectColorRes(R.color.black_six_54, R.color.white_four_54), null
                )
                holder.titleView.setTextColor(color54)
                holder.priceView.setTextColor(color54)
            }
        }

        // The lambda captures the TicketInfo itself, so the click reports the ticket this holder
        // was bound to, not whatever now sits at that position.
        holder.itemView.setOnClickListener { listener.onTicketClicked(ticket) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder =
        TicketViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ticket_item,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = tickets.size

    class TicketViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * All five views are looked up once, when the holder is created, and reused on every bind.
         */
        val statusIcon: RelativeLayout = view.findViewById(R.id.statusIcon)
        val activeUntilDate: TextView = view.findViewById(R.id.activeUntilDate)
        val titleView: TextView = view.findViewById(R.id.title)
        val priceView: TextView = view.findViewById(R.id.price)
        val ticketContainer: MaterialCardView = view.findViewById(R.id.ticketContainer)
    }

    interface TicketClickListener {
        fun onTicketClicked(ticket: TicketInfo)
    }
}
