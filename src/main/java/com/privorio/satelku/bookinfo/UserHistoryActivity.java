/*
 * Reads the phone of the first stored profile from Realm, asks the server for the bookings made
 * with it and shows them in a list. The reply replaces the history field, which the adapter reads
 * directly for its count and rows. A tap hands the chosen booking to BookingCheckActivity as an
 * extra. Until a successful reply the list is empty, and without a stored phone no request is
 * made.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.TiketDetailResponse;
import com.privorio.satelku.api.model.TiketDetailTiket;
import com.privorio.satelku.api.model.TiketHistoryResponse;
import com.privorio.satelku.other.PersonObject;
import com.privorio.satelku.other.RecyclerItemClickListener;
import com.privorio.satelku.other.Utility;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bookings made with the profile's phone; a tap shows one in BookingCheckActivity.
 */
public class UserHistoryActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The reply replaces this list wholesale rather than filling it, so the adapter and the click
     * listener read the field each time instead of keeping a reference.
     */
    List<TiketDetailResponse> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_history);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Riwayat Pemesanan");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HistoryAdapter());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(UserHistoryActivity.this, BookingCheckActivity.class);
                // Because TiketDetailResponse is Serializable, the whole booking travels in the
                // Intent and the next screen needs no request of its own.
                intent.putExtra(BookingCheckActivity.TICKET_DETAIL, history.get(position));
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // The first PersonObject serves as the profile. The phone string is copied out before
        // close, because Realm objects cannot be read once their Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        PersonObject profile = realm.where(PersonObject.class).findFirst();
        String phone = profile != null ? profile.getPhone() : null;
        realm.close();

        // With no profile or no phone, nothing is requested and no message is shown, so the list
        // stays empty.
        if (phone != null) {
            API.getRiwayatTiket(phone, new API.ResponseHandler<TiketHistoryResponse>() {
                @Override
                public void completion(TiketHistoryResponse data, boolean success, String errorMessage) {
                    // send maps data only on success, so data is non-null here. The callback
                    // already runs on the main thread, so the views can be updated directly.
                    if (success) {
                        history = data.getHistory();
                        // The whole list changed, so every row is rebound.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        // errorMessage is either the server's message or one of API's fixed texts
                        // for a connection or parse failure.
                        Toast.makeText(UserHistoryActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView bookingCodeTextView;
        TextView jadwalTextView;
        TextView priceTextView;

        HistoryViewHolder(View itemView) {
            super(itemView);
            bookingCodeTextView = itemView.findViewById(R.id.bookingCodeTextView);
            jadwalTextView = itemView.findViewById(R.id.jadwalTextView);
            priceTextView = itemView.findViewById(R.id.priceTextView);
        }
    }

    /**
     * Reads the activity's history field on every call, so swapping the list and calling
     * notifyDataSetChanged is enough to refresh it.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UserHistoryActivity.this).inflate(R.layout.user_history_row, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            TiketDetailTiket tiket = history.get(position).getTiketDetailTiket();
            holder.bookingCodeTextView.setText(tiket.getBookingCode());
            // Schedule and departure time are joined by a comma and a space.
            holder.jadwalTextView.setText(tiket.getJadwal() + ", " + tiket.getWaktuBerangkat());
            // The fare is shown with an Rp. prefix in front of Utility's money formatting.
            holder.priceTextView.setText("Rp. " + Utility.toMoneyFormat(tiket.getTarif()));
        }

        @Override
        public int getItemCount() {
            return history.size();
        }
    }
}
