/*
 * Shows the outcome of a booking. The BookingResponse passed in the intent under BOOK_RESPONSE
 * fills the labels once in onCreate. Leaving by Back or by the Up arrow finishes the screen with
 * RESULT_OK, so the caller sees the same result either way.
 */
package com.privorio.satelku.book;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.model.BookingResponse;

public class SuccessBookActivity extends AppCompatActivity {

    @BindView(R.id.paymentCodeTextView)
    TextView paymentCodeTextView;

    @BindView(R.id.bookingCodeTextView)
    TextView bookingCodeTextView;

    @BindView(R.id.ticketPriceTextView)
    TextView ticketPriceTextView;

    @BindView(R.id.discountTextView)
    TextView discountTextView;

    @BindView(R.id.feeTextView)
    TextView feeTextView;

    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;

    @BindView(R.id.paymentMethodTextView)
    TextView paymentMethodTextView;

    @BindView(R.id.paymentLimitTextView)
    TextView paymentLimitTextView;

    @BindView(R.id.paymentDescTextView)
    TextView paymentDescTextView;

    /**
     * Read once from the intent extra. It stays null when the extra is missing, and then every
     * label keeps its layout text.
     */
    private BookingResponse bookResponse;

    public final static String BOOK_RESPONSE = "bookResponse";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_book);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Pemesanan");
        }

        // The extra must have been put as a Serializable BookingResponse; any other type stored
        // there fails this cast.
        bookResponse = (BookingResponse)getIntent().getSerializableExtra(BOOK_RESPONSE);

        if (bookResponse != null) {
            // Both code labels show the same booking code.
            paymentCodeTextView.setText(bookResponse.getBookingTiket().getBookingCode());
            bookingCodeTextView.setText(bookResponse.getBookingTiket().getBookingCode());
            ticketPriceTextView.setText("Rp. " + bookResponse.getBookingTiket().getTarif());
            // Discount and fee are fixed at zero, so the total equals the fare: a fare of 150000
            // reads "Rp. 150000" in both price rows.
            discountTextView.setText("Rp. 0");
            feeTextView.setText("Rp. 0");
            totalPriceTextView.setText("Rp. " + bookResponse.getBookingTiket().getTarif());
            paymentMethodTextView.setText(bookResponse.getBookingTiket().getBookingPembayaran().getMetodePembayaran());
            paymentLimitTextView.setText(bookResponse.getBookingTiket().getHangus());
            paymentDescTextView.setText(bookResponse.getBookingTiket().getBookingPembayaran().getTujuan());
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up gets the same RESULT_OK as Back, then the item is still handed to super.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
