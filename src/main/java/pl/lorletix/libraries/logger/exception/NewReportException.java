/*
 * Unchecked exception whose fixed message states that a new report was created.
 */
package pl.lorletix.libraries.logger.exception;

public class NewReportException extends RuntimeException {
    public NewReportException() {
        super("New report was created");
    }
}
