/*
 * Holds the selected language code and turns it into a protobuf Title whose text is that code.
 */
package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.Title;

/**
 * Klasa zawierająca informację o aktualnie wybranym języku.
 *
 */
public class LanguageSetting implements Serializable {
  private static final long serialVersionUID = 6579365546499039345L;
  /**
   * Null until setLanguageCode runs; toProto passes whatever is held to setText.
   */
  private String languageCode;

  public com.google.protobuf.nano.MessageNano toProto() {
    final Title language = new Title();
    language.setText(this.languageCode);

    return language;
  }

  public String getLanguageCode() {
    return languageCode;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

}
