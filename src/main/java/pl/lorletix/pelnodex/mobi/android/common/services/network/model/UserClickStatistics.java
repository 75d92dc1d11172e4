/*
 * Holds a click type and a click count set through setters and turns them into a
 * ClickStatisticsMessage. It is also Java-serializable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.proto.nano.messages.ProtocolMessages;

public class UserClickStatistics implements Serializable {

    private static final long serialVersionUID = 91546535649877845L;

    private int count_click;

    private int type_click;

    /**
     * Builds a new message on each call from the current count and type. Fields never set leave
     * both at 0.
     */
    public MessageNano createProtobufObject() {
        ProtocolMessages.ClickStatisticsMessage message = new ProtocolMessages.ClickStatisticsMessage();
        message.clickCount = count_click;
        message.clickType = type_click;
        return message;
    }

    public void setTypeClick(int type_click) {
        this.type_click = type_click;
    }

    public void setCountClick(int count_click) {
        this.count_click = count_click;
    }

    public int getClickCount() {
        return count_click;
    }

    public int getClickType() {
        return type_click;
    }
}
