/*
 * Extends TextMessage to pull a numeric POI code out of text shaped "text#POI#url#id". The text is
 * parsed again each time setText runs, and Gson can also fill poiType directly from "POIType".
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class represents text message from server with thanks format:
 * text#POI_CODE#url#id
 */
public class ThanksTextMessage extends TextMessage {

    public static final String POI_CODE_MESSAGE_PATTERN = "^(.*)#(\\d+)#(.*)#(\\d+)$";
    public static final int MESSAGE_PATTERN_TEXT = 1;
    public static final int MESSAGE_PATTERN_POI = 2;
    public static final int MESSAGE_PATTERN_URL = 3;
    public static final int MESSAGE_PATTERN_ID = 4;

    @SerializedName("POIType")
    private int poiType;

    public ThanksTextMessage(String text) {
        // This chain assigns text without calling setText, so poiType stays 0.
        super(text);
    }

    public ThanksTextMessage(TextMessage textMessage) {
        super(textMessage);
        // The copy constructor assigns text directly, so setText is called again to parse poiType
        // from the copied text.
        setText(textMessage.getText());
    }

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        // The greedy groups favour the last possible split: "a#1#b#2#c#3" gives POI 2. Text that
        // doesn't match leaves poiType unchanged, and digits beyond the int range make parseInt
        // throw. text must be non-null.
        Matcher m = Pattern.compile(POI_CODE_MESSAGE_PATTERN).matcher(text);
        if (m.find()) {
            poiType = Integer.parseInt(m.group(MESSAGE_PATTERN_POI));
        }
    }
}
