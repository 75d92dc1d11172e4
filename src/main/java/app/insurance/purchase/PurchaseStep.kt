package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment

/**
 * Kroki ścieżki zakupowej ubezpieczenia. index to numer kroku na ścieżce (-1 dla kroków spoza numeracji),
 * appViewId to identyfikator widoku kroku, a fragmentBuilder tworzy fragment danego kroku.
 */
enum class PurchaseStep(val index: Int, val appViewId: String, val fragmentBuilder: () -> BaseOfferFragment) {
    VEHICLE_INFO(0, "7010", VehicleInfoStepBuilder),
    /**
     * Indexes repeat: the three vehicle steps share 0, PROTECTION_START and TOO_EARLY share 2,
     * COOWNER_USER and COOWNER share 4, so index alone cannot identify a step.
     */
    VEHICLE_CHOOSE_VARIANT(0, "7011", VehicleChooseVariantStepBuilder),
    VEHICLE_ADDITIONAL_INFO(0, "7012", VehicleAdditionalInfoStepBuilder),
    CHOOSE_PACKAGE(1, "7020", ChoosePackageStepBuilder),
    PROTECTION_START(2, "7030", ProtectionStartStepBuilder),
    /**
     * appViewId is empty here, as it is for PAYMENT and CONGRATS.
     */
    TOO_EARLY(2, "", TooEarlyStepBuilder),
    OWNER(3, "7040", OwnerStepBuilder),
    COOWNER_USER(4, "7050", CoownerUserStepBuilder),
    COOWNER(4, "7051", CoownerStepBuilder),
    PAYMENT_METHOD(5, "7060", PaymentMethodStepBuilder),
    SUMMARY(6, "7070", SummaryStepBuilder),
    PAYMENT(-1, "", PaymentStepBuilder),
    CONGRATS(-1, "", CongratsStepBuilder);
}
