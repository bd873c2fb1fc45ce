/*
 * Helpers that make the home screen's choices for the tests. Each pick helper clicks a layout on
 * main and takes the picker started from it with next. It waits for the list when the server fills
 * it, taps a row and returns the result to main with returnResult. fillTrip calls them in the
 * order main's guards demand: origin before destination, all of origin, destination and date
 * before the schedule, then passengers. book and storePerson instead put data straight into the
 * server and Realm.
 */
package com.privorio.satelku.bookinfo;

import static com.privorio.satelku.Screens.await;
import static com.privorio.satelku.Screens.click;
import static com.privorio.satelku.Screens.next;
import static com.privorio.satelku.Screens.returnResult;
import static com.privorio.satelku.Screens.row;
import static com.privorio.satelku.Screens.tapRow;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.BookingRequest;
import com.privorio.satelku.api.model.BookingResponse;
import com.privorio.satelku.api.model.BookingTiket;
import com.privorio.satelku.api.model.JadwalByAgenResponse;
import com.privorio.satelku.other.Utility;
import com.privorio.satelku.other.PersonObject;

import io.realm.Realm;

import java.util.Calendar;

/**
 * Fills the home screen's choices as a user does: each picker opened from MainActivity, a row
 * tapped, and its result handed back.
 */
final class Trips {
    private Trips() {
    }

    /**
     * Stores one PersonObject under primary key id; the Realm stub throws if that id is already
     * stored.
     */
    static void storePerson(int id, String firstName, String phone) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        PersonObject person = realm.createObject(PersonObject.class, id);
        person.setFirstName(firstName);
        person.setPhone(phone);
        realm.commitTransaction();
        realm.close();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks up views from the activity's content view, the root of its own layout.
     */
    static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Picks the origin agent at a row of OriginActivity; returns the list it showed. */
    static RecyclerView pickOrigin(MainActivity main, int position) throws Exception {
        click(main.findViewById(R.id.asalLayout));
        OriginActivity origin = next(main, OriginActivity.class);
        final RecyclerView list = origin.findViewById(R.id.recyclerView);
        // The adapter is set only after the server answers.
        await(() -> list.getAdapter() != null);
        click(row(list, position).findViewById(R.id.parent));
        returnResult(main, origin);
        return list;
    }

    static void pickDestination(MainActivity main, int position) throws Exception {
        click(main.findViewById(R.id.tujuanLayout));
        DestinationActivity destination = next(main, DestinationActivity.class);
        final RecyclerView list = destination.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        click(row(list, position).findViewById(R.id.parent));
        returnResult(main, destination);
    }

