package app.talrafen

import androidx.annotation.StringRes
import app.highway.tickets.ui.BaseSectionFragment
import app.highway.tickets.ui.HighwayListFragment
import app.highway.tickets.ui.HighwaySectionFragment
import app.highway.tickets.ui.CydaDexPaymentFragment
import app.highway.tickets.ui.PaymentFragment
import app.highway.tickets.ui.ReturnTicketFragment
import app.highway.tickets.ui.TicketFormFragment
import app.highway.tickets.ui.TicketListFragment
import app.highway.tickets.ui.TransactionFragment
import pl.lorletix.features.talrafen.R

/**
 * Enum defining the ticket flow screens.
 * Each screen has a title, an optional custom button text and
 * a fragment factory for creating its fragment.
 *
 * @param title the ticket screen title
 * @param customButtonText optional text for a custom button
 * @param createFragmentAction fragment factory
 */
enum class TicketScreen(
    @StringRes val title: Int?,
    @StringRes val customButtonText: Int?,
    val createFragmentAction: () -> BaseSectionFragment
) {
    /**
     * Each factory lambda creates a new fragment instance every time it is called.
     */
    HIGHWAY_LIST(
        R.string.choose_highway,
        null,
        { HighwayListFragment.newInstance() }
    ),
    HIGHWAY_SECTION(
        R.string.choose_section,
        null,
        { HighwaySectionFragment.newInstance() }
    ),
    /**
     * This is the only screen with a custom button text.
     */
    TICKET_SUMMARY(
        R.string.summary,
        R.string.edit_text,
        { CydaDexPaymentFragment.newInstance() }
    ),
    /**
     * This is the only screen without a title, so callers must handle a null title.
     */
    TICKET_FORM(
        null,
        null,
        { TicketFormFragment.newInstance() }
    ),
    TICKET_LIST(
        R.string.your_tickets_title,
        null,
        { TicketListFragment.create() }
    ),
    YOUR_TICKET(
        R.string.your_ticket,
        null,
        { ReturnTicketFragment.newInstance() }
    ),
    TICKET_PAYMENT(
        R.string.payment_details,
        null,
        { PaymentFragment.create() }
    ),
    /**
     * Uses the same payment_details title as TICKET_PAYMENT.
     */
    TICKET_TRANSACTION(
        R.string.payment_details,
        null,
        { TransactionFragment.create() }
    );
}
