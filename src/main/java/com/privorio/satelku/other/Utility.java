/*
 * Static helpers for the app's screens: one-button alert dialogs, date strings in two formats, a
 * conversion from Calendar to the calendar widget's day type, and grouped money amounts. The date
 * and number helpers all format with the Indonesian locale, which supplies the day and month names
 * and the dot as the thousands separator.
 */
package com.privorio.satelku.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.privorio.satelku.calendar.SimpleMonthAdapter;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utility {

    /**
     * Shared by every formatter here, so all of them use the same day names, month names and
     * separators.
     */
    private static final Locale INDONESIA = new Locale("id", "ID");

    /**
     * An alert with one OK button that calls listener.
     */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .show();
    }

    public static void showErrorDialog(Context context, String message) {
        showDialog(context, "Error", message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Dismissing is all that OK does on an error dialog; the caller gets no callback.
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * The date as the screens show it, e.g. "Kamis, 17 Desember 2026".
     */
    public static String getDisplayDateStringFromCalendar(Calendar calendar) {
        // A new SimpleDateFormat is built on each call, so nothing is shared between callers.
        return new SimpleDateFormat("EEEE, d MMMM yyyy", INDONESIA).format(calendar.getTime());
    }

    /**
     * The date as the schedule call sends it, e.g. "2026-12-17".
     */
    public static String getFormattedDateStringFromCalendar(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", INDONESIA).format(calendar.getTime());
    }

    public static SimpleMonthAdapter.CalendarDay createCalendarDayFromDay(Calendar calendar) {
        // Calendar.MONTH is zero-based, so December arrives as 11, and the value is passed on
        // unchanged.
        return new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Thousands grouped with dots, e.g. 150000 gives "150.000".
     */
    public static String toMoneyFormat(int amount) {
        return NumberFormat.getIntegerInstance(INDONESIA).format(amount);
    }
}
