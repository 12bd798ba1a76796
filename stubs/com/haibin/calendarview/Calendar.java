// Stand-in for the outside CalendarView library (com.haibin.calendarview), written for this
// project. A plain date (year, month 1-12, day of month) as reported by CalendarView.
package com.haibin.calendarview;

/**
 * Fields are fixed at construction here; the library's Calendar is built empty and filled through
 * setters.
 */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** Month 1-12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
