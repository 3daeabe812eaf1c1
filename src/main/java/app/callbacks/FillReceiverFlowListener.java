package app.callbacks;

import com.gartetia.android.model.Province;

/**
 * Listener of an address form's province and city pickers: a province was chosen, the provinces
 * came (onNextStep) or failed (closeDialog), the cities came (onFinishFlow) or failed
 * (onDismissRequest), a city was chosen (onIdle).
 */
public interface FillReceiverFlowListener {
    void onDismissRequest();

    void onStateSelected(Province province);

    void onFinishFlow();

    void closeDialog();

    void onIdle();

    void onNextStep();
}
