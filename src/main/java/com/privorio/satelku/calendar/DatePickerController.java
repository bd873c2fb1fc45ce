/*
 * Callbacks and bounds for a month-based date picker: single-day or range selection, plus year,
 * month-count and date limits.
 */
package com.privorio.satelku.calendar;

import java.util.Calendar;

public interface DatePickerController {

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(final SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    int getMaxYear();

    int getMonthCount();

    Calendar getStartDate();

    Calendar getEndDate();

}
