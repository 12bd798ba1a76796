// Stand-in for the outside TitleBar library (com.hjq.bar), written for this project.
// A plain title bar: a left text, a centred bold title and a right text, set from the
// XML attributes app:leftTitle, app:title and app:rightTitle. A side with no text is hidden.
// Taps on the left and right texts go to an OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setMinimumHeight(dp(48));
        setPadding(dp(4), 0, dp(4), 0);

        leftView = makeText(14, Gravity.START | Gravity.CENTER_VERTICAL);
        // Taps on this title reach no listener in this stub, unlike the TitleBar library, whose
        // listener also has a title-click callback.
        titleView = makeText(16, Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        rightView = makeText(14, Gravity.END | Gravity.CENTER_VERTICAL);

        LayoutParams titleParams = (LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);

        String title = null;
        String leftTitle = null;
        String rightTitle = null;
        if (attrs != null) {
            // Only the title, leftTitle and rightTitle attributes are read in this stub, so the
            // library's other attributes, such as its icons and colours, are ignored.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            title = a.getString(R.styleable.TitleBar_title);
            leftTitle = a.getString(R.styleable.TitleBar_leftTitle);
            rightTitle = a.getString(R.styleable.TitleBar_rightTitle);
            a.recycle();
        }
        setTitle(title);
        setSideText(leftView, leftTitle);
        setSideText(rightView, rightTitle);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(TitleBar.this);
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(TitleBar.this);
                }
            }
        });
    }

    /** Sets the centred title; null shows no title. */
    public void setTitle(CharSequence title) {
        titleView.setText(title == null ? "" : title);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    private TextView makeText(int sizeSp, int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.parseColor("#222222"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        addView(view, params);
        return view;
    }

    private static void setSideText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
