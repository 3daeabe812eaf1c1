/*
 * Picker sheet for a payment deadline. The picker labels come from numberLabels(73), and the extra
 * picker and its title are hidden. A deadline counts as empty only when both visible pickers read
 * 0.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launch.UiUtils;

import com.gartetia.android.R;

public class PaymentDeadlineSheet
  extends PickerSheet {
  @Override
  public final String[] getTitles() {
    return UiUtils.numberLabels(73);
  }
  
  @Override
  public final boolean isEmpty() {
    return (firstPicker.getValue() == 0) &&
      (secondPicker.getValue() == 0);
  }
  
  @Override
  public final void onViewCreated(@NonNull View paramView, @Nullable Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    UiUtils.setupToolbar(getDialog(), paramView, UiUtils.getString(R.string.paymentDeadLineWithColon));
    extraPicker.setVisibility(View.GONE);
    extraTitle.setVisibility(View.GONE);
  }
}
