/*
 * Shows a form where the user names a favorite place and picks one of thirteen icons in a grid,
 * then saves it through TrafficInfoViewModel and moves the flow on through TrafficInfoViewModel2.
 * onViewCreated builds the grid, fills the name and icon from stateViewModel.favoritePlace when
 * one is set, subscribes to the save results, and keeps btnNext enabled only while canSave holds.
 * onSaveClicked chooses one of three paths: update a stored place whose id is positive, add a
 * stored place without such an id, or build a new FavoritePlace from stateViewModel.geocode. Both
 * view models are scoped to the activity, so other fragments in the same activity see the same
 * instances.
 */
package pl.lorletix.features.dashboard_trafficinfo.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.trafficinfo.search.BaseFragment
import app.trafficinfo.state.TrafficInfoCard
import app.trafficinfo.state.TrafficInfoViewModel2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel
import pl.lorletix.libraries.network.model.Coordinates

class TrafficInfoFavoriteFragment : BaseFragment() {

    /**
     * Lazy so the lookup waits until first use; that use must come after the fragment is attached,
     * because requireActivity throws before that.
     */
    private val stateViewModel: TrafficInfoViewModel2 by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel2::class.java)
    }
    private val trafficInfoViewModel: TrafficInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the prefill block below, which casts the grid's adapter to IconsAdapter
        // and would fail while the adapter is still null.
        setGridLayout()

        // If already set then get info
        stateViewModel.favoritePlace?.let {
            // setText runs before the TextWatcher is attached further down, so it does not trigger
            // it; the button state comes from the initial check at the end of this method.
            requireView().findViewById<TextInputEditText>(R.id.name)
                .setText(it.name)
            // Set selected Icon
            (requireView().findViewById<RecyclerView>(R.id.gridIcons)
                .adapter as IconsAdapter)
                .selectByType(it.iconType)
        }

        // Every emission of places advances the flow; the list's contents are not inspected.
        trafficInfoViewModel.places.observe(viewLifecycleOwner) { onPlacesChanged(it) }
        // A null value does not advance the flow; only a non-null update or add result moves to
        // the next step.
        trafficInfoViewModel.placeUpdated.observe(viewLifecycleOwner) {
            if (it != null) {
                stateViewModel.goNext()
            }
        }
        trafficInfoViewModel.placeAdded.observe(viewLifecycleOwner) {
            if (it != null) {
                stateViewModel.goNext()
            }
        }

        // onSaveClicked checks canSave again, so a tap that gets through still cannot save an
        // incomplete form.
        requireView().findViewById<FloatingActionButton>(R.id.btnNext)
            .setOnClickListener {
                onSaveClicked(it)
            }

        // add text Watcher which detects any changes
        requireView().findViewById<TextInputEditText>(R.id.name)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after each edit, so clearing the name or typing only spaces disables the
                // button at once.
                override fun afterTextChanged(s: Editable?) {
                    // Enable or disable btnNext button
                    requireView().findViewById<FloatingActionButton>(R.id.btnNext).isEnabled =
                        canSave()
                    // Make the button clickable only when it is enabled
                    requireView().findViewById<FloatingActionButton>(R.id.btnNext).isClickable =
                        requireView().findViewById<FloatingActionButton>(R.id.btnNext).isEnabled
                }
            })

        // Initial validity check for btnNext
        requireView().findViewById<FloatingActionButton>(R.id.btnNext).isEnabled =
            canSave()
        // Make the button clickable only when it is enabled
        requireView().findViewById<FloatingActionButton>(R.id.btnNext).isClickable =
            requireView().findViewById<FloatingActionButton>(R.id.btnNext).isEnabled
    }

    /**
     * Builds the icon grid and fills the adapter in a fixed order: home at index 0, work at 1, and
     * so on down to swimming pool at 12.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setGridLayout() {
        // Set grid layout manager
        requireView().findViewById<RecyclerView>(R.id.gridIcons)
            .layoutManager = object : GridLayoutManager(requireContext(), 3) {
            // With 3 columns the 13 icons take 5 rows (3+3+3+3+1), and all of them must fit in the
            // view's height because the grid cannot scroll.
            override fun canScrollVertically() = false
        }

        requireView().findViewById<RecyclerView>(R.id.gridIcons).adapter =
            IconsAdapter(object : OnIconClickListener {
                // The adapter has already updated the selection before calling this, so canSave
                // sees the icon that was just tapped.
                override fun onIconClick(pos: Int, item: IconItem) {
                    // Deactivate button unless all fields are set
                    requireView().findViewById<FloatingActionButton>(R.id.btnNext).isEnabled =
                        canSave()
                    // Make the button clickable only when it is enabled
                    requireView().findViewById<FloatingActionButton>(R.id.btnNext).isClickable =
                        requireView().findViewById<FloatingActionButton>(R.id.btnNext).isEnabled
                }
            })

        // Initialize grid icons adapter
        (requireView().findViewById<RecyclerView>(R.id.gridIcons).adapter
                as IconsAdapter)
            .addItem(IconItem(FavoritePlaceType.FP_HOME, R.drawable.dcrl_ic_home))
            .addItem(IconItem(FavoritePlaceType.FP_WORK, R.drawable.dcrl_ic_work))
            .addItem(IconItem(FavoritePlaceType.FP_FAVORITE, R.drawable.dcrl_ic_heart))
            .addItem(IconItem(FavoritePlaceType.FP_SHOPPING, R.drawable.dcrl_ic_shopping))
            .addItem(IconItem(FavoritePlaceType.FP_STUDY, R.drawable.dcrl_ic_school))
            .addItem(IconItem(FavoritePlaceType.FP_SPORT, R.drawable.dcrl_ic_gym))
            .addItem(IconItem(FavoritePlaceType.FP_RESTAURANT, R.drawable.dcrl_ic_restaurant))
            .addItem(IconItem(FavoritePlaceType.FP_COFFEE, R.drawable.dcrl_ic_coffee))
            .addItem(IconItem(FavoritePlaceType.FP_BAR, R.drawable.dcrl_ic_beer))
            .addItem(IconItem(FavoritePlaceType.FP_NATURE, R.drawable.dcrl_ic_park))
            .addItem(IconItem(FavoritePlaceType.FP_CHILDREN, R.drawable.dcrl_ic_teddy))
            .addItem(IconItem(FavoritePlaceType.FP_SPORT_SITE, R.drawable.dcrl_ic_ball))
            .addItem(IconItem(FavoritePlaceType.FP_SWIMMING_POOL, R.drawable.dcrl_ic_pool))
            .notifyDataSetChanged()
    }

    /**
     * Keeps a single-selection list of IconItem; the adding and replacing methods return the
     * adapter for chaining but do not notify, so callers must call notifyDataSetChanged
     * afterwards.
     */
    inner class IconsAdapter(val listener: OnIconClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<IconItem>()

        fun addItem(item: IconItem): IconsAdapter {
            items.add(item)
            return this
        }

        fun replaceItems(elements: List<IconItem>) : IconsAdapter {
            items.clear()
            items.addAll(elements)
            return this
        }

        /**
         * Matching goes through selectPosition, so every other item is deselected; for FP_WORK,
         * index 1 becomes selected. A null iconType matches no item, because item types are
         * non-null, and leaves the selection as it was.
         */
        fun selectByType(iconType: FavoritePlaceType?) {
            items.forEachIndexed { index, item ->
                if (item.iconType == iconType) selectPosition(index)
            }
        }

        /**
         * Returns null when no icon is selected, which canSave reads as an incomplete form.
         */
        fun selectedIconType(): FavoritePlaceType? {
            return items.firstOrNull {
                it.selected
            }?.iconType
        }

        /**
         * Only resets the flags; the views keep their old tint until the next rebind.
         */
        fun clearSelection() {
            items.forEach { it.selected = false }
        }

        /**
         * Sets selected on exactly the item at pos and clears all others; a pos outside the list
         * clears every item.
         */
        private fun selectPosition(pos: Int) {
            items.forEachIndexed { index, iconItem ->
                iconItem.selected = pos == index
            }
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.dcrl_icon_item, parent, false)
            return IconViewHolder(itemView)
        }

        /**
         * Each bind sets the drawable, the selected state and the click handler from the item at
         * this position.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val iconHolder = holder as IconViewHolder
            iconHolder.image.setImageDrawable(
                ContextCompat.getDrawable(
                    iconHolder.image.context,
                    item.iconRes
                )
            )
            // set selected state
            iconHolder.image.isSelected = item.selected
            // Selected icons are tinted white; null drops the tint so unselected icons show the
            // drawable's own colors.
            iconHolder.image.imageTintList = if (iconHolder.image.isSelected) {
                ColorStateList.valueOf(Color.WHITE)
            } else {
                null
            }
            // The click handler uses the position captured at bind time. notifyDataSetChanged
            // rebinds every row so the previously selected icon loses its tint, and the listener
            // is called only after the selection changes.
            iconHolder.container.setOnClickListener {
                selectPosition(position)
                notifyDataSetChanged()
                listener.onIconClick(position, item)
            }
        }

        inner class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val container: RelativeLayout = view.findViewById(R.id.container)
            val image: ImageView = view.findViewById(R.id.image)
        }
    }

    /**
     * Inner class, so each item holds a reference to the fragment; selected is the mutable flag
     * that the adapter reads and writes.
     */
    inner class IconItem(val iconType: FavoritePlaceType, val iconRes: Int, var selected: Boolean = false)

    interface OnIconClickListener {
        fun onIconClick(pos: Int, item: IconItem)
    }

    /**
     * Moves the flow to the next step whenever the places list emits.
     */
    private fun onPlacesChanged(places: List<TrafficInfoCard>) {
        stateViewModel.goNext()
    }

    /**
     * Saves the form; the observers in onViewCreated advance the flow once a result arrives.
     */
    private fun onSaveClicked(it: View?) {
        if (!canSave()) {
            return
        }

        val gridAdapter = requireView().findViewById<RecyclerView>(R.id.gridIcons).adapter as IconsAdapter

        // A missing id becomes -1, so the > 0 test fails. A stored place with id null, 0 or
        // negative takes the add branch instead of the update branch.
        val currentFavoritePlaceId = stateViewModel.favoritePlace?.id ?: -1L
        if (stateViewModel.favoritePlace != null && currentFavoritePlaceId > 0
        ) {
            // Existing favorite place to be edited
            stateViewModel.favoritePlace?.let { editFavorite ->
                editFavorite.iconType = gridAdapter.selectedIconType()
                editFavorite.name = requireView().findViewById<TextInputEditText>(R.id.name)
                    .text?.toString() ?: ""
                // The name and icon are written into the same object held by stateViewModel before
                // it is sent, so the edits are also visible there.
                trafficInfoViewModel.updatePlaces(listOf(editFavorite))
            }
        } else if (stateViewModel.favoritePlace != null
        ) {
            // Stored place without a positive id: same edits as above, but sent as an addition.
            stateViewModel.favoritePlace?.let { editFavorite ->
                editFavorite.iconType = gridAdapter.selectedIconType()
                editFavorite.name = requireView().findViewById<TextInputEditText>(R.id.name)
                    .text?.toString() ?: ""
                trafficInfoViewModel.addPlaces(
                    listOf(editFavorite)
                )
            }
        } else {
            // New favorite place built from the selected geocode
            val favoritePlace = stateViewModel.geocode ?: return
            // Coordinates stay null when the geocode has no location.
            val coords = favoritePlace.location?.let {
                Coordinates(
                    it.latitude,
                    it.longitude
                )
            }
            val address = favoritePlace.fullAddress
            val name = favoritePlace.shortName

            // The id is passed as null. The geocode's shortName and the name typed by the user go
            // in as separate arguments.
            trafficInfoViewModel.addPlaces(
                listOf(
                    FavoritePlace(
                        null,
                        coords,
                        address,
                        name,
                        gridAdapter.selectedIconType(),
                        requireView().findViewById<TextInputEditText>(R.id.name)
                            .text?.toString() ?: "",
                        0
                    )
                )
            )
        }
    }

    // check if all fields are filled
    private fun canSave(): Boolean {
        // True only when an icon is selected and the name has a non-space character; a name of "
        // " makes it false.
        val gridAdapter = requireView().findViewById<RecyclerView>(R.id.gridIcons).adapter as IconsAdapter
        return gridAdapter.selectedIconType() != null && requireView().
        findViewById<TextInputEditText>(R.id.name)
            .text?.toString().isNullOrBlank().not()
    }
}
