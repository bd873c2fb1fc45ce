/*
 * Drives the date, schedule, passenger and seat steps of booking from main, using the Trips
 * helpers to make the earlier choices as a user does. Date tests check the span of pickable days
 * against the system clock. Schedule and seat tests read rows served by the booking server, and
 * some stop that server to check the failure messages. Passenger tests go through PersonObject
 * records in Realm. The seat timer is run by moving the main looper's clock with idleFor.
 */
package com.privorio.satelku.bookinfo;

import static com.privorio.satelku.Screens.await;
import static com.privorio.satelku.Screens.click;
import static com.privorio.satelku.Screens.next;
import static com.privorio.satelku.Screens.returnResult;
import static com.privorio.satelku.Screens.row;
import static com.privorio.satelku.Screens.tapRow;
import static com.privorio.satelku.bookinfo.Trips.daysFromNow;
import static com.privorio.satelku.bookinfo.Trips.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privorio.satelku.R;
import com.privorio.satelku.Screens;
import com.privorio.satelku.book.PaymentInfoActivity;
import com.privorio.satelku.book.SeatActivity;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.PersonObject;

import bookingserver.BookingServer;

import io.realm.Realm;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripTest extends HomeScreenTest {

    /**
     * Gives the colour of a plain-colour background, or 0 for any other background or none; the
     * tests tell the picked day by a nonzero colour.
     */
    private static int background(TextView view) {
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    @Test
    public void dateShowsTheNextThreeMonthsAndReturnsTheTappedDay() {
        Calendar tomorrow = daysFromNow(1);
        DateActivity picker = Trips.pickDate(main, tomorrow);

        // Four month rows: the current month and the three after it.
        assertEquals(4, picker.dayPickerView.getAdapter().getItemCount());
        // The home screen writes the date with Indonesian day and month names.
        String shown = new SimpleDateFormat("EEEE, d MMMM yyyy", new Locale("id", "ID")).format(tomorrow.getTime());
        assertEquals(shown, text(main, R.id.tanggalBerangkatTextView));

        click(main.findViewById(R.id.tanggalBerangkatLayout));
        DateActivity reopened = next(main, DateActivity.class);
        // Reopening marks the day picked before and leaves the next day unmarked.
        assertNotEquals(0, background(Trips.day(reopened.dayPickerView, tomorrow)));
        assertEquals(0, background(Trips.day(reopened.dayPickerView, daysFromNow(2))));
    }

    @Test
    public void daysOutsideTheSpanCannotBePicked() {
        click(main.findViewById(R.id.tanggalBerangkatLayout));
        DateActivity picker = next(main, DateActivity.class);
        Calendar today = daysFromNow(0);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, 3);

        // The walk starts at the 1st of this month and ends after the last day of the month three
        // months on, comparing months as year * 12 + month. If this month has index 10, it covers
        // indices 10 and 11, then 0 and 1 of the next year.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        for (; day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH); day.add(Calendar.DAY_OF_MONTH, 1)) {
            // day is made after last, so on last's date day.after(last) holds from clock time
            // alone. sameDay compares dates only, so the final day and today both count as
            // pickable.
            boolean inSpan = !day.before(today) && !day.after(last) || sameDay(day, today) || sameDay(day, last);
            assertEquals(day.getTime().toString(), inSpan, Trips.day(picker.dayPickerView, day).isClickable());
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void scheduleNeedsOriginDestinationAndDate() {
        Trips.pickDate(main, daysFromNow(1));
        // Only a date is set, so the schedule guard's alert shows and no screen opens.
        click(main.findViewById(R.id.jadwalBerangkatLayout));

        assertEquals("Mohon pilih asal, tujuan, dan tanggal berangkat terlebih dahulu",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scheduleListsTheRoutesDeparturesOfThatDateAndReturnsThePick() throws Exception {
        Trips.pickOrigin(main, 1);
        Trips.pickDestination(main, 3);
        Trips.pickDate(main, daysFromNow(1));
        // Origin row 1 to destination row 3 is Agen Jombor to Cilacap, as fillTrip states;
        // tomorrow has one departure on this route.
        ScheduleActivity schedule = Trips.pickSchedule(main, 0);

        assertEquals(1, schedule.recyclerView.getAdapter().getItemCount());
        assertEquals("Yogyakarta - Cilacap", text(schedule.recyclerView, 0, R.id.titleTextView));
        assertEquals("Pukul 08:00 Tersedia 12 Kursi", text(schedule.recyclerView, 0, R.id.seatAvailabilityTextView));
        assertEquals("Rp. 85000", text(schedule.recyclerView, 0, R.id.priceTextView));
        assertEquals("Pukul 08:00", main.jadwalBerangkatTextView.getText().toString());
        assertEquals(85000, main.bookInformation.getTarif());
        assertNotEquals(0, main.bookInformation.getJadwalId());
    }

    @Test
    public void aRefreshedScheduleListAnswersTapsWithItsOwnRows() throws Exception {
        Trips.pickOrigin(main, 1);
        Trips.pickDestination(main, 3);
        Trips.pickDate(main, daysFromNow(1));
        click(main.findViewById(R.id.jadwalBerangkatLayout));
        ScheduleActivity schedule = next(main, ScheduleActivity.class);
        // The first list must show before the refresh, so first below is the adapter built from
        // the 08:00 data.
        await(() -> schedule.recyclerView.getAdapter() != null);
        // the server moves the 08:00 departure to 10:00
        Path moved = Files.createTempDirectory("server");
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        // The replace matches only the exact text "jam": "08:00" with one space. Other spacing in
        // data.json would leave 08:00 in place and fail the last assertion.
        Files.write(moved.resolve("data.json"), data.replace("\"jam\": \"08:00\"", "\"jam\": \"10:00\"").getBytes(StandardCharsets.UTF_8));
        BookingServer movedServer = Screens.startServer(moved);

        RecyclerView.Adapter<?> first = schedule.recyclerView.getAdapter();
        schedule.refreshingData();
        // Waits for the adapter to be swapped, not just set, so the tap lands on rows of the
        // refreshed list.
        await(() -> schedule.recyclerView.getAdapter() != first);
        tapRow(schedule.recyclerView, 0);
        returnResult(main, schedule);
        movedServer.stop();

        // 10:00 shows the tap was answered from the refreshed rows, not from the first adapter's
        // 08:00 row.
        assertEquals("Pukul 10:00", main.jadwalBerangkatTextView.getText().toString());
    }

    @Test
    public void passengersAreTickedFromTheStoredPersons() {
        // Budi, stored under primary key 2, joins Ani, so rows 0 and 1 are Ani then Budi, joined
        // by a comma and a space.
        Trips.storePerson(2, "Budi", "");
        PassengerActivity passengers = Trips.pickPassengers(main, 0, 1);

        assertEquals(2, passengers.recyclerView.getAdapter().getItemCount());
        assertEquals("Ani, Budi", main.penumpangTextView.getText().toString());
        assertEquals(2, main.bookInformation.getPersonList().size());
    }

    @Test
    public void passengersReopenWithTheChosenFirstAndBackKeepsTheTicks() {
        Trips.storePerson(2, "Budi", "");
        // Only Budi at row 1 is ticked, so he alone is chosen.
        Trips.pickPassengers(main, 1);
        click(main.findViewById(R.id.penumpangLayout));
        PassengerActivity passengers = next(main, PassengerActivity.class);

        assertEquals(2, passengers.recyclerView.getAdapter().getItemCount());
        // The chosen Budi now heads the list, ahead of Ani.
        assertEquals("Budi", text(passengers.recyclerView, 0, R.id.nameTextView));
        assertEquals("Ani", text(passengers.recyclerView, 1, R.id.nameTextView));
        click(row(passengers.recyclerView, 1));
        // Leaving by back still hands the ticks to main: Ani, ticked after reopening, follows
        // Budi.
        passengers.onBackPressed();
        returnResult(main, passengers);
        assertEquals("Budi, Ani", main.penumpangTextView.getText().toString());
    }

    @Test
    public void addPassengerNeedsAFirstNameAndStoresIt() {
        click(main.findViewById(R.id.penumpangLayout));
        PassengerActivity passengers = next(main, PassengerActivity.class);
        click(passengers.findViewById(R.id.addPassengerButton));
        AddPassengerActivity add = next(passengers, AddPassengerActivity.class);

        // With the first name empty, OK gives a toast and the screen stays open.
        click(add.findViewById(R.id.okButton));
        assertEquals("Mohon lengkapi data penumpang", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.firstNameEditText)).setText("Citra");
        click(add.findViewById(R.id.okButton));
        returnResult(passengers, add);

        // The list grows to two rows with Citra last, and Realm holds two persons.
        assertEquals(2, passengers.recyclerView.getAdapter().getItemCount());
        assertEquals("Citra", text(passengers.recyclerView, 1, R.id.nameTextView));
        Realm realm = Realm.getDefaultInstance();
        assertEquals(2, realm.where(PersonObject.class).findAll().size());
        realm.close();
    }

    @Test
    public void seatChoiceClosesWhenItsTimeRunsOutButNotWhilePaymentIsOpen() throws Exception {
        Trips.fillTrip(main);
        click(main.findViewById(R.id.searchTicketButton));
        SeatActivity seatActivity = next(main, SeatActivity.class);
        final RecyclerView seats = seatActivity.findViewById(R.id.recyclerView);
        await(() -> seats.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tapRow(seats, Trips.seat(seats, "3"));
        tapRow(seats, Trips.seat(seats, "4"));
        click(seatActivity.findViewById(R.id.okButton));
        PaymentInfoActivity info = next(seatActivity, PaymentInfoActivity.class);

        // Two minutes on the payment screen, more than the 30 seconds left, still leave the seat
        // screen open, so the timer waits while payment is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertFalse(seatActivity.isFinishing());
        // back from the payment screens: the 30 seconds left go on
        info.onBackPressed();
        returnResult(seatActivity, info);
        // 25 and then 10 more seconds bracket the 30 left: the screen is still open after 25 and
        // finishing after 35.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertFalse(seatActivity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(seatActivity.isFinishing());
    }

    @Test
    public void aSeatMapThatCannotBeFetchedSaysWhy() throws Exception {
        Trips.fillTrip(main);
        server.stop();
        click(main.findViewById(R.id.searchTicketButton));
        next(main, SeatActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Tidak dapat terhubung ke server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNeedsEveryField() throws Exception {
        Trips.pickOrigin(main, 1);
        click(main.findViewById(R.id.searchTicketButton));

        assertEquals("Mohon isi semua field terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static int image(RecyclerView seats, int position, int id) {
        ImageView view = row(seats, position).findViewById(id);
        Drawable drawable = view.getDrawable();
        // 0 stands for no picture, meaning no drawable or a BitmapDrawable with no bitmap.
        // Otherwise it gives the resource id the drawable came from.
        boolean none = drawable == null || drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() == null;
        return none ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void seatsShowTheMapAndTakeOnePerPassenger() throws Exception {
        Trips.fillTrip(main);
        // Seat 1 is booked through the API first, as another user would, so the map shows it
        // taken.
        Trips.book(main, "1,", "0800");

        click(main.findViewById(R.id.searchTicketButton));
        SeatActivity seatActivity = next(main, SeatActivity.class);
        final RecyclerView seats = seatActivity.findViewById(R.id.recyclerView);
        await(() -> seats.getAdapter() != null);

        // 16 grid cells; cell 3 holds the driver seat picture.
        assertEquals(16, seats.getAdapter().getItemCount());
        assertEquals(R.drawable.driver_seat, image(seats, 3, R.id.seatImageView));
        // the taken seat 1, unlabelled: table row 0, column 2, which the grid turns into row 2
        assertEquals(R.drawable.x, image(seats, 11, R.id.chosenImageView));
        // The taken seat at cell 11 doesn't count. After it and seat 3 are tapped, OK still asks
        // for a seat per passenger, though two cells were tapped for two passengers.
        tapRow(seats, 11);
        tapRow(seats, Trips.seat(seats, "3"));
        assertEquals(R.drawable.check, image(seats, Trips.seat(seats, "3"), R.id.chosenImageView));
        click(seatActivity.findViewById(R.id.okButton));
        assertEquals("Mohon pilih kursi untuk semua penumpang", ShadowToast.getTextOfLatestToast());

        tapRow(seats, Trips.seat(seats, "4"));
        // Seats 3 and 4 already match the two passengers, so seat 5 is refused with a toast and
        // gets no mark.
        tapRow(seats, Trips.seat(seats, "5"));
        assertEquals("Jumlah kursi telah sesuai dengan jumlah penumpang", ShadowToast.getTextOfLatestToast());
        assertEquals(0, image(seats, Trips.seat(seats, "5"), R.id.chosenImageView));
        assertEquals("Harga Kursi Rp. 85000", text(seatActivity, R.id.priceTextView));
        // The total is the seat price times two passengers: 2 × 85000 = 170000.
        assertEquals("Total: Rp. 170000", text(seatActivity, R.id.totalPriceTextView));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // 30 seconds in, the timer bar has come down to 60 or less.
        assertTrue(((android.widget.ProgressBar) seatActivity.findViewById(R.id.barTimer)).getProgress() <= 60);

        click(seatActivity.findViewById(R.id.okButton));
        PaymentInfoActivity info = next(seatActivity, PaymentInfoActivity.class);
        BookInformation booking = (BookInformation) info.getIntent().getSerializableExtra("bookingInfo");
        // The seat numbers reach the payment screen with a trailing comma, the same form
        // Trips.book sends.
        assertEquals("3,4,", booking.getSeatNumbers());
    }
}
