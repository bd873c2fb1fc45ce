/*
 * Sends every request through one shared OkHttp client and answers asynchronously, so no method
 * waits for the reply. The public methods build an address with url(path), add path segments or
 * query parameters, and hand a request to get or send; the payment page is the one reply fetched
 * raw. send enqueues the call, reads the body as one JSON object, takes its success and message
 * keys and maps the whole object onto the wanted class with Gson. deliver then posts the outcome
 * to the main looper.
 */
package com.privorio.satelku.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privorio.satelku.api.model.AgenNaikResponse;
import com.privorio.satelku.api.model.AgenTurunResponse;
import com.privorio.satelku.api.model.BookingRequest;
import com.privorio.satelku.api.model.BookingResponse;
import com.privorio.satelku.api.model.JadwalByAgenResponse;
import com.privorio.satelku.api.model.KotaResponse;
import com.privorio.satelku.api.model.ListBannerResponse;
import com.privorio.satelku.api.model.PaymentMethodResponse;
import com.privorio.satelku.api.model.SeatLayoutResponse;
import com.privorio.satelku.api.model.TiketDetailResponse;
import com.privorio.satelku.api.model.TiketHistoryResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls to the booking server. Every answer reaches its ResponseHandler on the main thread; a
 * reply with "success": false gives null data and the server's "message".
 */
public class API {

    /**
     * completion runs on the main thread. For the JSON calls, data is non-null only when success
     * is true. For the payment page, data is the copied body even for an error status.
     * errorMessage may carry the server's message on success too.
     */
    public interface ResponseHandler<T> {
        void completion(T data, boolean success, String errorMessage);
    }

    /**
     * The server's base address. It points at this machine; the system property satelku.server
     * sets another one.
     */
    static HttpUrl.Builder url(String path) {
        // The property is read on every call, so changing it redirects the next request.
        // addPathSegments splits the path on slashes, so a fixed path may span several segments.
        return HttpUrl.get(System.getProperty("satelku.server", "http://127.0.0.1:8080")).newBuilder().addPathSegments(path);
    }

    /**
     * One client serves every call, so all requests share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Content type of the booking POST body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static void getListBanner(Context context, ResponseHandler<ListBannerResponse> handler) {
        get(url("banner"), ListBannerResponse.class, handler);
    }

    /**
     * addPathSegment percent-encodes the code, so a slash in it stays inside one segment instead
     * of changing the path.
     */
    public static void cekTicketDetailWith(Context context, String bookingCode, ResponseHandler<TiketDetailResponse> handler) {
        get(url("tiket").addPathSegment(bookingCode), TiketDetailResponse.class, handler);
    }

    /** The bookings whose contact phone is kontak. */
    public static void getRiwayatTiket(String kontak, ResponseHandler<TiketHistoryResponse> handler) {
        get(url("tiket").addQueryParameter("kontak", kontak), TiketHistoryResponse.class, handler);
    }

    public static void getListKota(ResponseHandler<KotaResponse> handler) {
        get(url("kota"), KotaResponse.class, handler);
    }

    /** Boarding agents of the city kota; null gives every agent. */
    public static void getAgenNaik(String kota, ResponseHandler<AgenNaikResponse> handler) {
        // The kota parameter is added only for a non-null city; the other methods add their
        // parameters unconditionally.
        HttpUrl.Builder url = url("agen-naik");
        if (kota != null) {
            url.addQueryParameter("kota", kota);
        }
        get(url, AgenNaikResponse.class, handler);
    }

    /** Drop-off agents on the routes of the boarding agent agenNaik. */
    public static void getAgenTurun(String agenNaik, ResponseHandler<AgenTurunResponse> handler) {
        get(url("agen-turun").addQueryParameter("agenNaik", agenNaik), AgenTurunResponse.class, handler);
    }

