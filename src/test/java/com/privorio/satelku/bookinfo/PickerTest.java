/*
 * Checks the origin and destination pickers opened from main, the MainActivity that HomeScreenTest
 * supplies along with a booking server. Each test opens a picker by clicking a layout on main and
 * takes the started activity with next. It waits for the list's adapter, taps a row, hands the
 * result back with returnResult, then reads main's text views and bookInformation. The order
 * matters: the destination picker won't open until an origin is picked, and a new origin clears
 * the destination.
 */
package com.privorio.satelku.bookinfo;

import static com.privorio.satelku.Screens.await;
import static com.privorio.satelku.Screens.click;
import static com.privorio.satelku.Screens.next;
import static com.privorio.satelku.Screens.returnResult;
import static com.privorio.satelku.Screens.row;
import static com.privorio.satelku.bookinfo.Trips.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privorio.satelku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerTest extends HomeScreenTest {

    @Test
    public void originListsEveryCityWithItsAgentsAndReturnsThePick() throws Exception {
        // Row 2 comes after the Yogyakarta header at row 0 and Agen Jombor at row 1, so the list
        // mixes city headers with agents. The text shown joins the city with the agent's address.
        RecyclerView list = Trips.pickOrigin(main, 2);

        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Yogyakarta", text(list, 0, R.id.titleTextView));
        assertEquals("Agen Jombor", text(list, 1, R.id.titleTextView));
        assertEquals("Purwokerto", text(list, 3, R.id.titleTextView));
        assertEquals("Kebumen", text(list, 6, R.id.titleTextView));
        assertEquals("Yogyakarta\nJl. Janti No. 3", ((TextView) main.findViewById(R.id.asalTextView)).getText().toString());
        assertEquals(2, main.bookInformation.getAgenAsalId());
    }

    @Test
    public void destinationNeedsAnOrigin() {
        click(main.findViewById(R.id.tujuanLayout));

        // The guard only shows an alert, so no activity is started.
        assertEquals("Mohon pilih asal terlebih dahulu", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void destinationListsTheDropOffAgentsOfTheOriginsRoutesByCity() throws Exception {
        Trips.pickOrigin(main, 1);
        click(main.findViewById(R.id.tujuanLayout));
        DestinationActivity destination = next(main, DestinationActivity.class);
        final RecyclerView list = destination.findViewById(R.id.recyclerView);
        // The adapter is set only once the server has answered; the stopped-server test below gets
        // null adapters.
        await(() -> list.getAdapter() != null);

        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Purwokerto", text(list, 0, R.id.titleTextView));
        assertEquals("Cilacap", text(list, 2, R.id.titleTextView));
        assertEquals("Kebumen", text(list, 4, R.id.titleTextView));
        assertEquals("Agen Gombong", text(list, 6, R.id.titleTextView));
        // Row 3 sits under the Cilacap header at row 2, which is why the stored choice names
        // Cilacap. The pick also stores route 2 along with agent 13.
        click(row(list, 3).findViewById(R.id.parent));
        returnResult(main, destination);

        assertEquals("Cilacap\nJl. Gatot Subroto No. 2", ((TextView) main.findViewById(R.id.tujuanTextView)).getText().toString());
        assertEquals(13, main.bookInformation.getAgenTujuanId());
        assertEquals(2, main.bookInformation.getRute());

        // a new origin drops the destination chosen for the old one
        Trips.pickOrigin(main, 4);
        // The placeholder text and id 0 show that the old destination is gone.
        assertEquals("Pilih Tujuan", ((TextView) main.findViewById(R.id.tujuanTextView)).getText().toString());
        assertEquals(0, main.bookInformation.getAgenTujuanId());
    }

    @Test
    public void aStoppedServerStopsEachPickersSpinner() throws Exception {
        Trips.pickOrigin(main, 1);
        // Stopping the server after an origin is picked lets the destination picker pass the
        // origin guard while neither picker can load.
        server.stop();

        click(main.findViewById(R.id.asalLayout));
        OriginActivity origin = next(main, OriginActivity.class);
        click(main.findViewById(R.id.tujuanLayout));
        DestinationActivity destination = next(main, DestinationActivity.class);
        await(() -> !origin.refreshLayout.isRefreshing() && !destination.refreshLayout.isRefreshing());

        assertNull(origin.recyclerView.getAdapter());
        assertNull(destination.recyclerView.getAdapter());
    }
}
