/*
 * Draws textured straight strokes over a background, hosts draggable image and text children, and
 * flattens everything into one bitmap. In MODE_DRAG, a touch gesture on the view with id bitmap
 * sets a start and end point, and onDraw shows them as a preview line. On release the segment
 * becomes a CustomPath with its own paint built from paintBitmap and is appended to pathList; undo
 * pops from that list. showImage, showTags and showText inflate the children and pass them the
 * size recorded in onMeasure. getFrame paints the strokes and the children's current positions
 * onto the background bitmap, or onto a new white one.
 */
package com.example.mylibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.example.mylibrary.R;
import com.example.mylibrary.WidthAndHeight;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomFrameLayout extends FrameLayout implements View.OnTouchListener {
    public static final int MODE_NONE = 0x0000;
    public static final int MODE_DRAG = 0x0001;
    public static final int MODE_SCALE = 0x0002;
    private int MODE;

    int drawCount = 0;
    int width = 0;
    int height = 0;
    boolean isSave = false;
    /**
     * Set by setImageBackground; getFrame uses it to choose between drawing on the scaled
     * background and making a fresh white bitmap.
     */
    boolean isBitmap = false;

    /**
     * When a background is set, getFrame draws onto this same bitmap, so what one call paints
     * stays in it for the next call.
     */
    Bitmap imageBitmap;
    Bitmap deleteBitmap;
    Bitmap paintBitmap;

    /**
     * Paint for the live preview line only; each committed stroke gets its own paint from
     * getPaintInstance, so later changes to this one leave earlier strokes alone.
     */
    Paint paint = new Paint();
    /**
     * Committed strokes in drawing order; onDraw and getFrame replay them and undo drops the last.
     */
    List<CustomPath> pathList = new ArrayList<>();
    List<DraggableImageView> imageViewList = new ArrayList<>();
    List<DraggableTextView> textViewList = new ArrayList<>();
    Path currentPath = new Path();

    Canvas saveCanvas;
    Canvas myCanvas = new Canvas();

    /**
     * Start and end of the segment being drawn, in the touched view's coordinates; written only by
     * onTouch.
     */
    float sX = 0.0f;
    float sY = 0.0f;
    float eX = 0.0f;
    float eY = 0.0f;
    int color;

    int paintMode = MODE_NONE;

    /**
     * True from ACTION_DOWN until ACTION_UP, and initially; while true, onDraw draws the preview
     * segment.
     */
    private boolean cachePaint = true;
    private boolean canvasPaint = true;
    int imageLayoutWidth = 0;
    int imageLayoutHeight = 0;

    ImageView customImageView;
    TextView customTextView;
    private Matrix startMatrix = new Matrix();
    private Matrix endMatrix = new Matrix();
    private PointF startPointF = new PointF();

    /**
     * Each show call overwrites these, so they refer to the most recently added child only.
     */
    DraggableImageView imageLayout;
    DraggableTextView textLayout;

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when inflating from XML, registers the touch listener,
     * sets up the stroke paint and has onDraw run also without a background. The other two leave
     * touch unhandled and the paint at its defaults.
     */
    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(80f);
        setWillNotDraw(false);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPaintMode() {
        return paintMode;
    }

    /**
     * Only MODE_DRAG makes onTouch record strokes.
     */
    public void setPaintMode(int paintMode) {
        this.paintMode = paintMode;
    }

    /**
     * REPEAT tiling on both axes fills a stroke with the texture as laid over the canvas, rather
     * than stretching it along the line; strokes committed after this call use the new texture.
     */
    public void setPaintBitmap(Bitmap paintBitmap) {
        BitmapShader shader = new BitmapShader(paintBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        this.paintBitmap = paintBitmap;
    }

    public Bitmap getPaintBitmap() {
        return this.paintBitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the sizes from the measure specs rather than the measured size. These values
        // later set the scale of the background, the size of getFrame's bitmap and the growth
        // limits of the children; copying them into WidthAndHeight's static fields shares them
        // across every instance.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        WidthAndHeight.width = width;
        WidthAndHeight.height = height;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Log.i("ceshi", "onDraw");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i("ceshi", "onLayout");
    }


    /**
     * The same resource becomes the view background and, scaled to the recorded size, the base
     * bitmap for getFrame.
     */
    public void setViewBackground(int resid) {
        this.setBackgroundResource(resid);
        setImageBackground(ImageUtils.getBitmap(resid));
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Builds a fresh paint matching the constructor's stroke settings, so each committed stroke
     * keeps the texture it was drawn with.
     */
    public Paint getPaintInstance(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(80f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        return paint;
    }

    public void setImageBackground(Bitmap bitmap) {
        // Scaling to the recorded width and height makes background pixels line up with view
        // coordinates in getFrame; filter false means no smoothing. This needs onMeasure to have
        // run with a nonzero size.
        imageBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        isBitmap = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The preview segment of the gesture in progress is drawn first, so committed strokes
        // appear on top of it.
        if (cachePaint) {
            canvas.drawLine(sX, sY, eX, eY, paint);
        }
        for (int i = 0; i < pathList.size(); i++) {
            pathList.get(i).onDraw(canvas);
        }
        canvas.restore();
    }

    /**
     * Adds the bitmap at its own size as a draggable sticker in the top-left corner; the recorded
     * size lets the child cap its growth.
     */
    public void showImage(Bitmap bitmap) {
        imageLayout = (DraggableImageView) inflate(getContext(), R.layout.framelayout_add_image, null);
        customImageView = (ShapeableImageView) imageLayout.findViewById(R.id.imageView);
        customImageView.setImageBitmap(bitmap);
        imageLayout.setParentWidth(width);
        imageLayout.setParentHeight(height);
        imageViewList.add(imageLayout);
        addView(imageLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds an editable text box holding the given text; the recorded size limits how far its
     * handles can enlarge it.
     */
    public void showText(String text) {
        textLayout = (DraggableTextView) inflate(getContext(), R.layout.framelayout_add_text, null);
        ((TextView) textLayout.findViewById(R.id.et_text)).setText(text);
        textLayout.setParentWidth(width);
        textLayout.setParentHeight(height);
        textViewList.add(textLayout);
        addView(textLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Same as showImage, except the bitmap is first scaled to exactly 500 x 500 pixels whatever
     * its aspect ratio.
     */
    public void showTags(Bitmap bitmap) {
        imageLayout = (DraggableImageView) inflate(getContext(), R.layout.framelayout_add_image, null);
        customImageView = (ShapeableImageView) imageLayout.findViewById(R.id.imageView);
        bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, false);
        customImageView.setImageBitmap(bitmap);
        imageLayout.setParentWidth(width);
        imageLayout.setParentHeight(height);
        imageViewList.add(imageLayout);
        addView(imageLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Affects strokes only; stickers and text leave through their delete buttons or
     * clearLayoutToolsImage.
     */
    public void undo() {
        if (pathList != null && pathList.size() > 0) {
            pathList.remove(pathList.size() - 1);
            invalidate();
        }
    }

    public Bitmap getFrame() {
        // Draw order is background, strokes, then children in child order, so later-added children
        // cover earlier ones.
        if (!isBitmap) {
            imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            saveCanvas = new Canvas(imageBitmap);
            saveCanvas.drawColor(Color.WHITE);
        } else {
            saveCanvas = new Canvas(imageBitmap);
        }
        this.isSave = true;
        //绘制路径
        for (CustomPath customPath : pathList) {
            customPath.onDraw(saveCanvas);
        }
        //绘制贴纸
        for (int i = 0; i < getChildCount(); i++) {
            View tempLayout = getChildAt(i);
            if (tempLayout instanceof DraggableImageView) {
                DraggableImageView temp = (DraggableImageView) getChildAt(i);
                // The sticker's drawable is resized to its last scaled size, then placed at its
                // position divided by its scale plus 30 times the scale. Example: getX 200 and
                // scaleX 1.5 put the left edge at 200/1.5 + 45 = 178.3.
                Bitmap drawBitmap = ImageUtils.drawable2Bitmap(temp.imageView.getDrawable());
                drawBitmap = Bitmap.createScaledBitmap(drawBitmap, (int) temp.scaleLastWidth, (int) temp.scaleLastHeight, false);
                saveCanvas.drawBitmap(drawBitmap, temp.getX() / temp.scaleX + temp.scaleX * 30, temp.getY() / temp.scaleY + temp.scaleY * 30, new Paint());
            } else if (tempLayout instanceof DraggableTextView) {
                DraggableTextView temp = (DraggableTextView) getChildAt(i);
                Paint textPaint = new Paint();
                // Only the text size is taken from the EditText; typeface and colour are those of
                // a new Paint.
                textPaint.setTextSize(temp.textView.getTextSize());
                //处理换行
                Layout layout = temp.textView.getLayout();
                // A text view not yet laid out has no layout, so zero lines and no text are drawn
                // for it.
                int line = 0;
                if (layout != null) {
                    line = layout.getLineCount();
                }
                for (int j = 0; j < line; j++) {
                    int lineStart = layout.getLineStart(j);
                    int lineEnd = layout.getLineEnd(j);
                    Spannable word = temp.textView.getText();
                    CharSequence subWord = word.subSequence(lineStart, lineEnd);
                    // drawText does not wrap, so each laid-out line is drawn on its own. Baselines
                    // step by the view height divided by the line count (integer division),
                    // starting 100 pixels below the child's position. Height 300 with 3 lines
                    // gives y+200, y+300 and y+400.
                    saveCanvas.drawText(subWord.toString(), temp.getX() + 100, temp.getY() + 100 + temp.textView.getHeight() / line * (j + 1), textPaint);
                }
            }
        }

        return imageBitmap;
    }

    public void clearLayoutToolsImage() {
        // Walking from the last index down keeps the indices not yet visited valid while children
        // are removed. Strokes stay, since they are not children.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeView(getChildAt(i));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Coordinates are relative to the touched view, which is this layout when the listener set
        // in the constructor fires.
        float tx = event.getX();
        float ty = event.getY();
        // A stroke is recorded only for the view with id bitmap while paintMode is MODE_DRAG. Each
        // gesture gives one straight segment from the down point to the last move point. With no
        // MOVE, the segment ends where it starts.
        if ((v.getId() == R.id.bitmap) && paintMode == CustomFrameLayout.MODE_DRAG) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sX = tx;
                    sY = ty;
                    eX = tx;
                    eY = ty;
                    cachePaint = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    eX = tx;
                    eY = ty;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Ends the preview; from now on the segment is drawn from pathList.
                    cachePaint = false;
                    Path path = new Path();
                    path.moveTo(sX, sY);
                    path.lineTo(eX, eY);
                    // The paint is built at release, so the stroke keeps the texture that is
                    // current at that moment.
                    pathList.add(new CustomPath(path, getPaintInstance(paintBitmap)));
                    invalidate();
                    break;
            }
        } else if (v.getId() == R.id.framelayout_image) {
            int action = event.getAction(); //拿到具体的操作
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    break;
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this listener even when nothing is recorded.
        return true;
    }
}
