/*
 * Collects a passenger's first and last name, stores them as a new PersonObject in the default
 * Realm, and returns a matching Person to the caller under PASSENGER. The Realm is opened in
 * onCreate, written in ok and closed in onDestroy, so it lives exactly as long as the screen.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.other.Person;
import com.privorio.satelku.other.PersonObject;

import io.realm.Realm;

public class AddPassengerActivity extends AppCompatActivity {

    @BindView(R.id.firstNameEditText)
    TextInputEditText firstNameEditText;

    @BindView(R.id.lastNameEditText)
    TextInputEditText lastNameEditText;

    public final static String PASSENGER = "passenger";

    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger);
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @OnClick(R.id.cancelButton)
    void cancel() {
        finish();
    }

    @OnClick(R.id.okButton)
    void ok() {
        String firstName = firstNameEditText.getText().toString();
        String lastName = lastNameEditText.getText().toString();

        // Only the first name is required; an empty last name is stored as it is.
        if (firstName.equals("")) {
            Toast.makeText(this, "Mohon lengkapi data penumpang", Toast.LENGTH_LONG).show();
        } else {
            realm.beginTransaction();
            // The new id is one more than the number of stored PersonObjects, e.g. with three
            // saved the new person gets id 4. Creation and both setters run inside one write
            // transaction.
            PersonObject person = realm.createObject(PersonObject.class, realm.where(PersonObject.class).findAll().size() + 1);
            person.setFirstName(firstName);
            person.setLastName(lastName);
            realm.commitTransaction();

            Intent intent = new Intent();
            // The returned Person reuses the id given to the Realm object, so the caller and the
            // database refer to the same record.
            intent.putExtra(PASSENGER, new Person(person.getId(), firstName, lastName, false));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
