/*
 * Draws freehand strokes from touch input into a fixed 100 by 100 bitmap, which is painted over
 * the image on each draw. Each gesture builds one Path: down starts it, move extends it, and up
 * finishes it and passes it to drawPath, which renders and records it. The recorded list lets undo
 * rebuild the bitmap without the latest stroke, and clear drops the bitmap and list together.
 * Every stroke shares one Paint, so color and width changes also apply to strokes redrawn by undo.
 */
package com.example.mylibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class PaintView extends ShapeableImageView implements View.OnTouchListener {
    private Paint paint = new Paint();
    private Path path = new Path();
    private Canvas cacheCanvas = new Canvas();
    /**
     * Strokes outside 0 to 100 in x or y fall off this bitmap.
     */
    private Bitmap cacheBitmap = Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888);
    /**
     * Finished strokes in drawing order; undo removes from the end.
     */
    private ArrayList<Path> paths = new ArrayList<>();
    public PaintView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        cacheCanvas.setBitmap(cacheBitmap);
        setOnTouchListener(this);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        cacheCanvas.setBitmap(cacheBitmap);
        setOnTouchListener(this);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        cacheCanvas.setBitmap(cacheBitmap);
        setOnTouchListener(this);
    }

    /**
     * The path is kept by reference, so callers must not keep changing it after this call.
     */
    public void drawPath(Path path){
        cacheCanvas.drawPath(path, paint);
        paths.add(path);
        invalidate();
    }
    public void undo(){
        if(!paths.isEmpty()){
            paths.remove(paths.size()-1);
            // Repaint the remaining paths onto a cleared bitmap
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            for (Path remaining : paths) {
                cacheCanvas.drawPath(remaining, paint);
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(cacheBitmap, 0,0,null);
    }
    /**
     * A new bitmap is bound to the canvas instead of erasing the old one.
     */
    public void clear(){
        cacheBitmap = Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888);
        cacheCanvas.setBitmap(cacheBitmap);
        paths.clear();
        invalidate();
    }
    public void setPaintColor(int color){
        paint.setColor(color);
    }
    public void setPaintWidth(float paintWidth){
        paint.setStrokeWidth(paintWidth);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.i("ceshi", "触摸00");
        float x = event.getX();
        float y = event.getY();
        // Only the view with id bitmap draws; other views' touches are still consumed, since true
        // is returned.
        if (v.getId() == R.id.bitmap) {
            Log.i("ceshi", "触摸");
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    drawPath(path);
                    // A fresh Path keeps the stored stroke from being extended by the next
                    // gesture.
                    path = new Path();
            }
        }
        return true;

    }
}
