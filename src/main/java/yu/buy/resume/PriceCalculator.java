/*
 * Static helpers that turn an offer's risk variants into prices for display. Most methods match
 * the offer's selected variant names against its full variant list and sum yearly amounts, second
 * monthly amounts or promotional amounts; dividing by 100 gives whole units. Promotion checks
 * compare start and end times with the server clock, and an active OC promotion makes OC use its
 * promotional amount. The mutable public threshold is shared state read by calculateBonus.
 */
package yu.buy.resume;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;

import app.dashboard.profile.DashboardData;
import app.device.Clock2;
import app.insurance.model.form.RiskVariant2;

public class PriceCalculator {

    /**
     * A monthly figure: calculateBonus compares the yearly total with threshold * 12, so 40 means
     * 480 in the offer's raw amount units.
     */
    public static int threshold = 40;

    /**
     * Example: an OC variant with amount 50000 and promotional amount 40000 gives 40000 while the
     * OC promotion is active, and 50000 otherwise.
     */
    private static int variantPrice(InsuranceOffer offer, RiskVariant riskVariant) {
        if (isOcActive(offer))
            return riskVariant.getPromotionalAmount();
        else
            return riskVariant.getAmount();
    }

    public static boolean isAvailable(DashboardData profile) {
        return isPromoPeriod() || isPriceChanged(profile);
    }

    private static boolean isWithinPeriod(long promotionStartTime, long promotionEndTime) {
        // Both bounds must be positive and the server time must lie strictly between them, so a
        // zero bound means no window. Example: start 100 and end 200 give true at time 150 and
        // false at time 200.
        return promotionStartTime > 0 && promotionEndTime > 0 && promotionStartTime < Clock2.getServerTime() && promotionEndTime > Clock2.getServerTime();
    }

    public static boolean isPriceChanged(DashboardData profile) {
        // Reuses the window check with the deadline as start and last-seen as end. It also needs a
        // positive level, plus a rank that differs from the level or points that differ from the
        // score.
        return profile.getLevel() > 0 && isWithinPeriod(profile.getDeadline(), profile.getLastSeen()) && (profile.getRank() != profile.getLevel() || profile.getPoints() != profile.getScore());
    }

    public static boolean isOcActive(InsuranceOffer offer) {
        // Needs both an OC variant with a positive promotional amount and an offer promotion
        // window that contains the server time.
        return hasOcPremium(offer.getRiskVariant()) && isWithinPeriod(offer.getPromotionStartTime(), offer.getPromotionEndTime());
    }


    public static boolean isPromoPeriod() {
        // The window is built from fixed calendar fields in the device's default time zone and
        // compared with server time. Calendar.set leaves the millisecond field as read from the
        // current time, so both bounds carry it.
        final Calendar cal = Calendar.getInstance();
        cal.set(2018, Calendar.AUGUST, 27, 0, 0, 0);
        long startTime =  cal.getTimeInMillis();
        cal.set(2018, Calendar.SEPTEMBER, 27, 23, 59, 59);

        long endTime = cal.getTimeInMillis();
        return isWithinPeriod(startTime, endTime);
    }

    // only the first OC variant decides
    private static boolean hasOcPremium(List<RiskVariant> riskVariants) {
        for (RiskVariant riskVariant : riskVariants) {
            if (riskVariant.getRiskVariantName() == RiskVariant2.OC)
                return riskVariant.getPromotionalAmount() > 0;
        }
        return false;
    }

