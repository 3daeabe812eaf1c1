package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.ProductCountListener;

/**
 * The typed stock value of SetProductModelValueBottomSheet: ChooseProductModelBottomSheet with the
 * confirmed count going to listener.
 */
public class StockValueBottomSheet extends ChooseProductModelBottomSheet {
    public ProductCountListener listener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        priceController = listener;
        super.onViewCreated(view, savedInstanceState);
    }
}
