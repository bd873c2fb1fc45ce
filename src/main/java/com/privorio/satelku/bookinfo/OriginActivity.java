/*
 * Shows cities as sticky section headers with their boarding agents as rows, lets the user pick
 * one agent, and returns the updated BookInformation to the caller. onCreate reads the
 * BookInformation from the BOOKING_INFO extra and starts the load. The load runs two chained API
 * requests, a city list and then an agent list, and files each agent under the city whose id
 * equals its kota value. A new OriginAdapter is built from that result. A row tap passes its
 * section and row back through StickyHeaderItemClickListener. That handler writes the city name
 * plus agent address and the agent id into the BookInformation, sets it as an OK result and
 * finishes.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.AgenNaik;
import com.privorio.satelku.api.model.AgenNaikResponse;
import com.privorio.satelku.api.model.Kota;
import com.privorio.satelku.api.model.KotaResponse;
import com.privorio.satelku.other.BookInformation;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class OriginActivity extends AppCompatActivity {
    /**
     * Key used both to read the incoming BookInformation and to return the updated one, so caller
     * and this screen must use the same constant.
     */
    public static final String BOOKING_INFO = "originBookInfo";
    @BindView(R.id.asalTextView)
    TextView asalTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BookInformation bookInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_origin);
        ButterKnife.bind(this);
        bookInformation = (BookInformation) getIntent().getSerializableExtra(
                BOOKING_INFO);

        // The layout's default text stays unless a non-empty origin was already chosen earlier.
        if (bookInformation.getKotaAsal() != null && !bookInformation.getKotaAsal().equals("")) {
            asalTextView.setText(bookInformation.getKotaAsal());
        }
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshingData();
            }
        });
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // the first load is started explicitly on the next line.
        refreshLayout.setRefreshing(true);
        refreshingData();
    }

    private void refreshingData() {
        refreshingDataAsal();
    }

    private void refreshingDataAsal() {
        // The agent request starts only after the city list succeeds, because agents are filed
        // into that list's Kota objects.
        API.getListKota(new API.ResponseHandler<KotaResponse>() {
            @Override
            public void completion(final KotaResponse kotaResponse, boolean success, String errorMessage) {
                if (success) {
                    API.getAgenNaik(null, new API.ResponseHandler<AgenNaikResponse>() {
                        @Override
                        public void completion(AgenNaikResponse agenNaikResponse, boolean success, String errorMessage) {
                            if (success) {
                                final List<Kota> kotaList = kotaResponse.getKota();
                                for (Kota kota : kotaList) {
                                    for (AgenNaik agenNaik : agenNaikResponse.getAgenNaiks()) {
                                        // Example: an agent with kota 3 is added to the city whose
                                        // id is 3; an agent whose kota matches no city appears
                                        // nowhere, and a city with no agents gets an empty
                                        // section.
                                        if (agenNaik.getKota() == kota.getId()) {
                                            kota.getAgenNaiks().add(agenNaik);
                                        }
                                    }
                                }
                                // Every branch, success or either failure, turns the spinner off.
                                refreshLayout.setRefreshing(false);
                                // A fresh adapter is set on each successful refresh, so the click
                                // handler below always indexes the same kotaList the adapter
                                // shows.
                                recyclerView.setAdapter(new OriginAdapter(kotaList, new StickyHeaderItemClickListener() {
                                    @Override
                                    public void clickAtPosition(int section, int pos) {
                                        Intent intent = new Intent();
                                        Kota kota = kotaList.get(section);
                                        AgenNaik agenNaik = kota.getAgenNaiks().get(pos);
                                        // Example: city "X" with agent address "Jl. Y 1" gives the
                                        // two-line text "X\nJl. Y 1", used both on screen and as
                                        // the stored origin.
                                        String asal = kota.getNama()+"\n"+agenNaik.getAlamat();
                                        asalTextView.setText(asal);
                                        bookInformation.setKotaAsal(asal);
                                        bookInformation.setAgenAsalId(agenNaik.getId());
                                        intent.putExtra(BOOKING_INFO, bookInformation);
                                        // The result must be set before finishing so the caller
                                        // receives the modified BookInformation.
                                        setResult(RESULT_OK, intent);
                                        supportFinishAfterTransition();
                                    }
                                }));
                            } else {
                                // On failure only the spinner stops; the list keeps whatever
                                // adapter it already had, or stays empty on first load.
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    });
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * section is the city index and pos the agent index within that city's list.
     */
    private interface StickyHeaderItemClickListener {
        void clickAtPosition(int section, int pos);
    }

    /**
     * One section per city, each with a header holding the city name and one row per agent filed
     * under it.
     */
    private class OriginAdapter extends SectioningAdapter {
        private List<Kota> kotaList;
        private StickyHeaderItemClickListener listener;

        OriginAdapter(List<Kota> kotaList, StickyHeaderItemClickListener listener) {
            this.kotaList = kotaList;
            this.listener = listener;
        }

        @Override
        public int getNumberOfSections() {
            // A null list yields no sections, so the per-section methods below are never reached
            // with it.
            return kotaList != null ? kotaList.size() : 0;
        }

        @Override
        public int getNumberOfItemsInSection(int sectionIndex) {
            // Needs each city's agent list to be non-null, which the filing loop above also relies
            // on.
            return kotaList.get(sectionIndex).getAgenNaiks().size();
        }

        @Override
        public boolean doesSectionHaveHeader(int sectionIndex) {
            return true;
        }

        @Override
        public OriginDestinationHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
            View itemView = getLayoutInflater().inflate(R.layout.origin_destination_header_row, parent, false);
            return new OriginDestinationHeaderViewHolder(itemView);
        }

        @Override
        public OriginDestinationViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
            View itemView = getLayoutInflater().inflate(R.layout.origin_destination_row, parent, false);
            return new OriginDestinationViewHolder(itemView);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, final int sectionIndex, int headerUserType) {
            OriginDestinationHeaderViewHolder vh = (OriginDestinationHeaderViewHolder) viewHolder;
            final Kota kota = kotaList.get(sectionIndex);
            vh.titleTextView.setText(kota.getNama());
        }

        @Override
        public void onBindItemViewHolder(ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemUserType) {
            OriginDestinationViewHolder vh = (OriginDestinationViewHolder) viewHolder;
            AgenNaik agenNaik = kotaList.get(sectionIndex).getAgenNaiks().get(itemIndex);
            vh.titleTextView.setText(agenNaik.getAgen());
            vh.detailTextView.setText(agenNaik.getAlamat());
            // The listener is replaced on every bind, so a recycled row always reports the section
            // and item it currently shows.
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

    /**
     * Finds the title and parent views once per header view so binding only sets text.
     */
    public static class OriginDestinationHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView titleTextView;
        LinearLayout parentLayout;

        public OriginDestinationHeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            parentLayout = itemView.findViewById(R.id.parent);
        }
    }

    /**
     * Row holder for one agent; parentLayout is the tap target that reports the row's position.
     */
    public static class OriginDestinationViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView titleTextView;
        TextView detailTextView;
        LinearLayout parentLayout;

        public OriginDestinationViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            detailTextView = itemView.findViewById(R.id.detailTextView);
            parentLayout = itemView.findViewById(R.id.parent);
        }
    }
}
