package com.example.mylibrary.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Pairs a committed stroke with the paint it was made with, so each stroke keeps its own texture.
 * A stroke made without a paint is drawn as a thin black line.
 */
public class CustomPath {

    private Path path;
    private int color;
    private Paint paint;

    public CustomPath(Path path) {
        this.path = path;
        this.paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
    }

    public CustomPath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }

    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

}
