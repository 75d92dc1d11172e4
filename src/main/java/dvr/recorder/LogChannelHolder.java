package dvr.recorder;

import app.events2.EventBus;

public final class LogChannelHolder {

    /**
     * Stays null until set. getChannel then falls back to the shared EventBus.INSTANCE.
     */
    private static EventBus channel;

    private LogChannelHolder() {

    }

    /**
     * Metoda zwraca EventBus jakim będzie posługiwał się moduł DVR. W
     * przypadku, gdy EventBus nie ustawiono, zwracać będzie EventBus z
     * modułu wspólnego.
     *
     * @return EventBus do komunikacji
     */
    public static EventBus getChannel() {
        if (channel == null) {
            channel = EventBus.INSTANCE;
        }
        return channel;
    }

    /**
     * Metoda ustawia EventBus jakim będzie posługiwał się moduł DVR.
     */
    public static void setChannel(EventBus channel) {
        // Passing null makes the next getChannel return EventBus.INSTANCE again.
        LogChannelHolder.channel = channel;
    }

}
