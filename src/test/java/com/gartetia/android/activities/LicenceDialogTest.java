package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.UiUtils;

import com.gartetia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ui.dialog.LicenceDialog;

/** The licence code dialog: an empty code is refused, a code closes it and grants no licence, cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class LicenceDialogTest {

    @Test
    public void codeIsCheckedAndGrantsNoLicence() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LicenceDialog licence = new LicenceDialog(host);
        licence.dialog.show();

        licence.codeInput.setText("   ");
        licence.rootView.findViewById(R.id.txt_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(host.getString(R.string.fillRequireFieldsErrorTitle), ShadowToast.getTextOfLatestToast());
        assertTrue(licence.dialog.isShowing());

        licence.codeInput.setText(" 1234-5678 ");
        licence.rootView.findViewById(R.id.txt_submit).performClick();
        assertFalse(licence.dialog.isShowing());
        assertFalse(UiUtils.hasLicence());
        assertFalse(UiUtils.hasAccess());

        licence.dialog.show();
        licence.rootView.findViewById(R.id.txt_cancel).performClick();
        assertEquals(View.GONE, licence.rootView.findViewById(R.id.lottie_tick).getVisibility());
        assertFalse(licence.dialog.isShowing());
    }
}
