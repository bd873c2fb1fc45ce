/*
 * Shows a booking summary built from the BookInformation passed in the starting Intent and from
 * the first PersonObject stored in Realm. When the book-now button is pressed, it turns the same
 * data into a BookingRequest and sends it through API.bookTicketWith. On success it opens
 * PaymentOptionWebViewActivity with the response and waits for its result. A RESULT_OK coming back
 * is passed up to this activity's caller, and the screen closes.
 */
package com.privorio.satelku.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.BookingRequest;
import com.privorio.satelku.api.model.BookingResponse;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.PersonObject;
import com.privorio.satelku.other.Utility;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;

public class BookConfirmationActivity extends AppCompatActivity {

    /**
     * One key serves both directions: it reads the BookInformation extra here and carries the
     * BookingResponse to the payment web view.
     */
    public static final String BOOKING_INFO = "bookingInfo";

    @BindView(R.id.operatorTextView)
    TextView operatorTextView;

    @BindView(R.id.originTextView)
    TextView originTextView;

    @BindView(R.id.destinationTextView)
    TextView destinationTextView;

    @BindView(R.id.passengerCountTextView)
    TextView passengerCountTextView;

    @BindView(R.id.dateTextView)
    TextView dateTextView;

    @BindView(R.id.hourTextView)
    TextView hourTextView;

    @BindView(R.id.seatNumTextView)
    TextView seatNumTextView;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.discountTextView)
    TextView discountTextView;

    @BindView(R.id.feeTextView)
    TextView feeTextView;

    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;

    @BindView(R.id.paymentTextView)
    TextView paymentTextView;

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.emailTextView)
    TextView emailTextView;

    @BindView(R.id.phoneTextView)
    TextView phoneTextView;

    @BindView(R.id.passengerTextView)
    TextView passengerTextView;

    /**
     * Opened in onCreate and closed in onDestroy. It backs only the contact lookup made while
     * filling the summary.
     */
    Realm realm;

    /**
     * Null when the Intent carries no extra, in which case onCreate leaves every summary view at
     * its layout default.
     */
    private BookInformation bookInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_confirmation);
        ButterKnife.bind(this);
        // Must be opened before the PersonObject query further down in this method.
        realm = Realm.getDefaultInstance();
        bookInformation = (BookInformation) getIntent().getSerializableExtra(BOOKING_INFO);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Konfirmasi Pemesanan");
        }
        if (bookInformation != null) {
            operatorTextView.setText("Efisiensi-ku");
            originTextView.setText(bookInformation.getKotaAsal());
            destinationTextView.setText(bookInformation.getKotaTujuan());
            // The passenger count is the size of the person list, e.g. three entries show "3
            // Orang".
            passengerCountTextView.setText(bookInformation.getPersonList().size() + " Orang");
            dateTextView.setText(bookInformation.getTanggalBerangkat());
            hourTextView.setText(bookInformation.getJadwalBerangkat());
            seatNumTextView.setText(bookInformation.getSeatNumbers());
            priceTextView.setText("Rp. " + Utility.toMoneyFormat(bookInformation.getTarif()));
            // Discount and fee are always shown as zero, and the total below does not subtract or
            // add them.
            discountTextView.setText("Rp. " + 0);
            feeTextView.setText("Rp. " + 0);
            // The total is the per-person fare times the number of passengers: a fare of 150000
            // with 2 people gives 300000 before money formatting.
            totalPriceTextView.setText("Rp. " + Utility.toMoneyFormat(bookInformation.getTarif() * bookInformation.getPersonList().size()));
            paymentTextView.setText(bookInformation.getPaymentMethod());
            // The first stored PersonObject is treated as the account holder whose contact details
            // are shown.
            PersonObject personObject = realm.where(PersonObject.class).findFirst();
            if (personObject != null) {
                nameTextView.setText(personObject.getFirstName() + " " + personObject.getLastName());
                emailTextView.setText(personObject.getEmail());
                phoneTextView.setText(personObject.getPhone());
            } else {
                nameTextView.setText("");
                emailTextView.setText("");
                phoneTextView.setText("");
            }
            passengerTextView.setText(bookInformation.getPenumpang());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; super still runs for any other handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate; without this the Realm stays open after the
        // activity is gone.
        realm.close();
    }

    @OnClick(R.id.bookNowButton)
    void bookNow() {
        // Numeric ids are sent as strings, and the passenger count again comes from the size of
        // the person list.
        BookingRequest request = new BookingRequest();
        request.setAgenAsal(String.valueOf(bookInformation.getAgenAsalId()));
        request.setAgenTujuan(String.valueOf(bookInformation.getAgenTujuanId()));
        request.setJadwal(String.valueOf(bookInformation.getJadwalId()));
        request.setJumlahPenumpang(String.valueOf(bookInformation.getPersonList().size()));
        request.setNomorKursi(bookInformation.getSeatNumbers());
        request.setNamaPenumpang(bookInformation.getPenumpang());
        // The code of the method picked in PaymentOptionActivity.
        request.setMetodePembayaran(bookInformation.getPaymentMethodCode());
        // A separate instance is opened and closed here. The phone number is copied into a String
        // before closing because a managed Realm object cannot be read after its Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        String kontakPenumpang = realm.where(PersonObject.class).findFirst().getPhone();
        realm.close();
        request.setKontakPenumpang(kontakPenumpang);
        // The messaging token is optional, and the request is sent without it when none is
        // available yet.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken != null) {
            Log.i("Main", "Refreshed token received");
            request.setFirebaseToken(refreshedToken);
        }
        // The callback either forwards the BookingResponse to the payment web view under the same
        // key, or shows the server's error message in a long toast.
        API.bookTicketWith(this, request, new API.ResponseHandler<BookingResponse>() {
            @Override
            public void completion(BookingResponse data, boolean success, String errorMessage) {
                if (success) {
                    Intent intent = new Intent(BookConfirmationActivity.this, PaymentOptionWebViewActivity.class);
                    intent.putExtra(BOOKING_INFO, data);
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(BookConfirmationActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any RESULT_OK from a child passes RESULT_OK upward and
        // closes this screen. Other results keep the confirmation open so the user can retry.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
