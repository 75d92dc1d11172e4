/*
 * Shows a dashboard with three action cards (browse, sell, user offers) and a row of
 * suggested-filter chips, all driven by LiveData from DashboardViewModel. On view creation it
 * shows the chip spinner, subscribes to the filter result, filter state and offers state, and then
 * acts on launch extras of the hosting activity. Once offers are loaded, empty or not, the cards
 * are built by reading offersState.value directly, which decides their colors, whether the
 * user-offers card shows, and the first-ad flag sent to the sell flow. Chips and cards open other
 * activities, passing the tapped filter or that flag as intent extras.
 */
package pl.lorletix.features.jalmevio.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.action2.FeaturesProvider
import app.dashboard.DashboardViewModel
import pl.lorletix.features.jalmevio.model.SuggestedFilter
import pl.lorletix.features.jalmevio.model.SuggestedFilters
import pl.lorletix.features.jalmevio.TalraLioActivity as MotoBuyActivity
import pl.lorletix.features.jalmevio.useroffers.UserOffersActivity
import pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model.JalmevioConfigModel
import pl.lorletix.feature.talralio.R

@Keep
class TalraLioDashboardFragment : Fragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance survives configuration changes but is not shared with the activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DashboardViewModel::class.java)}


    companion object {
        /**
         * Intent extra key for a boolean that is true when offersState held EMPTY_OFFERS at the
         * moment the sell intent was built.
         */
        const val EXTRA_IS_FIRST_AD = "EXTRA_IS_FIRST_AD"
    }

    private fun animateArrow(arrow : View) {
        // Runs only for red-themed cards; setupButtonTheme clears it again when a card is themed
        // white.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_infinity);
        arrow.startAnimation(animation)
    }

    /**
     * Builds a checkable chip with its check icon hidden, white background, grey text and a grey
     * outline whose width comes from R.dimen.chip_outline.
     */
    private fun createChip(filter : SuggestedFilter) : Chip {
        val chip = Chip(requireContext())
        chip.text = filter.filterName
        chip.isCheckable = true
        chip.isClickable = true
        chip.isCheckedIconVisible = false
        chip.chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.white)
        chip.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.grey_chip_text))
        chip.setOnClickListener {
            // Reads the filter back from the clicked view's tag; the tag is set just below, before
            // any click can happen, so the cast finds a SuggestedFilter.
            navigateToMotoBuyActivity(it.getTag(R.id.chipTag) as SuggestedFilter)
        }
        chip.setTag(R.id.chipTag, filter)
        chip.chipStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.grey_chip_outline)
        chip.chipStrokeWidth = resources.getDimension(R.dimen.chip_outline)
        return chip
    }

    private fun getJalmevioConfigModel(): JalmevioConfigModel?{
        // A null result makes each of the three text setters leave the layout's default text
        // unchanged.
        return JalmevioConfigModel.load()
    }

    private fun navigateToMotoBuyActivity(tags : SuggestedFilter?){
        val intent = Intent(requireContext(), MotoBuyActivity::class.java)
        // The extra is only added for chip taps; the browse card passes null, so the activity
        // opens without a filter. The cast selects the Parcelable overload of putExtra.
        if(tags != null) intent.putExtra("FILTER_EXTRA_TAGS", tags as Parcelable)
        startActivity(intent)
    }

    private fun navigateToUserOffersActivity(){
        val intent = Intent(requireContext(), UserOffersActivity::class.java)
        startActivity(intent)
    }

    private fun observeViewModel(){
        // Each emission passes the wrapped filters to setupChips, which adds one chip per filter
        // to the group.
        viewModel.filtersResult.observe(viewLifecycleOwner) {
            setupChips(it.value)
        }
        viewModel.filtersState.observe(viewLifecycleOwner) {
            // The chip group uses INVISIBLE rather than GONE while loading or empty, so it keeps
            // its space in the layout and the views below it do not shift when chips appear.
            when(it){
                DashboardViewModel.FiltersState.PROGRESS -> {
                    requireView().findViewById<ProgressBar>(R.id.motoDashboardChipsProgressBar).visibility = View.VISIBLE
                    requireView().findViewById<ChipGroup>(R.id.motoDashboardChipGroup).visibility = View.INVISIBLE
                }
                DashboardViewModel.FiltersState.HAS_FILTERS -> {
                    requireView().findViewById<ProgressBar>(R.id.motoDashboardChipsProgressBar).visibility = View.GONE
                    requireView().findViewById<ChipGroup>(R.id.motoDashboardChipGroup).visibility = View.VISIBLE
                }
                DashboardViewModel.FiltersState.EMPTY_FILTERS -> {
                    requireView().findViewById<ProgressBar>(R.id.motoDashboardChipsProgressBar).visibility = View.GONE
                    requireView().findViewById<ChipGroup>(R.id.motoDashboardChipGroup).visibility = View.INVISIBLE
                }
                else -> {}
            }
        }
        // The whole card container stays hidden until offers are known, because the card theme and
        // the user-offers card visibility depend on the offers state.
        viewModel.offersState.observe(viewLifecycleOwner) {
            when(it){
                DashboardViewModel.OffersState.PROGRESS
                -> {
                    requireView().findViewById<LinearLayoutCompat>(R.id.motoDasboardContainer).visibility = View.INVISIBLE
                    requireView().findViewById<ProgressBar>(R.id.motoDasboardProgressBar).visibility = View.VISIBLE
                }
                DashboardViewModel.OffersState.HAS_OFFERS,
                DashboardViewModel.OffersState.EMPTY_OFFERS
                -> {
                    // Cards are configured before the container is shown, so they appear already
                    // themed; this runs again on every HAS_OFFERS or EMPTY_OFFERS emission.
                    setupButtons()
                    requireView().findViewById<LinearLayoutCompat>(R.id.motoDasboardContainer).visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.motoDasboardProgressBar).visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private fun onBrowseButtonClick(){
        navigateToMotoBuyActivity(null)
    }

    private fun onSellButtonClick(isOffersEmpty : Boolean){
        // If no reward feature is active or it returns no intent, the ?. chain yields null and the
        // click starts nothing.
        val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())?.apply {
            putExtra(EXTRA_IS_FIRST_AD, isOffersEmpty)
        }
        // 4257 is the request code of the sell flow
        intent?.let { startActivityForResult(it, 4257) }
    }

    // Handles deep-link extras of the hosting activity and removes them afterwards so they are handled only once
    private fun resolveDeepLink(){
        // Without an intent, the two booleans fall back to false and fav_filters to null, so no
        // branch below runs.
        activity?.intent.let {
            val openOnSellingTab = if(it != null) it.getBooleanExtra("open_on_selling_tab", false) else false
            val favFilters = if(it != null) it.getStringExtra("fav_filters") else null
            val openOnSellCar = if(it != null) it.getBooleanExtra("open_on_sell_car", false) else false
            // The branches are exclusive, in this order: selling tab, then sell car, then fav
            // filters. For example, with open_on_selling_tab true and fav_filters "abc", only the
            // first branch runs and fav_filters is not forwarded, though it is still removed
            // below.
            if(openOnSellingTab){
                // True only if the state already holds EMPTY_OFFERS when this runs; any other
                // value, including null, gives false.
                val isOffersEmpty = viewModel.offersState.value == DashboardViewModel.OffersState.EMPTY_OFFERS
                val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())?.apply {
                    putExtra(EXTRA_IS_FIRST_AD, isOffersEmpty)
                }
                intent?.let { startActivityForResult(it, 4257) }
            } else if(openOnSellCar){
                // Unlike the other two branches, this starts the sell flow without a result
                // request and without the first-ad flag.
                val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())
                intent?.let { startActivity(it) }
            } else if(favFilters != null && !favFilters.isBlank()){
                val isOffersEmpty = viewModel.offersState.value == DashboardViewModel.OffersState.EMPTY_OFFERS
                val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())?.apply {
                    putExtra(EXTRA_IS_FIRST_AD, isOffersEmpty)
                    putExtra("fav_filters", favFilters)
                }
                intent?.let { startActivityForResult(it, 4257) }
            }
            // All three extras are removed whichever branch ran, so a later onViewCreated on the
            // same activity intent does not start the flow again.
            it?.let {
                if(it.hasExtra("fav_filters")) it.removeExtra("fav_filters")
                if(it.hasExtra("open_on_selling_tab")) it.removeExtra("open_on_selling_tab")
                if (it.hasExtra("open_on_sell_car")) it.removeExtra("open_on_sell_car")
            }
        }
    }

    /**
     * Takes the button label from the start-screen section of the loaded config.
     */
    private fun setBrowseButtonText(){
        val jalmevioConfigModel = getJalmevioConfigModel()
        jalmevioConfigModel?.let {
            requireView().findViewById<TextView>(R.id.motoDashboardBrowseText).text = it.pelnodexConfigModel.apStartScreen.searchButtonText
        }
    }

    private fun setSellButtonText(){
        val jalmevioConfigModel = getJalmevioConfigModel()
        jalmevioConfigModel?.let {
            requireView().findViewById<TextView>(R.id.motoDashboardSellText).text = it.pelnodexConfigModel.apStartScreen.addNewOfferButtonText
        }
    }

    private fun setUserOffersButtonText(){
        val jalmevioConfigModel = getJalmevioConfigModel()
        jalmevioConfigModel?.let {
            requireView().findViewById<TextView>(R.id.motoDashboardYourOffersText).text = it.pelnodexConfigModel.apStartScreen.userOffersButtonText
        }
    }

    private fun setupBrowseButton(){
        val btn = requireView().findViewById<CardView>(R.id.motoDashboardBrowseButton)
        val circleImg = requireView().findViewById<ImageView>(R.id.motoDashboardBrowseCircleImage)
        val text = requireView().findViewById<TextView>(R.id.motoDashboardBrowseText)
        val arrow = requireView().findViewById<ImageView>(R.id.motoDashboardBrowseArrow)
        // The browse card always gets the white theme, so its arrow never shakes.
        setupButtonTheme(btn, circleImg, text, arrow, false)
        requireView().findViewById<MaterialCardView>(R.id.motoDashboardBrowseButton).setOnClickListener { onBrowseButtonClick() }
        setBrowseButtonText()
    }

    /**
     * With isRed true the card is red and the circle, text and arrow are white with the arrow
     * shaking. With false the card is white with a pink circle, dark text and a grey, still arrow.
     * Clearing the animation matters because the same views can be themed again on a later
     * emission.
     */
    private fun setupButtonTheme(cardView: CardView, backgroundImage: ImageView, text: TextView, arrow: ImageView, isRed: Boolean){
        cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), if(isRed) R.color.jalmevio_red else R.color.white))
        backgroundImage.setColorFilter(ContextCompat.getColor(requireContext(), if(isRed) R.color.white else R.color.jalmevio_pink_background))
        text.setTextColor(ContextCompat.getColor(requireContext(), if(isRed) R.color.white else R.color.jalmevio_text_primary_dark))
        arrow.setColorFilter(ContextCompat.getColor(requireContext(), if(isRed) R.color.white else R.color.jalmevio_grey))
        if(isRed) animateArrow(arrow) else arrow.clearAnimation()
    }

    /**
     * Each setup method reads offersState.value and the config on its own; the call order only
     * affects the order in which the cards are set up.
     */
    private fun setupButtons(){
        setupYourOffersButton()
        setupSellButton()
        setupBrowseButton()
    }

    /**
     * A null value leaves the group as it is; otherwise chips are appended after any children the
     * group already has.
     */
    private fun setupChips(filters : SuggestedFilters?){
        if (filters != null) {
            filters.suggestedFilters.forEach {
                requireView().findViewById<ChipGroup>(R.id.motoDashboardChipGroup).addView(createChip(it))
            }
        }
    }

    private fun setupSellButton(){
        // Read once, when the card is set up, and captured by the click listener. For example,
        // with EMPTY_OFFERS the card turns red with a shaking arrow and a click sends
        // EXTRA_IS_FIRST_AD=true; with HAS_OFFERS the card is white and the flag is false.
        val isOffersEmpty = viewModel.offersState.value == DashboardViewModel.OffersState.EMPTY_OFFERS
        val btn = requireView().findViewById<CardView>(R.id.motoDashboardSellButton)
        val circleImg = requireView().findViewById<ImageView>(R.id.motoDashboardSellCircleImage)
        val text = requireView().findViewById<TextView>(R.id.motoDashboardSellText)
        val arrow = requireView().findViewById<ImageView>(R.id.motoDashboardSellArrow)
        setupButtonTheme(btn, circleImg, text, arrow, isOffersEmpty)
        requireView().findViewById<MaterialCardView>(R.id.motoDashboardSellButton).setOnClickListener { onSellButtonClick(isOffersEmpty) }
        setSellButtonText()
    }

    private fun setupViews(){
        // Shows the chip spinner right away, before the first filter state arrives.
        requireView().findViewById<ProgressBar>(R.id.motoDashboardChipsProgressBar).visibility = View.VISIBLE
    }

    private fun setupYourOffersButton(){
        val offersState = viewModel.offersState.value
        // With no offers, the logo takes the place of the user-offers card. Otherwise the card is
        // shown in the red theme. The listener and text below are set in both cases, so a hidden
        // card is ready if a later emission shows it.
        if(offersState == DashboardViewModel.OffersState.EMPTY_OFFERS){
            requireView().findViewById<MaterialCardView>(R.id.motoDashboardYourAdsButton).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.motoDashboardJalmevioLogo).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.motoDashboardJalmevioLogo).visibility = View.GONE
            requireView().findViewById<MaterialCardView>(R.id.motoDashboardYourAdsButton).visibility = View.VISIBLE
            val btn = requireView().findViewById<CardView>(R.id.motoDashboardYourAdsButton)
            val circleImg = requireView().findViewById<ImageView>(R.id.motoDashboardYourAdsCircleImage)
            val text = requireView().findViewById<TextView>(R.id.motoDashboardYourOffersText)
            val arrow = requireView().findViewById<ImageView>(R.id.motoDashboardYourOffersArrow)
            setupButtonTheme(btn, circleImg, text, arrow, true)
        }
        requireView().findViewById<MaterialCardView>(R.id.motoDashboardYourAdsButton).setOnClickListener { navigateToUserOffersActivity() }
        setUserOffersButtonText()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View?{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_jalmevio_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner is shown before the observers are registered, and resolveDeepLink runs after
        // them so the view model exists and its offersState can be read.
        setupViews()
        observeViewModel()
        resolveDeepLink()
        super.onViewCreated(view, savedInstanceState)
    }
}
