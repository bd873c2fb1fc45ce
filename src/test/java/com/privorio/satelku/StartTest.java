/*
 * Checks the home screen's first start under Robolectric. The manifest's application class must be
 * MyApplication, and the five choice labels must show their placeholder texts. A missing profile
 * must send the user to ProfileInformationActivity straight away, while a stored one starts
 * nothing. Each test builds MainActivity itself, so the Realm content it sees is whatever that
 * test wrote beforehand.
 */
package com.privorio.satelku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.privorio.satelku.bookinfo.MainActivity;
import com.privorio.satelku.other.MyApplication;
import com.privorio.satelku.other.PersonObject;
import com.privorio.satelku.profile.ProfileInformationActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() {
        // Runs whatever is still queued on the main looper, so it cannot spill into the next test.
        Screens.idle();
    }

    @Test
    public void homeScreenShowsTheChoicesAndAsksForAProfileFirst() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Pilih Asal", ((TextView) main.findViewById(R.id.asalTextView)).getText().toString());
        assertEquals("Pilih Tujuan", ((TextView) main.findViewById(R.id.tujuanTextView)).getText().toString());
        assertEquals("Pilih Tanggal Berangkat", ((TextView) main.findViewById(R.id.tanggalBerangkatTextView)).getText().toString());
        assertEquals("Pilih Jadwal Berangkat", ((TextView) main.findViewById(R.id.jadwalBerangkatTextView)).getText().toString());
        assertEquals("Pilih Penumpang", ((TextView) main.findViewById(R.id.penumpangTextView)).getText().toString());
        // No profile has been stored in this test, so the home screen is expected to have started
        // the profile screen during setup.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileInformationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aStoredProfileOpensNothing() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Key 1 with only a first name is enough for the home screen to count the profile as
        // present.
        realm.createObject(PersonObject.class, 1).setFirstName("Ani");
        realm.commitTransaction();
        realm.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
