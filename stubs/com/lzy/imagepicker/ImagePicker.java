package com.lzy.imagepicker;

/**
 * Stand-in for the image picker library's entry point: the key of the chosen images in a result.
 */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
}
