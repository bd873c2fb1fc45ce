package com.privorio.satelku.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.BookingResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PaymentOptionWebViewActivity extends AppCompatActivity {
    @BindView(R.id.webView) WebView webView;

    public static final String BOOKING_INFO = "bookingInfo";
    private BookingResponse bookingResponse;
    private boolean successResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option_web_view);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The extra under BOOKING_INFO is a BookingResponse here, not the BookInformation that
        // other screens put under the same key.
        bookingResponse = (BookingResponse) getIntent().getSerializableExtra(BOOKING_INFO);

        if (bookingResponse != null){
            // JavaScript is enabled before the first load so the fetched payment page can run its
            // scripts.
            webView.getSettings().setJavaScriptEnabled(true);

            refreshingData();
        }
    }

    @Override
    public void onBackPressed() {
        // Once the page has been fetched, leaving shows the booking's summary and reports RESULT_OK
        // so the calling screens close too. Before that, back gives the default cancelled result.
        if (successResponse){
            showSuccessBook();
            setResult(RESULT_OK);
            finish();
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && successResponse){
            showSuccessBook();
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSuccessBook(){
        Intent intent = new Intent(this, SuccessBookActivity.class);
        intent.putExtra(SuccessBookActivity.BOOK_RESPONSE, bookingResponse);
        startActivity(intent);
    }

    public void refreshingData(){
        API.getMetodePembayaranHTML(bookingResponse.getBookingTiket().getNo(), this, new API.ResponseHandler<ResponseBody>() {
            @Override
            public void completion(ResponseBody data, boolean success, String errorMessage) {
                try {
                    // This is set before the body is read and whatever success says, so a failed
                    // read still counts as loaded for the back handlers. With no answer at all
                    // there is no body to show.
                    successResponse = true;
                    if (data == null) {
                        return;
                    }
                    String html = data.string();
                    // Given with its encoding, so '#' and '%' in the page stay as they are.
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
