package com.privorio.satelku;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import bookingserver.BookingServer;

/**
 * What the tests share: the booking server on a free port, waiting for its answers, building the
 * screen that another one started, and taps.
 */
public final class Screens {
    private Screens() {
    }

    /** Starts the booking server on a free port and points API at it. */
    public static BookingServer startServer() throws Exception {
        return startServer(java.nio.file.Paths.get("stubs/server"));
    }

    /** Starts a booking server on the data.json in folder, on a free port, and points API at it. */
    public static BookingServer startServer(java.nio.file.Path folder) throws Exception {
        BookingServer server = new BookingServer(folder);
        server.start(0);
        System.setProperty("satelku.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Runs the main looper until condition holds, as answers arrive from another thread. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that from started last, from its Intent, as Android does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, parceled(intent)).setup().visible().get();
    }

    /** A copy of intent, its extras written and read back as Android does between screens. */
    public static Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(Screens.class.getClassLoader());
        return copy;
    }

    /** Hands the result that screen set back to caller, as Android does when it finishes. */
    public static void returnResult(Activity caller, Activity screen) {
        // The request is found by the Intent's component, which the screen's copy keeps.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), parceled(shadowOf(screen).getResultIntent()));
        idle();
    }

    /** Clicks a view, then lets the click's debouncing settle. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The view of the row at position, with every row laid out. */
    public static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position as a finger does: down and up on it. */
    public static void tapRow(RecyclerView recyclerView, int position) {
        View row = row(recyclerView, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
