/*
 * Displays the payment summary of an existing booking from the TiketDetailResponse passed under
 * TICKET_DETAIL. The labels are filled once in onCreate. The Up arrow just finishes, and no exit
 * sets a result.
 */
package com.privorio.satelku.bookinfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.model.TiketDetailResponse;

public class BookingCheckActivity extends AppCompatActivity {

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

    private TiketDetailResponse ticketDetail;

    public static final String TICKET_DETAIL = "ticketDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_check);
        ButterKnife.bind(this);

        // The title is blanked rather than left as the activity label.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra leaves the layout's own texts in place; an extra of another type fails
        // this cast.
        ticketDetail = (TiketDetailResponse)getIntent().getSerializableExtra(TICKET_DETAIL);

        if (ticketDetail != null) {
            paymentCodeTextView.setText(ticketDetail.getTiketDetailTiket().getBookingCode());
            bookingCodeTextView.setText(ticketDetail.getTiketDetailTiket().getBookingCode());
            // Fare and total show the same string because discount and fee are set to zero; a fare
            // of 75000 shows "Rp. 75000" on both rows.
            ticketPriceTextView.setText("Rp. " + ticketDetail.getTiketDetailTiket().getTarif());
            discountTextView.setText("Rp. 0");
            feeTextView.setText("Rp. 0");
            totalPriceTextView.setText("Rp. " + ticketDetail.getTiketDetailTiket().getTarif());
            // Payment method and deadline are cleared, and the description row shows a fixed
            // prompt in place of payment details.
            paymentMethodTextView.setText("");
            paymentLimitTextView.setText("");
            paymentDescTextView.setText("Lihat Cara Pembayaran");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on Up but still passes the item to super and returns super's answer.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
