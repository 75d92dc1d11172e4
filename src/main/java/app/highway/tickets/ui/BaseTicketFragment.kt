/*
 * Supplies the shared ticket-details screen: it inflates the ticket details layout, then, once the
 * view exists, gives the ticket container a shape with custom left and right edges. Subclasses
 * reach the layout through binding.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talrafen.databinding.TicketDetailsBinding
import app.mobile.features.talrafen.shape.LeftInnerArm
import app.mobile.features.talrafen.shape.RightInnerArm
import app.util2.fragmentViewBinding
import com.google.android.material.shape.ShapeAppearanceModel
import pl.lorletix.features.talrafen.R

abstract class BaseTicketFragment : BaseSectionFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_ticket_details, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only the left and right edges are replaced; the corners and the top and bottom edges keep
    // the builder's defaults.
    val model = ShapeAppearanceModel.Builder()
      .setLeftEdge(LeftInnerArm())
      .setRightEdge(RightInnerArm())
      .build()

    binding.ticketContainer.shapeAppearanceModel = model
  }

  override fun resetSection() {
  }

  /**
   * Binds the layout inflated in onCreateView, so onViewCreated can read it.
   */
  val binding by fragmentViewBinding(TicketDetailsBinding::bind)
}
