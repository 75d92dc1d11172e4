/*
 * Decides whether a campaign id belongs to a campaign the app handles. An id is first resolved
 * through CampaignType.valueOf. If that gives UNKNOWN, the id is looked up in a small legacy
 * table. The resolved type must then be in allowedCampaigns and not be UNKNOWN.
 */
package app.ui.content.info.campaign

import app.ads.campaign.CampaignType

object CampaignFilter {
    /**
     * Legacy numeric ids mapped to campaign types; any id missing here resolves to UNKNOWN.
     */
    private val legacyIdMap = mapOf(
        127365 to CampaignType.SPICY_MOBILE,
        18347 to CampaignType.YU_OFFER_STANDARD_CAMPAIGN,
        18348 to CampaignType.YU_OFFER_PROMO_CAMPAIGN,
    )

    private fun findByLegacyId(id: Int) = legacyIdMap[id] ?: CampaignType.UNKNOWN

    /**
     * List of campaigns handled by the app.
     */
    private val allowedCampaigns: List<CampaignType> = listOf(
        CampaignType.AD_MOB_TEST_CAMPAIGN, //test
        CampaignType.AD_MOB_TEST_GOOGLE_CAMPAIGN, //test
        CampaignType.AD_MOB_TEST_CPC_RECZNY_60S_CAMPAIGN, //test
        CampaignType.AD_MOB_TEST_CPC_GOOGLE_CAMPAIGN, //test
        CampaignType.SPICY_MOBILE,
        CampaignType.O_Pelnodex_2020_11_Ubezpiecznia_Oferta,
        CampaignType.O_Pelnodex_2020_11_Ubezpiecznia_BrakOferty,
        CampaignType.Pelnodex_2020_11_Ubezpiecznia_BrakOferty,
        CampaignType.Pelnodex_2020_11_Ubezpiecznia_Oferta,
    )

    private fun isKnown(it: CampaignType): Boolean = when (it) {
        CampaignType.UNKNOWN -> false
        else -> true
    }

    /**
     * For example, 18348 becomes YU_OFFER_PROMO_CAMPAIGN if valueOf returns UNKNOWN for it.
     */
    fun resolveCampaign(campaignId: Long): CampaignType =
        CampaignType.valueOf(campaignId)
            .takeUnless { it == CampaignType.UNKNOWN }
            ?: findByLegacyId(campaignId.toInt())

    /**
     * YU offer types can resolve through the legacy table but are absent from allowedCampaigns, so
     * their ids return false.
     */
    fun isAllowed(campaignId: Long): Boolean {
        val resolvedCampaignType = resolveCampaign(campaignId)
        return allowedCampaigns.contains(resolvedCampaignType) &&
            isKnown(resolvedCampaignType)
    }
}
