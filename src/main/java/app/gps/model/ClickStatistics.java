/*
 * Mutable pair of a click count and a click type, turned into a protobuf Span message by toProto.
 */
package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.Span;

/**
 * Statystyki kliknięć użytkownika.
 *
 */
public class ClickStatistics implements Serializable {
  private static final long serialVersionUID = 91546535649877845L;

  /**
   * Liczba kliknięć.
   */
  private int countClick;

  /**
   * Rodzaj kliknięcia.
   */
  private int typeClick;

  public com.google.protobuf.nano.MessageNano toProto() {
    // The count goes to Span.end and the type to Span.start, so a count of 5 with type 2 gives
    // start=2, end=5; readers of Span must use this mapping.
    final Span statistics = new Span();
    statistics.end = this.countClick;
    statistics.start = this.typeClick;

    return statistics;
  }

  public int getTypeClick() {
    return typeClick;
  }

  public int getCountClick() {
    return countClick;
  }

  public void setCountClick(int countClick) {
    this.countClick = countClick;
  }

  public void setTypeClick(int typeClick) {
    this.typeClick = typeClick;
  }
}
