/*
 * Builds an ordered list of recommended POI categories for a location. Voivodeship2.findByLocation
 * picks a region, one when branch appends that region's fixed sequence, and a final category is
 * then added. The returned order is the order of the add calls, so moving a call changes the
 * result. Every listed branch starts with CategoryF, ends with CategoryO and includes CategoryC
 * and CategoryK.
 */
package app.geo.voivodeship

import app.poi.PoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

object RegionCardsProvider {
    // Recommended POI categories for the region of the location; CategoryQ is always appended last.
    @JvmStatic
    fun regionCards(location: ISimpleLocation?): List<PoiType> {
        // A new list is made on each call and filled in place by at most one branch, so callers
        // never share a list and entries from two regions never mix.
        var recommendations: MutableList<PoiType> = mutableListOf<PoiType>()
        // The location may be null and is passed on to findByLocation as it is.
        val voivodeship = Voivodeship2.findByLocation(location)
        when (voivodeship) {
            // Only this branch adds CategoryJ and CategoryU, and it has no CategoryP.
            Voivodeship2.DOLNOSLASKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryJ)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryU)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Same eight categories in the same order as the WIELKOPOLSKIE branch, so a change
            // meant for both has to be made in both places.
            Voivodeship2.KUJAWSKO_POMORSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Same eight categories as DEFAULT, except that CategoryK comes after CategoryC here
            // instead of before CategoryI.
            Voivodeship2.LODZKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Seven categories with no CategoryV, and CategoryK comes third, right after
            // CategoryP.
            Voivodeship2.LUBELSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Same eight categories as PODLASKIE, except that CategoryI comes before CategoryP
            // here.
            Voivodeship2.LUBUSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Only this branch adds CategoryD, which it places after CategoryT.
            Voivodeship2.MALOPOLSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryD)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // With nine categories this is the longest branch, so the returned list holds ten
            // entries.
            Voivodeship2.MAZOWIECKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Seven categories with no CategoryI or CategoryT, and CategoryH comes after
            // CategoryC.
            Voivodeship2.OPOLSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Seven categories with no CategoryT or CategoryV, and CategoryK comes before
            // CategoryH.
            Voivodeship2.PODKARPACKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Same set as LUBUSKIE, but with CategoryP ahead of CategoryI.
            Voivodeship2.PODLASKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // CategoryV and CategoryH come before CategoryP here, the only branch that puts
            // CategoryP fourth.
            Voivodeship2.POMORSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // CategoryC comes second here, earlier than in any other branch.
            Voivodeship2.SLASKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Only this branch adds CategoryS.
            Voivodeship2.SWIETOKRZYSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryS)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Only this branch adds CategoryL, and CategoryT comes before CategoryP.
            Voivodeship2.WARMINSKO_MAZURSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryL)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Identical to the KUJAWSKO_POMORSKIE branch.
            Voivodeship2.WIELKOPOLSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // CategoryK comes second, right after CategoryF, and there is no CategoryT or
            // CategoryV.
            Voivodeship2.ZACHODNIOPOMORSKIE -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryH)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Only this branch adds CategoryB, and with DOLNOSLASKIE it is one of two branches
            // without CategoryP.
            Voivodeship2.LITWA -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryB)
                add(PoiType.CustomPoiType.CategoryO)
            }
            // Same set as LODZKIE, but CategoryK is placed before CategoryI and CategoryC.
            Voivodeship2.DEFAULT -> recommendations.apply {
                add(PoiType.CustomPoiType.CategoryF)
                add(PoiType.CustomPoiType.CategoryP)
                add(PoiType.CustomPoiType.CategoryT)
                add(PoiType.CustomPoiType.CategoryV)
                add(PoiType.CustomPoiType.CategoryK)
                add(PoiType.CustomPoiType.CategoryI)
                add(PoiType.CustomPoiType.CategoryC)
                add(PoiType.CustomPoiType.CategoryO)
            }
        }
        // This runs after the when whatever branch was taken, so a value that matches no branch
        // yields a list holding only CategoryQ.
        recommendations.add(PoiType.CustomPoiType.CategoryQ)
        return recommendations
    }
}
