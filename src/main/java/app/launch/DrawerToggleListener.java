/*
 * Drawer toggle that keeps the options menu and the filter list in step with the drawer and slides
 * the page content along with it. Opening and closing both refresh the menu and, unless the filter
 * fragment's isSubmitted is set, clear its active flag, selections, filters and group selections;
 * closing also hides the keyboard.
 */
package app.launch;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import accounting.ui.FilterListFragment;
import accounting.ui.FilterListFragment.FilterDrawerListener;
import app.callback.DrawerListenerBase;

public final class DrawerToggleListener extends androidx.appcompat.app.ActionBarDrawerToggle {

    public final FragmentActivity activity;
    public final DrawerListenerBase drawerListener;
    public final View contentView;
    public final DrawerLayout drawerLayout;

    /**
     * Two drawer layouts are passed: the first drives the toggle through super, the second is the
     * one whose children are reordered while sliding.
     */
    public DrawerToggleListener(FragmentActivity toolbarHost, DrawerLayout drawerLayout,FragmentActivity activity,FilterDrawerListener drawerListener,View contentView, DrawerLayout drawerLayout1) {
        super(toolbarHost, drawerLayout, 0, 0);
        this.activity = activity;
        this.drawerListener = drawerListener;
        this.contentView = contentView;
        this.drawerLayout = drawerLayout1;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        UiUtils.hideKeyboard(activity);
        activity.supportInvalidateOptionsMenu();
        // The stored listener always comes from the constructor's FilterDrawerListener parameter,
        // so this cast holds.
        FilterListFragment fragment = ((FilterDrawerListener)drawerListener).fragment;
        // Unapplied filter selections are discarded when the drawer closes.
        if (!fragment.isSubmitted) {
            fragment.setFilterActive(false);
            fragment.filterModel.resetSelections();
            fragment.filterController.filters.clear();
            fragment.filterModel.clearGroupSelections();
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        activity.supportInvalidateOptionsMenu();
        FilterListFragment fragment = ((FilterDrawerListener)drawerListener).fragment;
        if (!fragment.isSubmitted) {
            fragment.setFilterActive(false);
            fragment.filterModel.resetSelections();
            fragment.filterController.filters.clear();
            fragment.filterModel.clearGroupSelections();
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        if (isDrawerSlideAnimationEnabled()) {
            // Clamping keeps arrow progress within 0 to 1 even if the offset overshoots; with the
            // animation off it stays at 0.
            getDrawerArrowDrawable().setProgress(Math.min(1f, Math.max(0, slideOffset)));
        } else {
            getDrawerArrowDrawable().setProgress(0f);
        }

        // Slide the main content along with the drawer.
        float moveFactor = (drawerView.getWidth() * slideOffset);
        // Example: a 300 px drawer at offset 0.5 moves the content 150 px left; at offset 1 the
        // shift equals the whole drawer width.
        contentView.setTranslationX(-moveFactor);
        // Raising the drawer and requesting layout keeps it drawn above the shifted content.
        drawerLayout.bringChildToFront(drawerView);
        drawerLayout.requestLayout();
        drawerListener.getClass();
    }
}
