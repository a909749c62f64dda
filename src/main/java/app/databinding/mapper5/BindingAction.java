/*
 * Single-method callback run without arguments or result.
 */
package app.databinding.mapper5;

public interface BindingAction {
    void run();
}
