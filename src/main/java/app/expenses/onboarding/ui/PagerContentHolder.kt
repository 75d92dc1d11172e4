/*
 * Supplies the per-page content lambda for a Compose pager. It maps page index 0 to the why page
 * and index 1 to the how page, rendering each through ShowOnboardingPage.
 */
package app.expenses.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope
import pl.lorletix.features.expenses.R

object PagerContentHolder {

    val pagerContent: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> ShowOnboardingPage(
                Onboard(
                    title = "Dlaczego warto? \nEwidencja i gwarancja.",
                    description = "Oprócz ewidencji wydatków zyskujesz wirtualną przestrzeń na przechowywanie dowodów zakupu na bazie których możesz reklamować wykonane usługi.",
                    R.drawable.ic_onboarding_why
                )
            )

            // The concatenated parts carry newlines, so the description renders on four lines.
            1 -> ShowOnboardingPage(
                Onboard(
                    title = "Jak dodać wydatek?",
                    description = "Możesz to zrobić na 2 sposoby. " +
                            "\nRęcznie - wprowadzając dane. " +
                            "\nAutomatycznie - wykonując zdjęcie, a " +
                            "\nsystem sam odczyta informacje.",
                    R.drawable.ic_onboarding_how
                )
            )
        }
    }
}
