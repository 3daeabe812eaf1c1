package com.gartetia.android.model;

/**
 * One app version change log from JSON. Its fields come with the list adapter that shows them.
 */
public final class ChangeLog {
}
