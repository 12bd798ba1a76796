// Stand-in for the outside CalendarView library (com.haibin.calendarview), written for this
// project. A small month calendar built on java.util.Calendar: week-day headers over a 6x7
// grid of the shown month's days (today in red, the selected day on a coloured mark). Tapping
// a day selects it; swiping sideways shows the next/previous month. A year view lists the 12
// months of a year (swipe for another year); tapping one shows that month. Listeners hear of
// month, year and selection changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout in this stub; the library's CalendarView is a FrameLayout holding paged month and
 * year views.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; the library calls it when a chosen
         * date lies outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = Color.parseColor("#222222");
    private static final int TODAY_COLOR = Color.parseColor("#E53935");
    private static final int SELECTED_COLOR = Color.parseColor("#3F7FE0");

    private final LinearLayout weekRow;
    private final LinearLayout monthGrid;
    private final LinearLayout yearGrid;
    private final TextView[] dayCells = new TextView[42];
    private final TextView[] monthCells = new TextView[12];

    private int shownYear;
    private int shownMonth;
    private int yearViewYear;
    private Calendar selected;
    private float downX;
    private float downY;

    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekRow = newRow(this);
        for (String name : WEEK_DAYS) {
            TextView cell = newCell(weekRow, dp(32));
            cell.setText(name);
            cell.setTextColor(Color.GRAY);
        }
        monthGrid = new LinearLayout(context);
        monthGrid.setOrientation(VERTICAL);
        addView(monthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 42; i++) {
            LinearLayout row = i % 7 == 0 ? newRow(monthGrid) : (LinearLayout) dayCells[i - 1].getParent();
            dayCells[i] = newCell(row, dp(40));
            dayCells[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar day = (Calendar) v.getTag();
                    if (day != null) {
                        select(day, true);
                    }
                }
            });
        }
        yearGrid = new LinearLayout(context);
        yearGrid.setOrientation(VERTICAL);
        yearGrid.setVisibility(GONE);
        addView(yearGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 12; i++) {
            LinearLayout row = i % 3 == 0 ? newRow(yearGrid) : (LinearLayout) monthCells[i - 1].getParent();
            final int month = i + 1;
            monthCells[i] = newCell(row, dp(64));
            monthCells[i].setText(month + "月");
            monthCells[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setYearViewShown(false);
                    showMonth(yearViewYear, month);
                }
            });
        }
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = new Calendar(shownYear, shownMonth, getCurDay());
        fillMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * Private in this stub; the library's getCurDay is public.
     */
    private int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void scrollToCurrent(boolean smoothScroll) {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay(), smoothScroll);
    }

    /** Shows the month of the given date (month 1-12) and selects that day. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored here and the month changes at once, while the library pages
        // there with an animation when it is true.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        closeYearSelectLayout();
        showMonth(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
        select(new Calendar(shownYear, shownMonth, c.get(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    /** Hides the month grid and shows the 12 months of the given year. */
    public void showYearSelectLayout(int year) {
        int before = isYearSelectLayoutVisible() ? yearViewYear : shownYear;
        yearViewYear = year;
        setYearViewShown(true);
        if (year != before && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** Closes the year view and shows the month grid again. */
    public void closeYearSelectLayout() {
        if (!isYearSelectLayoutVisible()) {
            return;
        }
        setYearViewShown(false);
        if (yearViewYear != shownYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(shownYear);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return yearGrid.getVisibility() == VISIBLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // The month changes only on finger-up and without paging, unlike the library, whose
            // pager follows the finger.
            if (Math.abs(dx) > dp(48) && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                int step = dx < 0 ? 1 : -1;
                if (isYearSelectLayoutVisible()) {
                    showYearSelectLayout(yearViewYear + step);
                } else {
                    int index = shownYear * 12 + shownMonth - 1 + step;
                    showMonth(index / 12, index % 12 + 1);
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        fillMonth();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        fillMonth();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    private void fillMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        boolean thisMonth = shownYear == getCurYear() && shownMonth == getCurMonth();
        for (int i = 0; i < 42; i++) {
            TextView cell = dayCells[i];
            int day = i - offset + 1;
            // Cells outside the month stay blank and cannot be tapped in this stub; the library's
            // default month view fills them with days of the neighbouring months.
            if (day < 1 || day > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                continue;
            }
            cell.setText(String.valueOf(day));
            cell.setTag(new Calendar(shownYear, shownMonth, day));
            boolean isToday = thisMonth && day == getCurDay();
            boolean isSelected = selected != null && selected.getYear() == shownYear
                    && selected.getMonth() == shownMonth && selected.getDay() == day;
            cell.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setTextColor(isSelected ? Color.WHITE : isToday ? TODAY_COLOR : TEXT_COLOR);
            if (isSelected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setCornerRadius(dp(8));
                mark.setColor(isToday ? TODAY_COLOR : SELECTED_COLOR);
                cell.setBackground(mark);
            } else {
                cell.setBackground(null);
            }
        }
    }

    private void setYearViewShown(boolean shown) {
        yearGrid.setVisibility(shown ? VISIBLE : GONE);
        weekRow.setVisibility(shown ? GONE : VISIBLE);
        monthGrid.setVisibility(shown ? GONE : VISIBLE);
        for (int i = 0; i < 12; i++) {
            boolean current = shown && yearViewYear == shownYear && i + 1 == shownMonth;
            monthCells[i].setTextColor(current ? SELECTED_COLOR : TEXT_COLOR);
            monthCells[i].setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private LinearLayout newRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        parent.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(LinearLayout row, int height) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(15);
        cell.setTextColor(TEXT_COLOR);
        LayoutParams params = new LayoutParams(0, height, 1f);
        int margin = dp(2);
        params.setMargins(margin, margin, margin, margin);
        row.addView(cell, params);
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
