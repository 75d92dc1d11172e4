/*
 * Shows an error step in the buy flow and picks a correction path from an ErrorCode argument.
 * newInstance stores the code and the faulty co-owner's id as arguments, and the lazy properties
 * read them back. onViewCreated wires both buttons, fills in the image, texts and labels for the
 * code, and disables submit on the controller. The primary button routes by code to a co-owner
 * editor, the camera, the insurer data step or the end of the flow. The secondary button always
 * resets the flow, and the overrides at the end report no toolbar, navigation, back, icon, title
 * or submit button.
 */
package app.yu.error

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.yu.dialog.BuyStepFragment
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnerFragment
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnersFragment
import insurance.yu.insurer.YuInsurerDataFragment
import app.action2.FeaturesProvider
import app.insurance.messages.ErrorCode
import kotlinx.android.synthetic.main.fragment_yu_error.*
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner.YuAddCoOwnerActivity

/**
 * newInstance writes these keys and the lazyArgument delegates read them, so both sides must use
 * the same constants.
 */
private const val ERROR_CODE_KEY = "YuErrorFragment.ERROR_CODE"
private const val INCORRECT_CO_OWNER_ID_KEY = "YuErrorFragment.INCORRECT_CO_OWNER_ID"

/**
 * Fragment displaying appropriate error message (based on [ErrorCode] argument) and passing to correction flow when needed
 */
class YuErrorFragment : BuyStepFragment() {

    companion object Factory {

        /**
         * incorrectCoOwnerId is only used for the two CO_OWNER codes, where it is widened to Long
         * to match co-owner ids.
         */
        fun newInstance(errorCode: ErrorCode, incorrectCoOwnerId: Int): YuErrorFragment {
            val fragment = YuErrorFragment()
            fragment.arguments = Bundle().apply {
                // putSerializable requires ErrorCode to be Serializable.
                putSerializable(ERROR_CODE_KEY, errorCode)
                putInt(INCORRECT_CO_OWNER_ID_KEY, incorrectCoOwnerId)
            }
            return fragment
        }
    }

    /**
     * Both values are read on first access, so the arguments must be set before the view is
     * created.
     */
    private val errorCode: ErrorCode by lazyArgument(ERROR_CODE_KEY)
    private val incorrectCoOwnerId: Int by lazyArgument(INCORRECT_CO_OWNER_ID_KEY)

    // The getSubtitle() override hides the synthetic subtitle view, so the view is looked up by id.
    private val subtitleView: TextView get() = requireView().findViewById(R.id.subtitle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_yu_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic button views only exist once the view is inflated, which is why this
        // wiring happens here.
        btnAction1.setOnClickListener(::onPrimaryButtonClick)
        btnAction2.setOnClickListener(::onSecondaryButtonClick)

        showErrorContent()
        // Submit stays disabled, so the two screen buttons are the only way to continue.
        controller.setSubmitEnabled(false)
    }