    /** tanggal as yyyy-MM-dd; an empty penumpang asks for no number of free seats. */
    public static void getJadwalByAgenAndDateAndPenumpang(String agenAsal, String agenTujuan, String tanggal, String penumpang, ResponseHandler<JadwalByAgenResponse> handler) {
        get(url("jadwal").addQueryParameter("agenAsal", agenAsal).addQueryParameter("agenTujuan", agenTujuan)
                .addQueryParameter("tanggal", tanggal).addQueryParameter("penumpang", penumpang), JadwalByAgenResponse.class, handler);
    }

    public static void getSeatingLayoutWithJadwal(String jadwal, ResponseHandler<SeatLayoutResponse> handler) {
        get(url("kursi").addQueryParameter("jadwal", jadwal), SeatLayoutResponse.class, handler);
    }

    public static void getMetodePembayaran(Context context, ResponseHandler<PaymentMethodResponse> handler) {
        get(url("metode-pembayaran"), PaymentMethodResponse.class, handler);
    }

    public static void bookTicketWith(Context context, BookingRequest bookingRequest, ResponseHandler<BookingResponse> handler) {
        // Gson turns the whole request object into the JSON body. The reply goes through the same
        // success and message handling as the GETs.
        Request request = new Request.Builder().url(url("booking").build())
                .post(RequestBody.create(JSON, gson.toJson(bookingRequest))).build();
        send(request, BookingResponse.class, handler);
    }

    /** The payment page of the booking numbered bookingNo, as the server's HTML. */
    public static void getMetodePembayaranHTML(String bookingNo, Context context, final ResponseHandler<ResponseBody> handler) {
        Request request = new Request.Builder().url(url("pembayaran").addPathSegment(bookingNo).build()).build();
        // This is a raw enqueue instead of send, because the page is HTML and neither JSON parsing
        // nor the success key applies.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Passes the exception's own message, unlike send, which reports a fixed text.
                deliver(handler, null, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, so the handler can read its copy on the main thread.
                ResponseBody body = ResponseBody.create(response.body().contentType(), response.body().bytes());
                // Closing after bytes() frees the connection. The copied body stays readable
                // because it holds the bytes in memory.
                response.close();
                // success follows the HTTP status, and errorMessage is the status line's reason
                // text, not a JSON message from the server.
                deliver(handler, body, response.isSuccessful(), response.message());
            }
        });
    }

    private static <T> void get(HttpUrl.Builder url, Class<T> type, ResponseHandler<T> handler) {
        // A Request.Builder with no method set defaults to GET.
        send(new Request.Builder().url(url.build()).build(), type, handler);
    }

    private static <T> void send(Request request, final Class<T> type, final ResponseHandler<T> handler) {
        // Callbacks run on an OkHttp worker thread, so every outcome goes through deliver to reach
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure, timeout or cancellation reaches the handler with a fixed text
                // rather than the exception's message.
                deliver(handler, null, false, "Tidak dapat terhubung ke server");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body, and with it the connection, on every path.
                try (ResponseBody body = response.body()) {
                    // Non-JSON text throws from parseString, and a JSON array or primitive throws
                    // from getAsJsonObject. Both are RuntimeExceptions caught below.
                    JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                    // The HTTP status is not checked; only the body decides. A reply without the
                    // key, such as {"message":"x"}, counts as a failure with data null and message
                    // "x".
                    boolean success = json.has("success") && json.get("success").getAsBoolean();
                    String message = json.has("message") ? json.get("message").getAsString() : null;
                    // The model is mapped from the whole top-level object, so a key such as
                    // "banner" must sit beside success and message. A Gson mapping error is caught
                    // below as well.
                    deliver(handler, success ? gson.fromJson(json, type) : null, success, message);
                } catch (IOException | RuntimeException e) {
                    // Read errors, malformed JSON and mapping errors all end here with one fixed
                    // text.
                    deliver(handler, null, false, "Jawaban server tidak dapat dibaca");
                }
            }
        });
    }

    private static <T> void deliver(final ResponseHandler<T> handler, final T data, final boolean success, final String errorMessage) {
        // Posting to the main looper lets completion touch views. Each callback path calls deliver
        // once, so the handler gets one answer per request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.completion(data, success, errorMessage);
            }
        });
    }
}
