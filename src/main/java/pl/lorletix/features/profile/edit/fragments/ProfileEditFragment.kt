/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, gender, birthday and, for
 * email accounts, links to the email and password screens. onViewCreated must register observers
 * and listeners, reload the view model from stored preferences and only then fill the fields,
 * because the fields are filled from that reloaded state. Edits go to PersonalDataViewModel as the
 * user types. Saving validates the phone, then collects the view model's event stream to drive the
 * progress indicator, the field errors and the snackbars. Avatar and account data are shared with
 * the activity through ProfileEditSharedViewModel. Account deletion goes through
 * EmailVerificationViewModel.
 */
package pl.lorletix.features.profile.edit.fragments


import kotlinx.coroutines.launch
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

import app.avatar.AddAvatarDialog
import pl.lorletix.features.profile.R
import app.profile.databinding.FragmentProfileEditBinding
import app.profile.navigation.ProfileNavigation
import app.profile.password.PasswordChangeRepository
import app.profile.viewmodel.EmailVerificationViewModel
import app.profile.viewmodel.PersonalDataViewModel
import app.profile.viewmodel.ProfileEditSharedViewModel
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.hideKeyboard

import app.login2.AuthType
import app.accessibility.SimpleDialogFragment
import app.messages.showFragmentSnackbar
import app.util2.fragmentViewBinding
import app.config.build.UserAccountStore
import app.device.DateFormats
import app.network.login.DeleteUserRequestMessage
import app.user.Gender
import app.user.NetworkStatus

class ProfileEditFragment : Fragment(R.layout.fragment_profile_edit) {
    /**
     * Age limits, in whole years before today, that bound the birthday picker.
     */
    companion object {
        const val MIN_AGE = 15
        const val MAX_AGE = 110
    }

    private val binding by fragmentViewBinding(FragmentProfileEditBinding::bind)

    private val profileViewModel: PersonalDataViewModel by viewModels()
    private val authViewModel: EmailVerificationViewModel by viewModels()

    private val avatarViewModel: ProfileEditSharedViewModel by activityViewModels()
    private var saveEventsJob: Job? = null
    /**
     * Lazy because it reads the binding, so it must first be touched after the view exists. It is
     * the only mapping between chips and Gender values and is looked up in both directions.
     */
    private val genderChipMap by lazy {
        mapOf(
            binding.editAdditionalFields.manChip to Gender.MALE,
            binding.editAdditionalFields.womanChip to Gender.FEMALE,
            binding.editAdditionalFields.unsetChip to Gender.UNSET,
        )
    }

