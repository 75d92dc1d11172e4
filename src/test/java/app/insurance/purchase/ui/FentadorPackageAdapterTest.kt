package app.insurance.purchase.ui

import android.app.Application
import app.insurance.purchase.CoverageType
import app.insurance.risk.RiskAssessment
import app.insurance.risk.RiskVariant
import app.insurance.risk.RiskVariant.AC_COMFORT
import app.insurance.risk.RiskVariant.AC_ESTIMATE
import app.insurance.risk.RiskVariant.ASSISTANCE_BASIC
import app.insurance.risk.RiskVariant.ASSISTANCE_SUPER
import app.insurance.risk.RiskVariant.NNW
import app.insurance.risk.RiskVariant.OC
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Choosing packages on the partner insurance path: an OC+AC offer lists one autocasco and one
 * assistance variant, and picking another variant of a group replaces the chosen one of that group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FentadorPackageAdapterTest {

    private val details = listOf(OC, NNW, AC_ESTIMATE, AC_COMFORT, ASSISTANCE_BASIC, ASSISTANCE_SUPER)
        .map { RiskAssessment(it, emptyMap(), emptyMap(), null) }

    private val listener = object : FentadorPackageAdapter.PackageActionListener {
        override fun onPackagesChanged() = Unit
        override fun showDetails(detailLabels: List<String>, title: Int) = Unit
        override fun onRiskVariantSelected(
            riskDetails: List<RiskAssessment>,
            selectedRiskVariant: RiskVariant,
            autocascoAssistance: FentadorPackageAdapter.CoverageType
        ) = Unit
    }

    private fun FentadorPackageAdapter.shown() = displayedPackages.map { it.riskVariant }

    @Test
    fun ocAcOfferShowsTheChosenVariantOfEachGroup() {
        val adapter = FentadorPackageAdapter(details, listener, CoverageType.OC_AC)
        assertEquals(listOf(OC, NNW, AC_ESTIMATE, ASSISTANCE_BASIC), adapter.shown())

        adapter.selectedPackages.addAll(details.filter { it.riskVariant in listOf(OC, AC_ESTIMATE) })
        adapter.selectVariant(AC_COMFORT)
        adapter.refreshDisplayedPackages()

        assertEquals(listOf(OC, NNW, AC_COMFORT, ASSISTANCE_BASIC), adapter.shown())
        assertEquals(listOf(OC, AC_COMFORT), adapter.selectedPackages.map { it.riskVariant })
    }

    @Test
    fun ocOfferListsEveryPackage() {
        val adapter = FentadorPackageAdapter(details, listener, CoverageType.OC)
        assertEquals(details.map { it.riskVariant }, adapter.shown())
    }
}
