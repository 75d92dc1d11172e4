/*
 * Generic point at distance and course 0 that holds a list of highway messages and is shown for 8
 * seconds.
 */
package app.poi.model.types;

import java.util.List;

import app.poi.PoiType;
import app.gps.model.HwMessage;
import app.poi.model2.SimpleTypedPoi;

public class MessagesPoi extends SimpleTypedPoi {

    private List<HwMessage> messages;

    public MessagesPoi(long id, final List<HwMessage> messages) {
        super(id, 0, 0, PoiType.PoiGenericType.INSTANCE);
        this.messages = messages;
    }

    public List<HwMessage> getMessages() {
        return messages;
    }

    /**
     * Returns the inherited close-inform state field, which is -1 until set.
     */
    @Override
    public int getCloseInformState() {
        return closeInformState;
    }

    @Override
    public int getDuration() {
        return 8;
    }
}
