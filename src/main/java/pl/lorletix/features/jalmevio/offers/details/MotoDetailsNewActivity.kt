/*
 * Shows the details of one offer, loaded either from an Offer object passed in the intent or by an
 * offer id. The activity implements MotoDetailsContract, so DetailsViewManager can call back into
 * it while it fills the RecyclerView. Through those callbacks it shows the progress dialog, opens
 * registration, toggles the progress and error layouts, and closes with a result. Favourites go
 * through FavOffersMediator backed by FavouritesOffersViewModel, which the contract exposes as its
 * adapter. Every activity result reaches the details manager before the default handling.
 */
package pl.lorletix.features.jalmevio.offers.details

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.dialog.ProgressDialogFragment
import app.favourite.dao.FavOffersMediator
import app.favourites.FavouritesOffersViewModel
import app.moto.details.DetailsViewManager
import app.moto.details.MotoDetailsContract
import app.action2.FeaturesProvider
import x.c.e.b.donate.DonateFeature
import offer.model.Offer
import offer.model.OfferStatus
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import pl.lorletix.libraries.utils.kotlin.setVisible
import androidx.lifecycle.lifecycleScope

class MotoDetailsNewActivity : AppCompatActivity(), MotoDetailsContract {

    /**
     * Lazy so the RecyclerView is looked up only on first use, which onCreate reaches after
     * setContentView; touched earlier, the lookup would find no view.
     */
    private val detailsPresenter: DetailsViewManager by lazy {
        val view = findViewById<RecyclerView>(R.id.recyclerView)
        DetailsViewManager(view, this, this.lifecycleScope)
    }

    /**
     * Null when the extra is absent or holds something other than an Offer, because the safe cast
     * yields null instead of throwing.
     */
    private val offer: Offer? by lazy {
        intent.getSerializableExtra(extraOfferKey) as? Offer
    }

    override val childManager get() = supportFragmentManager

    /**
     * Pending transactions run first so that a dialog shown by an earlier call can be found by its
     * tag. Without that, two quick show calls could each add a dialog. Show with a dialog present
     * does nothing, hide dismisses it, show with none creates one, and hide with none does
     * nothing.
     */
    override fun showProgress(show: Boolean) {
        supportFragmentManager.executePendingTransactions()
        val progressDialogFragment = supportFragmentManager.findFragmentByTag("progress")
        if (show && progressDialogFragment != null) {
            return
        }
        if (!show && progressDialogFragment != null) {
            (progressDialogFragment as DialogFragment).dismiss()
        }
        if (show && progressDialogFragment == null) {
            ProgressDialogFragment().show(supportFragmentManager, "progress")
        }
    }

    /**
     * Request code 1111 brings the registration result back through onActivityResult to
     * detailsPresenter.
     */
    override fun openRegisterActivity(newUser: Boolean) {
        val intent = Intent(this, JalmevioRegisterActivity::class.java)
        intent.putExtra("new_user", newUser)
        startActivityForResult(intent, 1111)
    }

    override fun onViewAppeared() {
        findViewById<RelativeLayout>(R.id.progressDetails).setVisible(false)
    }

    override fun onViewHidden() {
        findViewById<RelativeLayout>(R.id.errorView).setVisible(true)
        findViewById<RelativeLayout>(R.id.progressDetails).setVisible(false)
    }

    val viewModel: FavouritesOffersViewModel by lazy {
        ViewModelProvider(this).get(FavouritesOffersViewModel::class.java)
    }

    /**
     * The scope is passed as a lambda, so the mediator reads the activity's lifecycleScope when it
     * calls the lambda, not at construction.
     */
    private val offerPresenter: FavOffersMediator by lazy {
        FavOffersMediator(viewModel, this, { this.lifecycleScope })
    }

    override val adapter get() = offerPresenter

    /**
     * Intent extra keys that callers use to open this screen.
     */
    companion object {
        const val extraOfferKey = "extra_offer"
        const val extraOfferIdKey = "extra_offer_id"
        const val isUserOfferKey = "is_user_offer"
        const val showCoffeeDialogKey = "show_coffee_dialog"
    }

    /**
     * The details manager sees every result, including codes 1111 and 3461 started here, before
     * the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        detailsPresenter.onActivityResultHandled(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_moto_details)
        // Starts observing favourites, with a callback that runs viewModel.onCreate with this
        // activity as its argument.
        offerPresenter.observeFavourites { viewModel.onCreate(this) }
        // The checks are independent, so an intent carrying both extras calls showOffers twice.
        if (intent.hasExtra(extraOfferKey)) {
            detailsPresenter.showOffers(
                offer = offer,
                isSingle = true,
                isUserOffers = intent.getBooleanExtra(isUserOfferKey, false)
            )
        }
        // The progress layout stays visible until the manager calls onViewAppeared or
        // onViewHidden, both of which hide it.
        if (intent.hasExtra("offer_id_extra")) {
            findViewById<RelativeLayout>(R.id.progressDetails).setVisible(true)
            detailsPresenter.showOffers(
                offer = null,
                isSingle = true,
                extraId = intent.getLongExtra("offer_id_extra", 0),
                isUserOffers = intent.getBooleanExtra(isUserOfferKey, false)
            )
        }
        // The dialog keeps its layout's own texts unless the offer's status is NO_PHOTOS, which
        // replaces the title and subtitle. Pressing the positive button starts the published-offer
        // flow with request code 3461, so its result also goes to detailsPresenter.
        if (intent.getBooleanExtra(showCoffeeDialogKey, false)) {
            val view = layoutInflater.inflate(R.layout.dialog_verifing, null)
            val subtitle = view.findViewById<TextView>(R.id.subtitleText)
            val title = view.findViewById<TextView>(R.id.titleText)
            if (offer?.offerDetails?.status == OfferStatus.NO_PHOTOS) {
                title.text = "Brak zdjęć"
                subtitle.text = getString(R.string.no_photos_subtitle_dialog_text)
            }
            MaterialAlertDialogBuilder(this)
                .setView(view)
                .setPositiveButton(getString(R.string.button_understood)) { dialog, which ->
                    startActivityForResult(
                        FeaturesProvider.deliveryFeature.createPublishedIntent(
                            context = this,
                            source = DonateFeature.DonateSource.OTHER
                        ),
                        3461
                    )
                }
                .show()
        }


        // Both close buttons finish without setting a result, so the caller gets the default
        // result code.
        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.secondCloseButton).setOnClickListener {
            finish()
        }


    }

    /**
     * The manager's result code is set before finish so the caller receives it.
     */
    override fun closeView(result: Int) {
        setResult(result)
        finish()
    }

    override val requiredActivity get() = this

    override val lifecycleOwner get() = this
}
