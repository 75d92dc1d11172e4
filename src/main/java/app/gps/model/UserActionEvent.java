/*
 * Describes a user action by a BannerClickEvent type and a free-text description, turned into a
 * protobuf Label2 with the type's value as priority.
 */
package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.Label2;
import app.roadservice.model.BannerClickEvent;

/**
 * Klasa opisująca zdarzenie wysłane przez użytkownika.
 *
 */
public class UserActionEvent implements Serializable {
  private static final long serialVersionUID = 3617542702181302083L;
  /**
   * Null until setUserActionType runs, and toProto calls value() on it, so it must be set first.
   */
  private BannerClickEvent userActionType;
  private String description;

  public com.google.protobuf.nano.MessageNano toProto() {
    final Label2 actionEvent = new Label2();
    actionEvent.priority = this.userActionType.value();
    actionEvent.setDescription(this.description);

    return actionEvent;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setUserActionType(BannerClickEvent userActionType) {
    this.userActionType = userActionType;
  }

  @Override
  public String toString() {
    // Either field prints as null when unset.
    return String.format("UserActionEvent: %s, %s",
                         userActionType, description);
  }
}
