package app.callback;

import app.callbacks.FillReceiverFlowListener;

import com.gartetia.android.model.Province;

/**
 * app.callbacks.FillReceiverFlowListener under the names the customer address form uses: a province
 * was chosen (onProvinceSelected), the provinces came (onRefresh) or failed (onClose), the cities
 * came (onSave) or failed (onBack), a city was chosen (onDismiss).
 */
public interface AddressListener extends FillReceiverFlowListener {
    void onProvinceSelected(Province province);

    void onRefresh();

    void onClose();

    void onSave();

    void onBack();

    void onDismiss();

    @Override
    default void onStateSelected(Province province) {
        onProvinceSelected(province);
    }

    @Override
    default void onNextStep() {
        onRefresh();
    }

    @Override
    default void closeDialog() {
        onClose();
    }

    @Override
    default void onFinishFlow() {
        onSave();
    }

    @Override
    default void onDismissRequest() {
        onBack();
    }

    @Override
    default void onIdle() {
        onDismiss();
    }
}
