/*
 * Holds server endpoints and timing values. Construction creates a ServerSettings with defaults
 * and passes it to the subclass's initialize, which overrides whichever values it needs through
 * the setters. Afterwards the outer getters read each value through ServerSettings' static
 * accessors. The daily interval count and both ticket batch sizes derive from the default
 * interval, not from values set in initialize.
 */
package app.core.runtime.config;

import java.util.Locale;

public abstract class ServerConfig {

    /**
     * Assigned once in the constructor; every outer getter reads from this object.
     */
    private ServerSettings setup;

    /**
     * initialize is called inside this constructor, before the subclass's own field initializers
     * and constructor body have run. An override should therefore depend only on its parameter and
     * constants, not on subclass fields.
     */
    public ServerConfig() {
        setup = new ServerSettings();
        initialize(setup);
    }

    public abstract void initialize(ServerSettings setup);
    /**
     * An inner, non-static class, so an instance exists only together with its enclosing
     * ServerConfig. Addresses default to the empty string and ports to 0 until initialize sets
     * them.
     */
    public class ServerSettings {

        private String serverAddress = "";
        private int port = 0;
        private int secondaryPort = 0;
        private String secondaryAddress = "";
        private String primaryAddress = "";
        private String resourcePath = "";
        private String routeAddress = "";

        private String ticketInServerAddress = "";
        private int ticketInServerPort = 0;
        private int ticketInNewServerPort = 0;

        private String ticketOutServerAddress = "";
        private int ticketOutServerPort = 0;

        /**
         * 2 × 60 × 1000 = 120 000 ms, that is two minutes.
         */
        private int timeoutMillis = 2 * 60 * 1000;
        private int intervalMillis = 9500;
        private int retryDelayMillis = 5000;
        private int distanceInMeters = 20;
        private int maxRecords = 24;
        /**
         * Evaluated once, when the object is built, using the default interval. In integer
         * division 9500 / 1000 is 9, so the result is 86 400 / 9 = 9600. The field must stay
         * declared after intervalMillis, because above it intervalMillis would still be 0 and the
         * division would throw ArithmeticException.
         */
        private int dailyIntervalCount = 24 * 3600 / (intervalMillis / 1000);
        private boolean enabled = true;

        /**
         * These static accessors take the instance as an explicit argument, and the outer class's
         * getters all go through them.
         */
        public static String getServerAddress(ServerSettings setup) {
            return setup.serverAddress;
        }

        public static int getPort(ServerSettings setup) {
            return setup.port;
        }

        public static String getResourcePath(ServerSettings setup) {
            return setup.resourcePath;
        }

        public static int getTimeoutMillis(ServerSettings setup) {
            return setup.timeoutMillis;
        }

        public static int getIntervalMillis(ServerSettings setup) {
            return setup.intervalMillis;
        }

        public static int getRetryDelayMillis(ServerSettings setup) {
            return setup.retryDelayMillis;
        }

        public static int getDistanceInMeters(ServerSettings setup) {
            return setup.distanceInMeters;
        }

        public static String getSecondaryAddress(ServerSettings setup) {
            return setup.secondaryAddress;
        }

        public static int getDailyIntervalCount(ServerSettings setup) {
            return setup.dailyIntervalCount;
        }

        public static String getTicketInServerAddress(ServerSettings setup) {
            return setup.ticketInServerAddress;
        }

        public static int getTicketInServerPort(ServerSettings setup) {
            return setup.ticketInServerPort;
        }

        public static int getTicketInNewServerPort(ServerSettings setup) {
            return setup.ticketInNewServerPort;
        }

        public static String getTicketOutServerAddress(ServerSettings setup) {
            return setup.ticketOutServerAddress;
        }

        public static int getSecondaryPort(ServerSettings setup) {
            return setup.secondaryPort;
        }

        public static String getRouteAddress(ServerSettings setup) {
            return setup.routeAddress;
        }

        public static int getTicketOutServerPort(ServerSettings setup) {
            return setup.ticketOutServerPort;
        }

        public static String getPrimaryAddress(ServerSettings setup) {
            return setup.primaryAddress;
        }


        public void setPort(int port) {
            this.port = port;
        }

        public void setSecondaryAddress(String secondaryAddress) {
            this.secondaryAddress = secondaryAddress;
        }

