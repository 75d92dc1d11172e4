/*
 * Stand-in for the car-wash subscription part of the MAIN server (group 17, app.torbevio): each user (the
 * header's duration field is the user id, as app.gps.model.Header writes it for group 17) gets a subscription
 * on the first status request; the status (ServiceStatusRequest) says NEW until the user activates it
 * (ActivateSolrorenRequestMessage, which also keeps the billing data), ACTIVE after, with the subscription id
 * where the app reads it (the Snapshot's extra5), the cars, the wash codes and whether it is paid. A payment
 * (PaymentFormRequestMessage) opens a transaction on the payment gateway's page; the gateway can't be had, so a
 * payment stays unpaid (PaymentStatusRequestMessage answers FAILURE) unless a test's own call says the gateway
 * took it (StandInServer.payCarWash). A paid subscription's cars (AddCarRequestMessage) get wash codes
 * (GenerateWashCodeRequest, listed by WashCodesRequest); each paid month has an invoice (InvoicesListRequest lists
 * them with the billing data, GenerateInvoiceRequest issues one); WithdrawSubscriptionRequest ends the
 * subscription. Status codes are those of the app.torbevio enums named beside each.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages2;
import app.proto.messages2.Messages5;
import app.proto.messages2.Messages9;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class SolrorenService {

    private static final int ACTIVE_USER_ACTIVE = 1;
    private static final int ACTIVE_USER_NEW = 4;
    private static final int ACTIVATION_SUCCESS = 0;
    private static final int ACTIVATION_ALREADY_ACTIVE = 1;
    // PrePaymentStatus
    private static final int PRE_PAYMENT_OK = 1;
    private static final int PRE_PAYMENT_INCORRECT_DATA = 2;
    // PaymentStatus
    private static final int PAYMENT_UNKNOWN = 0;
    private static final int PAYMENT_GENERATED_SUCCESS = 3;
    private static final int PAYMENT_FAILURE = 4;
    // ServicePaymentStatus
    private static final int SERVICE_NOT_PAID = 1;
    private static final int SERVICE_PAID = 3;
    // CarStatus
    private static final int CAR_SUCCESS = 1;
    private static final int CAR_WRONG_DATA = 3;
    // GenerateWashCodeStatus
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_NO_SUBSCRIPTION = 3;
    private static final int CODE_NO_PAYMENT = 4;
    private static final int CODE_GENERAL_ERROR = 6;
    // GenerateInvoiceStatus
    private static final int INVOICE_SUCCESS = 0;
    private static final int INVOICE_WRONG_DATA = 1;
    // InvoiceAvailability
    private static final int INVOICE_AVAILABLE = 2;
    // ServiceWithdrawStatus
    private static final int WITHDRAW_SUCCESS = 1;
    private static final int WITHDRAW_NO_SUBSCRIPTION = 3;
    /** The gateway id the app pays a subscription month with; a month costs this many grosze. */
    private static final int MONTH_PRICE = 4999;
    /** A wash code can be used on the day of the wash it was made for. */
    private static final long CODE_VALIDITY_MS = 24L * 60 * 60 * 1000;

    private static final class Payment {
        final long id;
        final int gateway;
        final long time = System.currentTimeMillis();
        boolean paid;
        boolean invoiced;

        Payment(long id, int gateway) {
            this.id = id;
            this.gateway = gateway;
        }
    }

    private static final class Subscription {
        final long id;
        final long userId;
        boolean active;
        Messages5.Record billing;
        final List<Messages5.Entry> cars = new ArrayList<>();
        final List<Messages5.Sample> codes = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();

        Subscription(long id, long userId) {
            this.id = id;
            this.userId = userId;
        }

        boolean paid() {
            for (Payment payment : payments) {
                if (payment.paid) {
                    return true;
                }
            }
            return false;
        }

        Messages5.Entry car(long carId) {
            for (Messages5.Entry car : cars) {
                if (car.id == carId) {
                    return car;
                }
            }
            return null;
        }
    }

    /** Every payment the gateway was asked to take, by id, across users. */
    private static final Map<Long, Payment> payments = new HashMap<>();

    /** The gateway took this payment (a test's own call: no gateway stands here). */
    static boolean pay(long paymentId) {
        synchronized (payments) {
            Payment payment = payments.get(paymentId);
            if (payment == null) {
                return false;
            }
            payment.paid = true;
            return true;
        }
    }

    private SolrorenService() {
    }

    /** The user's own subscription of this id, or null. */
    private static Subscription own(Map<Long, Subscription> subscriptions, Messages2.Session2 header, long id) {
        Subscription subscription = subscriptions.get(DashboardService.userOf(header));
        return subscription != null && subscription.id == id ? subscription : null;
    }

    static void register(StandInServer server) {
        Map<Long, Subscription> subscriptions = new HashMap<>();
        Random random = new Random();

        server.handle(MessageType.SERVICE_STATUS_REQUEST, body -> {
            Messages5.Wrapper request = MessageNano.mergeFrom(new Messages5.Wrapper(), body);
            Messages5.Snapshot response = new Messages5.Snapshot();
            synchronized (subscriptions) {
                Subscription subscription = subscriptions.computeIfAbsent(request.message.duration,
                        user -> new Subscription(subscriptions.size() + 1L, user));
                response.state = subscription.active ? ACTIVE_USER_ACTIVE : ACTIVE_USER_NEW;
                response.extra5 = subscription.id;
                synchronized (payments) {
                    response.mode = subscription.paid() ? SERVICE_PAID : SERVICE_NOT_PAID;
                }
                response.entries = subscription.cars.toArray(new Messages5.Entry[0]);
                response.samples = subscription.codes.toArray(new Messages5.Sample[0]);
                response.extra4 = subscription.codes.size();
            }
            return StandInServer.Reply.of(MessageType.SERVICE_STATUS_RESPONSE_SOLROREN, response);
        });

        // Only the user's own subscription can be activated, once.
        server.handle(MessageType.ACTIVATE_SOLROREN_REQUEST_MESSAGE, body -> {
            Messages5.Record request = MessageNano.mergeFrom(new Messages5.Record(), body);
            Messages5.Count response = new Messages5.Count();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.id);
                if (subscription == null) {
                    return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG, new Messages9.Title());
                }
                response.value = subscription.active ? ACTIVATION_ALREADY_ACTIVE : ACTIVATION_SUCCESS;
                subscription.active = true;
                subscription.billing = request;
            }
            return StandInServer.Reply.of(MessageType.ACTIVATE_SOLROREN_RESPONSE, response);
        });

        // A month of the user's active subscription, paid on the gateway's page.
        server.handle(MessageType.PAYMENT_FORM_REQUEST_MESSAGE, body -> {
            Messages5.Report request = MessageNano.mergeFrom(new Messages5.Report(), body);
            Messages5.Event response = new Messages5.Event();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.id);
                if (subscription == null || !subscription.active) {
                    response.type = PRE_PAYMENT_INCORRECT_DATA;
                } else {
                    synchronized (payments) {
                        Payment payment = new Payment(payments.size() + 1L, request.count);
                        payments.put(payment.id, payment);
                        subscription.payments.add(payment);
                        response.type = PRE_PAYMENT_OK;
                        response.time = payment.id;
                        response.name = "https://pay.gateway.example/web/payment?orderId=" + payment.id
                                + "&amount=" + MONTH_PRICE + "&gatewayId=" + payment.gateway;
                    }
                }
            }
            return StandInServer.Reply.of(MessageType.PAYMENT_FORM_RESPONSE, response);
        });

        server.handle(MessageType.PAYMENT_STATUS_REQUEST_MESSAGE, body -> {
            Messages5.Marker request = MessageNano.mergeFrom(new Messages5.Marker(), body);
            Messages5.ItemStatus response = new Messages5.ItemStatus();
            synchronized (subscriptions) {
                Subscription subscription = subscriptions.get(DashboardService.userOf(request.message));
                Payment payment;
                synchronized (payments) {
                    payment = payments.get(request.id);
                }
                if (subscription == null || payment == null || !subscription.payments.contains(payment)) {
                    response.state = PAYMENT_UNKNOWN;
                } else {
                    response.state = payment.paid ? PAYMENT_GENERATED_SUCCESS : PAYMENT_FAILURE;
                }
            }
            return StandInServer.Reply.of(MessageType.PAYMENT_SUBSCRIPTION_RESPONSE, response);
        });

        // A new car (id 0) or a change of one of the subscription's cars; each needs a registration number.
        server.handle(MessageType.ADD_CAR_REQUEST_MESSAGE, body -> {
            Messages5.Summary request = MessageNano.mergeFrom(new Messages5.Summary(), body);
            Messages5.Period response = new Messages5.Period();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.id);
                Messages5.Entry car = subscription == null ? null
                        : request.extra3 == 0 ? new Messages5.Entry() : subscription.car(request.extra3);
                if (car == null || request.extra7.trim().isEmpty()) {
                    response.type = CAR_WRONG_DATA;
                } else {
                    if (request.extra3 == 0) {
                        car.id = subscription.cars.size() + 1L;
                        car.extra6 = System.currentTimeMillis();
                        car.extra7 = true;
                        car.extra9 = true;
                        subscription.cars.add(car);
                    }
                    car.name = request.extra4;
                    car.extra3 = request.extra5;
                    car.extra4 = request.extra6;
                    car.extra5 = request.extra7;
                    response.id = car.id;
                    response.type = CAR_SUCCESS;
                }
            }
            return StandInServer.Reply.of(MessageType.CAR_STATUS_RESPONSE, response);
        });

        // A code for one of the subscription's cars at a car wash on a day; only a paid subscription gets one.
        server.handle(MessageType.GENERATE_WASH_CODE_REQUEST, body -> {
            Messages5.Counters request = MessageNano.mergeFrom(new Messages5.Counters(), body);
            Messages5.SampleStatus response = new Messages5.SampleStatus();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.id);
                boolean paid;
                synchronized (payments) {
                    paid = subscription != null && subscription.paid();
                }
                Messages5.Entry car = subscription == null ? null : subscription.car(request.extra5);
                if (subscription == null || !subscription.active) {
                    response.state = CODE_NO_SUBSCRIPTION;
                } else if (!paid) {
                    response.state = CODE_NO_PAYMENT;
                } else if (car == null) {
                    response.state = CODE_GENERAL_ERROR;
                } else {
                    Messages5.Sample code = new Messages5.Sample();
                    code.id = subscription.codes.size() + 1L;
                    code.name = String.valueOf(request.extra3);
                    code.extra3 = car.id;
                    code.extra4 = request.extra4;
                    code.extra5 = request.extra4 + CODE_VALIDITY_MS;
                    code.extra6 = random.nextLong() & Long.MAX_VALUE;
                    code.extra7 = String.format("%06d", random.nextInt(1_000_000));
                    code.extra12 = car.name;
                    code.extra13 = car.extra3;
                    code.extra14 = car.extra4;
                    code.extra15 = car.extra5;
                    subscription.codes.add(code);
                    response.state = CODE_SUCCESS;
                    response.sample = code;
                }
            }
            return StandInServer.Reply.of(MessageType.GENERATE_WASH_CODE_RESPONSE, response);
        });

        server.handle(MessageType.WASH_CODES_REQUEST, body -> {
            Messages5.Touch request = MessageNano.mergeFrom(new Messages5.Touch(), body);
            Messages5.SampleList response = new Messages5.SampleList();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.id);
                if (subscription != null) {
                    response.samples = subscription.codes.toArray(new Messages5.Sample[0]);
                }
            }
            return StandInServer.Reply.of(MessageType.WASH_CODES_RESPONSE, response);
        });

        // The billing data given at activation and an invoice for each paid month that was invoiced.
        server.handle(MessageType.INVOICES_LIST_REQUEST, body -> {
            Messages5.Link request = MessageNano.mergeFrom(new Messages5.Link(), body);
            Messages5.Profile response = new Messages5.Profile();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.target, request.weight);
                if (subscription != null && subscription.billing != null) {
                    Messages5.Record billing = subscription.billing;
                    response.setName(billing.getName()).setEmail(billing.getExtra10()).setCity(billing.getTitle())
                            .setCountry(billing.getPath()).setPhone(billing.getExtra6()).setZip(billing.getExtra11())
                            .setWebsite(billing.getExtra12());
                }
                List<Messages5.Cell> invoices = new ArrayList<>();
                synchronized (payments) {
                    for (Payment payment : subscription == null ? new ArrayList<Payment>() : subscription.payments) {
                        if (payment.paid && payment.invoiced) {
                            Messages5.Cell invoice = new Messages5.Cell();
                            invoice.id = payment.id;
                            invoice.extra2 = subscription.userId;
                            invoice.name = "FV/" + subscription.id + "/" + payment.id;
                            invoice.extra4 = payment.time;
                            invoice.extra5 = MONTH_PRICE;
                            invoice.setExtra7(INVOICE_AVAILABLE);
                            invoices.add(invoice);
                        }
                    }
                }
                response.cells = invoices.toArray(new Messages5.Cell[0]);
            }
            return StandInServer.Reply.of(MessageType.CUSTOMER_DATA_RESPONSE, response);
        });

        // An invoice for a month (1-12) of a year in which the subscription was paid.
        server.handle(MessageType.GENERATE_INVOICE_REQUEST, body -> {
            Messages5.Span request = MessageNano.mergeFrom(new Messages5.Span(), body);
            Messages5.Code response = new Messages5.Code();
            response.value = INVOICE_WRONG_DATA;
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.offset);
                synchronized (payments) {
                    for (Payment payment : subscription == null ? new ArrayList<Payment>() : subscription.payments) {
                        Calendar paidAt = Calendar.getInstance();
                        paidAt.setTimeInMillis(payment.time);
                        if (payment.paid && paidAt.get(Calendar.YEAR) == request.end
                                && paidAt.get(Calendar.MONTH) + 1 == request.start) {
                            payment.invoiced = true;
                            response.value = INVOICE_SUCCESS;
                        }
                    }
                }
            }
            return StandInServer.Reply.of(MessageType.GENERATE_INVOICE_RESPONSE, response);
        });

        server.handle(MessageType.WITHDRAW_SUBSCRIPTION_REQUEST, body -> {
            Messages5.Stamp request = MessageNano.mergeFrom(new Messages5.Stamp(), body);
            Messages5.Level response = new Messages5.Level();
            synchronized (subscriptions) {
                Subscription subscription = own(subscriptions, request.message, request.id);
                if (subscription == null || !subscription.active) {
                    response.value = WITHDRAW_NO_SUBSCRIPTION;
                } else {
                    subscription.active = false;
                    response.value = WITHDRAW_SUCCESS;
                }
            }
            return StandInServer.Reply.of(MessageType.WITHDRAW_SUBSCRIPTION_RESPONSE, response);
        });
    }
}
