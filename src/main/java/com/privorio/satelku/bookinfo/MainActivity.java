/*
 * Home screen that builds one BookInformation step by step. Each row opens a picker activity with
 * the current booking, and onActivityResult copies back only the fields that picker owns, then
 * refreshes every row through setView. Picking an origin resets the booking, the destination and
 * schedule pickers require earlier choices, and search opens seat selection only when the booking
 * validates; a successful ticket result clears it. Separately, banners are fetched once and
 * rotated every ten seconds on a Timer, each image being downloaded with OkHttp and shown as a GIF
 * or bitmap; tapping the banner opens its link.
 */
package com.privorio.satelku.bookinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.Banner;
import com.privorio.satelku.api.model.ListBannerResponse;
import com.privorio.satelku.api.model.TiketDetailResponse;
import com.privorio.satelku.book.SeatActivity;
import com.privorio.satelku.book.WebViewActivity;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.PersonObject;
import com.privorio.satelku.other.Utility;
import com.privorio.satelku.profile.ProfileInformationActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {
    /**
     * Request codes passed to startActivityForResult. On return only GET_TICKET_REQUEST is
     * compared; the picker results are told apart by their extra keys instead.
     */
    final int GET_ORIGIN_REQUEST = 100, GET_DEST_REQUEST = 200, GET_DATE_REQUEST = 300, GET_SCHEDULE_REQUEST = 400, GET_PASSENGER_REQUEST = 500, GET_TICKET_REQUEST = 600;
    @BindView(R.id.asalTextView)
    TextView asalTextView;
    @BindView(R.id.tujuanTextView)
    TextView tujuanTextView;
    @BindView(R.id.tanggalBerangkatTextView)
    TextView tanggalBerangkatTextView;
    @BindView(R.id.jadwalBerangkatTextView)
    TextView jadwalBerangkatTextView;
    @BindView(R.id.penumpangTextView)
    TextView penumpangTextView;
    @BindView(R.id.gifImageView)
    GifImageView gifImageView;

    /**
     * The one booking edited across all pickers. Pickers receive it as an intent extra and return
     * it the same way, so their changes reach this object only through onActivityResult.
     */
    BookInformation bookInformation = new BookInformation();
    /**
     * Null until the first successful banner request, then read both by the timer thread and by
     * taps on the UI thread.
     */
    List<Banner> banners;
    // The index of the banner shown, set on the Timer's thread.
    volatile int shownBanner;
    /**
     * Created only once banners have arrived, and cancelled in onDestroy so the rotation stops
     * with the screen.
     */
    Timer bannerTimer;

    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The Realm instance is held for the activity's lifetime and closed in onDestroy.
        realm = Realm.getDefaultInstance();
        RealmResults<PersonObject> persons = realm.where(PersonObject.class).findAll();
        // With no stored person, the profile screen is opened on top of this one.
        if (persons.size() == 0) {
            startActivity(new Intent(MainActivity.this, ProfileInformationActivity.class));
        }

        setBanners();

        // Get token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is only logged here; it is not sent anywhere.
        if (refreshedToken != null) {
            Log.i("Main", "Refreshed token received");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate, and stops the banner rotation.
        realm.close();
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    @OnClick(R.id.settingImageButton)
    void goToSetting() {
        startActivity(new Intent(MainActivity.this, ProfileInformationActivity.class));
    }

    @OnClick(R.id.cekBookButton)
    void cekBooking() {
        BookingCheckDialog dialog = new BookingCheckDialog();
        dialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.cekHistoryButton)
    void cekHistory() {
        startActivity(new Intent(MainActivity.this, UserHistoryActivity.class));
    }

    @OnClick(R.id.asalLayout)
    void goToAsal() {
        Intent intent = new Intent(MainActivity.this, OriginActivity.class);
        intent.putExtra("originBookInfo", bookInformation);
        // The extra key must match the key OriginActivity returns, since onActivityResult picks
        // its branch by the key present.
        startActivityForResult(intent, GET_ORIGIN_REQUEST);
    }

    @OnClick(R.id.tujuanLayout)
    void goToTujuan() {
        // The destination list is loaded for the origin agent, so an origin must be chosen first;
        // otherwise an error dialog asks for it.
        if (bookInformation.getKotaAsal() != null && !bookInformation.getKotaAsal().equals("")) {
            Intent intent = new Intent(MainActivity.this, DestinationActivity.class);
            intent.putExtra("destinationBookInfo", bookInformation);
            startActivityForResult(intent, GET_DEST_REQUEST);
        } else {
            Utility.showDialog(MainActivity.this, "Error", "Mohon pilih asal terlebih dahulu", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.tanggalBerangkatLayout)
    void goToTanggalBerangkat() {
        Intent intent = new Intent(MainActivity.this, DateActivity.class);
        intent.putExtra("dateBookInfo", bookInformation);
        startActivityForResult(intent, GET_DATE_REQUEST);
    }

    @OnClick(R.id.jadwalBerangkatLayout)
    void goToJadwalBerangkat() {
        // The schedule needs origin, destination and date all non-null and non-empty.
        if ((bookInformation.getKotaAsal() != null && !bookInformation.getKotaAsal().equals("")) &&
                (bookInformation.getKotaTujuan() != null && !bookInformation.getKotaTujuan().equals("")) &&
                (bookInformation.getTanggalBerangkat() != null && !bookInformation.getTanggalBerangkat().equals(""))) {
            Intent intent = new Intent(MainActivity.this, ScheduleActivity.class);
            intent.putExtra("scheduleBookInfo", bookInformation);
            startActivityForResult(intent, GET_SCHEDULE_REQUEST);
        } else {
            Utility.showDialog(MainActivity.this, "Error", "Mohon pilih asal, tujuan, dan tanggal berangkat terlebih dahulu", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.penumpangLayout)
    void goToPenumpang() {
        Intent intent = new Intent(MainActivity.this, PassengerActivity.class);
        intent.putExtra("passengerBookInfo", bookInformation);
        startActivityForResult(intent, GET_PASSENGER_REQUEST);
    }

    @OnClick(R.id.searchTicketButton)
    void searchTicket() {
        // dataValid decides whether the booking is complete; a RESULT_OK from the seat screen
        // later resets the booking in onActivityResult.
        if (bookInformation.dataValid()) {
            Intent intent = new Intent(MainActivity.this, SeatActivity.class);
            intent.putExtra("bookInfo", bookInformation);
            startActivityForResult(intent, GET_TICKET_REQUEST);
        } else {
            Toast.makeText(MainActivity.this, "Mohon isi semua field terlebih dahulu", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.gifImageView)
    void onGifClicked() {
        // A tap opens the link of the banner currently displayed.
        if (banners != null && banners.size() > 0) {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            // shownBanner starts at 0 and is only ever given indices the timer has already
            // wrapped, so it stays within the list.
            intent.putExtra("url", banners.get(shownBanner).getLink());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The RESULT_OK that ends a booking comes without data; it is handled below.
        if (resultCode == RESULT_OK && data != null) {
            // The branches are tried in order and the first key present wins; each copies only the
            // fields its picker sets. An origin result resets the booking and then keeps only the
            // new origin agent id and city.
            if (data.getSerializableExtra("originBookInfo") != null) {
                BookInformation bookInfo = (BookInformation) data.getSerializableExtra("originBookInfo");

                bookInformation.reset();
                bookInformation.setAgenAsalId(bookInfo.getAgenAsalId());
                bookInformation.setKotaAsal(bookInfo.getKotaAsal());
            } else if (data.getSerializableExtra("destinationBookInfo") != null) {
                BookInformation bookInfo = (BookInformation) data.getSerializableExtra("destinationBookInfo");

                bookInformation.setAgenTujuanId(bookInfo.getAgenTujuanId());
                bookInformation.setKotaTujuan(bookInfo.getKotaTujuan());
                bookInformation.setRute(bookInfo.getRute());
            } else if (data.getSerializableExtra("dateBookInfo") != null) {
                BookInformation bookInfo = (BookInformation) data.getSerializableExtra("dateBookInfo");

                bookInformation.setTanggalBerangkat(bookInfo.getTanggalBerangkat());
                bookInformation.setCalendarBerangkat(bookInfo.getCalendarBerangkat());
            } else if (data.getSerializableExtra("scheduleBookInfo") != null) {
                BookInformation bookInfo = (BookInformation) data.getSerializableExtra("scheduleBookInfo");

                bookInformation.setJadwalBerangkat(bookInfo.getJadwalBerangkat());
                bookInformation.setJadwalId(bookInfo.getJadwalId());
                bookInformation.setTarif(bookInfo.getTarif());
            } else if (data.getSerializableExtra("passengerBookInfo") != null) {
                BookInformation bookInfo = (BookInformation) data.getSerializableExtra("passengerBookInfo");

                bookInformation.setPersonList(bookInfo.getPersonList());
                bookInformation.setPenumpang(bookInfo.getPenumpang());
            }

            // setView rereads every field, so all rows reflect the merged booking.
            setView();
        }

        // After a successful ticket flow the booking is cleared for a fresh one.
        if (requestCode == GET_TICKET_REQUEST && resultCode == RESULT_OK) {
            bookInformation.reset();
            setView();
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            TiketDetailResponse ticketDetail = (TiketDetailResponse) data.getSerializableExtra("ticketDetailResponse");
            Intent intent = new Intent(MainActivity.this, BookingCheckActivity.class);
            intent.putExtra("ticketDetail", ticketDetail);
            startActivity(intent);
        }
    }

    // region Banners

    void setBanners() {
        API.getListBanner(MainActivity.this, new API.ResponseHandler<ListBannerResponse>() {
            @Override
            public void completion(ListBannerResponse data, boolean success, String errorMessage) {
                // Rotation starts only when at least one banner arrived while this screen lives.
                if (success && !isDestroyed() && data.getBanner() != null && data.getBanner().size() > 0) {
                    banners = data.getBanner();
                    // The counter is a one-element array because the anonymous TimerTask cannot
                    // reassign a captured local. With three banners the order is 0, 1, 2, 0, and
                    // so on; the first runs at once and each later one follows 10000 ms after.
                    final int[] bannerIndex = {0};
                    bannerTimer = new Timer();
                    bannerTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            String type = null;
                            // The MIME type is guessed from the image URL's extension. An unknown
                            // extension leaves type null, which sends the image down the bitmap
                            // path.
                            String extension = MimeTypeMap.getFileExtensionFromUrl(banners.get(bannerIndex[0]).getImage());

                            if (extension != null) {
                                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            }

                            Banner banner = banners.get(bannerIndex[0]);
                            shownBanner = bannerIndex[0];
                            // The download is started from the timer thread, and its callback
                            // posts the result to the UI thread.
                            showBannerWithLink(banner.getImage(), type);

                            bannerIndex[0] = bannerIndex[0] + 1;
                            if (bannerIndex[0] == banners.size()) {
                                bannerIndex[0] = 0;
                            }
                        }
                    }, 0, 10000);
                }
            }
        });
    }

    /**
     * The download runs asynchronously, and only the view update is posted to the UI thread.
     */
    void showBannerWithLink(String link, final String mimeType) {
        // A new client is built for every banner download.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(link).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("request failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on OkHttp's callback thread before the bytes are posted
                // to the UI thread.
                final byte[] bytes = response.body().bytes();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only "image/gif" goes through GifDrawable. Everything else goes through
                        // BitmapFactory, which returns null for bytes it cannot decode and so
                        // leaves the view without an image.
                        if (mimeType != null && mimeType.equals("image/gif")) {
                            try {
                                GifDrawable gifFromBytes = new GifDrawable(bytes);
                                gifImageView.setImageDrawable(gifFromBytes);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            gifImageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    }
                });
            }
        });
    }

    // endregion

    void setView() {
        // Each row shows the stored value, or a prompt when the value is null or empty, so calling
        // this after reset puts every row back to its prompt.
        if (bookInformation.getKotaAsal() != null && !bookInformation.getKotaAsal().equals("")) {
            asalTextView.setText(bookInformation.getKotaAsal());
        } else {
            asalTextView.setText("Pilih Asal");
        }

        if (bookInformation.getKotaTujuan() != null && !bookInformation.getKotaTujuan().equals("")) {
            tujuanTextView.setText(bookInformation.getKotaTujuan());
        } else {
            tujuanTextView.setText("Pilih Tujuan");
        }

        if (bookInformation.getTanggalBerangkat() != null && !bookInformation.getTanggalBerangkat().equals("")) {
            tanggalBerangkatTextView.setText(bookInformation.getTanggalBerangkat());
        } else {
            tanggalBerangkatTextView.setText("Pilih Tanggal Berangkat");
        }

        if (bookInformation.getJadwalBerangkat() != null && !bookInformation.getJadwalBerangkat().equals("")) {
            jadwalBerangkatTextView.setText(bookInformation.getJadwalBerangkat());
        } else {
            jadwalBerangkatTextView.setText("Pilih Jadwal Berangkat");
        }

        if (bookInformation.getPenumpang() != null && !bookInformation.getPenumpang().equals("")) {
            penumpangTextView.setText(bookInformation.getPenumpang());
        } else {
            penumpangTextView.setText("Pilih Penumpang");
        }
    }
}
