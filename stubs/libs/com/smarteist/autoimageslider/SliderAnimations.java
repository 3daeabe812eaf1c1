package com.smarteist.autoimageslider;

/**
 * Stand-in for the AutoImageSlider library's page animations (no registry serves the library):
 * the one the app picks, a plain slide from page to page.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