    /** The view of a day in DateActivity's month list. */
    static TextView day(RecyclerView months, Calendar date) {
        Calendar today = Calendar.getInstance();
        // The row index is the number of months from now. Calendar.MONTH counts from 0, so going
        // from month 10 to month 0 of next year gives 1 * 12 + 0 - 10 = 2.
        int position = (date.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + date.get(Calendar.MONTH) - today.get(Calendar.MONTH);
        return dayOfMonth(row(months, position), date.get(Calendar.DAY_OF_MONTH));
    }

    /** The day of month in a month view: a title above six weeks of seven days. */
    static TextView dayOfMonth(View month, int day) {
        ViewGroup weeks = (ViewGroup) month;
        // Child 0 is the title, so the weeks start at 1; the number of weeks comes from the view,
        // not a fixed six.
        for (int week = 1; week < weeks.getChildCount(); week++) {
            for (int weekday = 0; weekday < 7; weekday++) {
                TextView view = (TextView) ((ViewGroup) weeks.getChildAt(week)).getChildAt(weekday);
                // The first cell whose text is the day number wins; if no cell matches, as for a
                // day the month lacks, it returns null.
                if (view.getText().toString().equals(String.valueOf(day))) {
                    return view;
                }
            }
        }
        return null;
    }

    static Calendar daysFromNow(int days) {
        Calendar date = Calendar.getInstance();
        // Keeps the current time of day; add carries over into the next month or year.
        date.add(Calendar.DAY_OF_MONTH, days);
        return date;
    }

    static DateActivity pickDate(MainActivity main, Calendar date) {
        click(main.findViewById(R.id.tanggalBerangkatLayout));
        DateActivity picker = next(main, DateActivity.class);
        click(day(picker.dayPickerView, date));
        returnResult(main, picker);
        return picker;
    }

    static ScheduleActivity pickSchedule(MainActivity main, int position) throws Exception {
        click(main.findViewById(R.id.jadwalBerangkatLayout));
        ScheduleActivity schedule = next(main, ScheduleActivity.class);
        await(() -> schedule.recyclerView.getAdapter() != null);
        tapRow(schedule.recyclerView, position);
        returnResult(main, schedule);
        return schedule;
    }

    /** Ticks the stored persons at the given rows of PassengerActivity and confirms. */
    static PassengerActivity pickPassengers(MainActivity main, int... positions) {
        click(main.findViewById(R.id.penumpangLayout));
        PassengerActivity passengers = next(main, PassengerActivity.class);
        for (int position : positions) {
            click(row(passengers.recyclerView, position));
        }
        click(passengers.findViewById(R.id.oke));
        returnResult(main, passengers);
        return passengers;
    }

    /** The grid position of the seat labelled number. */
    static int seat(RecyclerView seats, String number) {
        // Scans every cell's seatTextView label; a missing label fails the test with an
        // AssertionError that names it.
        for (int position = 0; position < seats.getAdapter().getItemCount(); position++) {
            if (text(seats, position, R.id.seatTextView).equals(number)) {
                return position;
            }
        }
        throw new AssertionError("no seat " + number);
    }

    /**
     * Books seats on tomorrow's 08:00 from Agen Jombor to Agen Cilacap straight through API, as
     * another user of the server does.
     */
    static BookingTiket book(Context context, String seats, String kontak) throws Exception {
        // One-element arrays let the callbacks hand back a value, since lambdas capture only
        // effectively final locals; await polls until the value is set.
        final JadwalByAgenResponse[] schedules = {null};
        // Agents 1 and 13 with tomorrow's date formatted by Utility: the same route and day that
        // fillTrip picks.
        API.getJadwalByAgenAndDateAndPenumpang("1", "13", Utility.getFormattedDateStringFromCalendar(daysFromNow(1)), "",
                (data, success, message) -> schedules[0] = data);
        await(() -> schedules[0] != null);
        BookingRequest request = new BookingRequest();
        // Takes the first departure of the day; an empty list throws here.
        request.setJadwal(String.valueOf(schedules[0].getJadwal().get(0).getId()));
        request.setAgenAsal("1");
        request.setAgenTujuan("13");
        // split drops trailing empty strings, so "1," counts 1 passenger and "3,4," counts 2.
        request.setJumlahPenumpang(String.valueOf(seats.split(",").length));
        request.setNomorKursi(seats);
        request.setKontakPenumpang(kontak);
        request.setNamaPenumpang("Dewi");
        request.setMetodePembayaran("tf-1");
        final BookingResponse[] booked = {null};
        API.bookTicketWith(context, request, (data, success, message) -> booked[0] = data);
        await(() -> booked[0] != null);
        return booked[0].getBookingTiket();
    }

    /** Fills every choice: Agen Jombor to Agen Cilacap tomorrow at 08:00, for Ani and Budi. */
    static void fillTrip(MainActivity main) throws Exception {
        // Budi under key 2 makes the passenger rows 0 and 1 Ani and Budi.
        storePerson(2, "Budi", "");
        pickOrigin(main, 1);
        pickDestination(main, 3);
        pickDate(main, daysFromNow(1));
        pickSchedule(main, 0);
        pickPassengers(main, 0, 1);
    }
}