    // Reacts to the progress and result of saving the profile.
    private suspend fun collectResponseStatusSuspend() {
        // collectLatest cancels unfinished handling of an older state when a newer one arrives.
        // This stream replaces the earlier collector on each save.
        profileViewModel.events.collectLatest { passwordChangeState ->
            when (passwordChangeState) {
                PasswordChangeRepository.PasswordChangeState.Idle -> {
                }
                is PasswordChangeRepository.PasswordChangeState.Error -> {
                    setProgressVisible(false)
                    val status = passwordChangeState.responseStatus
                    when (status) {
                        // Nickname rejections are shown under the nickname field, not as a
                        // snackbar. clearErrors removes them on the next save attempt.
                        NetworkStatus.NICK_BUSY, NetworkStatus.NICK_DIRTY, NetworkStatus.NICK_WRONG -> {
                            binding.editTextFields.nickEditLayout.error =
                                getString(status.messageId)
                        }
                        else -> {
                            Snackbar.make(binding.root, status.messageId, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
                PasswordChangeRepository.PasswordChangeState.Loading -> {
                    setProgressVisible(true)
                }
                is PasswordChangeRepository.PasswordChangeState.Success -> {
                    // After a successful save, the shared account is refreshed for other screens,
                    // the local state is reloaded from preferences, and the changed flag is
                    // recomputed. This can hide the save button through the changed observer.
                    setProgressVisible(false)
                    val responseStatus = passwordChangeState.responseStatus
                    Snackbar.make(binding.root, responseStatus.messageId, Snackbar.LENGTH_LONG).show()
                    avatarViewModel.updateAccount(requireContext())
                    profileViewModel.reloadFromPrefs()
                    profileViewModel.updateChangedFlag()
                }
            }

        }
    }

    /**
     * Only the nickname and phone errors are reset. Other fields have no inline error.
     */
    private fun clearErrors() {
        binding.editTextFields.nickEditLayout.error = null
        binding.editTextFields.phoneEditLayout.error = null
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.changeAvatarButton.setOnClickListener { showAddAvatarDialog(it) }
        binding.editTextFields.nickEditText.setOnTextChanged { text, _ ->
            profileViewModel.setNickname(text.toString())
        }
        binding.editTextFields.phoneEditText.setOnTextChanged { text, _ ->
            profileViewModel.setPhone(text.toString())
        }
        binding.editAdditionalFields.genderChipGroup.setOnCheckedChangeListener { v, id ->
            onGenderChecked(v, id)
        }
        with(binding.editTextFields) {
            editEmailTextButton.setOnClickListener { onEditEmailClick(it) }
            editPasswordTextButton.setOnClickListener { onEditPasswordClick(it) }
        }
        binding.editAdditionalFields.birthdayEditText.setOnClickListener { onBirthdayClick(it) }
        // The formatting watcher rewrites the phone text as the user types, alongside the listener
        // above that sends the text to the view model.
        binding.editTextFields.phoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.editTextFields.phoneEditText.setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        binding.saveButton.setOnClickListener { onSaveClick(it) }
        binding.deleteAccountButton.setOnClickListener { showRemoveAccountDialog(it) }
    }

    private fun showAddAvatarDialog(view: View) {
        // The tag lookup keeps a fast double tap from stacking a second dialog on the activity's
        // fragment manager.
        if (requireActivity().supportFragmentManager.findFragmentByTag("AddAvatarDialog") == null) {
            AddAvatarDialog().apply {
                // Once the dialog changes the avatar, the image is reloaded from the stored
                // profile's URL and timestamp, not from the view model.
                onAvatarChange = {
                    binding.avatarImage.loadAvatarWithTimestamp(
                        UserAccountStore.getUserProfile().avatarUrl,
                        UserAccountStore.getUserProfile().avatarTimestamp
                    )
                }
            }.show(requireActivity().supportFragmentManager, "AddAvatarDialog")
        }
    }

    private fun onGenderChecked(v: ChipGroup, id: Int) {
        // Resolves the checked chip id back to a Gender through genderChipMap. For example, the id
        // of womanChip gives Gender.FEMALE.
        profileViewModel.setGender(genderChipMap.filter { it.key.id == id }.values.first())
    }

    private fun onEditEmailClick(v: View) {
        requireActivity().hideKeyboard(binding.root)
        val directions = ProfileNavigation.toEditEmailAction()
        findNavController().navigate(directions)
    }

    private fun onEditPasswordClick(v: View) {
        requireActivity().hideKeyboard(binding.root)
        val directions = ProfileNavigation.toEditPasswordAction()
        findNavController().navigate(directions)
    }

    private fun onBirthdayClick(v: View) {
        showDatePicker()
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        // Validation runs only when focus leaves the field. validatePhone returns a string
        // resource id, or null to clear the error.
        if (!hasFocus) {
            binding.editTextFields.phoneEditLayout.error = profileViewModel.validatePhone()?.let { getString(it) }
        }
    }

    private fun onSaveClick(v: View) {
        clearErrors()
        requireActivity().hideKeyboard(binding.root)
        // The phone is checked again here because the user may tap save without the field ever
        // losing focus.
        binding.editTextFields.phoneEditLayout.error = profileViewModel.validatePhone()?.let { getString(it) }
        // Nickname errors come only from a server response and were just cleared above, so in
        // practice the phone check decides whether the save starts.
        if (binding.editTextFields.phoneEditLayout.error == null && binding.editTextFields.nickEditLayout.error == null) {
            lifecycleScope.launch {
                profileViewModel.saveProfile()
                // The previous collector is cancelled before a new one starts, so repeated saves
                // do not stack collectors. Collection runs in the view's lifecycle scope, so it
                // stops when the view is destroyed. If the view is already gone, value is null and
                // nothing collects.
                saveEventsJob?.cancel()
                saveEventsJob = viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    collectResponseStatusSuspend()
                }
            }
        }
    }

    private fun showRemoveAccountDialog(view: View) {
        val dialog = SimpleDialogFragment.Builder(requireContext()).let {
            it.setTitle(R.string.remove_account_text)
            it.setMessage(R.string.remove_account_message)
            it.setNegativeBtnText(R.string.cancel_remove)
            it.setNegativeAction { dialog ->
                dialog.dismiss()
            }
            it.setPositiveBtnText(R.string.remove_account_text)
            // The dialog is dismissed before the request starts. The progress indicator stays up
            // until authViewModel reports success.
            it.setPositiveAction { dialog ->
                dialog.dismiss()
                deleteAccount()
            }
            it.build()
        }
        dialog.showIn(childFragmentManager)
    }

    private fun onBackClick(v: View) {
        // Goes through the activity's back handling, not a direct navigation pop.
        requireActivity().onBackPressed()
    }

    private fun observeViewModel() {
        // The name LiveData is used as the avatar URL. The timestamp is always read from the
        // stored profile.
        profileViewModel.name.observe(viewLifecycleOwner) { onAvatarUrlChanged(it) }
        profileViewModel.changed.observe(viewLifecycleOwner) { updateSaveButton(it) }
        avatarViewModel.reminderEmail.observe(viewLifecycleOwner) { updateEmailText(it) }
        // Only a true value reacts. It hides the indicator that deleteAccount showed and shows the
        // fail_delete_account message.
        authViewModel.getSuccessEvent().observe(viewLifecycleOwner) {
            if (it == true) {
                setProgressVisible(false)
                showFragmentSnackbar(R.string.fail_delete_account, Snackbar.LENGTH_LONG)
            }
        }
    }

    private fun onAvatarUrlChanged(url: String?) {
        binding.avatarImage.loadAvatarWithTimestamp(url, UserAccountStore.getUserProfile().avatarTimestamp)
    }

    private fun updateSaveButton(changed: Boolean) {
        // GONE rather than INVISIBLE, so the layout closes the gap while nothing has changed.
        binding.saveButton.visibility = if (changed) View.VISIBLE else View.GONE
    }

    private fun updateEmailText(email: String) {
        binding.editTextFields.emailEditText.setText(email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setListeners()
        profileViewModel.reloadFromPrefs()
        bindProfile()
    }

    private fun bindProfile() {
        // The account type is stored as an ordinal and mapped back to an AuthType here.
        val authType = AuthType.fromOrdinal(UserAccountStore.getAccountType())
        val isEmailAuth = authType == AuthType.EMAIL
        binding.editTextFields.let {
            it.passwordEditLayout.setVisible(isEmailAuth)
            it.editPasswordTextButton.setVisible(isEmailAuth)
            it.editEmailTextButton.setVisible(isEmailAuth)
            // Accounts that are not email-based cannot change their email or password. They get
            // helper text naming the provider, for example GOOGLE_OLD maps to R.string.google, and
            // unlisted types map to different_social.
            if (!isEmailAuth)
                binding.editTextFields.emailEditLayout.helperText = getString(
                    R.string.cannot_edit_profile_social,
                    getString(
                        when (authType) {
                            AuthType.FACEBOOK -> R.string.facebook
                            AuthType.GOOGLE_SIGN_IN, AuthType.GOOGLE_OLD -> R.string.google
                            AuthType.HUAWEI_ID -> R.string.huawei
                            else -> R.string.different_social
                        }
                    )
                )
            it.nickEditText.setText(profileViewModel.nickname.value)
            it.phoneEditText.setText(profileViewModel.phone.value)
        }
        binding.editAdditionalFields.let {
            // Reverse lookup from the stored gender to its chip id.
            val gender = genderChipMap.filter { it.value == profileViewModel.gender.value }.keys.first().id
            it.genderChipGroup.check(gender)
            // The birthday field stays empty when no birthday is stored.
            profileViewModel.birthday.value?.let { date ->
                it.birthdayEditText.setText(DateFormats.dotDateFormat.format(date))
            }
        }
    }

    private fun showDatePicker() {
        val picker = MaterialDatePicker.Builder.datePicker().apply {
            setTitleText(getString(R.string.pick_date))
            // Selectable birthdays lie between MAX_AGE and MIN_AGE years ago.
            val startDate = Calendar.getInstance().apply { add(Calendar.YEAR, -MAX_AGE) }.timeInMillis
            val endDate = Calendar.getInstance().apply { add(Calendar.YEAR, -MIN_AGE) }.timeInMillis
            setCalendarConstraints(CalendarConstraints.Builder()
                .setStart(startDate)
                .setEnd(endDate)
                .setValidator(DateValidatorPointBackward.before(endDate))
                .setOpenAt(profileViewModel.birthday.value ?: endDate)
                .build())
            setSelection(profileViewModel.birthday.value)
        }.build()
        picker.addOnPositiveButtonClickListener { onBirthdaySelected(it) }
        // picker.toString() serves as the fragment tag.
        picker.show(childFragmentManager, picker.toString())
    }

    private fun onBirthdaySelected(date: Long) {
        // The chosen millisecond value is stored and shown with the same dot format that
        // bindProfile uses.
        profileViewModel.setBirthday(date)
        binding.editAdditionalFields.birthdayEditText.setText(DateFormats.dotDateFormat.format(date))
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressIndicator.setVisible(visible)
    }

    private fun deleteAccount() {
        // The progress indicator stays visible until the success event in observeViewModel hides
        // it.
        setProgressVisible(true)
        authViewModel.submitRequest(DeleteUserRequestMessage())
    }
}
