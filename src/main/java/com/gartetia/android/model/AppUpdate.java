package com.gartetia.android.model;

/**
 * The "update" part of the system status, handed to the update dialog. Nothing in the app reads
 * its fields yet.
 */
public final class AppUpdate {
}
