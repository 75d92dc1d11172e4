/*
 * Captures the generic type ArrayList<UserPhoneNumber> at runtime for Gson.
 */
package offer.model

import com.google.gson.reflect.TypeToken

class UserPhoneNumberListTypeCapture : TypeToken<ArrayList<UserPhoneNumber>>()
