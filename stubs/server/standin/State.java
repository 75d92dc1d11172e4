/*
 * What the stand-in servers keep of what the app sends them: the accounts registered, the
 * traffic reports with their confirmations, the messages sent to the radio, the e-mails the app
 * had sent and the analytics events uploaded. Held in memory for the life of the process.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {

    static final class Account {
        final long userId;
        final long activationId;
        String nick;
        String email;
        String password;
        String phone = "";
        String fcmToken = "";
        String advertisingId = "";
        String refreshToken;

        Account(long userId, long activationId, String nick, String email, String password) {
            this.userId = userId;
            this.activationId = activationId;
            this.nick = nick;
            this.email = email;
            this.password = password;
        }
    }

    /** A reported traffic event; its id is what the app confirms or cancels. */
    static final class Report {
        final long id;
        final int type;
        final double latitude;
        final double longitude;
        final long time;
        final String nick;
        int confirmations;

        Report(long id, int type, double latitude, double longitude, long time, String nick) {
            this.id = id;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
            this.nick = nick;
        }
    }

    /** A message a listener sent to the radio: text, a recording, or both. */
    static final class RadioMessage {
        final long id;
        final long userId;
        final long time;
        final String text;
        final byte[] audio;
        final int audioLength;

        RadioMessage(long id, long userId, long time, String text, byte[] audio, int audioLength) {
            this.id = id;
            this.userId = userId;
            this.time = time;
            this.text = text;
            this.audio = audio;
            this.audioLength = audioLength;
        }
    }

    /** An e-mail the app asked the server to send, as the recipient would get it. */
    static final class Mail {
        final String to;
        final String replyTo;
        final String subject;
        final String body;
        final int attachments;

        Mail(String to, String replyTo, String subject, String body, int attachments) {
            this.to = to;
            this.replyTo = replyTo;
            this.subject = subject;
            this.body = body;
            this.attachments = attachments;
        }
    }

    /** An uploaded analytics event: its analytics and action ids, its time and its proto payload. */
    static final class AnalyticsRecord {
        final long userId;
        final int analyticsId;
        final int actionId;
        final long time;
        final byte[] payload;

        AnalyticsRecord(long userId, int analyticsId, int actionId, long time, byte[] payload) {
            this.userId = userId;
            this.analyticsId = analyticsId;
            this.actionId = actionId;
            this.time = time;
            this.payload = payload;
        }
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final List<RadioMessage> radioMessages = new ArrayList<>();
    private final List<Mail> mails = new ArrayList<>();
    private final List<AnalyticsRecord> analytics = new ArrayList<>();
    private final Map<Long, Report> reports = new LinkedHashMap<>();
    /** Password reset tokens as the reminder mail would carry them, each usable once. */
    private final Map<String, Account> resetTokens = new LinkedHashMap<>();
    private long nextId = 1;

    synchronized Account findAccount(String nickOrEmail) {
        for (Account account : accounts.values()) {
            if (account.nick.equalsIgnoreCase(nickOrEmail) || account.email.equalsIgnoreCase(nickOrEmail)) {
                return account;
            }
        }
        return null;
    }

    synchronized Account account(long userId) {
        return accounts.get(userId);
    }

    synchronized Account addAccount(String nick, String email, String password) {
        Account account = new Account(nextId++, nextId++, nick, email, password);
        accounts.put(account.userId, account);
        return account;
    }

    synchronized Account accountByRefreshToken(String refreshToken) {
        for (Account account : accounts.values()) {
            if (refreshToken.equals(account.refreshToken)) {
                return account;
            }
        }
        return null;
    }

    synchronized String newRefreshToken(Account account) {
        account.refreshToken = UUID.randomUUID().toString();
        return account.refreshToken;
    }

    synchronized String newResetToken(Account account) {
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, account);
        return token;
    }

    synchronized Account accountByResetToken(String token) {
        return resetTokens.get(token);
    }

    synchronized void useResetToken(String token) {
        resetTokens.remove(token);
    }

    /** The newest reset token issued to the account, as the last reminder mail would show it. */
    synchronized String resetTokenOf(String nickOrEmail) {
        String found = null;
        for (Map.Entry<String, Account> entry : resetTokens.entrySet()) {
            if (entry.getValue() == findAccount(nickOrEmail)) {
                found = entry.getKey();
            }
        }
        return found;
    }

    synchronized Report addReport(int type, double latitude, double longitude, long time, long userId) {
        Account reporter = accounts.get(userId);
        Report report = new Report(nextId++, type, latitude, longitude, time, reporter == null ? "" : reporter.nick);
        reports.put(report.id, report);
        return report;
    }

    synchronized boolean confirm(long reportId) {
        Report report = reports.get(reportId);
        if (report != null) {
            report.confirmations++;
        }
        return report != null;
    }

    /** A cancelled report is gone: the event is no longer on the road. */
    synchronized boolean cancel(long reportId) {
        return reports.remove(reportId) != null;
    }

    /** The reports within radius metres of the point, nearest first. */
    synchronized List<Report> reportsAround(double latitude, double longitude, int radius) {
        List<Report> found = new ArrayList<>();
        for (Report report : reports.values()) {
            if (distance(latitude, longitude, report.latitude, report.longitude) <= radius) {
                found.add(report);
            }
        }
        found.sort((a, b) -> Double.compare(distance(latitude, longitude, a.latitude, a.longitude),
                distance(latitude, longitude, b.latitude, b.longitude)));
        return found;
    }

    synchronized RadioMessage addRadioMessage(long userId, String text, byte[] audio, int audioLength) {
        RadioMessage message = new RadioMessage(nextId++, userId, System.currentTimeMillis(), text, audio, audioLength);
        radioMessages.add(message);
        return message;
    }

    /** The user's messages to the radio, newest first. */
    synchronized List<RadioMessage> radioMessagesOf(long userId) {
        List<RadioMessage> found = new ArrayList<>();
        for (int i = radioMessages.size() - 1; i >= 0; i--) {
            if (radioMessages.get(i).userId == userId) {
                found.add(radioMessages.get(i));
            }
        }
        return found;
    }

    synchronized void addMail(Mail mail) {
        mails.add(mail);
    }

    synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    synchronized void addAnalytics(AnalyticsRecord record) {
        analytics.add(record);
    }

    synchronized List<AnalyticsRecord> analytics() {
        return new ArrayList<>(analytics);
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
