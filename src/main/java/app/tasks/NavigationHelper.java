/*
 * Bundles several unrelated helpers behind one untyped value field: fragment tab switching for the
 * bottom navigation, a Glide Bitmap-to-BitmapDrawable transcoder, Lottie network cache file
 * handling and a synchronized set removal. Each constructor stores a different kind of object in
 * value, and each instance method casts value back to the one type it needs. An instance therefore
 * works only with the methods that match how it was built: an ArrayList of fragments for
 * switchTab, Resources for transcode, a Context for the cache methods and the mode 5 set for
 * unregister. A mismatch fails with ClassCastException at the cast.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import accounting.ui.AccountingFragment;
import accounting.ui.ParentAccountingFragment;
import accounting.ui.ScrollToTopRunnable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Route;

import com.bumptech.glide.load.engine.Resource;

public final class NavigationHelper implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<android.graphics.Bitmap, android.graphics.drawable.BitmapDrawable> {
    public static NavigationHelper instance;
    public Object value;

    /**
     * Finds the bottom bar in the activity's layout by its fixed id and selects itemId through it,
     * which also notifies the bar's selection listener.
     */
    public static void selectBottomTab(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(com.gartetia.android.R.id.bottomNavigationView)).setSelectedItemId(itemId);
    }

    // Mode 3 leaves the value unset, mode 5 holds a set, any other mode holds an async main-thread handler.
    public NavigationHelper(int mode) {
        Handler handler;
        switch (mode) {
            default:
                Looper mainLooper = Looper.getMainLooper();
                // API 28 and later expose Handler.createAsync directly; older versions reach the
                // three-argument constructor by reflection, passing true for async.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        try {
                            handler = (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            // If the constructor can't be found or called, this falls back to an
                            // ordinary Handler, which is not async.
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            handler = new Handler(mainLooper);
                        }
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.value = handler;
                return;
            case 5:
                this.value = new LinkedHashSet();
                return;
            case 3:
                return;
        }
    }

    /**
     * Stores the application context, not the one passed in; getNetworkCacheDir resolves the cache
     * directory from it.
     */
    public NavigationHelper(Context context) {
        this.value = context.getApplicationContext();
    }

    /**
     * Used for any other object, such as the ArrayList of fragments that switchTab indexes;
     * overload resolution picks the Context or Resources constructor for those types.
     */
    public NavigationHelper(Object source) {
        this.value = source;
    }

    public NavigationHelper(Resources resources) {
        this.value = resources;
    }

    /**
     * Casts value to a Set, so only an instance built with mode 5 works here; removing an entry
     * that is absent leaves the set unchanged.
     */
    public final synchronized void unregister(Route entry) {
        ((Set) this.value).remove(entry);
    }

    /**
     * position picks a fragment from the list in value, but that fragment is used only when no
     * fragment with fragmentTag exists yet; then everything visible is hidden and the new fragment
     * is added to frm_container under that tag. Otherwise the existing fragment is reused and the
     * list entry is ignored.
     */
    public final void switchTab(String fragmentTag, int position, FragmentManager fragmentManager) {
        int tabIndex;
        Fragment visibleFragment;
        Fragment fragment = (Fragment) ((ArrayList) this.value).get(position);
        Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (existingFragment == null) {
            hideVisibleFragments(fragmentManager);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(com.gartetia.android.R.id.frm_container, fragment, fragmentTag);
            transaction.commit();
            return;
        }
        // Selecting the tab that is already shown scrolls its content back to the top.
        if (existingFragment.isVisible() && (visibleFragment = fragmentManager.findFragmentByTag(fragmentTag)) != null) {
            String tag = visibleFragment.getTag();
            // Maps the tag to a case number: "customers" gives 4, which scrolls rec_customers to
            // position 0, while an unlisted tag gives -1, matches no case and scrolls nothing.
            switch (tag) {
                case "accounting":
                    tabIndex = 0;
                    break;
                case "profile":
                    tabIndex = 1;
                    break;
                case "invoices":
                    tabIndex = 2;
                    break;
                case "productManager":
                    tabIndex = 3;
                    break;
                case "customers":
                    tabIndex = 4;
                    break;
                case "setting":
                    tabIndex = 5;
                    break;
                default:
                    tabIndex = -1;
                    break;
            }
            switch (tabIndex) {
                case 0:
                    ParentAccountingFragment parentAccountingFragment = (ParentAccountingFragment) visibleFragment;
                    Fragment serviceFragment = parentAccountingFragment.serviceAccountingFragment;
                    // Each of the two child accounting fragments is scrolled only if it exists and
                    // is added; the scroll is posted to its scroll view, so it runs on a later
                    // pass of the main thread.
                    if (serviceFragment != null && serviceFragment.isAdded()) {
                        AccountingFragment accountingFragment = parentAccountingFragment.serviceAccountingFragment;
                        accountingFragment.scrollView.post(new ScrollToTopRunnable(accountingFragment));
                    }
                    Fragment stuffFragment = parentAccountingFragment.stuffAccountingFragment;
                    if (stuffFragment != null && stuffFragment.isAdded()) {
                        AccountingFragment accountingFragment2 = parentAccountingFragment.stuffAccountingFragment;
                        accountingFragment2.scrollView.post(new ScrollToTopRunnable(accountingFragment2));
                        break;
                    }
                    break;
                case 1:
                    ((NestedScrollView) visibleFragment.getView().findViewById(com.gartetia.android.R.id.nested_profile)).scrollTo(0, 0);
                    break;
                case 2:
                    RecyclerView recyclerView = (RecyclerView) visibleFragment.getView().findViewById(com.gartetia.android.R.id.rec_data);
                    AppBarLayout appBarLayout = (AppBarLayout) visibleFragment.getView().findViewById(com.gartetia.android.R.id.appbar);
                    // Cases 2 and 3 expand the app bar with animation before resetting the list,
                    // so a collapsed header comes back along with the first row.
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true, true);
                    }
                    recyclerView.scrollToPosition(0);
                    break;
                case 3:
                    RecyclerView recyclerView2 = (RecyclerView) visibleFragment.getView().findViewById(com.gartetia.android.R.id.rec_data);
                    AppBarLayout appBarLayout2 = (AppBarLayout) visibleFragment.getView().findViewById(com.gartetia.android.R.id.appbar);
                    if (appBarLayout2 != null) {
                        appBarLayout2.setExpanded(true, true);
                    }
                    recyclerView2.scrollToPosition(0);
                    break;
                case 4:
                    ((RecyclerView) visibleFragment.getView().findViewById(com.gartetia.android.R.id.rec_customers)).scrollToPosition(0);
                    break;
                case 5:
                    ((NestedScrollView) visibleFragment.getView().findViewById(com.gartetia.android.R.id.nested_scroll_view)).scrollTo(0, 0);
                    break;
            }
        }
        // Reached both after scrolling and when the tag's fragment was hidden. Everything visible
        // is hidden first, this fragment included, and the show committed afterwards leaves it
        // visible because transactions run in commit order.
        hideVisibleFragments(fragmentManager);
        List<Fragment> children = existingFragment.getChildFragmentManager().getFragments();
        if (!(children == null || children.size() <= 0)) {
            // Every child is shown, not only those that were visible before, each in its own
            // transaction on the child manager.
            for (Fragment child : children) {
                FragmentManager childFragmentManager = existingFragment.getChildFragmentManager();
                FragmentTransaction childTransaction = childFragmentManager.beginTransaction();
                childTransaction.show(child);
                childTransaction.commit();
            }
        }
        FragmentTransaction showTransaction = fragmentManager.beginTransaction();
        showTransaction.show(existingFragment);
        showTransaction.commit();
    }

    @Override
    public final Resource<android.graphics.drawable.BitmapDrawable> transcode(Resource<android.graphics.Bitmap> resource, com.bumptech.glide.load.Options options) {
        // Wraps the bitmap resource with the stored Resources in a LazyBitmapDrawableResource;
        // options are not used.
        Resources resources = (Resources) this.value;
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    /**
     * Resolves lottie_network_cache under the context's cache directory. A plain file already at
     * that path is deleted first so the directory can be created in its place, and each call
     * repeats these checks.
     */
    public final File getNetworkCacheDir() {
        File file = new File(((Context) this.value).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Writes under the temporary name (temp is true), copying 1024 bytes at a time until read
     * returns -1. Nested finally blocks close the output and then the input even when a read or
     * write throws, so the caller's stream can't be reused afterwards. The returned file is the
     * temp file itself.
     */
    public final File writeCacheFile(String cacheKey, InputStream inputStream, com.airbnb.lottie.network.FileExtension fileExtension) throws IOException {
        String cacheFileName = buildCacheFileName(cacheKey, fileExtension, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public static void hideVisibleFragments(FragmentManager fragmentManager) {
        // Only added fragments are examined, and a fragment that is not added is skipped along
        // with its children. Visible children are hidden through the fragment's child manager
        // before the fragment itself, each hide in its own transaction.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isAdded()) {
                List<Fragment> children = fragment.getChildFragmentManager().getFragments();
                if (!(children == null || children.size() <= 0)) {
                    for (Fragment child : children) {
                        if (child.isVisible()) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            FragmentTransaction childTransaction = childFragmentManager.beginTransaction();
                            childTransaction.hide(child);
                            childTransaction.commit();
                        }
                    }
                }
                if (fragment.isVisible()) {
                    FragmentTransaction hideTransaction = fragmentManager.beginTransaction();
                    hideTransaction.hide(fragment);
                    hideTransaction.commit();
                }
            }
        }
    }

    /**
     * Strips every run of non-word characters from the key, so "a-b c" becomes "abc". The name is
     * then "lottie_cache_abc" followed by ".temp" plus the extension when temp is true, or just
     * the extension otherwise. Keys that differ only in such characters map to the same file name.
     */
    public static String buildCacheFileName(String cacheKey, com.airbnb.lottie.network.FileExtension fileExtension, boolean temp) {
        StringBuilder builder = new StringBuilder("lottie_cache_");
        builder.append(cacheKey.replaceAll("\\W+", ""));
        builder.append(temp ? ".temp" + fileExtension.extension : fileExtension.extension);
        return builder.toString();
    }
}
