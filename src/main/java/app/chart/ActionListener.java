/*
 * Callback pair for a confirm-or-dismiss choice; implementers handle both outcomes.
 */
package app.chart;

public interface ActionListener {
    void onConfirm();

    void onDismiss();
}
