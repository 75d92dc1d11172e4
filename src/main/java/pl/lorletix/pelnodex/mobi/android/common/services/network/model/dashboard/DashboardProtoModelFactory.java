/*
 * Converts received PolicyProtos messages into the app's model objects, with one overloaded static
 * fromProto per message type. The array overloads loop over their elements and delegate to the
 * single-message overloads. Composite models such as vehicles, repair shops and offers call the
 * nested overloads for their sub-messages. Optional proto fields are copied together with a
 * has-flag, so callers can tell an absent value from a default one. Converting a vehicle also
 * reads and writes shared preferences, which gives it a side effect beyond building the model.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.proto.mobile.messages.PolicyProtos;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.achievement.model.AchievementType;
import app.roadservice.model.VehicleHistoryType;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Distances;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukInsurance;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukOffer;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukOfferStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukValuation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums.EvlanorEventType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationModel;
import app.model.task.invoice.Invoice;
import app.model.task.invoice.ClientType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleData;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleDates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleHistory;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu.YuOffer;
import app.prefs.PreferenceKey2;
import app.dashboard.profile.Statement2;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

public class DashboardProtoModelFactory {

    /**
     * Keeps input order, and an empty array gives an empty list. Each element runs the
     * single-vehicle overload, including its preference check. After a non-empty array, the stored
     * vehicle id therefore matches the last element's id.
     */
    public static List<VehicleModel> fromProto(PolicyProtos.VehicleProto[] vehiclesArray) {
        final List<VehicleModel> vehicleModelList = new ArrayList<>();

        for (final PolicyProtos.VehicleProto vehicleProto : vehiclesArray) {
            final VehicleModel vehicleModel = fromProto(vehicleProto);
            vehicleModelList.add(vehicleModel);
        }

        return vehicleModelList;
    }

    /**
     * The invoice sub-message may be null and then maps to null. The vehicle data, dates and
     * distances overloads dereference their proto without a check, so those sub-messages must be
     * present.
     */
    public static VehicleModel fromProto(PolicyProtos.VehicleProto vehicleProto) {
        final VehicleModel vehicleModel = new VehicleModel(vehicleProto.vehicleId,
                vehicleProto.brand,
                vehicleProto.model,
                fromProto(vehicleProto.invoice),
                fromProto(vehicleProto.vehicleData),
                fromProto(vehicleProto.vehicleDates),
                fromProto(vehicleProto.distances),
                vehicleProto.getRegistrationNumber(),
                vehicleProto.getVinNumber(),
                vehicleProto.getOwnerName(),
                vehicleProto.getDoorsCount(),
                vehicleProto.getBodyVersion(),
                vehicleProto.getEquipmentVersion(),
                vehicleProto.getFirstRegistrationDate(),
                vehicleProto.getPowerKw(),
                vehicleProto.getEngineCapacity(),
                vehicleProto.getOwnerPersonName(),
                vehicleProto.getOwnerPersonSurname(),
                vehicleProto.getFuelType(),
                vehicleProto.getCarType(),
                fromProto(vehicleProto.vehicleHistories));

        // A different vehicle resets the car history resend state
        if (PreferencesProvider.getInstance().get(PreferenceKey2.VEHICLE_MODEL, VehicleModel.class).getVehicleId() != vehicleModel.getVehicleId()) {
            // When the ids differ, the resend flag and the tries counter are cleared, and then
            // this model is saved so the next comparison is made against it. When the ids are
            // equal nothing is written, and the stored model keeps its earlier field values even
            // if other fields changed.
            PreferencesProvider.getInstance().putBoolean(PreferenceKey2.CAR_HISTORY_RESEND, false);
            PreferencesProvider.getInstance().putInt(PreferenceKey2.CAR_HISTORY_PAST_TRIES, 0);
            PreferencesProvider.getInstance().put(PreferenceKey2.VEHICLE_MODEL, vehicleModel);
        }
        return vehicleModel;
    }

    private static Invoice fromProto(PolicyProtos.InvoiceProto invoiceProto) {
        // A null invoice proto yields null rather than an Invoice with empty fields.
        if (invoiceProto != null) {
            // The client type is looked up by ordinal. An index outside ClientType.values()
            // throws ArrayIndexOutOfBoundsException, and reordering the enum constants changes
            // which type each index maps to.
            return new Invoice(ClientType.values()[invoiceProto
                    .getClientTypeIndex()],
                    invoiceProto.getPostCode(),
                    invoiceProto.getCity(),
                    invoiceProto.getStreet(),
                    invoiceProto.getHouseNumber(),
                    invoiceProto.getApartmentNumber(),
                    invoiceProto.getNip());
        }

        return null;
    }

    private static VehicleData fromProto(PolicyProtos.VehicleDataProto vehicleDataProto) {
        return new VehicleData(vehicleDataProto.value, vehicleDataProto.rankingPlace);
    }

    /**
     * Each has-flag is always copied, and each date is set only when its has-method reports it
     * present. For example, a proto without an OC date leaves hasOcDate false and never calls
     * setOcDate.
     */
    public static VehicleDates fromProto(PolicyProtos.VehicleDatesProto vehicleDatesProto) {
        final VehicleDates vehicleDates = new VehicleDates();

        vehicleDates.setHasOcDate(vehicleDatesProto.hasOcDate());
        if (vehicleDatesProto.hasOcDate()) {
            vehicleDates.setOcDate(vehicleDatesProto.getOcDate());
        }

        vehicleDates.setHasCarReviewDate(vehicleDatesProto.hasCarReviewDate());
        if (vehicleDatesProto.hasCarReviewDate()) {
            vehicleDates.setCarReviewDate(vehicleDatesProto.getCarReviewDate());
        }

        return vehicleDates;
    }

    public static Distances fromProto(PolicyProtos.DistancesProto distancesProto) {
        return new Distances(distancesProto.todayDistance, distancesProto.totalDistance);
    }

    public static NotificationModel fromProto(PolicyProtos.NotificationProto protoModel) {
        // The fifth, seventh and last constructor arguments are fixed at 0, -1 and true for every
        // notification rather than read from the proto.
        return new NotificationModel(protoModel.id,
                new NotificationIcon(protoModel.iconCode),
                protoModel.title,
                protoModel.message,
                0,
                protoModel.getAppView(),
                -1,
                protoModel.isDismissible(), true);
    }

    /**
     * Order is preserved, and an empty array gives an empty list.
     */
    public static List<AchievementModel> fromProto(PolicyProtos.AchievementProto[] achievementProtos) {
        final List<AchievementModel> achievementModelList = new ArrayList<>();

        for (PolicyProtos.AchievementProto achievementProto : achievementProtos) {
            final AchievementModel achievementModel = fromProto(achievementProto);
            achievementModelList.add(achievementModel);
        }

        return achievementModelList;
    }

    public static AchievementModel fromProto(PolicyProtos.AchievementProto achievementProto) {

        // AchievementType.valueOf must match the type string to a constant name exactly, with the
        // same case. An unknown name throws IllegalArgumentException and aborts the conversion.
        return new AchievementModel(achievementProto.completedValue,
                achievementProto.getGroup(),
                achievementProto.getRepeatability(),
                achievementProto.defaultValue,
                AchievementType.valueOf(achievementProto.getType()));
    }

    public static AchievementRankingModel fromProto(final PolicyProtos.AchievementRankingProto achievementRankingProto) {
        // The fourth argument is getSerializedSize(), which is the encoded byte size of the whole
        // message rather than a field of it.
        return new AchievementRankingModel(achievementRankingProto.points,
                achievementRankingProto.nick,
                achievementRankingProto.position,
                achievementRankingProto.getSerializedSize());
    }

    public static EvlanorCoupon fromProto(final PolicyProtos.EvlanorCouponProto evlanorCouponProto) {
        String buttonClickUrl = "";
        // A null or empty button URL becomes an empty string, so the coupon never receives null
        // for it.
        if (evlanorCouponProto.getButtonClickUrl() != null && !evlanorCouponProto.getButtonClickUrl().isEmpty()) {
            buttonClickUrl = evlanorCouponProto.getButtonClickUrl();
        }


        return new EvlanorCoupon(
                evlanorCouponProto.imageUrl,
                evlanorCouponProto.used,
                EvlanorEventType.valueOf(evlanorCouponProto.getEventTypeName()),
                evlanorCouponProto.couponName,
                evlanorCouponProto.validTime,
                evlanorCouponProto.code,
                evlanorCouponProto.text,
                evlanorCouponProto.title,
                evlanorCouponProto.getCouponId(),
                evlanorCouponProto.getCodeTypeValue(),
                evlanorCouponProto.getLogoUrl(),
                evlanorCouponProto.getImageUrlBig(),
                evlanorCouponProto.getButtonText(),
                evlanorCouponProto.getImageClickUrl(),
                buttonClickUrl);
    }

    public static GeneralCoupon fromProto(final PolicyProtos.GeneralCouponProto generalCouponProto) {
        String buttonClickUrl = "";
        // Uses the same empty-string fallback as the Evlanor coupon, but reads the public field
        // directly instead of a getter.
        if (generalCouponProto.buttonClickUrl != null && !generalCouponProto.buttonClickUrl.isEmpty()) {
            buttonClickUrl = generalCouponProto.buttonClickUrl;
        }

        // The code type and coupon type are passed as ints, and GeneralCoupon's constructor
        // resolves them to enums.
        return new GeneralCoupon(generalCouponProto.imageUrl,
                generalCouponProto.logoUrl,
                generalCouponProto.couponName,
                generalCouponProto.validTime,
                generalCouponProto.code,
                generalCouponProto.text,
                generalCouponProto.title,
                buttonClickUrl,
                generalCouponProto.couponId,
                generalCouponProto.getCodeTypeValue(),
                generalCouponProto.getButtonText(),
                generalCouponProto.getImageUrlBig(),
                generalCouponProto.getDiscount(),
                generalCouponProto.getImageClickUrl(),
                generalCouponProto.getCouponTypeValue());
    }

    /**
     * The services, brands and emergency services arrays are each converted in order through the
     * item overload, and an empty array gives an empty list. Opening hours go through the time
     * range overload, and the coordinates proto is wrapped in a new Coordinates.
     */
    public static CarRepairShopModel fromProto(PolicyProtos.CarRepairShopProto carRepairShopProto) {
        final List<CarRepairShopItemModel> services = new ArrayList<>();
        final PolicyProtos.CarRepairShopItemProto[] servicesProtos = carRepairShopProto.services;
        for (PolicyProtos.CarRepairShopItemProto proto : servicesProtos) {
            final CarRepairShopItemModel item = fromProto(proto);
            services.add(item);
        }

        final List<CarRepairShopItemModel> brands = new ArrayList<>();
        final PolicyProtos.CarRepairShopItemProto[] brandProtos = carRepairShopProto.brands;
        for (PolicyProtos.CarRepairShopItemProto proto : brandProtos) {
            final CarRepairShopItemModel item = fromProto(proto);
            brands.add(item);
        }

        final List<CarRepairShopItemModel> emergencyServices = new ArrayList<>();
        final PolicyProtos.CarRepairShopItemProto[] emergencyProtos = carRepairShopProto.emergencyServices;
        for (PolicyProtos.CarRepairShopItemProto proto : emergencyProtos) {
            final CarRepairShopItemModel item = fromProto(proto);
            emergencyServices.add(item);
        }

        return new CarRepairShopModel(
                carRepairShopProto.identifier,
                carRepairShopProto.iconUrl,
                carRepairShopProto.name,
                carRepairShopProto.shortName,
                carRepairShopProto.cityName,
                carRepairShopProto.streetName,
                carRepairShopProto.rating,
                new Coordinates(carRepairShopProto.coordinates),
                services,
                brands,
                emergencyServices,
                fromProto(carRepairShopProto.openingHours),
                carRepairShopProto.getPhoneNumber());
    }

    public static CarRepairShopItemModel fromProto(PolicyProtos.CarRepairShopItemProto carRepairShopItemProto) {
        return new CarRepairShopItemModel(carRepairShopItemProto.iconUrl, carRepairShopItemProto.name, carRepairShopItemProto.nameFontColor);
    }

    public static CarRepairShopTimeRangeModel fromProto(PolicyProtos.CarRepairShopTimeRangeProto carRepairShopTimeRangeProto) {
        // Copies the four values one-to-one, with no check of the range or the flags.
        return new CarRepairShopTimeRangeModel(carRepairShopTimeRangeProto.getStart(),
                carRepairShopTimeRangeProto.getEnd(),
                carRepairShopTimeRangeProto.isOpened(),
                carRepairShopTimeRangeProto.isWeekendCall());
    }

    public static List<Statement2> fromProto(PolicyProtos.StatementProto[] statementProtos) {
        final List<Statement2> statementList = new ArrayList<>();
        for (PolicyProtos.StatementProto statementProto : statementProtos) {
            // Each id is narrowed by an int cast, so ids outside the int range do not survive
            // intact.
            statementList.add(new Statement2((int) statementProto.id));
        }

        return statementList;
    }

    public static List<VehicleHistory> fromProto(PolicyProtos.VehicleHistoryProto[] vehicleHistoryProtos) {
        final List<VehicleHistory> list = new ArrayList<>();
        for (PolicyProtos.VehicleHistoryProto proto : vehicleHistoryProtos) {
            // The history type comes from VehicleHistoryType.Companion.findByValue, and the event
            // details come through the getter, while the other values are read from fields.
            final VehicleHistory vh = new VehicleHistory(proto.vehicleEvent, proto.vehicleEventDate, proto.getVehicleEventDetails(), VehicleHistoryType.Companion.findByValue(proto.vehicleHistoryType));
            list.add(vh);
        }
        return list;
    }

    /**
     * Six optional fields follow one pattern: the has-flag is always set, and the value is set
     * only when present. Any absent field keeps whatever default YuOffer starts with.
     */
    public static YuOffer fromProto(PolicyProtos.YuOfferProto yuOfferProto) {

        final YuOffer yuOffer = new YuOffer();

        boolean hasYuOfferStatus = yuOfferProto.hasStatus();
        yuOffer.hasYuOfferStatus(hasYuOfferStatus);
        if (hasYuOfferStatus) {
            yuOffer.setYuOfferStatus(yuOfferProto.getStatus());
        }

        boolean hasThirdPartyInsuranceOfferPriceMonthly = yuOfferProto.hasThirdPartyInsuranceOfferPriceMonthly();
        yuOffer.hasThirdPartyInsuranceOfferPriceMonthly(hasThirdPartyInsuranceOfferPriceMonthly);
        if (hasThirdPartyInsuranceOfferPriceMonthly) {
            yuOffer.setThirdPartyInsuranceOfferPriceMonthly(yuOfferProto.getThirdPartyInsuranceOfferPriceMonthly());
        }

        boolean hasThirdPartyInsuranceOfferPriceYearly = yuOfferProto.hasThirdPartyInsuranceOfferPriceYearly();
        yuOffer.hasThirdPartyInsuranceOfferPriceYearly(hasThirdPartyInsuranceOfferPriceYearly);
        if (hasThirdPartyInsuranceOfferPriceYearly) {
            yuOffer.setThirdPartyInsuranceOfferPriceYearly(yuOfferProto.getThirdPartyInsuranceOfferPriceYearly());
        }

        boolean hasFullyComprehensiveInsuranceOfferPriceMonthly = yuOfferProto.hasFullyComprehensiveInsuranceOfferPriceMonthly();
        yuOffer.hasFullyComprehensiveInsuranceOfferPriceMonthly(hasFullyComprehensiveInsuranceOfferPriceMonthly);
        if (hasFullyComprehensiveInsuranceOfferPriceMonthly) {
            yuOffer.setFullyComprehensiveInsuranceOfferPriceMonthly(yuOfferProto.getFullyComprehensiveInsuranceOfferPriceMonthly());
        }

        boolean hasFullyComprehensiveInsuranceOfferPriceYearly = yuOfferProto.hasFullyComprehensiveInsuranceOfferPriceYearly();
        yuOffer.hasFullyComprehensiveInsuranceOfferPriceYearly(hasFullyComprehensiveInsuranceOfferPriceYearly);
        if (hasFullyComprehensiveInsuranceOfferPriceYearly) {
            yuOffer.setFullyComprehensiveInsuranceOfferPriceYearly(yuOfferProto.getFullyComprehensiveInsuranceOfferPriceYearly());
        }

        boolean hasInsuranceEndDate = yuOfferProto.hasInsuranceEndDate();
        yuOffer.hasInsuranceEndDate(hasInsuranceEndDate);
        if (hasInsuranceEndDate) {
            yuOffer.setInsuranceEndDate(yuOfferProto.getInsuranceEndDate());
        }

        return yuOffer;
    }

    public static CukOffer fromProto(PolicyProtos.CukOfferProto cukOfferProto) {

        final CukOffer cukOffer = new CukOffer();

        boolean hasOfferStatus = cukOfferProto.hasCukOfferStatus();
        cukOffer.setHasCukOfferStatus(cukOfferProto.hasCukOfferStatus());
        if (hasOfferStatus) {
            // CukOfferStatus.valueOf requires an exact constant name when a status is present.
            cukOffer.setCukOfferStatus(CukOfferStatus.valueOf(cukOfferProto.getCukOfferStatus()));
        }

        cukOffer.setValuationsAmount(cukOfferProto.valuationsAmount);

        // Valuations go through the array overload, so an empty array gives an empty list.
        cukOffer.setCukValuation(fromProto(cukOfferProto.cukValuation));

        boolean hasCukOfferId = cukOfferProto.hasCukOfferId();
        cukOffer.setHasCukOfferId(hasCukOfferId);
        if (hasCukOfferId) {
            cukOffer.setCukOfferId(cukOfferProto.getCukOfferId());
        }

        // Presence here is decided by a null check on the nested message, not by a has-method. A
        // present vehicle runs the vehicle overload, which can also update the stored vehicle
        // preferences.
        boolean hasVehicleModel = cukOfferProto.vehicleModel != null;
        cukOffer.setHasVehicleModel(hasVehicleModel);
        if (hasVehicleModel) {
            cukOffer.setVehicleModel(fromProto(cukOfferProto.vehicleModel));
        }

        boolean hasOfferId = cukOfferProto.hasOfferId();
        cukOffer.setHasOfferId(hasOfferId);
        if (hasOfferId) {
            cukOffer.setOfferId(cukOfferProto.getOfferId());
        }

        return cukOffer;
    }

    public static List<CukValuation> fromProto(PolicyProtos.CukValuationProto[] valuationProtos) {
        final List<CukValuation> cukValuationList = new ArrayList<>();

        for (PolicyProtos.CukValuationProto valuationProto : valuationProtos) {
            final CukValuation cukValuation = new CukValuation();

            cukValuation.setHasCukInsurance(valuationProto.hasCukInsurance());
            if (valuationProto.hasCukInsurance()) {
                // The insurance enum is resolved by exact name and only when present. The
                // valuation price is copied in every case.
                cukValuation.setCukInsurance(CukInsurance.valueOf(valuationProto.getCukInsuranceName()));
            }

            cukValuation.setValuationPrice(valuationProto.valuationPrice);

            cukValuationList.add(cukValuation);
        }
        return cukValuationList;
    }
}
