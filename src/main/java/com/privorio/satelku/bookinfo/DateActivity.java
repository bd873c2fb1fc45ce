/*
 * Lets the user pick a departure date on a month calendar and returns it inside the
 * BookInformation it was given under BOOK_INFO. The calendar's controller limits choices to the
 * span from today to three months ahead. Picking a day writes both a display string and the
 * Calendar into that object, then finishes with it as the result under the same key. Range
 * selection is switched off on the adapter after setup, and onDateRangeSelected does nothing.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.calendar.DatePickerController;
import com.privorio.satelku.calendar.DayPickerView;
import com.privorio.satelku.calendar.SimpleMonthAdapter;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.Utility;

import java.util.Calendar;

public class DateActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.dayPickerView)
    DayPickerView dayPickerView;

    @BindView(R.id.tanggalBerangkatTextView)
    TextView tanggalBerangkatTextView;

    private BookInformation bookInformation;

    public static final String BOOK_INFO = "dateBookInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        ButterKnife.bind(this);

        // The toolbar must become the action bar before getSupportActionBar can return it.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The caller has to supply this extra; it is used below without a null check.
        bookInformation = (BookInformation)getIntent().getSerializableExtra(BOOK_INFO);

        dayPickerView.setController(new DatePickerController() {

            @Override
            public int getMonthCount() {
                return -1;
            }

            @Override
            public int getMaxYear() {
                return 2100;
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                // Calendar months are zero-based (0 is January). Only the date fields change, so
                // the time of day stays at the current moment.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year,month,day);
                tanggalBerangkatTextView.setText(Utility.getDisplayDateStringFromCalendar(calendar));

                // The same Calendar is formatted for the label and stored, so the text and the
                // stored date agree.
                bookInformation.setTanggalBerangkat(Utility.getDisplayDateStringFromCalendar(calendar));
                bookInformation.setCalendarBerangkat(calendar);

                Intent intent = new Intent();
                intent.putExtra(BOOK_INFO, bookInformation);
                setResult(RESULT_OK, intent);
                // Finishes through the transition-aware call so any shared-element exit animation
                // plays.
                supportFinishAfterTransition();
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

            }

            @Override
            public Calendar getStartDate() {
                return Calendar.getInstance();
            }

            @Override
            public Calendar getEndDate() {
                Calendar calendar = Calendar.getInstance();
                // Calendar.add carries into the year, e.g. month index 10 plus 3 yields month 1 of
                // the following year.
                calendar.add(Calendar.MONTH, 3);
                return calendar;
            }
        });

        // When a date was already chosen, the label and the calendar selection are restored from
        // it.
        if (bookInformation.getCalendarBerangkat() != null) {
            Calendar calendar = bookInformation.getCalendarBerangkat();
            tanggalBerangkatTextView.setText(Utility.getDisplayDateStringFromCalendar(calendar));
            ((SimpleMonthAdapter)dayPickerView.getAdapter()).setSelectedDay(Utility.createCalendarDayFromDay(calendar));
        }

        ((SimpleMonthAdapter)dayPickerView.getAdapter()).selectingRange = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
