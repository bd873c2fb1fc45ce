/*
 * Lets the user pick a drop-off agent for the booking passed in the intent, then hands the updated
 * booking back to the caller. onCreate reads the booking, shows any destination already chosen,
 * and loads the list for the booking's origin agent id; swipe-to-refresh runs the same load again.
 * Loading fetches the city list and then the agents reachable from that origin, and groups the
 * agents under their cities so that each city with at least one agent becomes a sticky-header
 * section. A tap on an agent maps its section and position back to the grouped list, writes the
 * choice into the booking and finishes with RESULT_OK.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.AgenTurun;
import com.privorio.satelku.api.model.AgenTurunResponse;
import com.privorio.satelku.api.model.Kota;
import com.privorio.satelku.api.model.KotaResponse;
import com.privorio.satelku.other.BookInformation;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class DestinationActivity extends AppCompatActivity {

    /**
     * Extra key used both to receive the booking and to return it; MainActivity decides which
     * picker answered by checking which key is present in the result.
     */
    public static final String BOOKING_INFO = "destinationBookInfo";

    @BindView(R.id.tujuanTextView)
    TextView tujuanTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BookInformation bookInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_destination);

        ButterKnife.bind(this);

        bookInformation = (BookInformation) getIntent().getSerializableExtra(BOOKING_INFO);

        // Without a booking in the intent nothing is loaded, no refresh listener is set and the
        // list stays empty.
        if (bookInformation != null) {
            if (bookInformation.getKotaTujuan() != null && !bookInformation.getKotaTujuan().equals(""))
                tujuanTextView.setText(bookInformation.getKotaTujuan());

            recyclerView.setLayoutManager(new StickyHeaderLayoutManager());

            // The spinner is shown before the first load; every path through
            // refreshingDataWithOrigin turns it off again.
            refreshLayout.setRefreshing(true);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshingDataWithOrigin(bookInformation.getAgenAsalId());
                }
            });

            refreshingDataWithOrigin(bookInformation.getAgenAsalId());
        }
    }

    /**
     * Runs two requests in sequence: the city list first, and only if that succeeds, the agents
     * for originId. The spinner stops whether either request fails or both succeed, and a failed
     * agent request leaves the previous adapter in place.
     */
    private void refreshingDataWithOrigin(final int originId) {
        API.getListKota(new API.ResponseHandler<KotaResponse>() {
            @Override
            public void completion(final KotaResponse kotaResponse, boolean success, String errorMessage) {
                if (success) {
                    API.getAgenTurun(String.valueOf(originId), new API.ResponseHandler<AgenTurunResponse>() {
                        @Override
                        public void completion(AgenTurunResponse data, boolean success, String errorMessage) {
                            if (success) {
                                List<Kota> kotaList = kotaResponse.getKota();
                                final List<Kota> newKotaList = new ArrayList<>();

                                // Matches each agent to a city by id, keeping the order of the
                                // city list. Example: cities A(1), B(2), C(3) and agents in cities
                                // 3, 1, 3 give section A with one agent and section C with two,
                                // while B is dropped; the contains check stops C from being added
                                // twice.
                                for (Kota kota : kotaList) {
                                    for (AgenTurun agenTurun : data.getAgenTurunList()) {
                                        if (agenTurun.getKota() == kota.getId()) {
                                            kota.getAgenTuruns().add(agenTurun);

                                            if (!newKotaList.contains(kota)) {
                                                newKotaList.add(kota);
                                            }
                                        }
                                    }
                                }

                                // A new adapter replaces the old one on each load, and the click
                                // listener captures newKotaList so that section indices line up
                                // with the list the adapter shows.
                                recyclerView.setAdapter(new DestinationAdapter(newKotaList, new StickyHeaderItemClickListener() {
                                    @Override
                                    public void clickAtPosition(int section, int pos) {
                                        selectTujuanAt(section, pos, newKotaList);
                                    }
                                }));
                            }
                            refreshLayout.setRefreshing(false);
                        }
                    });
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The section index selects the city and pos selects the agent within it, matching how the
     * adapter lays out rows. The destination text is the city name and agent address on two lines;
     * it is stored as kotaTujuan, so reopening this screen shows it through onCreate.
     */
    private void selectTujuanAt(int section, int pos, List<Kota> kotaList) {
        final Kota kota = kotaList.get(section);
        final AgenTurun agenTurun = kota.getAgenTuruns().get(pos);
        String tujuan = kota.getNama() + "\n" + agenTurun.getAlamat();

        tujuanTextView.setText(tujuan);
        bookInformation.setAgenTujuanId(agenTurun.getId());
        bookInformation.setKotaTujuan(tujuan);
        bookInformation.setRute(agenTurun.getRute());

        // The result carries the same booking object, now holding the destination agent id, text
        // and route, under BOOKING_INFO.
        Intent intent = new Intent();
        intent.putExtra(BOOKING_INFO, bookInformation);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();
    }

    /**
     * Carries adapter clicks to the activity as a section and item pair.
     */
    private interface StickyHeaderItemClickListener {
        void clickAtPosition(int section, int pos);
    }

    /**
     * Each Kota is one section, headed by its city name, with its agents as items; the header and
     * row view holders are the ones OriginActivity uses.
     */
    private class DestinationAdapter extends SectioningAdapter {

        private List<Kota> kotaList;
        private StickyHeaderItemClickListener listener;

        DestinationAdapter(List<Kota> kotaList, StickyHeaderItemClickListener listener) {
            this.kotaList = kotaList;
            this.listener = listener;
        }

        @Override
        public int getNumberOfSections() {
            // A null list yields no sections, so nothing is drawn.
            return kotaList != null ? kotaList.size() : 0;
        }

        @Override
        public int getNumberOfItemsInSection(int sectionIndex) {
            return kotaList.get(sectionIndex).getAgenTuruns().size();
        }

        @Override
        public boolean doesSectionHaveHeader(int sectionIndex) {
            // Every city gets a header, which StickyHeaderLayoutManager pins while its section
            // scrolls.
            return true;
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
            final View view = getLayoutInflater().inflate(R.layout.origin_destination_header_row, parent, false);
            return new OriginActivity.OriginDestinationHeaderViewHolder(view);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
            final View view = getLayoutInflater().inflate(R.layout.origin_destination_row, parent, false);
            return new OriginActivity.OriginDestinationViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, final int sectionIndex, int headerUserType) {
            OriginActivity.OriginDestinationHeaderViewHolder vh = (OriginActivity.OriginDestinationHeaderViewHolder) viewHolder;
            final Kota kota = kotaList.get(sectionIndex);

            vh.titleTextView.setText(kota.getNama());
        }

        @Override
        public void onBindItemViewHolder(ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemUserType) {
            OriginActivity.OriginDestinationViewHolder vh = (OriginActivity.OriginDestinationViewHolder) viewHolder;
            final AgenTurun agenTurun = kotaList.get(sectionIndex).getAgenTuruns().get(itemIndex);

            vh.titleTextView.setText(agenTurun.getAgen());
            vh.detailTextView.setText(agenTurun.getAlamat());
            // The click listener is set again on every bind, so a recycled row reports the section
            // and item indices it is currently bound to.
            vh.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.clickAtPosition(sectionIndex, itemIndex);
                    }
                }
            });
        }
    }
}
