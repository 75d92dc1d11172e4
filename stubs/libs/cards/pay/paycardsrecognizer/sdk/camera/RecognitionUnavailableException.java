// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): recognition
// cannot run on this device.
package cards.pay.paycardsrecognizer.sdk.camera;

public class RecognitionUnavailableException extends Exception {
}
