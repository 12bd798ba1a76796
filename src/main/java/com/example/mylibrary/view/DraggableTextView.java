/*
 * A movable text box whose width and height can be changed with two handles. Its children and
 * listeners are looked up in init, which runs from every dispatchDraw, so touch handling starts
 * after the first draw. A drag with no handle selected moves the box by raw screen deltas. The
 * right and bottom handles grow or shrink the layout params in fixed 10-pixel steps, within
 * parentWidth, parentHeight and a 300-pixel floor. Each lift toggles the delete and resize
 * handles, and CustomFrameLayout.getFrame reads textView to redraw the text.
 */
package com.example.mylibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.mylibrary.R;

public class DraggableTextView extends ConstraintLayout implements View.OnTouchListener {
    FrameLayout border;
    EditText textView;
    ImageView textDelete;
    ImageView sizeChangeRight;
    ImageView sizeChangeBottom;
    ViewGroup.LayoutParams paramsLayout;
    ViewGroup.LayoutParams paramsBorder;
    /**
     * Raw position at the previous drag event, used to compute per-event movement.
     */
    private float lastX;
    private float lastY;
    private Matrix matrix = new Matrix();
    private boolean isScaleRight = false;
    private boolean isScaleBottom = false;
    private int parentWidth = 0;
    private int parentHeight = 0;
    /**
     * Mirror the layout params after each resize so onTouch can check limits; they start at 100 x
     * 50 until the first resize.
     */
    int currentWidth = 100;
    int currentHeight = 50;
    /**
     * Pixels added to or removed from one dimension per qualifying MOVE event.
     */
    int speedLarge = 10;
    int speedLittle = -10;
    /**
     * Makes the first resize replace the WRAP_CONTENT params with a fixed 350 x 170 pixel box
     * before the step is applied.
     */
    boolean isStart = true;
    /**
     * Raw down position on a handle; x1 and y1 also anchor the dead-zone check in MOVE.
     */
    float x1 = 0.0f;
    float y1 = 0.0f;
    float x2 = 0.0f;
    float y2 = 0.0f;
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    int distance = 0;
    float scaleLastWidth = 0.0f;
    float scaleLastHeight = 0.0f;

    public int getParentHeight() {
        return parentHeight;
    }

    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    public DraggableTextView(@NonNull Context context) {
        super(context);
    }

    public DraggableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Runs on every dispatchDraw, re-finding the children and re-setting the listeners each
        // time.
        border = (FrameLayout) this.findViewById(R.id.text_border);
        textDelete = (ImageView) this.findViewById(R.id.et_delete);
        sizeChangeRight = (ImageView) this.findViewById(R.id.et_size_change_right);
        sizeChangeBottom = (ImageView) this.findViewById(R.id.et_size_change_bottom);
        textView = (EditText) this.findViewById(R.id.et_text);
        this.setOnTouchListener(this);
        sizeChangeRight.setOnTouchListener(this);
        sizeChangeBottom.setOnTouchListener(this);
        textDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                removeText();
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Example: the first step from the right handle makes the box 350 + 10 = 360 by 170 pixels.
     */
    private void changeWidthAndHeight(int width, int height) {
        paramsLayout = this.getLayoutParams();
        if (isStart) {
            paramsLayout.width = 350;
            paramsLayout.height = 170;
            this.setLayoutParams(paramsLayout);
            isStart = false;
        }
        paramsLayout.width = paramsLayout.width + width;
        paramsLayout.height = paramsLayout.height + height;
        currentHeight = paramsLayout.height;
        currentWidth = paramsLayout.width;
        this.setLayoutParams(paramsLayout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void removeText() {
        // Detaches this view from whichever ViewGroup holds it; with no parent nothing happens.
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates keep the deltas stable while the view itself moves.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down on the view with id framelayout_text clears both handle flags and sets
                // the drag anchor. A down on a handle selects that handle and records its starting
                // coordinate.
                if (v.getId() == R.id.framelayout_text) {
                    distance = 0;
                    isScaleRight = false;
                    isScaleBottom = false;
                    lastX = x;
                    lastY = y;
                } else if (v.getId() == R.id.et_size_change_right) {
                    isScaleRight = true;
                    isScaleBottom = false;
                    x1 = x;
                } else if (v.getId() == R.id.et_size_change_bottom) {
                    isScaleBottom = true;
                    isScaleRight = false;
                    y1 = y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                distance = distance + 1;
                // MOVE events within 10 pixels of (x1, y1) on both axes are ignored. Only handle
                // downs set x1 and y1, so during a plain drag they hold the last handle's start
                // point, or 0 before any resize.
                if ((Math.abs(x - x1) <= 10) && (Math.abs(y - y1) <= 10)) {

                } else {
                    // The step direction comes from which side of the down point the finger is on,
                    // not from its latest movement. Width grows while currentWidth is at most the
                    // parent width and shrinks while it is at least 300: from 300 one shrink gives
                    // 290, and shrinking then stops.
                    if (isScaleRight) {
                        x2 = x - x1;
                        if (x2 >= 0) {
                            if (currentWidth <= parentWidth) {
                                changeWidthAndHeight(speedLarge, 0);
                            }
                        } else if (x2 < 0 && currentWidth >= 300) {
                            changeWidthAndHeight(speedLittle, 0);
                        }
                    } else if (isScaleBottom) {
                        // Same rule as the right handle, applied to height against parentHeight.
                        y2 = y - y1;
                        if (y2 >= 0) {
                            if (currentHeight <= parentHeight) {
                                changeWidthAndHeight(0, speedLarge);
                            }
                        } else if (y2 < 0 && currentHeight >= 300) {
                            changeWidthAndHeight(0, speedLittle);
                        }
                    } else {
                        x2 = x - x1;
                        y2 = y - y1;
                        // Moves by the change since the previous event; setX and setY alter
                        // translation, which getFrame's getX and getY include.
                        float dx = x - lastX;
                        float dy = y - lastY;
                        setX(getX() + dx);
                        setY(getY() + dy);
                        lastX = x;
                        lastY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every lift toggles all three handles, including the lift at the end of a drag or
                // resize.
                if (textDelete.getVisibility() == VISIBLE) {
                    textDelete.setVisibility(GONE);
                    sizeChangeRight.setVisibility(GONE);
                    sizeChangeBottom.setVisibility(GONE);
                } else {
                    textDelete.setVisibility(VISIBLE);
                    sizeChangeRight.setVisibility(VISIBLE);
                    sizeChangeBottom.setVisibility(VISIBLE);
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }
}
