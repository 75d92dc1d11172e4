/*
 * Holds the editable profile fields (nickname, phone, birthday, gender) as LiveData and compares
 * them with a snapshot read from UserAccountStore and preferences. The LiveData stay empty until
 * reloadFromPrefs refreshes the snapshot and publishes it. Each setter updates its field and
 * recomputes the changed flag. Birthday and gender are also written to preferences at once.
 * saveProfile sends only the differing fields through the repository, whose state is exposed as
 * events, and onCleared disposes that repository.
 */
package app.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.build.UserAccountStore
import app.network.login.UpdateUserProfileRequest
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.prefs.getPrefOrDefault
import app.prefs.setPref
import app.profile.password.PasswordChangeRepository
import app.user.Gender
import pl.lorletix.features.profile.R

class PersonalDataViewModel : ViewModel() {
    private var initialNickname = UserAccountStore.getNick()
    private var initialPhone = UserAccountStore.getPhoneNumber()
    /**
     * Long.MIN_VALUE stands for "no birthday stored"; publishValues checks for it.
     */
    private var initialBirthday = getPrefOrDefault<Long>(PreferenceKey2.BIRTHDAY, Long.MIN_VALUE)
    private var initialGender = Gender(getPref<Int>(PreferenceKey2.GENDER))

    private val repository = PasswordChangeRepository()

    val events = repository.state

    private val mutableName = MutableLiveData<String>()
    val name: LiveData<String> get() = mutableName

    private val mutableNickname = MutableLiveData<String>()
    val nickname: LiveData<String> get() = mutableNickname

    private val mutablePhone = MutableLiveData<String>()
    val phone: LiveData<String> get() = mutablePhone

    private val mutableBirthday = MutableLiveData<Long>()
    val birthday: LiveData<Long> get() = mutableBirthday

    private val mutableGender = MutableLiveData<Gender>()
    val gender: LiveData<Gender> get() = mutableGender

    private val mutableChanged = MutableLiveData(false)
    val changed: LiveData<Boolean> get() = mutableChanged

    fun reloadFromPrefs() {
        initialNickname = UserAccountStore.getNick()
        initialPhone = UserAccountStore.getPhoneNumber()
        initialBirthday = getPrefOrDefault(PreferenceKey2.BIRTHDAY, Long.MIN_VALUE)
        initialGender = Gender(getPref<Int>(PreferenceKey2.GENDER))
        publishValues()
    }

    private fun publishValues() {
        mutableName.value = UserAccountStore.getUserProfile().avatarUrl
        mutableNickname.value = initialNickname
        mutablePhone.value = initialPhone
        // With no stored birthday the LiveData is left unset, so updateChangedFlag ignores
        // birthday until setBirthday is called.
        if (initialBirthday != Long.MIN_VALUE) mutableBirthday.value = initialBirthday
        mutableGender.value = initialGender
    }

    fun setPhone(phoneNumber: String) {
        mutablePhone.value = phoneNumber
        updateChangedFlag()
    }

    /**
     * Returns a string resource id describing the first failed rule, or null when the number
     * passes or is empty. Spaces are removed first. "+48 600 700 800" becomes "+48600700800", 12
     * characters starting with "+48", so it passes. "+49600700800" has allowed characters but
     * fails the length rule.
     */
    fun validatePhone(): Int? {
        val number = phone.value
        if (number.isNullOrEmpty()) return null
        val cleanNumber = number.replace(" ", "")
        if (!isPhoneCharsAllowed(cleanNumber)) return R.string.logged_in_number_characters_unallowed
        if (!isPolishPhoneLength(cleanNumber)) return R.string.logged_in_number_polish_length
        return null
    }

    /**
     * Matches the whole string: either empty, or an optional leading plus followed by digits only.
     */
    private fun isPhoneCharsAllowed(phoneNumber: String) =
        """^$|\+?[0-9]+""".toRegex().matches(phoneNumber)

    /**
     * && binds tighter than ||, giving two accepted forms: "+48" plus 9 digits (12 characters), or
     * 9 characters with no leading plus.
     */
    private fun isPolishPhoneLength(phoneNumber: String) =
        phoneNumber.take(3) == PHONE_CODE_POLAND && phoneNumber.length == PHONE_CODE_POLAND_LENGTH ||
                phoneNumber.take(1) != PHONE_CODE_PLUS && phoneNumber.length == PHONE_NUMBER_LENGTH_POLAND

    /**
     * Birthday counts only once it has a value, because an unset birthday is null and would
     * otherwise always differ.
     */
    fun updateChangedFlag() {
        mutableChanged.value = nickname.value != initialNickname ||
                phone.value != initialPhone ||
                gender.value != initialGender ||
                birthday.value != null && birthday.value != initialBirthday
    }

    /**
     * Each argument is null when the field equals its snapshot, so only edited fields are sent.
     * Phone spaces are stripped before comparing. Gender is reduced to its value only when it
     * changed.
     */
    fun saveProfile() {
        repository.submit(
            UpdateUserProfileRequest.forProfile(
                nickname.value.takeIf { it != initialNickname },
                phone.value?.replace(" ", "").takeIf { it != initialPhone },
                gender.value.takeIf { it != initialGender }?.value,
                birthday.value.takeIf { it != initialBirthday },
            )
        )
    }

    /**
     * The preference is written immediately, so a later reloadFromPrefs takes this date as the new
     * snapshot even if saveProfile is never called.
     */
    fun setBirthday(birthday: Long) {
        mutableBirthday.value = birthday
        PreferenceKey2.BIRTHDAY.setPref(birthday)
        updateChangedFlag()
    }

    fun setGender(genderEnum: Gender) {
        mutableGender.value = genderEnum
        PreferenceKey2.GENDER.setPref(genderEnum.value)
        updateChangedFlag()
    }

    fun setNickname(nick: String) {
        mutableNickname.value = nick
        updateChangedFlag()
    }

    override fun onCleared() {
        repository.dispose()
    }

    companion object {
        private const val PHONE_CODE_POLAND = "+48"
        private const val PHONE_CODE_POLAND_LENGTH = 12
        private const val PHONE_CODE_PLUS = "+"
        private const val PHONE_NUMBER_LENGTH_POLAND = 9
    }
}
