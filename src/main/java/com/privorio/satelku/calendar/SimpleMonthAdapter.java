/*
 * A DatePickerController supplies the span of dates, the month limit and the maximum year, and
 * receives each pick. Row views are built in code once, a title over six weeks of seven day cells,
 * and onBindViewHolder refills them for the month at each position, so every cell of a reused row
 * must be reset. Selection lives in selectedDays: onDayTapped changes it, isSelected reads it
 * while binding, and each change redraws all rows with notifyDataSetChanged. CalendarDay
 * comparisons decide both which days can be picked and which are highlighted.
 */
package com.privorio.satelku.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privorio.satelku.other.Utility;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One row per month, from the controller's start date to its end date (no later than December
 * of getMaxYear()). Each row is the month's name over a grid of its days, weeks from Sunday;
 * only the days from the start date to the end date can be picked.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthViewHolder> {

    /**
     * Background of selected days, whose text turns white.
     */
    private static final int SELECTED_COLOR = Color.rgb(25, 118, 210);
    /**
     * Text color of days outside the span, which cannot be picked.
     */
    private static final int DISABLED_COLOR = Color.rgb(189, 189, 189);

    private final Context context;
    private final DatePickerController controller;
    /**
     * firstDay and lastDay are the first and last pickable days; firstDay also fixes the month
     * shown in row 0.
     */
    private final CalendarDay firstDay;
    private final CalendarDay lastDay;
    /**
     * Holds the single pick or the two ends of a range; last is null while only one day is chosen.
     */
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    /**
     * false: a tap selects one day. true: two taps select a range.
     */
    public boolean selectingRange;

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
        firstDay = Utility.createCalendarDayFromDay(controller.getStartDate());
        lastDay = Utility.createCalendarDayFromDay(controller.getEndDate());
    }

    public void setSelectedDay(CalendarDay day) {
        selectedDays.setFirst(day);
        // Clearing last turns any range back into one highlighted day.
        selectedDays.setLast(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int lastYear = Math.min(lastDay.year, controller.getMaxYear());
        // When the maximum year cuts the span short, the rows run through December of that year.
        // Example: first day in month 2 of year Y, last day in month 4 of Y+1, maximum year Y.
        // Then lastYear is Y, lastMonth is 11, and count is 0*12 + 11 - 2 + 1 = 10.
        int lastMonth = lastYear < lastDay.year ? Calendar.DECEMBER : lastDay.month;
        // Without the cap, the same span gives 1*12 + 4 - 2 + 1 = 15 rows.
        int count = (lastYear - firstDay.year) * 12 + lastMonth - firstDay.month + 1;
        // A month count of -1 leaves the span of dates alone.
        return controller.getMonthCount() > 0 ? Math.min(count, controller.getMonthCount()) : Math.max(count, 0);
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 16, 0, 16);
        month.addView(title);
        // 42 cells cover the largest case: a 31-day month starting on Saturday needs 6 + 31 = 37
        // cells, more than five weeks hold.
        TextView[] days = new TextView[42];
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int weekday = 0; weekday < 7; weekday++) {
                TextView day = new TextView(context);
                day.setGravity(Gravity.CENTER);
                day.setPadding(0, 16, 0, 16);
                row.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                days[week * 7 + weekday] = day;
            }
            month.addView(row);
        }
        return new MonthViewHolder(month, title, days);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Calendar is lenient by default, so a month past December rolls into the next year. For
        // example, month 2 plus position 10 becomes month 0 of the following year.
        month.set(firstDay.year, firstDay.month + position, 1);
        // Month names come out in Indonesian because of the id-ID locale.
        holder.titleTextView.setText(new SimpleDateFormat("MMMM yyyy", new Locale("id", "ID")).format(month.getTime()));
        // Cells before the month's first weekday stay blank. A month starting on Wednesday
        // (DAY_OF_WEEK 4) gets offset 3, so cell 3 shows day 1.
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int cell = 0; cell < holder.dayTextViews.length; cell++) {
            TextView dayTextView = holder.dayTextViews[cell];
            int dayOfMonth = cell - offset + 1;
            // Blank cells must clear their listener, clickable flag and background, or a recycled
            // row would keep the previous month's state.
            if (dayOfMonth < 1 || dayOfMonth > length) {
                dayTextView.setText("");
                dayTextView.setOnClickListener(null);
                dayTextView.setClickable(false);
                dayTextView.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            final CalendarDay day = new CalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), dayOfMonth);
            // Both ends are inclusive, so the start and end days themselves can be picked.
            boolean enabled = day.compareTo(firstDay) >= 0 && day.compareTo(lastDay) <= 0;
            dayTextView.setText(String.valueOf(dayOfMonth));
            dayTextView.setEnabled(enabled);
            boolean selected = isSelected(day);
            dayTextView.setTextColor(selected ? Color.WHITE : enabled ? Color.BLACK : DISABLED_COLOR);
            dayTextView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            // Days outside the span get no listener, so taps on them never reach onDayTapped.
            dayTextView.setOnClickListener(enabled ? new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDayTapped(day);
                }
            } : null);
            dayTextView.setClickable(enabled);
        }
    }

    /**
     * A single pick matches one day. A complete range highlights every day from first to last
     * inclusive, even across month rows.
     */
    private boolean isSelected(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        if (first == null) {
            return false;
        }
        if (last == null) {
            return day.compareTo(first) == 0;
        }
        return day.compareTo(first) >= 0 && day.compareTo(last) <= 0;
    }

    private void onDayTapped(CalendarDay day) {
        if (!selectingRange) {
            setSelectedDay(day);
            controller.onDayOfMonthSelected(day.year, day.month, day.day);
        } else if (selectedDays.getFirst() == null || selectedDays.getLast() != null || day.compareTo(selectedDays.getFirst()) < 0) {
            setSelectedDay(day);
        } else {
            // A day at or after the start closes the range, so tapping the start again gives a
            // one-day range.
            selectedDays.setLast(day);
            notifyDataSetChanged();
            // The controller receives the adapter's own SelectedDays object, so later taps change
            // what it holds.
            controller.onDateRangeSelected(selectedDays);
        }
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView[] dayTextViews;

        MonthViewHolder(View itemView, TextView titleTextView, TextView[] dayTextViews) {
            super(itemView);
            this.titleTextView = titleTextView;
            this.dayTextViews = dayTextViews;
        }
    }

    /**
     * A day; month is zero-based, as in Calendar.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        final int year;
        final int month;
        final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            // Each month is weighted as 31 days, which keeps the order right even though the
            // values skip numbers. The 31st of month 2 gives (12Y+2)*31+31, which is one less than
            // the 1st of month 3 at (12Y+3)*31+1. Callers use only the sign and zero.
            return (year * 12 + month) * 31 + day - ((other.year * 12 + other.month) * 31 + other.day);
        }
    }

    /**
     * A plain holder of two ends with no checks. Nothing here stops last from being before first,
     * so onDayTapped keeps that order itself.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
