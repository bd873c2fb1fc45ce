/*
 * Lists the departure schedules for the origin agent, destination agent and date carried in the
 * launching intent's BookInformation, fetched through API. Each load, the first one and every
 * swipe refresh, reads that object again from the intent and replaces both the adapter and the row
 * tap listener. Tapping a row copies that schedule's id, departure time text and fare into the
 * BookInformation. It then returns the object to the caller as the RESULT_OK extra and closes the
 * screen.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.JadwalByAgen;
import com.privorio.satelku.api.model.JadwalByAgenResponse;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.DividerItemDecoration;
import com.privorio.satelku.other.RecyclerItemClickListener;
import com.privorio.satelku.other.Utility;

import java.util.List;

public class ScheduleActivity extends AppCompatActivity {

    /**
     * Key under which the BookInformation comes in with the launching intent and goes back out in
     * the result intent.
     */
    public static final String BOOKING_INFO = "scheduleBookInfo";

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;

    @BindView(R.id.jadwalBerangkatTextView) TextView jadwalBerangkatTextView;

    /**
     * Set again on every refresh; row taps write the chosen schedule into it before it is
     * returned.
     */
    private BookInformation bookInformation;
    // The row listener of the last list shown; a refresh replaces it.
    private RecyclerItemClickListener rowClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));

        // The spinner is turned on by hand here because a programmatic first load does not trigger
        // the pull gesture; the load callback turns it off.
        refreshLayout.setRefreshing(true);

        // refresh listener
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshingData();
                    }
                }
        );

        refreshingData();
    }

    /**
     * Called from onCreate and from the swipe listener. The launching intent must carry a
     * BookInformation under BOOKING_INFO, or reading its ids throws.
     */
    void refreshingData() {

        bookInformation = (BookInformation) getIntent().getSerializableExtra(BOOKING_INFO);
        String agenTujuan = String.valueOf(bookInformation.getAgenTujuanId());
        String agenAsal = String.valueOf(bookInformation.getAgenAsalId());
        String tanggal = Utility.getFormattedDateStringFromCalendar(bookInformation.getCalendarBerangkat());

        API.getJadwalByAgenAndDateAndPenumpang(
                agenAsal,
                agenTujuan,
                tanggal,
                "",
                new API.ResponseHandler<JadwalByAgenResponse>() {
                    @Override
                    public void completion(final JadwalByAgenResponse data, boolean success, String errorMessage) {
                        // On failure the previous adapter and tap listener stay in place; only the
                        // spinner is stopped below.
                        if (success) {
                            recyclerView.setAdapter(new ScheduleAdapter(data.getJadwal()));
                            // Drops the previous listener so that a tap after a refresh is handled
                            // once, not once per past load; on the first load the field is still
                            // null.
                            recyclerView.removeOnItemTouchListener(rowClickListener);
                            recyclerView.addOnItemTouchListener(rowClickListener =
                                    new RecyclerItemClickListener(ScheduleActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {

                                            Intent intent = new Intent();
                                            // The position indexes the same list the new adapter
                                            // shows, since both come from this callback's data.
                                            JadwalByAgen jadwal = data.getJadwal().get(position);
                                            // Uses the token after the first space, so "day 08:00"
                                            // becomes "Pukul 08:00"; the value must contain a
                                            // space or the index fails.
                                            String jadwalBerangkat = "Pukul " + jadwal.getWaktuBerangkat().split(" ")[1];

                                            bookInformation.setJadwalId(jadwal.getId());
                                            bookInformation.setJadwalBerangkat(jadwalBerangkat);
                                            bookInformation.setTarif(jadwal.getTarif());
                                            jadwalBerangkatTextView.setText(jadwalBerangkat);

                                            intent.putExtra(BOOKING_INFO, bookInformation);
                                            setResult(RESULT_OK, intent);

                                            // Closes the screen so the caller receives the result
                                            // set above, running any shared element return
                                            // transition.
                                            supportFinishAfterTransition();
                                        }

                                        @Override
                                        public void onLongItemClick(View view, int position) {

                                        }
                                    })
                            );
                        }

                        // Runs on success and failure alike, so the spinner never stays on after a
                        // response.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Adapter over one fetched list; a refresh builds a new adapter instead of changing this one.
     */
    private class ScheduleAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

        List<JadwalByAgen> jadwalByAgenList;

        ScheduleAdapter(List<JadwalByAgen> jadwalByAgenList) {
            this.jadwalByAgenList = jadwalByAgenList;
        }

        @Override
        public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, because RecyclerView adds the row to itself.
            View view = LayoutInflater.from(ScheduleActivity.this).inflate(R.layout.schedule_row, parent, false);
            return new ScheduleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ScheduleViewHolder holder, int position) {
            JadwalByAgen jadwal = jadwalByAgenList.get(position);

            String title = jadwal.getJadwal();
            // For waktuNaik "x 07:30" and 12 free seats this reads "Pukul 07:30 Tersedia 12
            // Kursi"; like the tap handler, it needs a space in the value.
            String availability = "Pukul " + jadwal.getWaktuNaik().split(" ")[1] + " Tersedia " + jadwal.getJumlahKursiKosong() + " Kursi";
            // The fare is appended without grouping, so 150000 shows as "Rp. 150000".
            String price = "Rp. " + jadwal.getTarif();

            holder.titleTextView.setText(title);
            holder.priceTextView.setText(price);
            holder.availabilityTextView.setText(availability);
        }

        @Override
        public int getItemCount() {
            return jadwalByAgenList.size();
        }
    }

    /**
     * Holds the three row views found once at creation, so binding only sets their text.
     */
    private class ScheduleViewHolder extends RecyclerView.ViewHolder {

        TextView availabilityTextView;
        TextView titleTextView;
        TextView priceTextView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            availabilityTextView = itemView.findViewById(R.id.seatAvailabilityTextView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            priceTextView = itemView.findViewById(R.id.priceTextView);
        }
    }

}