        public void setTicketInNewServerPort(int ticketInNewServerPort) {
            this.ticketInNewServerPort = ticketInNewServerPort;
        }

        public void setTicketInServerAddress(String ticketInServerAddress) {
            this.ticketInServerAddress = ticketInServerAddress;
        }

        public void setTicketInServerPort(int ticketInServerPort) {
            this.ticketInServerPort = ticketInServerPort;
        }

        public void setTicketOutServerAddress(String ticketOutServerAddress) {
            this.ticketOutServerAddress = ticketOutServerAddress;
        }

        public void setTicketOutServerPort(int ticketOutServerPort) {
            this.ticketOutServerPort = ticketOutServerPort;
        }

        public void setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setDistanceInMeters(int distanceInMeters) {
            this.distanceInMeters = distanceInMeters;
        }

        /**
         * Changes only what getIntervalMillis returns; dailyIntervalCount keeps the value computed
         * from the default.
         */
        public void setIntervalMillis(int intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public void setRouteAddress(String routeAddress) {
            this.routeAddress = routeAddress;
        }

        public void setSecondaryPort(int secondaryPort) {
            this.secondaryPort = secondaryPort;
        }

        public void setPrimaryAddress(String primaryAddress) {
            this.primaryAddress = primaryAddress;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public void setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
        }

    }

    /**
     * Returns ServerSettings.enabled, which stays true unless initialize turns it off.
     */
    public boolean isEnabled() {
        return setup.isEnabled();
    }

    /**
     * One third of the daily interval count, using integer division: with the default 9600 the
     * result is 3200.
     */
    public int getTicketBatchSize() {
        return (ServerSettings.getDailyIntervalCount(setup) / 3);
    }

    public int getDistanceInMeters()
    {
        return (ServerSettings.getDistanceInMeters(setup));
    }

    public int getIntervalMillis()
    {
        return (ServerSettings.getIntervalMillis(setup));
    }

    public int getRetryDelayMillis()
    {
        return (ServerSettings.getRetryDelayMillis(setup));
    }

    public String getRouteAddress()
    {
        return (ServerSettings.getRouteAddress(setup));
    }

    public int getSecondaryPort()
    {
        return (ServerSettings.getSecondaryPort(setup));
    }

    public String getPrimaryAddress()
    {
        return (ServerSettings.getPrimaryAddress(setup));
    }

    public String getResourcePath()
    {
        return (ServerSettings.getResourcePath(setup));
    }

    /**
     * Joins the secondary address and the id. For example, address "A" with id 42 gives
     * "A/mobile-advertizer/poi/additional_info/42". %s prints the int through toString, so the
     * default locale does not change its digits. With the default empty address, the result starts
     * with "/".
     */
    public String getPoiAdditionalInfoUrl(int poiId) {
        final String format = "%s/mobile-advertizer/poi/additional_info/%s";
        return String.format(
                Locale.getDefault(),
                format,
                ServerSettings.getSecondaryAddress(setup),
                poiId
        );
    }

    public String getServerAddress()
    {
        return (ServerSettings.getServerAddress(setup));
    }

    public int getPort()
    {
        return (ServerSettings.getPort(setup));
    }

    /**
     * Twice the batch size, so 2 × 3200 = 6400 with the defaults.
     */
    public int getDoubleTicketBatchSize() {
        return (getTicketBatchSize() * 2);
    }

    public int getDailyIntervalCount()
    {
        return (ServerSettings.getDailyIntervalCount(setup));
    }

    public int getTicketInNewServerPort()
    {
        return (ServerSettings.getTicketInNewServerPort(setup));
    }

    public String getTicketInServerAddress()
    {
        return (ServerSettings.getTicketInServerAddress(setup));
    }

    public int getTicketInServerPort()
    {
        return (ServerSettings.getTicketInServerPort(setup));
    }

    public String getTicketOutServerAddress()
    {
        return (ServerSettings.getTicketOutServerAddress(setup));
    }

    public int getTicketOutServerPort()
    {
        return (ServerSettings.getTicketOutServerPort(setup));
    }

    public int getTimeoutMillis()
    {
        return (ServerSettings.getTimeoutMillis(setup));
    }
}
