/*
 * Carries the texts, icon, colour and cancel flag that ConfirmationDialog displays, and can be
 * written to and rebuilt from a Parcel. The two shortcut constructors delegate to the full one,
 * which fixes the description colour to the accent colour; only the Parcel route can restore a
 * different colour.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.R;

public final class DialogModel implements Parcelable {
    public final String primaryDescription, negativeButtonText, positiveButtonText, tooltipText;
    public final int iconRes, colorRes;
    public final boolean cancelable;
    /**
     * Left non-final so the second constructor can set it after chaining to the first, which
     * leaves it null.
     */
    public String secondaryDescription;

    public DialogModel(int iconRes, String primaryDescription, String negativeButtonText,
                       String positiveButtonText, String tooltipText, boolean cancelable) {
        this.primaryDescription = primaryDescription;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonText = positiveButtonText;
        this.iconRes = iconRes;
        colorRes = R.color.colorAccent;
        this.tooltipText = tooltipText;
        this.cancelable = cancelable;
    }

    public DialogModel(String primaryDescription, String secondaryDescription,
                       String negativeButtonText, String positiveButtonText) {
        // Always uses the notification-permission icon, no tooltip and a cancelable dialog.
        this(R.drawable.ic_notification_permission,
                primaryDescription,
                negativeButtonText,
                positiveButtonText,
                null,
                true);
        this.secondaryDescription = secondaryDescription;
    }

    /** A question with an action and a cancel button; the dialog can be cancelled. */
    public DialogModel(String primaryDescription, String actionButtonText, String cancelButtonText,
                       int iconRes, String tooltipText) {
        // The action text lands in the negative-button slot and the cancel text in the
        // positive-button slot of the full constructor.
        this(iconRes, primaryDescription, actionButtonText, cancelButtonText, tooltipText, true);
    }

    public DialogModel(Parcel source) {
        // Reads fields in exactly the order writeToParcel writes them; changing either order
        // without the other scrambles every field after the change.
        primaryDescription = source.readString();
        secondaryDescription = source.readString();
        negativeButtonText = source.readString();
        positiveButtonText = source.readString();
        iconRes = source.readInt();
        colorRes = source.readInt();
        tooltipText = source.readString();
        cancelable = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(primaryDescription);
        dest.writeString(secondaryDescription);
        dest.writeString(negativeButtonText);
        dest.writeString(positiveButtonText);
        dest.writeInt(iconRes);
        dest.writeInt(colorRes);
        dest.writeString(tooltipText);
        // The boolean travels as one byte, 1 or 0, which the Parcel constructor turns back with a
        // non-zero test.
        dest.writeByte((byte) (cancelable ? 1 : 0));
    }

    public static final Parcelable.Creator<DialogModel> CREATOR = new Parcelable.Creator() {

        @Override
        public DialogModel createFromParcel(Parcel source) {
            return new DialogModel(source);
        }

        @Override
        public DialogModel[] newArray(int size) {
            return new DialogModel[size];
        }

    };
}
