/*
 * Single-method callback for reacting when a flow completes; ActivityFinisher closes an Activity
 * in response.
 */
package app.policy.finish;

public interface FinishCallback {
    void onFinish();
}
