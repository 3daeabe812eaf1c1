package com.gartetia.android.app.launch;

import app.launch.ItemNumberUpdater;

/**
 * Posted after an attachment is removed: numbers the remaining rows again (ItemNumberUpdater).
 */
public final class AttachmentRefresh implements Runnable {

    public final AttachmentManager manager;

    public AttachmentRefresh(AttachmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new ItemNumberUpdater(manager).run();
    }
}
