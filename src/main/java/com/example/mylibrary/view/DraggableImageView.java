/*
 * A sticker container that the user can drag, scale and delete. onMeasure looks up the image,
 * delete and resize children and attaches the listeners, so touch handling starts after the first
 * measure. Dragging the image moves the whole container by raw screen deltas, and dragging the
 * resize handle changes a uniform view scale; every lift toggles the delete and resize buttons.
 * CustomFrameLayout.getFrame reads scaleX, scaleY, scaleLastWidth and scaleLastHeight to size and
 * place the image in the exported bitmap, and parentWidth and parentHeight bound growth.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.kongzue.dialogx.dialogs.PopTip;

public class DraggableImageView extends ConstraintLayout implements View.OnTouchListener {
    ShapeableImageView imageView;
    ImageView deleteButton;
    ImageView changeButton;
    ViewGroup.LayoutParams paramsLayout;
    /**
     * Raw position at the previous drag event, used to compute per-event movement.
     */
    private float lastX;
    private float lastY;
    private Matrix matrix = new Matrix();
    private boolean isScale = false;
    private int parentWidth = 0;
    private int parentHeight = 0;
    float x;
    float y;
    float x1 = 0.0f;
    float y1 = 0.0f;
    float x2 = 0.0f;
    float y2 = 0.0f;
    /**
     * Scale factors built up by resize drags; the view's scale on both axes is their average.
     */
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    float distance = 0.0f;
    /**
     * The image size in pixels times the current scale. It is first set to the unscaled size on
     * the first draw, then checked against the growth and shrink limits.
     */
    float scaleLastWidth = 1.0f;
    float scaleLastHeight = 1.0f;
    int currentWidth = 100;
    int currentHeight = 50;
    /**
     * Lets dispatchDraw capture the image's unscaled size once, after the image has been laid out.
     */
    boolean isStart = true;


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

    private void init() {
    }

    public DraggableImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public DraggableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass, re-finding the children and re-attaching listeners; only
        // imageView and changeButton receive touches, not the container itself.
        imageView = (ShapeableImageView) this.findViewById(R.id.imageView);
        deleteButton = (ImageView) this.findViewById(R.id.image_delete);
        changeButton = (ImageView) this.findViewById(R.id.image_size_change);
        imageView.setOnTouchListener(this);
        changeButton.setOnTouchListener(this);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage();
            }
        });
    }

    /**
     * Detaches this view from whichever ViewGroup holds it after showing a PopTip; without a
     * parent only the tip is shown.
     */
    public void removeImage() {
        PopTip.show("删除");
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void changeWidthAndHeight(int width, int height) {
        paramsLayout = this.getLayoutParams();
        paramsLayout.width = paramsLayout.width + width;
        paramsLayout.height = paramsLayout.height + height;
        currentHeight = paramsLayout.height;
        currentWidth = paramsLayout.width;
        this.setLayoutParams(paramsLayout);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isStart) {
            // getWidth is zero before layout, so reading it here, after children have been drawn,
            // gives the real unscaled size.
            scaleLastWidth = imageView.getWidth();
            scaleLastHeight = imageView.getHeight();
            isStart = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view moves during a drag; view-relative
        // coordinates would shift with it and skew the deltas.
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture resets the state, then picks the mode by which child was touched:
                // the image means drag, the handle means resize from the recorded down point.
                distance = 0;
                isScale = false;
                lastX = x;
                lastY = y;
                if (v.getId() == R.id.imageView) {
                } else if (v.getId() == R.id.image_size_change) {
                    isScale = true;
                    x1 = x;
                    y1 = y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                distance = distance + 1;
                if (isScale) {
                    x2 = x - x1;
                    y2 = y - y1;
                    // Growth happens only when the finger is right of and below the handle's down
                    // point, and only while the scaled image fits inside the parent. x2 and y2 are
                    // totals from the down point, not per-event steps, so each MOVE adds more the
                    // further the finger is: 600 pixels right and down adds 0.1 to each factor per
                    // event.
                    if (x2 >= 0 && y2 >= 0) {
                        if (scaleLastWidth > parentWidth || scaleLastHeight > parentHeight) {
                        } else {
                            scaleX = scaleX + x2 / 6000.0f;
                            scaleY = scaleY + y2 / 6000.0f;
                            scaleX = Math.abs(scaleX);
                            scaleY = Math.abs(scaleY);
                            setScaleX((scaleX + scaleY) / 2);
                            setScaleY((scaleX + scaleY) / 2);
                            scaleLastWidth = imageView.getWidth() * ((scaleX + scaleY) / 2);
                            scaleLastHeight = imageView.getHeight() * ((scaleX + scaleY) / 2);
                        }
                    } else if (x2 < 0 && y2 < 0) {
                        // Shrinking needs the finger left of and above the down point and stops
                        // once either scaled side is under 300 pixels; mixed directions, such as
                        // right and up, change nothing.
                        if (scaleLastWidth < 300 || scaleLastHeight < 300) {
                        } else {
                            scaleX = scaleX + x2 / 6000.0f;
                            scaleY = scaleY + y2 / 6000.0f;
                            scaleX = Math.abs(scaleX);
                            scaleY = Math.abs(scaleY);
                            setScaleX((scaleX + scaleY) / 2);
                            setScaleY((scaleX + scaleY) / 2);
                            scaleLastWidth = imageView.getWidth() * ((scaleX + scaleY) / 2);
                            scaleLastHeight = imageView.getHeight() * ((scaleX + scaleY) / 2);
                        }
                    }
                } else {
                    x2 = x - x1;
                    y2 = y - y1;
                    float dx = x - lastX;
                    float dy = y - lastY;
                    // setX and setY change translation, so the layout position is kept and getX
                    // and getY report where the sticker is drawn.
                    setX(getX() + dx);
                    setY(getY() + dy);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every lift toggles the buttons, including the lift at the end of a drag or
                // resize.
                if (deleteButton.getVisibility() == VISIBLE) {
                    deleteButton.setVisibility(GONE);
                    changeButton.setVisibility(GONE);
                } else {
                    deleteButton.setVisibility(VISIBLE);
                    changeButton.setVisibility(VISIBLE);
                }
                break;
        }
        return true;
    }
}
