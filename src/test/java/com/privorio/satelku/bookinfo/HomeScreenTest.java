/*
 * Gives its subclasses a running booking server and a stored profile before the home screen is
 * built, and stops the server afterwards. Because the profile exists before MainActivity is set
 * up, tests begin on the home screen itself, not on the profile screen.
 */
package com.privorio.satelku.bookinfo;

import com.privorio.satelku.Screens;
import com.privorio.satelku.other.PersonObject;

import bookingserver.BookingServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Tests that start at the home screen, with the booking server running and Ani's profile stored.
 */
abstract class HomeScreenTest {

    BookingServer server;
    MainActivity main;

    @Before
    public void start() throws Exception {
        server = Screens.startServer();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Key 1 is the record ProfileInformationActivity reads; idPonta is left unset.
        PersonObject profile = realm.createObject(PersonObject.class, 1);
        profile.setFirstName("Ani");
        profile.setLastName("Sari");
        profile.setEmail("ani@example.com");
        profile.setPhone("0811000111");
        realm.commitTransaction();
        realm.close();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @After
    public void stop() {
        // Drains the main looper before the server stops, so no late callback reaches a stopped
        // server.
        Screens.idle();
        server.stop();
    }
}
