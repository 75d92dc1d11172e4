/*
 * Registers the login feature and reaches login code in other modules by class name through
 * reflection. Intents for the login, slider and reset-password screens come from IntentFactory.
 * The token provider is resolved once and kept. The social login options are rebuilt on each call
 * from whichever provider classes the build contains.
 */
package app.login2

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class LoginAction : BaseStringListHolder<AlwaysAvailable>() {

    override val label: String
        get() = title

    /**
     * Shared with other code through the companion constant LOGIN_KEY.
     */
    override val key = LOGIN_KEY
    private val title = "logowanie do aplikacji"

    fun buildLoginIntent(context: Context): Intent =
            IntentFactory.actionIntent(context, "action.start.account")

    fun buildResetPasswordIntent(context: Context, token: String): Intent {
        // The activity is looked up by name on every call. If it is missing from the build,
        // Class.forName throws ClassNotFoundException to the caller.
        return IntentFactory.explicitIntent(context, Class.forName("pl.lorletix.features.login.reset.ResetPasswordActivity"))
                .apply {
                    putExtra(EXTRA_RESET_TOKEN, token)
                }
    }

    fun buildSliderIntent(context: Context): Intent =
            IntentFactory.actionIntent(context, "action.start.slider")

    /**
     * The first call runs the lazy block, and later calls return the same instance.
     */
    fun getTokensProvider(): TokensProvider = tokensProvider.value

    // Resolved reflectively from the Kotlin object's INSTANCE field
    private val tokensProvider = lazy {
        // A Kotlin object keeps its singleton in a static INSTANCE field, so get(null) needs no
        // receiver. If the object does not implement TokensProvider, the cast throws
        // ClassCastException.
        val instance = Class.forName(
                "pl.lorletix.libraries.login.auth.jwt.Tokens"
        ).getDeclaredField("INSTANCE").get(null)
        instance as TokensProvider
    }

    // Each social login is optional; ones missing from the build are skipped
    fun getSocialLoginOptions(context: Context): List<SocialLoginOption> {
        // The list is filled in a fixed order: Google, then Facebook, then Huawei. It is empty
        // when none of the classes exist.
        val result = mutableListOf<SocialLoginOption>()

        // Only a missing class is tolerated here. A missing Context constructor, or an exception
        // thrown inside the constructor, still propagates.
        try {
            val googleSocialLogin = Class.forName("pl.lorletix.libraries.googlelogin.GoogleLogIn")
                    .getConstructor(Context::class.java)
                    .newInstance(context)
            result.add(googleSocialLogin as SocialLoginOption)
        } catch (e: ClassNotFoundException) { }

        try {
            val facebookSocialLogin = Class
                    .forName("pl.lorletix.libraries.facebook_login.FacebookLogin")
                    .getConstructor(Context::class.java)
                    .newInstance(context)
            result.add(facebookSocialLogin as SocialLoginOption)
        } catch (e: ClassNotFoundException) { }

        try {
            val huaweiSocialLogin = Class
                    .forName("pl.lorletix.libraries.huawei.login.HuaweiLogIn")
                    .getConstructor(Context::class.java)
                    .newInstance(context)
            result.add(huaweiSocialLogin as SocialLoginOption)
        } catch (e: ClassNotFoundException) { }

        return result
    }

    companion object {
        const val LOGIN_KEY = "login"
        const val EXTRA_RESET_TOKEN = "EXTRA_RESET_TOKEN"
    }
}