    /**
     * Every branch sets the same five views. The six specific codes share the popraw_dane image
     * and the ask_for_help label. For example, OWNER_CONTACT_DATA_INCORRECT gets the
     * error_code_correct_data title, the contact-data message and the correct label.
     */
    private fun showErrorContent() {
        when (errorCode) {
            ErrorCode.INCORRECT_VEHICLE_TYPE -> {
                image.setImageResource(R.drawable.popraw_dane)
                title.setText(R.string.error_code_incorrect_vehicle)
                // subtitleView calls findViewById on each access, so it needs a created view.
                subtitleView.setText(R.string.error_code_incorrect_vehicle_message)
                btnAction1.setText(R.string.change_car)
                btnAction2.setText(R.string.ask_for_help)
            }
            ErrorCode.OWNER_PERSONAL_DATA_INCORRECT -> {
                image.setImageResource(R.drawable.popraw_dane)
                title.setText(R.string.error_code_correct_data)
                subtitleView.setText(R.string.error_code_correct_personal_data_message)
                btnAction1.setText(R.string.correct)
                btnAction2.setText(R.string.ask_for_help)
            }
            ErrorCode.OWNER_CONTACT_DATA_INCORRECT -> {
                image.setImageResource(R.drawable.popraw_dane)
                title.setText(R.string.error_code_correct_data)
                subtitleView.setText(R.string.error_code_correct_contact_data_message)
                btnAction1.setText(R.string.correct)
                btnAction2.setText(R.string.ask_for_help)
            }
            ErrorCode.OWNER_POST_CODE_TO_CITY_NOT_MATCH -> {
                image.setImageResource(R.drawable.popraw_dane)
                title.setText(R.string.error_code_correct_data)
                subtitleView.setText(R.string.error_code_correct_data_message)
                btnAction1.setText(R.string.correct)
                btnAction2.setText(R.string.ask_for_help)
            }
            ErrorCode.CO_OWNER_PERSONAL_DATA_INCORRECT -> {
                image.setImageResource(R.drawable.popraw_dane)
                title.setText(R.string.error_code_correct_data)
                subtitleView.setText(R.string.error_code_correct_personal_coowner_data_message)
                btnAction1.setText(R.string.correct)
                btnAction2.setText(R.string.ask_for_help)
            }
            ErrorCode.CO_OWNER_POST_CODE_TO_CITY_NOT_MATCH -> {
                image.setImageResource(R.drawable.popraw_dane)
                title.setText(R.string.error_code_correct_data)
                subtitleView.setText(R.string.error_code_correct_coowner_address_data_message)
                btnAction1.setText(R.string.correct)
                btnAction2.setText(R.string.ask_for_help)
            }
            else -> {
                image.setImageResource(R.drawable.ic_yu_error)
                title.setText(R.string.error_code_unexpected_error)
                subtitleView.setText(R.string.error_code_unexpected_error_message)
                btnAction1.setText(R.string.allegro_try_again)
                btnAction2.setText(R.string.leave_number)
            }
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        navigateToCorrection()
    }

    private fun onSecondaryButtonClick(view: View) {
        requestHelp()
    }

    /**
     * The routing here must agree with the labels chosen in showErrorContent for the same code.
     */
    private fun navigateToCorrection() {
        when (errorCode) {
            ErrorCode.CO_OWNER_PERSONAL_DATA_INCORRECT,
            ErrorCode.CO_OWNER_POST_CODE_TO_CITY_NOT_MATCH -> {
                // find returns the first co-owner with the matching id, or null. A null skips the
                // let block and runs the fallback below.
                controller.offer.coOwners.find { it.id == incorrectCoOwnerId.toLong() }
                    ?.let {
                        val intent = Intent(activity, YuAddCoOwnerActivity::class.java)
                        // The Parcelable casts select the Parcelable overload of putExtra, and
                        // they throw ClassCastException if the object is not Parcelable.
                        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_MODEL, controller.offer as Parcelable)
                        intent.putExtra("editing_model", it as Parcelable)
                        intent.putExtra(
                            "editing_model_position",
                            controller.offer.coOwners.indexOfFirst { it.id == incorrectCoOwnerId.toLong() }
                        )
                        intent.putExtra("vehicle_id", controller.currentTime)
                        // Started on the activity, so the result for request code 2334 reaches the
                        // activity's onActivityResult, not this fragment.
                        activity?.startActivityForResult(intent, 2334)
                    }
                    // No matching co-owner or no activity: fall back to the co-owner step
                    ?: if (controller.offer.coOwners.isEmpty()) {
                        // With an empty co-owner list the single co-owner step opens; otherwise
                        // the co-owner list step opens.
                        controller.openStep(CoOwnerFragment::class.java)
                    } else {
                        controller.openStep(CoOwnersFragment::class.java)
                    }
            }
            ErrorCode.INCORRECT_VEHICLE_TYPE -> {
                // When the fragment is detached there is no context, and the click does nothing.
                val context = context ?: return
                val cameraIntent = FeaturesProvider.cameraFeature.createAddInsuranceCarIntent(context)
                // As above, the result for request code 36574 is delivered to the activity.
                activity?.startActivityForResult(cameraIntent, 36574)
            }
            ErrorCode.OWNER_PERSONAL_DATA_INCORRECT,
            ErrorCode.OWNER_CONTACT_DATA_INCORRECT,
            ErrorCode.OWNER_POST_CODE_TO_CITY_NOT_MATCH -> {
                controller.openStep(YuInsurerDataFragment::class.java)
            }
            else -> {
                // The flow is finished on the controller before the host activity is closed.
                controller.finishFlow()
                activity?.finish()
            }
        }
    }

    /**
     * The action is the same for every code, although the label is ask_for_help or leave_number.
     */
    private fun requestHelp() {
        controller.resetFlow()
    }

    /**
     * Returns false, matching the submit state disabled in onViewCreated.
     */
    override fun isButtonEnabled(): Boolean {
        return false
    }

    override fun isNavigationVisible(): Boolean {
        return false
    }

    /**
     * 0 is not a valid Android resource id, so it stands for no icon. The same holds for the title
     * and submit button ids below.
     */
    override fun getIconResId(): Int {
        return 0
    }

    override fun getTitleResId(): Int {
        return 0
    }

    /**
     * The subtitle the user sees is set in showErrorContent, not through this method.
     */
    override fun getSubtitle(): String {
        return ""
    }

    override fun getSubmitButtonResId(): Int {
        return 0
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    /**
     * No form is submitted from this step, so this is empty.
     */
    override fun submitForm() {}
}
