/*
 * Converts Messages3 message objects into the app's dashboard models: achievements, statements,
 * vehicles, distances, repair shops, coupons, notifications, vehicle dates and insurance offers.
 * Every method is static and keeps no state, building new result objects on each call. The list
 * methods walk an input array in order and hand each element to the matching single-item mapper.
 * Composite mappers reuse smaller ones: toCarRepairShop uses toCarRepairShopItem and toTimeRange,
 * and toVehicle uses toVehicleData and toInvoice. Only toInvoice checks for null, so a null array
 * or nested message passed elsewhere throws NullPointerException.
 */
package app.dashboard.profile;

import java.util.ArrayList;
import java.util.List;

import app.advert.model.report.InsuranceOffer2;
import app.gps.model.DistanceSummary;
import app.model.task.invoice.CarDates;
import app.model.task.invoice.ClientType;
import app.model.task.invoice.Invoice;
import app.proto.messages2.Messages3;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopItemModel;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopTimeRangeModel;
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleData;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public class DashboardMapper {

    /**
     * Maps each image spec to a TaskReward through toAchievement, keeping input order; an empty
     * array gives an empty list.
     */
    public static List<TaskReward> toAchievements(Messages3.ImageSpec[] achievements) {
        List<TaskReward> result = new ArrayList<>();
        for (Messages3.ImageSpec it : achievements) {
            result.add(toAchievement(it));
        }
        return result;
    }

    /**
     * Each long value is narrowed to int with a plain cast, so values outside int range wrap:
     * 4294967297L keeps only its low 32 bits and becomes 1.
     */
    public static List<Statement2> toStatements(Messages3.LongValue[] statements) {
        List<Statement2> result = new ArrayList<>();
        for (Messages3.LongValue it : statements) {
            result.add(new Statement2((int) it.value));
        }
        return result;
    }

    /**
     * Each header is fully mapped first, then kept only if isVisibleInsurance is false, so
     * insurance-visible vehicles are dropped; toVehicles, by contrast, keeps every vehicle.
     */
    public static List<VehicleModel> toOtherVehicles(Messages3.Header[] otherVehicles) {
        List<VehicleModel> result = new ArrayList<>();
        for (Messages3.Header it : otherVehicles) {
            VehicleModel vehicle = DashboardMapper.toVehicle(it);
            if (!vehicle.isVisibleInsurance()) {
                result.add(vehicle);
            }
        }
        return result;
    }

    /**
     * The first value of the pair becomes the first DistanceSummary argument and the second
     * becomes the second.
     */
    public static DistanceSummary toDistances(Messages3.IntPair distances) {
        return new DistanceSummary(distances.first, distances.second);
    }

    public static TaskReward toAchievement(Messages3.ImageSpec it) {
        return new TaskReward(it.height, it.getFormat(), it.getScale(), it.width, TaskType.valueOf(it.getMode()));
    }

    /**
     * The fourth argument is computed by getSerializedSize on the message rather than read from
     * one of its fields.
     */
    public static RankingEntry toRanking(Messages3.Tag2 it) {
        return new RankingEntry(it.weight, it.label, it.code, it.getSerializedSize());
    }

    public static CarRepairShopItemModel toCarRepairShopItem(Messages3.KeyValue sectionItem) {
        return new CarRepairShopItemModel(sectionItem.name, sectionItem.value, sectionItem.timestamp);
    }

    /**
     * Builds three item lists from the headers, tags and links arrays, each element mapped by
     * toCarRepairShopItem in input order. They are passed as sections, work time and contact,
     * together with the metadata wrapped in Coordinates and the settings converted by toTimeRange.
     */
    public static CarRepairShopModel toCarRepairShop(Messages3.PageInfo carRepairShop) {
        List<CarRepairShopItemModel> sections = new ArrayList<>();
        for (Messages3.KeyValue it : carRepairShop.headers) {
            sections.add(toCarRepairShopItem(it));
        }

        List<CarRepairShopItemModel> workTime = new ArrayList<>();
        for (Messages3.KeyValue it : carRepairShop.tags) {
            workTime.add(toCarRepairShopItem(it));
        }

        List<CarRepairShopItemModel> contact = new ArrayList<>();
        for (Messages3.KeyValue it : carRepairShop.links) {
            contact.add(toCarRepairShopItem(it));
        }

        return new CarRepairShopModel(carRepairShop.updatedAt, carRepairShop.url, carRepairShop.title, carRepairShop.color, carRepairShop.author, carRepairShop.source, carRepairShop.kind, new Coordinates(carRepairShop.metadata), sections, workTime, contact, toTimeRange(carRepairShop.settings), carRepairShop.getNote());
    }

    public static CarRepairShopTimeRangeModel toTimeRange(Messages3.TimeWindow timeRange) {
        return new CarRepairShopTimeRangeModel(timeRange.getStartTime(), timeRange.getEndTime(), timeRange.isEnabled(), timeRange.isVisible());
    }

    public static GeneralCoupon toGeneralCoupon(Messages3.DetailItem coupon) {
        // A null or empty author reaches GeneralCoupon as an empty string, so the coupon never
        // receives null for it.
        String author = coupon.author;
        if (author == null || author.isEmpty()) {
            author = "";
        } else {
            author = coupon.author;
        }

        return new GeneralCoupon(coupon.title, coupon.subtitle, coupon.url, coupon.size, coupon.checksum, coupon.mimeType, coupon.extension, author, coupon.count, coupon.getRank(), coupon.getPath(), coupon.getOwner(), coupon.getGroup(), coupon.getCaption(), coupon.getPriority());
    }

    public static EvlanorCoupon toStationCoupon(Messages3.Block coupon) {
        String message;
        // A null or empty message is replaced with an empty string before it is passed to the
        // coupon; getMessage is read up to twice here and once more in the else branch.
        if (coupon.getMessage() == null || coupon.getMessage().isEmpty()) {
            message = "";
        } else {
            message = coupon.getMessage();
        }

        return new EvlanorCoupon(coupon.key, coupon.enabled, coupon.getKind(), coupon.label, coupon.timestamp, coupon.source, coupon.host, coupon.region, coupon.getDuration(), coupon.getLevel(), coupon.getCategory(), coupon.getStage(), coupon.getDetail(), coupon.getReason(), message);
    }

    public static NotificationModel toNotification(Messages3.ItemInfo2 notification) {
        // Three constructor slots get fixed values, 0, -1 and true, whatever the notification
        // holds; the name is wrapped in a NotificationIcon.
        return new NotificationModel(notification.index, new NotificationIcon(notification.name), notification.title, notification.label, 0, notification.getPriority(), -1, notification.getSummary(), true, notification.getDescription());
    }

    /**
     * Returns null when the vehicle carries no invoice label. The kind is used as an index into
     * ClientType.values(), so it must lie from 0 to the constant count minus one, or
     * ArrayIndexOutOfBoundsException is thrown; kind 0 maps to the first declared ClientType.
     */
    private static Invoice toInvoice(Messages3.Label3 invoice) {
        if (invoice != null) {
            return new Invoice(ClientType.values()[invoice.getKind()],
                    invoice.getPrimaryText(),
                    invoice.getSecondaryText(),
                    invoice.getIconUrl(),
                    invoice.getHint(),
                    invoice.getCaption(),
                    invoice.getFooter());
        }
        return null;
    }

    /**
     * Carries over only the x value and the index of the position; the position must be non-null.
     */
    private static VehicleData toVehicleData(Messages3.Position vehicleData) {
        return new VehicleData(vehicleData.x, vehicleData.index);
    }

    /**
     * Each of the three dates is copied only when its has-flag is set, while the flag itself is
     * always recorded, so a reader of CarDates can tell an absent date from a default value.
     */
    public static CarDates toVehicleDates(Messages3.FooterBlock vehicleDates) {
        CarDates result = new CarDates();
        result.setHasOcDate(vehicleDates.hasFirst());
        if (vehicleDates.hasFirst()) {
            result.setOcDate(vehicleDates.getFirst());
        }
        result.setHasCarReviewDate(vehicleDates.hasSecond());
        if (vehicleDates.hasSecond()) {
            result.setCarReviewDate(vehicleDates.getSecond());
        }
        result.setHasPolicyExpirationDate(vehicleDates.hasThird());
        if (vehicleDates.hasThird()) {
            result.setCarPolicyExpirationDate(vehicleDates.getThird());
        }
        return result;
    }

    public static VehicleModel toVehicle(Messages3.Header vehicle) {
        // The four positions go through toVehicleData and must each be present, while the header
        // goes through toInvoice and may be absent, leaving a null invoice; every other value is
        // copied directly.
        return new VehicleModel(vehicle.timestamp, vehicle.name, vehicle.description, toVehicleData(vehicle.startPoint), toVehicleData(vehicle.endPoint), toVehicleData(vehicle.midPoint), toVehicleData(vehicle.anchor), vehicle.getSourceId(), vehicle.getSourceName(), vehicle.getSourceType(), vehicle.getPriority(), vehicle.getLevel(), vehicle.getTag(), vehicle.getSizeBytes(), vehicle.isEnabled(), vehicle.getCount(), vehicle.getHost(), vehicle.getPath(), vehicle.getMode(), vehicle.getStatus(), toInvoice(vehicle.header), vehicle.isVisible());
    }

    /**
     * Fills six optional values with one pattern: record the presence flag, then set the value
     * only if it is present. The pairing is by position: kind to the YuOfferStatus, priority and
     * level to the third-party monthly and yearly prices, code and flags to the fully
     * comprehensive monthly and yearly prices, and timestamp to the insurance end date.
     */
    public static InsuranceOffer2 toOffer(Messages3.MetaData offer) {
        InsuranceOffer2 result = new InsuranceOffer2();
        {
            // Each block scopes its own flag variable, so every value is read only after its
            // presence check.
            boolean flag = offer.hasKind();
            result.setHasYuOfferStatus(flag);
            if (flag)
                result.setYuOfferStatus(offer.getKind());
        }
        {
            boolean flag = offer.hasPriority();
            result.setThirdPartyInsuranceOfferPriceMonthlyFlag(flag);
            if (flag)
                result.setThirdPartyInsuranceOfferPriceMonthly(offer.getPriority());
        }
        {
            boolean flag = offer.hasLevel();
            result.setThirdPartyInsuranceOfferPriceYearlyFlag(flag);
            if (flag)
                result.setThirdPartyInsuranceOfferPriceYearly(offer.getLevel());
        }
        {
            boolean flag = offer.hasCode();
            result.setFullyComprehensiveInsuranceOfferPriceMonthlyFlag(flag);
            if (flag)
                result.setFullyComprehensiveInsuranceOfferPriceMonthly(offer.getCode());
        }
        {
            boolean flag = offer.hasFlags();
            result.setFullyComprehensiveInsuranceOfferPriceYearlyFlag(flag);
            if (flag)
                result.setFullyComprehensiveInsuranceOfferPriceYearly(offer.getFlags());
        }
        {
            boolean flag = offer.hasTimestamp();
            result.setInsuranceEndDateFlag(flag);
            if (flag)
                result.setInsuranceEndDate(offer.getTimestamp());
        }
        return result;
    }

    /**
     * Maps every header with toVehicle, with no filtering, in input order.
     */
    public static List<VehicleModel> toVehicles(Messages3.Header[] otherVehicles) {
        List<VehicleModel> result = new ArrayList<>();
        for (Messages3.Header it : otherVehicles) {
            result.add(DashboardMapper.toVehicle(it));
        }
        return result;
    }

}
