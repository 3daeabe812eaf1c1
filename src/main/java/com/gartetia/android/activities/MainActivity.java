/*
 * Runs the app's main screen: a bottom navigation bar whose tabs are backed by fragments held in
 * the shared NavigationHelper instance. onCreate builds the fragment list, starts the
 * system-status request, runs startup and push handling, then prunes the menu using content blocks
 * read from the local database. After pruning it opens the default tab: invoices if that item
 * survived, otherwise the last remaining item. The back key and the public refresh methods work
 * from that same default-tab rule and look up live fragments by tag ("invoices", "accounting",
 * "customers", "productManager").
 */
package com.gartetia.android.activities;

import app.bottomsheet.ExitDialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import startup.StartupHelper;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.ContentBlock;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.database.dao.ArrayListTableDao;

import accounting.ui.CustomersFragment;
import accounting.ui.InvoicesListFragment;
import accounting.ui.ParentAccountingFragment;
import accounting.ui.ProductListFragment;
import accounting.ui.SettingsFragment;

import java.util.ArrayList;

import app.profile.UserProfileFragment;

import app.launch.UpkeepResponseHandler;
import app.launch.ActivityHolder;
import helpers.VersionChecker;
import app.launch.UiUtils;

import app.tasks.NavigationHelper;
import app.network.ApiFactory;

import app.listeners.MainBottomNavListener;

