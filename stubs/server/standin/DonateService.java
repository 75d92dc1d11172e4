/*
 * Stand-in for the "buy a round" part of the MAIN server (group 25, app.message.donate): the app opens a
 * transaction for a product and its price before the store's billing starts (BuyARoundBeginPaymentRequestMessage,
 * answered with the transaction's id) and, once the store reports the purchase, completes it with the store's
 * purchase token (BuyARoundCompletePaymentRequestMessage). Only the user's own open transaction for the same product
 * completes, once, and the answer carries the time it was completed; anything else is refused.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages9;
import app.proto.messages2.Records;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

final class DonateService {

    private static final class Transaction {
        final long userId;
        final int product;
        final int price;
        final boolean recurring;
        String purchaseToken;

        Transaction(long userId, int product, int price, boolean recurring) {
            this.userId = userId;
            this.product = product;
            this.price = price;
            this.recurring = recurring;
        }
    }

    private DonateService() {
    }

    static void register(StandInServer server) {
        Map<Long, Transaction> transactions = new HashMap<>();

        server.handle(MessageType.BUY_A_ROUND_BEGIN_PAYMENT_REQUEST_MESSAGE, body -> {
            Records.Options request = MessageNano.mergeFrom(new Records.Options(), body);
            Records.Timestamp response = new Records.Timestamp();
            synchronized (transactions) {
                response.millis = transactions.size() + 1L;
                transactions.put(response.millis, new Transaction(DashboardService.userOf(request.payload),
                        request.kind, request.getCount(), request.isEnabled()));
            }
            return StandInServer.Reply.of(MessageType.BUY_A_ROUND_TRANSACTION_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.BUY_A_ROUND_COMPLETE_PAYMENT_REQUEST_MESSAGE, body -> {
            Records.Header request = MessageNano.mergeFrom(new Records.Header(), body);
            synchronized (transactions) {
                Transaction transaction = transactions.get(request.id);
                if (transaction == null || transaction.userId != DashboardService.userOf(request.info)
                        || transaction.product != request.level || transaction.purchaseToken != null
                        || request.name.isEmpty()) {
                    return StandInServer.Reply.of(MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG, new Messages9.Title());
                }
                transaction.purchaseToken = request.name;
            }
            Records.Timestamp response = new Records.Timestamp();
            response.millis = System.currentTimeMillis();
            return StandInServer.Reply.of(MessageType.BUY_A_ROUND_COMPLETE_PAYMENT_RESPONSE_MESSAGE, response);
        });
    }
}
