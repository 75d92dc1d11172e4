/*
 * Operations to listen for connection events and to start or stop OBD.
 */
package connect.stepthree;

public interface StepThreeActions {

  void stopListening();

  void disable();

  void startListening();

  void enable();
}
