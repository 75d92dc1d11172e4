/*
 * Exposes two onboarding pages as composable lambdas. Each builds an Onboard with fixed text and a
 * drawable id, and then renders it through ShowOnboardingPage.
 */
package app.expenses.onboarding.ui

import androidx.compose.runtime.Composable
import pl.lorletix.features.expenses.R

object OnboardingPageContents {

    /**
     * The newline in the title splits it onto two lines.
     */
    val whyPageContent: @Composable () -> Unit = {
        ShowOnboardingPage(
            Onboard(
                title = "Dlaczego warto? \nEwidencja i gwarancja.",
                description = "Oprócz ewidencji wydatków zyskujesz wirtualną przestrzeń na przechowywanie dowodów zakupu na bazie których możesz reklamować wykonane usługi.",
                R.drawable.ic_onboarding_why
            )
        )
    }

    /**
     * This description has no newlines, unlike the page 1 text in PagerContentHolder.
     */
    val howPageContent: @Composable () -> Unit = {
        ShowOnboardingPage(
            Onboard(
                title = "Jak dodać wydatek?",
                description = "Możesz to zrobić na 2 sposoby. Ręcznie przepisując dane. Automatycznie - zrób zdjęcie a system sam odczyta informacje (zalecane)",
                R.drawable.ic_onboarding_how
            )
        )
    }
}
