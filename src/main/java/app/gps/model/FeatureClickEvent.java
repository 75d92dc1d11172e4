/*
 * Records a click on a feature with an optional text payload and converts it into a protobuf Tag2,
 * whose number is the feature's integer code and whose text is the payload.
 */
package app.gps.model;

import app.proto.messages2.Messages12.Tag2;
import app.roadservice.model.FeatureId;

import java.io.Serializable;

public class FeatureClickEvent implements Serializable {
  private static final long serialVersionUID = -1107078943263721653L;

  private FeatureId feature;
  private String data;

  /**
   * Initialize object with any of constant from {@link FeatureId} enum
   * except {@link FeatureId#UNKNOWN}
   */
  public FeatureClickEvent(final FeatureId feature,
                           final String data) {
    // UNKNOWN is the only constant refused; every other FeatureId constant is accepted.
    if (feature == FeatureId.UNKNOWN) {
      throw new IllegalArgumentException("Please use one of constant of " +
                                             "FeatureType enum, not UNKNOWN");
    }
    this.feature = feature;
    this.data = data;
  }

  public com.google.protobuf.nano.MessageNano toProto() {
    final Tag2 event = new Tag2();
    // The wire code comes from feature.toInt(); data is assigned unchanged.
    event.number = feature.toInt();
    event.text = data;

    return event;
  }

  public String getData() {
    return data;
  }

  public FeatureId getFeature() {
    return feature;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("FeatureClickEvent [");
    sb.append("featureType=").append(feature);
    sb.append(", data=").append(data);
    sb.append("]");
    return sb.toString();
  }
}
