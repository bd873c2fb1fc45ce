/*
 * Drives the profile, banner, booking-check and history features from the home screen against a
 * local booking server started fresh for every test. Bookings are placed directly through Trips.
 * The screens are then checked by reading their views, toasts and dialogs, and each started
 * activity is followed with Screens.next. Answers come back on other threads, so every step that
 * waits on the server polls with Screens.await while the main looper runs.
 */
package com.privorio.satelku.bookinfo;

import static com.privorio.satelku.Screens.await;
import static com.privorio.satelku.Screens.click;
import static com.privorio.satelku.Screens.next;
import static com.privorio.satelku.Screens.tapRow;
import static com.privorio.satelku.bookinfo.Trips.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.privorio.satelku.R;
import com.privorio.satelku.Screens;
import com.privorio.satelku.api.model.BookingTiket;
import com.privorio.satelku.book.WebViewActivity;
import com.privorio.satelku.other.PersonObject;
import com.privorio.satelku.profile.ProfileInformationActivity;

import bookingserver.BookingServer;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Replaced in start and stopped in stop, so each test gets its own port.
     */
    private BookingServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stop() {
        // Drains the main looper first, so no queued callback runs after the server is gone.
        Screens.idle();
        server.stop();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private MainActivity startWithProfile() {
        // Stores a profile under key 1 before the home screen is built, so the home screen starts
        // no profile screen.
        Trips.storePerson(1, "Ani", "0811000111");
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void theProfileIsAskedForSavedAndShownAgain() {
        // No profile is stored here, so building the home screen starts the profile screen, which
        // next then builds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ProfileInformationActivity profile = next(main, ProfileInformationActivity.class);
        View screen = profile.findViewById(android.R.id.content);
        type(screen, R.id.firstNameEditText, "Ani");
        // Only the first name is filled, so saving must toast, keep the screen open and store
        // nothing.
        click(profile.findViewById(R.id.saveButton));
        assertEquals("Mohon lengkapi nama depan dan nomor telepon", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        Realm realm = Realm.getDefaultInstance();
        assertNull(realm.where(PersonObject.class).findFirst());

        type(screen, R.id.lastNameEditText, "Sari");
        type(screen, R.id.emailEditText, "ani@example.com");
        type(screen, R.id.phoneEditText, "0811000111");
        type(screen, R.id.idPontaEditText, "P-77");
        // With the phone now set, the save goes through, the screen finishes and the phone is
        // found in Realm.
        click(profile.findViewById(R.id.saveButton));
        assertTrue(profile.isFinishing());
        assertEquals("0811000111", realm.where(PersonObject.class).findFirst().getPhone());
        realm.close();

        Realm.init(RuntimeEnvironment.getApplication());
        // The settings button reopens the profile screen, which must show the saved values again.
        click(main.findViewById(R.id.settingImageButton));
        ProfileInformationActivity again = next(main, ProfileInformationActivity.class);
        assertEquals("Sari", text(again, R.id.lastNameEditText));
        assertEquals("ani@example.com", text(again, R.id.emailEditText));
        assertEquals("P-77", text(again, R.id.idPontaEditText));
    }

    @Test
    public void aTapOnTheBannerOpensTheLinkOfTheBannerShown() throws Exception {
        MainActivity main = startWithProfile();
        // Waits for a first banner and then for the drawable to change, so the tap lands on a
        // later banner than the first.
        await(() -> main.gifImageView.getDrawable() != null);
        final Drawable first = main.gifImageView.getDrawable();
        await(() -> main.gifImageView.getDrawable() != first);

        click(main.gifImageView);
        WebViewActivity page = next(main, WebViewActivity.class);
        // The test expects the second promo's link, from the banner shown after the first change.
        String link = "http://127.0.0.1:" + server.port() + "/promo/2";
        assertEquals(link, page.getIntent().getStringExtra("url"));
        // Checks both the extra passed to WebViewActivity and the address its WebView actually
        // loaded.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its thread "Timer-" followed by a number by default, and that
        // prefix is what this matches.
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void theBannerRotationEndsWithTheHomeScreen() throws Exception {
        Trips.storePerson(1, "Ani", "0811000111");
        Set<Thread> before = timerThreads();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> home.get().gifImageView.getDrawable() != null);
        // These are the timer threads that appeared during setup; exactly one is expected, the one
        // rotating the banner.
        Set<Thread> rotation = timerThreads();
        rotation.removeAll(before);
        assertEquals(1, rotation.size());

        home.destroy();
        Thread timer = rotation.iterator().next();
        // After destroy, the timer thread is given five seconds to end, and a thread still alive
        // fails the test.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void aBookingIsCheckedByItsCode() throws Exception {
        MainActivity main = startWithProfile();
        // A booking for seats 5 and 6 under another phone gives a real code to look up.
        BookingTiket booked = Trips.book(main, "5,6,", "0800");
        click(main.findViewById(R.id.cekBookButton));
        BookingCheckDialog dialog = (BookingCheckDialog) main.getSupportFragmentManager().getFragments().get(0);
        View form = dialog.getView();

        click(form.findViewById(R.id.doneButton));
        // An empty code is refused with an alert.
        assertEquals("Mohon isi kode booking terlebih dahulu", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        type(form, R.id.bookingCodeEditText, "ZZZZZZ");
        click(form.findViewById(R.id.doneButton));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Kode booking ZZZZZZ tidak ditemukan", ShadowToast.getTextOfLatestToast());
        // An unknown code toasts and leaves the dialog open for another try.
        assertTrue(dialog.isAdded());

        type(form, R.id.bookingCodeEditText, booked.getBookingCode());
        click(form.findViewById(R.id.doneButton));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        BookingCheckActivity check = next(main, BookingCheckActivity.class);
        assertEquals(booked.getBookingCode(), text(check, R.id.bookingCodeTextView));
        // The check screen shows the price without thousands grouping, unlike the history list
        // below.
        assertEquals("Rp. 170000", text(check, R.id.ticketPriceTextView));

        // closed with Back before the answer comes: the answer is dropped. The server answers
        // under its own lock, so holding it keeps the answer back until the dialog is gone.
        click(main.findViewById(R.id.cekBookButton));
        BookingCheckDialog closed = (BookingCheckDialog) main.getSupportFragmentManager().getFragments().get(0);
        type(closed.getView(), R.id.bookingCodeEditText, booked.getBookingCode());
        synchronized (server) {
            click(closed.getView().findViewById(R.id.doneButton));
            closed.getDialog().onBackPressed();
            Screens.idle();
        }
        // Once the lock is released the server answers; the sleep and idle let that answer arrive
        // and be handled, and it must start nothing.
        Thread.sleep(1000);
        Screens.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theHistoryListsTheBookingsOfTheProfilesPhone() throws Exception {
        MainActivity main = startWithProfile();
        // Three bookings are made, two under the profile's phone; the one under 0899 must not be
        // listed.
        BookingTiket first = Trips.book(main, "1,", "0811000111");
        Trips.book(main, "2,", "0899");
        BookingTiket second = Trips.book(main, "3,4,", "0811000111");

        click(main.findViewById(R.id.cekHistoryButton));
        UserHistoryActivity history = next(main, UserHistoryActivity.class);
        final RecyclerView list = history.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Only the two bookings with the profile's phone are listed, the first of them at row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(first.getBookingCode(), text(list, 0, R.id.bookingCodeTextView));
        // Row 1 is the two-seat booking, and the list shows its price with dot grouping.
        assertEquals("Rp. 170.000", text(list, 1, R.id.priceTextView));

        // tapRow sends a down and up touch pair, so the row opens as it would from a finger, onto
        // the check screen for that booking.
        tapRow(list, 1);
        BookingCheckActivity check = next(history, BookingCheckActivity.class);
        assertEquals(second.getBookingCode(), text(check, R.id.bookingCodeTextView));
    }
}
