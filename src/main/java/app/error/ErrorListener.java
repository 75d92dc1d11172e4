/*
 * Callback contract that receives any Throwable reported through onError.
 */
package app.error;

public interface ErrorListener {

    void onError(Throwable throwable);

}
