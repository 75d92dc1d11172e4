package offer.model

import app.filter.criteria.EnginePowerFilterCriterion
import org.junit.Assert.assertEquals
import org.junit.Test

/** Used-car marketplace search: the criteria picked in the filters become the offer query. */
class FiltersModelTest {

    @Test
    fun powerInHorsepowerIsQueriedInKilowattsAndChoicesAreGroupedByKey() {
        val power = EnginePowerFilterCriterion().apply { powerFrom = 136; powerTo = 272 }

        val query = FiltersModel.fromFilters(listOf(power, VatRate.FV23, OfferType.AUCTION, VatRate.MARZA))

        assertEquals(100, query.enginePowerKWFrom)
        assertEquals(200, query.enginePowerKWTo)
        assertEquals(listOf(VatRate.FV23, VatRate.MARZA), query.fv)
        assertEquals(listOf(OfferType.AUCTION), query.offerTypes)
    }
}
