/*
 * Shows the payment methods fetched from the API in a list. A tap writes the chosen method's name
 * and code into the incoming BookInformation and opens BookConfirmationActivity for a result. The
 * fetched list is shared by the adapter, the click handler and refreshingData, which fills it only
 * while it is empty. A RESULT_OK coming back is passed on to this screen's caller and the screen
 * closes, so a finished booking unwinds the whole chain; any other result leaves the list open for
 * another choice.
 */
package com.privorio.satelku.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.MetodePembayaran;
import com.privorio.satelku.api.model.PaymentMethodResponse;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;

    String[] paymentOptions = new String[]{"ATM Mandiri","ATM/E-Banking","BCA KlikPay",
    "Cek Tagihan","CIMB Clicks","Satelku Addict Debit","Indomaret","Kartu Kredit",
    "Mandiri Clickpay","Mandiri e-Cash","Ponta Redeem","TCASH","XL Tunai"};

    /**
     * Replaced wholesale by the API's list on a successful fetch; the adapter and the click
     * handler both index it by the same position, so row n maps to element n.
     */
    List<MetodePembayaran> metodePembayaranArrayList = new ArrayList<>();

    /**
     * Key for reading the booking from the starting intent and for passing it on to
     * BookConfirmationActivity.
     */
    public static final String BOOKING_INFO = "bookingInfo";
    private BookInformation bookInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("Pilih Pembayaran");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        bookInformation = (BookInformation)getIntent().getSerializableExtra(BOOKING_INFO);
        // Without a booking nothing is fetched, the spinner is not shown and the list stays empty,
        // so no row can be tapped.
        if (bookInformation != null){
            refreshLayout.setRefreshing(true);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshingData();
                }
            });

            refreshingData();
        }

        recyclerView.setAdapter(new PaymentOptionAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same BookInformation object is updated in place, so choosing again after
                // coming back overwrites the previous method.
                bookInformation.setPaymentMethod(metodePembayaranArrayList.get(position).getNama());
                bookInformation.setPaymentMethodCode(metodePembayaranArrayList.get(position).getKode());
                Intent i = new Intent(PaymentOptionActivity.this,BookConfirmationActivity.class);
                i.putExtra(BOOKING_INFO,bookInformation);
                // Request code 0 is not checked in onActivityResult; only the result code matters
                // there.
                startActivityForResult(i,0);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Fetches only while the list is empty. After a successful load, pull-to-refresh just stops
     * the spinner; after a failed one the list is still empty, so the next pull tries again.
     */
    public void refreshingData(){
        if (metodePembayaranArrayList.size()== 0){
            API.getMetodePembayaran(this, new API.ResponseHandler<PaymentMethodResponse>() {
                @Override
                public void completion(PaymentMethodResponse data, boolean success, String errorMessage) {
                    if (success){
                        metodePembayaranArrayList = data.getMetodePembayaran();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    // Runs on success and failure alike, so the spinner stops once an answer
                    // arrives.
                    refreshLayout.setRefreshing(false);
                }
            });
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        // Home has already finished the activity; the super call still decides the returned value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK){
            setResult(resultCode);

            finish();
        }
    }

    class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        TextView paymentNameTextView;
        ImageView paymentImageView;

        public PaymentOptionViewHolder(View itemView) {
            super(itemView);
            this.paymentNameTextView = itemView.findViewById(R.id.paymentNameTextView);
            this.paymentImageView = itemView.findViewById(R.id.paymentImageView);
        }
    }

    class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionViewHolder>{

        @Override
        public PaymentOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(PaymentOptionActivity.this)
                    .inflate(R.layout.payment_option_row,parent,false);

            return new PaymentOptionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PaymentOptionViewHolder holder, int position) {
            // Only the name is bound; the row's image view keeps whatever the layout gives it.
            holder.paymentNameTextView.setText(metodePembayaranArrayList.get(position).getNama());
        }

        @Override
        public int getItemCount() {
            return metodePembayaranArrayList.size();
        }
    }
}
