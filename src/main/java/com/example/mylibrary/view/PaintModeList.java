/*
 * Integer constants for four paint modes, with NONE as zero.
 */
package com.example.mylibrary.view;

public class PaintModeList {

    public static final int DRAW = 1;
    public static final int TEXT = 2;
    public static final int IMAGE = 3;
    public static final int NONE = 0;

}
