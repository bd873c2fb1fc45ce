package com.privorio.satelku.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.other.BookInformation;

/**
 * Shows the price of the chosen seats, the fare times the passengers, and takes a discount to
 * redeem; next goes on to the payment method with the booking under BOOKING_INFO.
 */
public class PaymentInfoActivity extends AppCompatActivity {

    public static final String BOOKING_INFO = "bookingInfo";

    @BindView(R.id.priceEditText)
    EditText priceEditText;

    @BindView(R.id.discountEditText)
    EditText discountEditText;

    @BindView(R.id.totalPriceEditText)
    EditText totalPriceEditText;

    private BookInformation bookInformation;
    private int price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_info);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Info Pembayaran");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        bookInformation = (BookInformation) getIntent().getSerializableExtra(BOOKING_INFO);
        price = bookInformation.getTarif() * bookInformation.getPersonList().size();
        priceEditText.setText(String.valueOf(price));
        totalPriceEditText.setText(String.valueOf(price));
    }

    /**
     * The total is the price less the discount typed in; an empty discount is none.
     */
    @OnClick(R.id.redeemButton)
    void redeem() {
        String discount = discountEditText.getText().toString();
        totalPriceEditText.setText(String.valueOf(price - (discount.equals("") ? 0 : Integer.parseInt(discount))));
    }

    @OnClick(R.id.nextButton)
    void next() {
        Intent intent = new Intent(PaymentInfoActivity.this, PaymentOptionActivity.class);
        intent.putExtra(BOOKING_INFO, bookInformation);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A RESULT_OK from the payment screens is passed up, so the booking flow unwinds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }
}
