/*
 * Holds two writable static ints, width and height, and four fixed paint and image size constants.
 */
package com.example.mylibrary;

public class WidthAndHeight {
    public static int width;
    public static int height;

    public static final int paintWidth = 50;

    public static final int paintHeight = 50;

    public static final int imageWidth = 108;

    public static final int imageHeight = 174;
}