    public static int calculateTotal(InsuranceOffer offer) {
        boolean ocPromo = isOcActive(offer);
        int monthlyRemaining = 0;
        int yearRemaining = 0;
        // The inner loop runs once per selected entry, so a name listed twice in the selection is
        // counted twice. UNKNOWN variants are skipped. OC adds its promotional or base amount
        // depending on the promotion, and every other matched variant adds its base amount.
        // Example: selected OC 50000 and NNW 8000 with no promotion give 58000.
        for (RiskVariant riskVariant : offer.getRiskVariant()) {
            RiskVariant2 riskVariant2 = riskVariant.getRiskVariantName();
            for (RiskVariant2 selectedVariant : offer.getRiskVariantName()) {
                if (riskVariant2.equals(RiskVariant2.UNKNOWN)) {
                    continue;
                }

                if (riskVariant2.equals(selectedVariant) && riskVariant2.equals(RiskVariant2.OC)) {

                    if (riskVariant.getMonthlyAmounts().size() > 1) {
                        monthlyRemaining += riskVariant.getMonthlyAmounts().get(1);
                    }
                    int price;
                    int basePrice = riskVariant.getAmount();
                    int promoPrice = riskVariant.getPromotionalAmount();
                    if (ocPromo)
                        price = promoPrice;
                    else
                        price = basePrice;
                    yearRemaining += price;

                } else if (riskVariant2.equals(selectedVariant)) {

                    if (riskVariant.getMonthlyAmounts().size() > 1) {
                        monthlyRemaining += riskVariant.getMonthlyAmounts().get(1);
                    }
                    yearRemaining += riskVariant.getAmount();

                }
            }
        }
        return yearRemaining;
    }

    /*
     * Sums the highest amount (divided by 100) of each risk category;
     * OC uses the promotional amount while the OC promotion is active.
     * @param offer offer
     * @return sum of the category maxima
     */
    public static int calculateCategoryMax(InsuranceOffer offer) {

        // Every variant in the offer counts here, selected or not, grouped under the assistance,
        // steal, ac, nnw and oc keys; other names are ignored. Amounts are divided by 100 before
        // comparing. Example: steal 30050 and 45000 keep 450, and adding nnw 8000 makes the result
        // 530.
        Map<String, Integer> maxMap = new HashMap<>();

        for (RiskVariant riskVariant : offer.getRiskVariant()) {
            RiskVariant2 riskVariant2 = riskVariant.getRiskVariantName();
            if (riskVariant2.equals(RiskVariant2.ASSISTANCE_EXTENDED) ||
                    riskVariant2.equals(RiskVariant2.ASSISTANCE_BASIC)) {

                if (maxMap.get("assistance") == null || maxMap.get("assistance") < riskVariant.getAmount()/100) {
                    maxMap.put("assistance", riskVariant.getAmount()/100);
                }
            } else  if (riskVariant2.equals(RiskVariant2.STEAL_MAX) ||
                    riskVariant2.equals(RiskVariant2.STEAL_MIN)) {

                if (maxMap.get("steal") == null || maxMap.get("steal") < riskVariant.getAmount()/100) {
                    maxMap.put("steal", riskVariant.getAmount()/100);
                }
            } else  if (riskVariant2.equals(RiskVariant2.AUTOCASCO_MAX) ||
                    riskVariant2.equals(RiskVariant2.AUTOCASCO_MIN)) {

                if (maxMap.get("ac") == null || maxMap.get("ac") < riskVariant.getAmount()/100) {
                    maxMap.put("ac", riskVariant.getAmount()/100);
                }
            } else  if (riskVariant2.equals(RiskVariant2.NNW)) {

                if (maxMap.get("nnw") == null || maxMap.get("nnw") < riskVariant.getAmount()/100) {
                    maxMap.put("nnw", riskVariant.getAmount()/100);
                }

            } else  if (riskVariant2.equals(RiskVariant2.OC)) {

                if (maxMap.get("oc") == null || maxMap.get("oc") < variantPrice(offer, riskVariant)/100) {
                    maxMap.put("oc", variantPrice(offer, riskVariant)/100);
                }
            }
        }

        int max = 0;
        for (Map.Entry<String, Integer> entry : maxMap.entrySet()) {
            max += entry.getValue();
        }
        return max;
    }

