/*
 * Binds a tooltip row from the local database and hides it once its code has been recorded as
 * shown. findByCode reads a Tooltip by type. bindItem copies the title, description and closeable
 * flag into fields and views. bindItemWithVisibility then shows the container only when no
 * shown-record exists for the tooltip's type. saveCodeIfMissing hides the container and records
 * the code, and a row click forwards to the DismissListener.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.database.dao.TooltipDao;
import app.database.dao.KeyValueDao;
import app.entity.TooltipShow;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Tooltip;
import com.gartetia.android.utils.MyApplication;

public class ItemHolder {
    public FrameLayout container;
    public final DismissListener dismissListener;
    public LinearLayout rowLayout;
    public TextView codeText;
    public String code;
    public TextView nameText;
    public String title;
    public TextView titleText;
    public boolean visible;

    public interface DismissListener {
        void onDismiss();
    }

    public ItemHolder(View itemView, DismissListener presenter) {
        this.dismissListener = presenter;
        // initViews runs before the click listener is attached, so it is what must set rowLayout;
        // if rowLayout is still null, the row gets no listener.
        initViews(itemView);
        View view = this.rowLayout;
        if (view != null) {
            view.setOnClickListener(new DismissClickListener(this));
        }
    }

    public void initViews(View view) {
        throw null;
    }

    public static Tooltip findByCode(String code) {
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        TooltipDao tooltipDao = database.tooltipDao();
        return tooltipDao.getTooltipByType(code);
    }

    public final void markShown(String code) {
        saveCodeIfMissing(code);
    }

    public final void show(Tooltip item) {
        bindItemWithVisibility(item);
    }

    public final void setTooltip(Tooltip item) {
        bindItemWithVisibility(item);
    }

    public static Tooltip getTooltip(String code) {
        return findByCode(code);
    }

    /**
     * Hides the container first, then inserts a TooltipShow for the code only when none exists, so
     * repeated calls leave one record per code. A later bindItemWithVisibility for that type keeps
     * the row hidden.
     */
    public final void saveCodeIfMissing(String code) {
        this.container.setVisibility(8);
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        KeyValueDao tooltipShowDao = database.keyValueDao();
        if (!tooltipShowDao.exists(code)) {
            AppDatabase insertDatabase = AppDatabase.getInstance(MyApplication.appContext);
            KeyValueDao insertDao = insertDatabase.keyValueDao();
            TooltipShow tooltipShow = new TooltipShow();
            tooltipShow.type = code;
            insertDao.insert(tooltipShow);
        }
    }

    /**
     * A null item leaves every field and view untouched. The description is stored in code and
     * drawn into codeText with formatting, while isCloseable makes the row layout visible (0) or
     * gone (8).
     */
    public final void bindItem(Tooltip item) {
        if (item == null) return;
        this.title = item.getTitle();
        this.code = item.getDescription();
        this.visible = item.isCloseable();
        TextView textView = this.nameText;
        if (UiUtils.isNotEmpty((String) null) && textView != null) {
            this.nameText.setText(null);
        }
        String titleText = this.title;
        TextView readMoreText = this.titleText;
        if (UiUtils.isNotEmpty(titleText) && readMoreText != null) {
            this.titleText.setText(titleText);
        }
        String code = this.code;
        if (UiUtils.isNotEmpty(code)) {
            UiUtils.setFormattedText(this.codeText, code);
        }
        LinearLayout layout = this.rowLayout;
        if (layout != null) {
            if (this.visible) {
                layout.setVisibility(0);
            } else {
                layout.setVisibility(8);
            }
        }
    }

    /**
     * Unlike bindItem, a null item hides the whole container; otherwise visibility depends on
     * whether the tooltip's type already has a shown-record.
     */
    public final void bindItemWithVisibility(Tooltip item) {
        bindItem(item);
        if (item == null) {
            this.container.setVisibility(8);
            return;
        }
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        KeyValueDao tooltipShowDao = database.keyValueDao();
        String code = item.getType();
        if (tooltipShowDao.exists(code)) {
            this.container.setVisibility(8);
        } else {
            this.container.setVisibility(0);
        }
    }
}
