package app.animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animator of the home tab's notification cards: RecyclerView's fade for added and removed cards
 * and slide for moved ones; the fragment sets the add and remove durations.
 */
class Detail : DefaultItemAnimator()
