/*
 * Lets the user pick one seat per passenger on a seat map downloaded as HTML for the booking's
 * schedule, against a 90-second countdown that closes the screen when it runs out.
 * seatMapFromHtmlString flattens the HTML table into a map keyed by row and column, which
 * setupLayoutWithHTMLString turns into the seats list shown by SeatAdapter in a grid. Taps toggle
 * Seat.chosen and setupView redraws; okClicked stores the chosen seats on the BookInformation and
 * opens PaymentInfoActivity. A RESULT_OK back is passed to the caller, while any other result
 * restarts the countdown where it stopped.
 */
package com.privorio.satelku.book;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.SeatLayoutResponse;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SeatActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.priceTextView) TextView priceTextView;
    @BindView(R.id.bottomLayout) FrameLayout bottomLayout;
    @BindView(R.id.totalPriceTextView) TextView totalPriceTextView;
    @BindView(R.id.barTimer) ProgressBar barTimer;
    @BindView(R.id.timerTextView) TextView textTimer;

    public static final String BOOK_INFO = "bookInfo";
    private CountDownTimer countDownTimer;

    private enum SeatType{
        Driver,
        PassengerAvailable,
        PassengerNotAvailable,
        Empty;

        /**
         * Maps a class string to a type: "supir" and "available" match exactly, the empty string
         * gives Empty, and anything else gives PassengerNotAvailable. The argument must not be
         * null, since switching on a null String throws NullPointerException.
         */
        static SeatType getWithType(String type){
            SeatType result;
            switch (type){
                case "supir":result =  Driver; break;
                case "available":result =  PassengerAvailable; break;
                case "":result =  Empty; break;
                default:result =  PassengerNotAvailable; break;
            }
            return result;
        }

        /**
         * Maps back to a class string, but PassengerNotAvailable and Empty both give "", so the
         * adapter shows an empty label for both.
         */
        @Override
        public String toString() {
            String name;
            switch (this){
                case Driver: name = "supir"; break;
                case PassengerAvailable: name = "available"; break;
                case PassengerNotAvailable: name = ""; break;
                case Empty: name = "";break;
                default: name = super.toString(); break;
            }
            return name;
        }
    }

    /**
     * One grid cell. chosen flips on taps, canBeChoosen is false only for placeholders built from
     * blank or missing table cells, and available comes from the third field of the map value.
     */
    private class Seat{
        boolean chosen = false;
        boolean canBeChoosen = true;

        SeatType tipe;
        boolean available;
        String number;

        Seat(SeatType tipe,String number, boolean available){
            this.tipe = tipe;
            this.available = available;
            this.number = number;
        }
    }

    private List<Seat> seats = new ArrayList<>();
    private BookInformation bookInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        bookInformation = (BookInformation) getIntent().getSerializableExtra(BOOK_INFO);
        // The timer views show a full 90 before the layout arrives; the countdown itself starts
        // only once the layout has loaded, so a failed load leaves them at 90 with no timer
        // running.
        barTimer.setProgress(90);
        textTimer.setText("" + 90);
        if (bookInformation != null){
            refreshLayout.setRefreshing(true);
            // Pulling only stops the spinner; the seat layout is not fetched again.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshLayout.setRefreshing(false);
                }
            });

            API.getSeatingLayoutWithJadwal("" + bookInformation.getJadwalId()
            ,new API.ResponseHandler<SeatLayoutResponse>(){

                    @Override
                    public void completion(SeatLayoutResponse data, boolean success, String errorMessage) {
                        if (success){
                            startTimer(90);
                            setupLayoutWithHTMLString(data.getSeatLayout().getHtml());
                        } else {
                            Toast.makeText(SeatActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        }

                        refreshLayout.setRefreshing(false);
                    }
                });
        }

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this
                ,recyclerView
                ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Seat seat = seats.get(position);

                // At the passenger limit only new picks are refused; a chosen seat can still be
                // unchosen. With two passengers and two seats chosen, tapping a third seat shows
                // the toast, tapping a chosen one frees it.
                if (!seat.chosen && getChosenSeatCount() == bookInformation.getPersonList().size()){
                    Toast.makeText(SeatActivity.this, "Jumlah kursi telah sesuai dengan jumlah penumpang", Toast.LENGTH_SHORT).show();
                } else if (seat.available && seat.canBeChoosen){
                    seat.chosen = !seat.chosen;
                }

                setupView();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        setupView();
    }

    @OnClick(R.id.okButton)
    void okClicked(){
        String seats = "";
        int seatCount = 0;
        for (Seat seat : this.seats){
            if (seat.chosen){
                // Every number gets a trailing comma, so seats 3 and 4 give "3,4,", in the same
                // order as the grid.
                seats += seat.number + ",";
                seatCount++;
            }
        }

        if (seatCount == 0){
            Toast.makeText(this, "Mohon pilih kursi untuk penumpang terlebih dahulu", Toast.LENGTH_SHORT).show();
        } else if (seatCount != bookInformation.getPersonList().size()){
            Toast.makeText(this, "Mohon pilih kursi untuk semua penumpang", Toast.LENGTH_SHORT).show();
        } else {
            bookInformation.setSeatNumbers(seats);

            Intent i = new Intent(SeatActivity.this,PaymentInfoActivity.class);
            i.putExtra("bookingInfo",bookInformation);

            // The time left is held while the payment screens are open, and goes on when they
            // are left without a booking.
            countDownTimer.cancel();
            startActivityForResult(i,0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A completed booking is handed up to the caller and this screen closes; any other result,
        // including back, restarts the countdown from the last whole second shown on barTimer.
        if (resultCode == RESULT_OK){
            setResult(resultCode);

            finish();
        } else {
            startTimer(barTimer.getProgress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the layout never loaded. Cancelling stops ticks and onFinish from running
        // after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.backButton)
    void backClicked(){
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    class SeatViewHolder extends RecyclerView.ViewHolder{
        ImageView seatImageView, chosenImageView;
        TextView seatTextView;

        SeatViewHolder(View itemView){
            super(itemView);

            this.seatImageView = itemView.findViewById(R.id.seatImageView);
            this.seatTextView = itemView.findViewById(R.id.seatTextView);
            this.chosenImageView = itemView.findViewById(R.id.chosenImageView);
        }
    }

    /**
     * Counts down second times 1000 ms with a tick every 500 ms; each tick writes the whole
     * seconds left, so 7600 ms left shows 7 and "07". When time runs out the screen finishes
     * without a result, so the caller sees RESULT_CANCELED.
     */
    private void startTimer(int second){
        countDownTimer = new CountDownTimer(second * 1000,500){
            @Override
            public void onTick(long leftTimeInMilliseconds) {
                long second = leftTimeInMilliseconds / 1000;

                barTimer.setProgress((int) second);
                textTimer.setText(String.format("%02d",second));
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    private int getChosenSeatCount(){
        int seatChosen = 0;

        for (Seat seat : seats){
            if (seat.chosen){
                seatChosen++;
            }
        }

        return seatChosen;
    }

    /**
     * The bottom bar appears only with at least one chosen seat; the total is the tariff times
     * that count, so a tariff of 50000 with two seats shows "Total: Rp. 100000". The adapter check
     * covers the first call from onCreate.
     */
    private void setupView(){
        int seatChosen = getChosenSeatCount();

        bottomLayout.setVisibility(seatChosen > 0 ? View.VISIBLE : View.GONE);
        priceTextView.setText("Harga Kursi Rp. " + bookInformation.getTarif());
        totalPriceTextView.setText("Total: Rp. " + (bookInformation.getTarif() * seatChosen));

        if (recyclerView.getAdapter() != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Each tr is a row and each td in it a column, keyed "row col". A td holding a seat element
     * gets "class id flag", class lowercased and flag 1 only for "available": <seat
     * class="Available" id="5"> at row 1, column 2 gives "1 2" → "available 5 1". Other tds get
     * "". maxColumn and maxRow hold the widest row's td count and the tr count.
     */
    private HashMap<String,String> seatMapFromHtmlString(String htmlString){
        org.jsoup.nodes.Document document = Jsoup.parse(htmlString);
        Elements elements = document.getElementsByTag("tr");

        int numberOfRow = elements.size();
        int maxColumn = 0;

        HashMap<String,String> seat = new HashMap<>();
        int curRow = 0;
        for (Element e : elements){
            Elements tds = e.getElementsByTag("td");

            if (tds.size() > maxColumn)

                maxColumn = tds.size();

            int curCol = 0;
            for (Element td : tds){
                Element seatEl = td.getElementsByTag("seat").first();

                if (seatEl != null){
                    boolean available = seatEl.attr("class").toLowerCase().equals("available");
                    String seatType = seatEl.attr("class").toLowerCase();
                    String seatNum = seatEl.id();

                    seat.put("" + curRow + " " + curCol, "" + seatType + " " + seatNum + " " + (available ? "1" : "0"));
                } else {
                    seat.put("" + curRow + " " + curCol, "");
                }

                curCol++;
            }

            curRow++;
        }
        seat.put("maxColumn", "" + maxColumn);
        seat.put("maxRow", "" + numberOfRow);

        return seat;
    }

    private void setupLayoutWithHTMLString(String htmlString){
        HashMap<String,String> mapSeat = seatMapFromHtmlString(htmlString);

        int maxColumn = Integer.parseInt(mapSeat.get("maxColumn"));
        int numberOfRow = Integer.parseInt(mapSeat.get("maxRow"));

        seats = new ArrayList<>();
        // rows are walked in reverse so the grid columns follow the table rows
        for (int c = 0; c < maxColumn; c++){
            for (int r = numberOfRow - 1; r >= 0; r--){
                // Cells past the end of a shorter row have no key and come back null, handled like
                // a blank cell.
                String seatStr = mapSeat.get(r + " " + c);

                if (seatStr == null || seatStr.equals("")){
                    // empty cell kept as a placeholder that cannot be chosen
                    Seat newSeat = new Seat(SeatType.getWithType(""),"",false);
                    newSeat.canBeChoosen = false;

                    seats.add(newSeat);
                } else {
                    // Split on spaces into class, number and flag, so the number taken is the id
                    // up to its first space.
                    Seat seat = new Seat(SeatType.getWithType(seatStr.split(" ")[0]),seatStr.split(" ")[1],seatStr.split(" ")[2].equals("1"));
                    seats.add(seat);
                }
            }
        }

        // The span count is the number of table rows, so each grid row holds one table column read
        // from the last tr up to the first: with 3 tr and 4 columns the grid is 4 rows of 3, the
        // first being "2 0", "1 0", "0 0". With no tr the span count is 0, which GridLayoutManager
        // rejects.
        GridLayoutManager layoutManager = new GridLayoutManager(this,numberOfRow);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SeatAdapter());
    }

    private class SeatAdapter extends RecyclerView.Adapter<SeatViewHolder>{
        @Override
        public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SeatActivity.this)
                    .inflate(R.layout.seat_layout,parent,false);

            return new SeatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SeatViewHolder holder, int position) {
            Seat seat = seats.get(position);

            if (seat.tipe == SeatType.Empty || seat.tipe == SeatType.PassengerNotAvailable){
                holder.seatTextView.setText(seat.tipe.toString());
                holder.seatImageView.setImageBitmap(null);
                holder.chosenImageView.setImageBitmap(null);

                // An unavailable passenger seat has type string "" and available false, so it
                // shows the plain seat image with the x mark and no number.
                if (seat.tipe == SeatType.PassengerNotAvailable){
                    String type = seat.tipe.toString();
                    boolean available = seat.available;
                    boolean chosen = seat.chosen;

                    if (type.toLowerCase().equals("supir")){
                        holder.seatImageView.setImageResource(R.drawable.driver_seat);
                    } else {
                        holder.seatImageView.setImageResource(R.drawable.empty_seat);
                    }

                    if (!available){
                        holder.chosenImageView.setImageResource(R.drawable.x);
                    } else if (chosen){
                        holder.chosenImageView.setImageResource(R.drawable.check);
                    } else {
                        holder.chosenImageView.setImageBitmap(null);
                    }
                }
            } else {
                String type = seat.tipe.toString();
                String number = seat.number;
                boolean available = seat.available;
                boolean chosen = seat.chosen;

                // Drivers get the driver image and, being unavailable, the x mark; open seats show
                // a check when chosen and no mark otherwise.
                if (type.toLowerCase().equals("supir")){
                    holder.seatImageView.setImageResource(R.drawable.driver_seat);
                } else {
                    holder.seatImageView.setImageResource(R.drawable.empty_seat);
                }

                if (!available){
                    holder.chosenImageView.setImageResource(R.drawable.x);
                } else if (chosen){
                    holder.chosenImageView.setImageResource(R.drawable.check);
                } else {
                    holder.chosenImageView.setImageBitmap(null);
                }

                holder.seatTextView.setText(number.toLowerCase().equals("supir")?"":number);
            }
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }
    }
}