    /**
     * Sums the second monthly amount of the selected variants.
     * @param offer offer
     * @return that sum if no OC promotion is active and the yearly total reaches threshold * 12, else 0
     */
    public static int calculateBonus(InsuranceOffer offer) {

        // Walks the variants the same way as calculateTotal, collecting the second monthly amount
        // wherever a variant has more than one. Example: a total of 60000 with threshold 40
        // reaches 480, so the collected sum is returned unless the OC promotion is active.
        boolean ocPromo = isOcActive(offer);
        int bonusRemaining = 0;
        int totalRemaining = 0;

        for (RiskVariant riskVariant : offer.getRiskVariant()) {
            RiskVariant2 riskVariant2 = riskVariant.getRiskVariantName();
            for (RiskVariant2 selectedVariant : offer.getRiskVariantName()) {
                if (riskVariant2.equals(RiskVariant2.UNKNOWN)) {
                    continue;
                }
                if (riskVariant2.equals(selectedVariant) && riskVariant2.equals(RiskVariant2.OC)) {

                    if (riskVariant.getMonthlyAmounts().size() > 1) {
                        bonusRemaining += riskVariant.getMonthlyAmounts().get(1);
                    }
                    int price;
                    int basePrice = riskVariant.getAmount();
                    int promoPrice = riskVariant.getPromotionalAmount();
                    if (ocPromo)
                        price = promoPrice;
                    else
                        price = basePrice;
                    totalRemaining += price;

                } else if (riskVariant2.equals(selectedVariant)) {

                    if (riskVariant.getMonthlyAmounts().size() > 1) {
                        bonusRemaining += riskVariant.getMonthlyAmounts().get(1);
                    }
                    totalRemaining += riskVariant.getAmount();

                }
            }
        }

        if (ocPromo || totalRemaining < threshold * 12)
            return 0;
        else
            return bonusRemaining;
    }

    /**
     * Selected names form the outer loop and offer variants the inner one, so a duplicate in
     * either list adds again. Each match with at least two monthly amounts adds the second one
     * divided by 100 and truncated. Example: 2550 and 1099 give 25 + 10 = 35.
     */
    public static int sumSelectedDiscounts(InsuranceOffer offer, List<RiskVariant2> selectedVariantNames) {

        int total = 0;
        for (RiskVariant2 selectedVariantName : selectedVariantNames) {
            for (RiskVariant riskVariant : offer.getRiskVariant()) {
                if (riskVariant.getRiskVariantName().equals(selectedVariantName)) {
                    if (riskVariant.getMonthlyAmounts().size() > 1) {
                        int test = riskVariant.getMonthlyAmounts().get(1) / 100;
                        total += test;
                    }
                }
            }
        }

        return total;
    }

    public static int sumSelectedPercent(InsuranceOffer offer, List<RiskVariant2> selectedVariantNames) {

        int sum = 0;
        for (RiskVariant2 selectedVariantName : selectedVariantNames) {
            for (RiskVariant riskVariant : offer.getRiskVariant()) {
                // A selected OC uses its promotional monthly amounts. If that list has fewer than
                // two entries, the method returns 0 at once and drops the sum built so far.
                if (selectedVariantName == RiskVariant2.OC && riskVariant.getRiskVariantName().equals(selectedVariantName)) {
                    if (riskVariant.getPromotionalMonthlyAmounts().size() > 1)
                        sum += riskVariant.getPromotionalMonthlyAmounts().get(1)/100;
                    else return 0;
                } else if (riskVariant.getRiskVariantName().equals(selectedVariantName)) {
                    if (riskVariant.getMonthlyAmounts().size() > 1)
                        sum += riskVariant.getMonthlyAmounts().get(1)/100;
                }
            }
        }
        return sum;
    }

    public static int sumEffectivePrices(InsuranceOffer offer) {
        int sum = 0;
        for (RiskVariant2 selectedVariantName : offer.getRiskVariantName()) {
            for (RiskVariant riskVariant : offer.getRiskVariant()) {
                if (riskVariant.getRiskVariantName().equals(selectedVariantName)) {
                    // Uses the promotional amount whenever it is positive, without checking the
                    // promotion window, unlike variantPrice.
                    sum += (riskVariant.getPromotionalAmount() > 0 ? riskVariant.getPromotionalAmount() : riskVariant.getAmount()) / 100;
                }
            }
        }
        return sum;
    }

    public static int sumBasePrices(InsuranceOffer offer) {
        int sum = 0;
        for (RiskVariant2 selectedVariantName : offer.getRiskVariantName()) {
            for (RiskVariant riskVariant : offer.getRiskVariant()) {
                if (riskVariant.getRiskVariantName().equals(selectedVariantName)) {
                    // Sums only base amounts of the selected names, each divided by 100 before
                    // adding.
                    sum += riskVariant.getAmount() / 100;
                }
            }
        }
        return sum;
    }
}