import push.PushMessageHandler;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigationView;
    public MenuItem selectedMenuItem;
    public NavigationHelper navigationHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Publishes this activity through a static field; the refresh methods below read it back
        // for their login check.
        MyApplication.mainActivity = this;
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // An index of -1 means no tab gets a badge; otherwise the badge layout is inflated into
        // the item view at that position.
        int badgeIndex = UiUtils.getBadgeItemIndex(this);

        if (badgeIndex != -1) {
            // The menu view is taken as child 0 of the navigation view, and each tab item view is
            // a child of it.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) ((BottomNavigationView) findViewById(R.id.bottomNavigationView)).getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(badgeIndex);

            itemView.addView(LayoutInflater.from(this).inflate(R.layout.badge_layout, menuView, false));
        }

        UiUtils.initBadgeViews(this);

        // Always five fragments: the first four are fixed, and the fifth is the profile screen for
        // sellers or the settings screen for everyone else.
        ArrayList<Fragment> fragments = new ArrayList<>();
        UserProfileFragment userProfileFragment = new UserProfileFragment();
        SettingsFragment settingFragment = new SettingsFragment();
        ProductListFragment productListFragment = new ProductListFragment();
        InvoicesListFragment invoicesListFragment = new InvoicesListFragment();
        CustomersFragment cliendeleFragment = new CustomersFragment();
        ParentAccountingFragment accountingFragment = new ParentAccountingFragment();

        fragments.add(cliendeleFragment);
        fragments.add(productListFragment);
        fragments.add(invoicesListFragment);
        fragments.add(accountingFragment);

        if (UiUtils.isSeller()) {
            fragments.add(userProfileFragment);
        } else {
            fragments.add(settingFragment);
        }

        // The helper instance outlives this activity, so it is created only once, while its
        // fragment list is replaced on every onCreate.
        if (NavigationHelper.instance == null) {
            NavigationHelper.instance = new NavigationHelper(3);
        }
        navigationHelper = NavigationHelper.instance;
        navigationHelper.value = fragments;
        // A null tint list makes the icons draw in their own drawable colours rather than a tint.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new MainBottomNavListener(MainActivity.this));

        ActivityHolder systemStatusCallback = new ActivityHolder(this);
        // Fetches the system-status popup, with the response handled through a holder that wraps
        // this activity.
        UiUtils.callApi(ApiFactory.getApi().getSystemStatusPopup(), new UpkeepResponseHandler(systemStatusCallback), MainActivity.this, false);

        if (UiUtils.isLoggedIn(this)) {
            new StartupHelper(this);
        }

        Intent intent = getIntent();

        // Push payloads arrive as a bundle under the key "cloudMassagingData"; they are handed to
        // PushMessageHandler only when present.
        if (null != intent) {
            Bundle extras = intent.getBundleExtra("cloudMassagingData");

            if (null != extras) {
                new PushMessageHandler(extras);
            }
        }

        new VersionChecker(this).check();

        AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);

        appDatabase.tooltipDao();

        ArrayListTableDao contentBlockDao = appDatabase.arrayListTableDao();

        appDatabase.invoiceStatusDao();

        // Each content block names a section type and whether it is active; only inactive blocks
        // cause menu changes.
        ArrayList<ContentBlock> data = contentBlockDao.getData();

        // Remove the bottom navigation items of inactive sections
        for (ContentBlock block : data) {

            // For an inactive block, its type picks a localized title, and any menu item with that
            // title is removed by its id. For example, an inactive "PRODUCTS" block matches the
            // item titled with R.string.products, which maps to R.id.product_manager. An unknown
            // type yields an empty title.
            if (!block.isActive()) {
                int index = 0;
                while (index < bottomNavigationView.getMenu().size()) {
                    String menuItemTitle = bottomNavigationView.getMenu().getItem(index).getTitle().toString();
                    String title;
                    switch (block.getType()) {
                        case "SETTINGS":
                            title = UiUtils.getString(R.string.setting);
                            break;
                        case "ACCOUNTING":
                            title = UiUtils.getString(R.string.accountingTitle);
                            break;
                        case "PRODUCTS":
                            title = UiUtils.getString(R.string.products);
                            break;
                        case "CUSTOMERS":
                            title = UiUtils.getString(R.string.customers);
                            break;
                        case "INVOICES":
                            title = UiUtils.getString(R.string.invoices);
                            break;
                        default:
                            title = "";
                            break;
                    }

                    if (title.equals(menuItemTitle)) {
                        // Stays 0 when the title matches none of the five known sections.
                        int itemId = 0;

                        if (menuItemTitle.equals(UiUtils.getString(R.string.products))) {
                            itemId = R.id.product_manager;
                        } else if (menuItemTitle.equals(UiUtils.getString(R.string.accountingTitle))) {
                            itemId = R.id.accounting;
                        } else if (menuItemTitle.equals(UiUtils.getString(R.string.customers))) {
                            itemId = R.id.clientele;
                        } else if (menuItemTitle.equals(UiUtils.getString(R.string.invoices))) {
                            itemId = R.id.factors;
                        } else if (menuItemTitle.equals(UiUtils.getString(R.string.setting))) {
                            itemId = R.id.setting;
                        }

                        bottomNavigationView.getMenu().removeItem(itemId);
                    }
                    index++;
                }
            }
        }

        // Sellers got the profile fragment in place of settings, so the settings item is
        // relabelled and given the profile icon to match.
        if (UiUtils.isSeller()) {
            int index = 0;
            while (index < bottomNavigationView.getMenu().size()) {
                if (bottomNavigationView.getMenu().getItem(index).getItemId() == R.id.setting) {
                    bottomNavigationView.getMenu().getItem(index).setTitle(UiUtils.getString(R.string.profile));
                    bottomNavigationView.getMenu().getItem(index).setIcon(UiUtils.getDrawable(R.drawable.profile_nav_selected_status));
                }
                index++;
            }
        }

        // Opens the invoices tab if it was not removed; otherwise opens whatever item is now last.
        // This is the same rule that selectDefaultTab applies.
        if (hasFactorsItem()) {
            int itemId = R.id.factors;
            NavigationHelper.selectBottomTab(this, itemId);
        } else {
            MenuItem lastItem = bottomNavigationView.getMenu().getItem(bottomNavigationView.getMenu().size() - 1);
            int lastItemId = lastItem.getItemId();
            NavigationHelper.selectBottomTab(this, lastItemId);
        }

        // Stores the default item so onBackPressed can tell whether the user is already on it.
        if (hasFactorsItem()) {
            int itemId = R.id.factors;
            selectedMenuItem = bottomNavigationView.getMenu().findItem(itemId);
        } else {
            MenuItem lastItem = bottomNavigationView.getMenu().getItem(bottomNavigationView.getMenu().size() - 1);
            int lastItemId = lastItem.getItemId();
            selectedMenuItem = bottomNavigationView.getMenu().findItem(lastItemId);
        }
    }

    /**
     * Scans every remaining menu item and returns true if any has the invoices id; the menu may
     * have lost items during pruning.
     */
    public final boolean hasFactorsItem() {
        boolean hasFactors = false;
        int index = 0;
        while (index < bottomNavigationView.getMenu().size()) {
            if (bottomNavigationView.getMenu().getItem(index).getItemId() == R.id.factors) {
                hasFactors = true;
            }
            index++;
        }
        return hasFactors;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK and a non-null data intent switches to the settings
        // tab.
        if (data != null && resultCode == RESULT_OK && requestCode == 100) {
            NavigationHelper.selectBottomTab(MainActivity.this, R.id.setting);
        }
    }

    @Override
    public final void onBackPressed() {
        // On the default tab, the back key first closes the invoices fragment's start drawer if
        // that fragment exists and the drawer is open; otherwise it shows the exit sheet. On any
        // other tab it only returns to the default tab.
        if (selectedMenuItem.isChecked()) {
            Fragment invoicesListFragment = getSupportFragmentManager().findFragmentByTag("invoices");
            if (invoicesListFragment != null) {
                DrawerLayout drawerLayout = invoicesListFragment.getView().findViewById(R.id.drawer_layout);
                boolean isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
                if (isDrawerOpen) {
                    drawerLayout.closeDrawers();
                } else {
                    ExitDialogFragment sheet = new ExitDialogFragment();
                    sheet.show(getSupportFragmentManager(), sheet.getTag());
                }
            } else {
                ExitDialogFragment sheet = new ExitDialogFragment();
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        } else {
            selectDefaultTab();
        }
    }

    /**
     * Opens the invoices tab if present, else the last menu item; the menu must hold at least one
     * item, or the last-item lookup gets index -1.
     */
    public final void selectDefaultTab() {
        boolean hasFactors = hasFactorsItem();
        if (hasFactors) {
            int itemId = R.id.factors;
            NavigationHelper.selectBottomTab(this, itemId);
        } else {
            MenuItem lastItem = bottomNavigationView.getMenu().getItem(bottomNavigationView.getMenu().size() - 1);
            int lastItemId = lastItem.getItemId();
            NavigationHelper.selectBottomTab(this, lastItemId);
        }
    }

    /**
     * Does nothing unless the user is logged in and the fragment under tag "accounting" is
     * attached; the cast assumes that tag always holds a ParentAccountingFragment.
     */
    public final void refreshAccounting() {
        if (UiUtils.isLoggedIn(MyApplication.mainActivity)) {
            Fragment f = MainActivity.this.getSupportFragmentManager().findFragmentByTag("accounting");
            if (f != null && f.isAdded()) {
                ((ParentAccountingFragment) f).loadParentAccounting();
            }
        }
    }

    /**
     * Clears both the stored query and the visible search text, so they stay in step, before
     * reloading the customer list.
     */
    public final void resetCustomerSearch() {
        if (UiUtils.isLoggedIn(MyApplication.mainActivity)) {
            Fragment f = MainActivity.this.getSupportFragmentManager().findFragmentByTag("customers");
            if (f != null && f.isAdded()) {
                ((CustomersFragment) f).searchQuery = "";
                ((CustomersFragment) f).searchBar.queryInput.setText("");
                ((CustomersFragment) f).refreshCustomers(false, true);
            }
        }
    }

    /**
     * Reloads the product list only when the "productManager" fragment is attached and the user is
     * logged in.
     */
    public final void refreshProducts() {
        if (UiUtils.isLoggedIn(MyApplication.mainActivity)) {
            Fragment f = MainActivity.this.getSupportFragmentManager().findFragmentByTag("productManager");
            if (f != null && f.isAdded()) {
                ((ProductListFragment) f).reloadList(false, true);
            }
        }
    }

    /**
     * Reloads invoices only when the "invoices" fragment is attached and the user is logged in.
     */
    public final void refreshInvoices() {
        if (UiUtils.isLoggedIn(MyApplication.mainActivity)) {
            Fragment f = MainActivity.this.getSupportFragmentManager().findFragmentByTag("invoices");
            if (f != null && f.isAdded()) {
                ((InvoicesListFragment) f).reloadInvoices(false);
            }
        }
    }

}
