/*
 * Walks a booking from the home screen through seat choice, payment info, payment method and
 * confirmation to payment and the summary. It runs against the booking server and profile that
 * HomeScreenTest sets up. The two helpers reach a given screen and keep every screen passed on the
 * way in fields. A test can then read earlier screens and later hand each result back in turn. The
 * tests cover the price and discount, the fetched payment methods, a full confirmed booking that
 * resets the home screen, an unfetchable payment page, and a seat taken before confirming.
 */
package com.privorio.satelku.bookinfo;

import static com.privorio.satelku.Screens.await;
import static com.privorio.satelku.Screens.click;
import static com.privorio.satelku.Screens.next;
import static com.privorio.satelku.Screens.returnResult;
import static com.privorio.satelku.Screens.tapRow;
import static com.privorio.satelku.bookinfo.Trips.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.privorio.satelku.R;
import com.privorio.satelku.Screens;
import com.privorio.satelku.book.BookConfirmationActivity;
import com.privorio.satelku.book.PaymentInfoActivity;
import com.privorio.satelku.book.PaymentOptionActivity;
import com.privorio.satelku.book.PaymentOptionWebViewActivity;
import com.privorio.satelku.book.SeatActivity;
import com.privorio.satelku.book.SuccessBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest extends HomeScreenTest {

    /**
     * Set by reachPaymentOption and reachConfirmation, and null until one of them has run in the
     * current test.
     */
    private SeatActivity seats;
    private PaymentInfoActivity info;
    private PaymentOptionActivity option;
    private BookConfirmationActivity confirmation;

    /** From the home screen to the payment methods, with seats 3 and 4. */
    private RecyclerView reachPaymentOption() throws Exception {
        Trips.fillTrip(main);
        click(main.findViewById(R.id.searchTicketButton));
        seats = next(main, SeatActivity.class);
        final RecyclerView grid = seats.findViewById(R.id.recyclerView);
        // Seats are tapped only once the grid has an adapter; before that there are no rows to
        // find.
        await(() -> grid.getAdapter() != null);
        // Seats are located by their label through Trips.seat, not by a fixed position.
        tapRow(grid, Trips.seat(grid, "3"));
        tapRow(grid, Trips.seat(grid, "4"));
        click(seats.findViewById(R.id.okButton));
        info = next(seats, PaymentInfoActivity.class);
        click(info.findViewById(R.id.nextButton));
        option = next(info, PaymentOptionActivity.class);
        final RecyclerView methods = option.findViewById(R.id.recyclerView);
        // The methods arrive from the server, so the list is returned only once it has rows.
        await(() -> methods.getAdapter().getItemCount() > 0);
        return methods;
    }

    /** On to the confirmation, paid at ATM Mandiri. */
    private void reachConfirmation() throws Exception {
        // Row 1 is ATM Mandiri, as paymentMethodsShowOnceFetched checks.
        tapRow(reachPaymentOption(), 1);
        confirmation = next(option, BookConfirmationActivity.class);
    }

    @Test
    public void paymentInfoShowsThePriceAndRedeemsADiscount() throws Exception {
        reachConfirmation();

        // Two seats give 170000, so redeeming 20000 must leave 170000 - 20000 = 150000.
        assertEquals("170000", text(info, R.id.priceEditText));
        ((EditText) info.findViewById(R.id.discountEditText)).setText("20000");
        click(info.findViewById(R.id.redeemButton));
        assertEquals("150000", text(info, R.id.totalPriceEditText));
    }

    @Test
    public void paymentMethodsShowOnceFetched() throws Exception {
        RecyclerView methods = reachPaymentOption();
        // One more idle, so every fetched row is in place before the children are counted.
        Screens.idle();

        // Three methods are expected from the test server, the second being ATM Mandiri.
        assertEquals(3, methods.getChildCount());
        assertEquals("ATM Mandiri", Trips.text(methods.getChildAt(1), R.id.paymentNameTextView));
        tapRow(methods, 1);
        confirmation = next(option, BookConfirmationActivity.class);
        assertEquals("ATM Mandiri", text(confirmation, R.id.paymentTextView));
    }

    @Test
    public void aBookingIsConfirmedPaidAndClearedFromTheHomeScreen() throws Exception {
        reachConfirmation();
        // Origin and destination each show the place name and the address on two lines.
        assertEquals("Yogyakarta\nJl. Magelang Km 5", text(confirmation, R.id.originTextView));
        assertEquals("Cilacap\nJl. Gatot Subroto No. 2", text(confirmation, R.id.destinationTextView));
        assertEquals("Pukul 08:00", text(confirmation, R.id.hourTextView));
        assertEquals("3,4,", text(confirmation, R.id.seatNumTextView));
        assertEquals("2 Orang", text(confirmation, R.id.passengerCountTextView));
        // The total here is grouped as 170.000, while the success screen shows 170000 ungrouped.
        assertEquals("Rp. 170.000", text(confirmation, R.id.totalPriceTextView));
        // Name and phone come from the profile that HomeScreenTest stored.
        assertEquals("Ani Sari", text(confirmation, R.id.nameTextView));
        assertEquals("0811000111", text(confirmation, R.id.phoneTextView));

        click(confirmation.findViewById(R.id.bookNowButton));
        // Booking waits on the server, so the test polls until the confirmation starts the payment
        // screen.
        await(() -> shadowOf(confirmation).peekNextStartedActivity() != null);
        PaymentOptionWebViewActivity payment = next(confirmation, PaymentOptionWebViewActivity.class);
        final WebView page = payment.findViewById(R.id.webView);
        // The payment page is loaded as data with a base URL, not by address, so that call is what
        // is awaited.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Metode: ATM Mandiri"));

        payment.onBackPressed();
        // Back on the payment page is what moves on to the summary screen.
        SuccessBookActivity success = next(payment, SuccessBookActivity.class);
        String code = text(success, R.id.bookingCodeTextView);
        // The page text names the same code the summary shows, so both come from one booking.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pembayaran " + code));
        assertEquals(code, text(success, R.id.paymentCodeTextView));
        assertEquals("Rp. 170000", text(success, R.id.ticketPriceTextView));
        assertEquals("ATM Mandiri", text(success, R.id.paymentMethodTextView));
        assertEquals("Bayar di menu Multipayment ATM dengan nomor booking", text(success, R.id.paymentDescTextView));
        assertFalse(text(success, R.id.paymentLimitTextView).isEmpty());

        // Results are handed back innermost first, as the stack would unwind, until main receives
        // the seat screen's result.
        returnResult(confirmation, payment);
        returnResult(option, confirmation);
        returnResult(info, option);
        returnResult(seats, info);
        returnResult(main, seats);
        // After the chain, the seat screen is finishing and the home screen is back to its
        // placeholders with no passengers kept.
        assertTrue(seats.isFinishing());
        assertEquals("Pilih Asal", main.asalTextView.getText().toString());
        assertEquals("Pilih Penumpang", main.penumpangTextView.getText().toString());
        assertNull(main.bookInformation.getPersonList());
    }

    @Test
    public void aPaymentPageThatCannotBeFetchedStillLeavesToTheSummary() throws Exception {
        reachConfirmation();
        click(confirmation.findViewById(R.id.bookNowButton));
        await(() -> shadowOf(confirmation).peekNextStartedActivity() != null);
        // The server stops after the booking is answered but before the payment screen is built,
        // so its page fetch fails.
        server.stop();
        PaymentOptionWebViewActivity payment = next(confirmation, PaymentOptionWebViewActivity.class);
        // The sleep and idle let the failed fetch finish before Back is pressed.
        Thread.sleep(1000);
        Screens.idle();

        payment.onBackPressed();
        SuccessBookActivity success = next(payment, SuccessBookActivity.class);
        // Even without the page, the summary shows a booking code.
        assertFalse(text(success, R.id.bookingCodeTextView).isEmpty());
    }

    @Test
    public void aRefusedBookingToastsAndStays() throws Exception {
        reachConfirmation();
        // Seat 4 is booked under another phone after the confirmation screen is reached, so this
        // booking must be refused.
        Trips.book(main, "4,", "0800");

        click(confirmation.findViewById(R.id.bookNowButton));
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Kursi 4 sudah dipesan", ShadowToast.getTextOfLatestToast());
        // The refusal toasts, keeps the confirmation open and starts nothing.
        assertFalse(confirmation.isFinishing());
        assertNull(shadowOf(confirmation).getNextStartedActivity());
    }
}
