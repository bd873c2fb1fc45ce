/*
 * Stand-in for the app's booking server, which can't be had: a small working replacement on
 * 127.0.0.1 that answers every call of com.privorio.satelku.api.API from data.json beside it
 * (cities, agents, routes, schedules with their seat maps, payment methods, banners) and from the
 * bookings made while it runs. Start: BookingServer [port] (8080 when none is given).
 */
package bookingserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookingServer {

    static class Kota { int id; String nama; }
    static class Rute { int id; String nama; }
    static class AgenNaik { int id; String agen; int kota; String alamat; String nomorTelepon; List<Integer> rute; }
    static class AgenTurun { int id; String agen; int kota; String alamat; String nomorTelepon; int rute; }
    static class Jadwal { int id; int rute; String jam; int durasi; int tarif; String tipeBus; }
    static class Metode { String kode; String nama; String tujuan; }
    static class Banner { String gambar; String judul; }
    static class Data {
        List<Kota> kota; List<Rute> rute; List<AgenNaik> agenNaik; List<AgenTurun> agenTurun;
        Map<String, List<List<String>>> denah; List<Jadwal> jadwal; List<Metode> metodePembayaran;
        List<Banner> banner; int batasBayarMenit;
    }

    /** One departure: a schedule of data.json on one day. */
    static class Trip {
        final Jadwal jadwal;
        final LocalDateTime berangkat;

        Trip(Jadwal jadwal, LocalDate tanggal) {
            this.jadwal = jadwal;
            this.berangkat = tanggal.atTime(LocalTime.parse(jadwal.jam));
        }

        /** The id the app sends back: the schedule and the day in one number. */
        int id() {
            return jadwal.id * 100000 + (int) berangkat.toLocalDate().toEpochDay();
        }
    }

    static class Booking {
        String no, bookingCode, kontak, nama;
        Trip trip;
        AgenNaik naik;
        AgenTurun turun;
        List<Integer> kursi;
        int tarif;
        Metode metode;
        LocalDateTime batasBayar;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path folder;
    private final Data data;
    private final List<Booking> bookings = new ArrayList<>();
    private HttpServer server;

    public BookingServer(Path folder) throws IOException {
        this.folder = folder;
        try (Reader reader = Files.newBufferedReader(folder.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
    }

    public static void main(String[] args) throws IOException {
        BookingServer server = new BookingServer(Paths.get("stubs/server"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Booking server on http://127.0.0.1:" + server.port());
    }

    /** Starts on 127.0.0.1 at port; 0 takes a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals("/kota")) {
                json(exchange, 200, ok("kota", data.kota));
            } else if (path.equals("/agen-naik")) {
                List<AgenNaik> agents = new ArrayList<>();
                for (AgenNaik agen : data.agenNaik) {
                    if (!query.containsKey("kota") || query.get("kota").equals(String.valueOf(agen.kota))) {
                        agents.add(agen);
                    }
                }
                json(exchange, 200, ok("agenNaik", agents));
            } else if (path.equals("/agen-turun")) {
                json(exchange, 200, ok("agenTurun", agenTurun(agenNaik(query.get("agenNaik")))));
            } else if (path.equals("/jadwal")) {
                json(exchange, 200, ok("jadwal", jadwal(query)));
            } else if (path.equals("/kursi")) {
                Trip trip = trip(query.get("jadwal"));
                Map<String, Object> seating = new LinkedHashMap<>();
                seating.put("html", seatTable(trip));
                Map<String, Object> reply = ok("seating", seating);
                reply.put("tipeBus", trip.jadwal.tipeBus);
                json(exchange, 200, reply);
            } else if (path.equals("/metode-pembayaran")) {
                json(exchange, 200, ok("metodePembayaran", data.metodePembayaran));
            } else if (path.equals("/booking") && exchange.getRequestMethod().equals("POST")) {
                JsonObject request;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    request = GSON.fromJson(reader, JsonObject.class);
                }
                json(exchange, 200, ok("tiket", bookingTiket(book(request))));
            } else if (path.startsWith("/tiket/")) {
                json(exchange, 200, ok("tiket", tiketDetail(bookingWithCode(path.substring("/tiket/".length())))));
            } else if (path.equals("/tiket")) {
                List<Object> history = new ArrayList<>();
                for (Booking booking : bookings) {
                    if (booking.kontak.equals(query.get("kontak"))) {
                        history.add(map("tiket", tiketDetail(booking)));
                    }
                }
                json(exchange, 200, ok("history", history));
            } else if (path.startsWith("/pembayaran/")) {
                send(exchange, 200, "text/html; charset=utf-8", paymentPage(bookingWithNo(path.substring("/pembayaran/".length()))));
            } else if (path.equals("/banner")) {
                List<Object> banners = new ArrayList<>();
                for (int i = 0; i < data.banner.size(); i++) {
                    banners.add(map("image", base + "/banner/" + data.banner.get(i).gambar, "link", base + "/promo/" + (i + 1)));
                }
                json(exchange, 200, ok("banner", banners));
            } else if (path.startsWith("/banner/")) {
                for (Banner banner : data.banner) {
                    if (path.equals("/banner/" + banner.gambar)) {
                        send(exchange, 200, "image/png", Files.readAllBytes(folder.resolve("banner").resolve(banner.gambar)));
                        return;
                    }
                }
                throw new Failure(404, "Gambar tidak ditemukan");
            } else if (path.startsWith("/promo/")) {
                Banner banner = data.banner.get(number(path.substring("/promo/".length()), 1, data.banner.size(), "Promo tidak ditemukan") - 1);
                send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + escape(banner.judul) + "</h1></body></html>");
            } else {
                throw new Failure(404, "Alamat tidak dikenal");
            }
        } catch (Failure failure) {
            json(exchange, failure.status, map("success", false, "message", failure.getMessage()));
        } catch (RuntimeException e) {
            json(exchange, 500, map("success", false, "message", "Kesalahan server: " + e));
        }
    }

    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private AgenNaik agenNaik(String id) {
        for (AgenNaik agen : data.agenNaik) {
            if (String.valueOf(agen.id).equals(id)) {
                return agen;
            }
        }
        throw new Failure(404, "Agen asal tidak ditemukan");
    }

    private AgenTurun agenTurun(String id) {
        for (AgenTurun agen : data.agenTurun) {
            if (String.valueOf(agen.id).equals(id)) {
                return agen;
            }
        }
        throw new Failure(404, "Agen tujuan tidak ditemukan");
    }

    /** The drop-off agents on the routes of a boarding agent. */
    private List<Object> agenTurun(AgenNaik naik) {
        List<Object> agents = new ArrayList<>();
        for (AgenTurun agen : data.agenTurun) {
            if (naik.rute.contains(agen.rute)) {
                agents.add(map("id", agen.id, "agen", agen.agen, "rute", agen.rute, "namaRute", rute(agen.rute).nama,
                        "kota", agen.kota, "namaKota", kota(agen.kota).nama, "alamat", agen.alamat, "nomorTelepon", agen.nomorTelepon));
            }
        }
        return agents;
    }

    private Rute rute(int id) {
        for (Rute rute : data.rute) {
            if (rute.id == id) {
                return rute;
            }
        }
        throw new Failure(404, "Rute tidak ditemukan");
    }

    private Kota kota(int id) {
        for (Kota kota : data.kota) {
            if (kota.id == id) {
                return kota;
            }
        }
        throw new Failure(404, "Kota tidak ditemukan");
    }

    /** The schedules from a boarding to a drop-off agent on a date, with their free seats. */
    private List<Object> jadwal(Map<String, String> query) {
        AgenNaik naik = agenNaik(query.get("agenAsal"));
        AgenTurun turun = agenTurun(query.get("agenTujuan"));
        LocalDate tanggal;
        try {
            tanggal = LocalDate.parse(String.valueOf(query.get("tanggal")));
        } catch (RuntimeException e) {
            throw new Failure(400, "Tanggal tidak valid");
        }
        String penumpang = query.get("penumpang");
        int needed = penumpang == null || penumpang.isEmpty() ? 0 : number(penumpang, 1, Integer.MAX_VALUE, "Jumlah penumpang tidak valid");
        List<Object> schedules = new ArrayList<>();
        for (Jadwal jadwal : data.jadwal) {
            if (jadwal.rute != turun.rute || !naik.rute.contains(jadwal.rute)) {
                continue;
            }
            Trip trip = new Trip(jadwal, tanggal);
            int free = seats(jadwal).size() - taken(trip).size();
            if (free >= needed) {
                String berangkat = TIME.format(trip.berangkat), sampai = TIME.format(trip.berangkat.plusMinutes(jadwal.durasi));
                schedules.add(map("id", trip.id(), "jadwal", rute(jadwal.rute).nama, "waktuBerangkat", berangkat,
                        "waktuSampai", sampai, "waktuNaik", berangkat, "waktuTurun", sampai, "tarif", jadwal.tarif,
                        "jumlahKursiKosong", free, "tipeBus", jadwal.tipeBus));
            }
        }
        return schedules;
    }

    private Trip trip(String id) {
        int number = number(id, 0, Integer.MAX_VALUE, "Jadwal tidak ditemukan");
        for (Jadwal jadwal : data.jadwal) {
            if (jadwal.id == number / 100000) {
                return new Trip(jadwal, LocalDate.ofEpochDay(number % 100000));
            }
        }
        throw new Failure(404, "Jadwal tidak ditemukan");
    }

    /** The seat numbers of a schedule's bus, from its seat map. */
    private List<Integer> seats(Jadwal jadwal) {
        List<Integer> seats = new ArrayList<>();
        for (List<String> row : data.denah.get(jadwal.tipeBus)) {
            for (String cell : row) {
                if (cell.matches("\\d+")) {
                    seats.add(Integer.parseInt(cell));
                }
            }
        }
        return seats;
    }

    private List<Integer> taken(Trip trip) {
        List<Integer> taken = new ArrayList<>();
        for (Booking booking : bookings) {
            if (booking.trip.id() == trip.id()) {
                taken.addAll(booking.kursi);
            }
        }
        return taken;
    }

    /** The seat map as a table: the driver, free seats and taken ones. */
    private String seatTable(Trip trip) {
        List<Integer> taken = taken(trip);
        StringBuilder html = new StringBuilder("<table>");
        for (List<String> row : data.denah.get(trip.jadwal.tipeBus)) {
            html.append("<tr>");
            for (String cell : row) {
                html.append("<td>");
                if (cell.equals("supir")) {
                    html.append("<seat class=\"supir\" id=\"supir\"></seat>");
                } else if (!cell.isEmpty()) {
                    String state = taken.contains(Integer.parseInt(cell)) ? "booked" : "available";
                    html.append("<seat class=\"").append(state).append("\" id=\"").append(cell).append("\"></seat>");
                }
                html.append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table>").toString();
    }

    /** Checks a booking request, takes its seats and keeps the booking. */
    private Booking book(JsonObject request) {
        Booking booking = new Booking();
        booking.trip = trip(field(request, "jadwal"));
        booking.naik = agenNaik(field(request, "agenAsal"));
        booking.turun = agenTurun(field(request, "agenTujuan"));
        if (booking.turun.rute != booking.trip.jadwal.rute || !booking.naik.rute.contains(booking.trip.jadwal.rute)) {
            throw new Failure(400, "Agen tidak melayani jadwal ini");
        }
        for (Metode metode : data.metodePembayaran) {
            if (metode.kode.equals(field(request, "metodePembayaran"))) {
                booking.metode = metode;
            }
        }
        if (booking.metode == null) {
            throw new Failure(400, "Metode pembayaran tidak dikenal");
        }
        booking.kontak = field(request, "kontakPenumpang");
        booking.nama = field(request, "namaPenumpang");
        if (booking.kontak.isEmpty()) {
            throw new Failure(400, "Kontak penumpang harus diisi");
        }
        List<Integer> seats = seats(booking.trip.jadwal), taken = taken(booking.trip);
        booking.kursi = new ArrayList<>();
        for (String seat : field(request, "nomorKursi").split(",")) {
            if (seat.trim().isEmpty()) {
                continue;
            }
            int number = number(seat.trim(), 1, Integer.MAX_VALUE, "Nomor kursi tidak valid");
            if (!seats.contains(number)) {
                throw new Failure(400, "Kursi " + number + " tidak ada");
            }
            if (taken.contains(number) || booking.kursi.contains(number)) {
                throw new Failure(409, "Kursi " + number + " sudah dipesan");
            }
            booking.kursi.add(number);
        }
        if (booking.kursi.isEmpty() || booking.kursi.size() != number(field(request, "jumlahPenumpang"), 1, Integer.MAX_VALUE, "Jumlah penumpang tidak valid")) {
            throw new Failure(400, "Jumlah kursi tidak sesuai dengan jumlah penumpang");
        }
        booking.tarif = booking.trip.jadwal.tarif * booking.kursi.size();
        booking.batasBayar = LocalDateTime.now().plusMinutes(data.batasBayarMenit).withSecond(0).withNano(0);
        booking.no = String.valueOf(1001 + bookings.size());
        do {
            booking.bookingCode = code();
        } while (find(booking.bookingCode, null) != null);
        bookings.add(booking);
        return booking;
    }

    private static String code() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return code.toString();
    }

    private Booking find(String code, String no) {
        for (Booking booking : bookings) {
            if (booking.bookingCode.equalsIgnoreCase(String.valueOf(code)) || booking.no.equals(no)) {
                return booking;
            }
        }
        return null;
    }

    private Booking bookingWithCode(String code) {
        Booking booking = find(code.trim(), null);
        if (booking == null) {
            throw new Failure(404, "Kode booking " + code + " tidak ditemukan");
        }
        return booking;
    }

    private Booking bookingWithNo(String no) {
        Booking booking = find(null, no);
        if (booking == null) {
            throw new Failure(404, "Booking tidak ditemukan");
        }
        return booking;
    }

    /** The parts that the booking reply and the ticket check have in common. */
    private Map<String, Object> tiket(Booking booking) {
        String berangkat = TIME.format(booking.trip.berangkat), sampai = TIME.format(booking.trip.berangkat.plusMinutes(booking.trip.jadwal.durasi));
        return map("no", booking.no, "bookingCode", booking.bookingCode, "jadwal", rute(booking.trip.jadwal.rute).nama,
                "kursi", booking.kursi, "tarif", booking.tarif, "konfirmasi", false, "waktuBerangkat", berangkat, "waktuSampai", sampai,
                "agenNaik", map("agen", booking.naik.agen, "alamat", booking.naik.alamat, "nomorTelepon", booking.naik.nomorTelepon, "waktuNaik", berangkat),
                "agenTurun", map("agen", booking.turun.agen, "alamat", booking.turun.alamat, "nomorTelepon", booking.turun.nomorTelepon, "waktuTurun", sampai));
    }

    private Map<String, Object> bookingTiket(Booking booking) {
        Map<String, Object> tiket = tiket(booking);
        tiket.put("hangus", TIME.format(booking.batasBayar));
        tiket.put("pembayaran", map("metodePembayaran", booking.metode.nama, "tujuan", booking.metode.tujuan));
        return tiket;
    }

    private Map<String, Object> tiketDetail(Booking booking) {
        Map<String, Object> tiket = tiket(booking);
        tiket.put("hangus", LocalDateTime.now().isAfter(booking.batasBayar));
        return tiket;
    }

    private String paymentPage(Booking booking) {
        return "<html><body><h1>Pembayaran " + escape(booking.bookingCode) + "</h1>"
                + "<p>Total: Rp. " + booking.tarif + "</p>"
                + "<p>Metode: " + escape(booking.metode.nama) + "</p>"
                + "<p>" + escape(booking.metode.tujuan) + "</p>"
                + "<p>Bayar sebelum " + TIME.format(booking.batasBayar) + "</p></body></html>";
    }

    private static String field(JsonObject request, String name) {
        if (request == null || !request.has(name) || request.get(name).isJsonNull()) {
            throw new Failure(400, "Data " + name + " harus diisi");
        }
        return request.get(name).getAsString();
    }

    private static int number(String text, int min, int max, String message) {
        try {
            int number = Integer.parseInt(String.valueOf(text));
            if (number >= min && number <= max) {
                return number;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Failure(400, message);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(String key, Object value) {
        return map("success", true, key, value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
