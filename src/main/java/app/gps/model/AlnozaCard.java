/*
 * Holds one card string that Gson reads and writes under the JSON key "card"; it is set only by
 * the constructor and has no setter.
 */
package app.gps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlnozaCard implements Serializable {
  private static final long serialVersionUID = 8488606343879693344L;

  @Expose
  @SerializedName("card")
  private String card;


  public AlnozaCard(String card) {
    super();
    this.card = card;
  }

  public String getCard() {
    return card;
  }

  @Override
  public String toString() {
    // A null card prints as card='null'.
    String builder = "AlnozaCard{" +
                  "card='" + card + '\'' +
                  '}';
    return builder;
  }


}
