/*
 * Text message that also carries a POI type, parsed from text shaped like text#type#name#id each
 * time setText runs. For example "Fuel#3#Station#42" sets poiType to 3, while text that does not
 * match leaves poiType as it was. Gson maps poiType to the JSON key POIType.
 */
package app.gps.model;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.libraries.network.model.TextMessage;

/**
 *  Klasa reprezentująca komunikaty zawierające informacje o POI.
 */
public class PoiMessage extends TextMessage {
  public final static String POI_TEXT_PATTERN = "^(.*)#(\\d+)#(.*)#(\\d+)$";
  public final static int TEXT_GROUP = 1;
  public final static int POI_TYPE_GROUP = 2;
  public final static int NAME_GROUP = 3;
  public final static int ID_GROUP = 4;

  @SerializedName("POIType")
  private int poiType;

  @Override
  public void setText(String text) {
    super.setText(text);
    // Text must be non-null, or matcher throws; a type too large for an int makes parseInt throw
    // NumberFormatException.
    Pattern pattern = Pattern.compile(POI_TEXT_PATTERN);
    Matcher matcher = pattern.matcher(text);
    if (matcher.find()) {
      this.poiType = Integer.parseInt(matcher.group(POI_TYPE_GROUP));
    }
  }

  public int getPoiType() {
    return poiType;
  }

  public void setPoiType(int poiType) {
    this.poiType = poiType;
  }

  public PoiMessage(String text) {
    super(text);
  }

  public PoiMessage(TextMessage message) {
    // setText runs again on the message's text so the POI type is parsed from it.
    super(message);
    setText(message.getText());
  }
}
