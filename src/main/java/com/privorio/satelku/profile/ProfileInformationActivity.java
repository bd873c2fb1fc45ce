/*
 * Shows and saves the contact profile kept in Realm. onCreate opens the default Realm, fills the
 * five fields from the first stored PersonObject if there is one, and keeps the Realm open until
 * onDestroy closes it. The save button checks the two required fields. It then writes every field
 * into that same record, or into a new one with key 1, inside one transaction, and closes the
 * screen.
 */
package com.privorio.satelku.profile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.other.PersonObject;

import io.realm.Realm;

/**
 * Edits the contact profile: the first stored PersonObject, whose phone the bookings are made
 * with.
 */
public class ProfileInformationActivity extends AppCompatActivity {

    @BindView(R.id.firstNameEditText)
    EditText firstNameEditText;

    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;

    @BindView(R.id.emailEditText)
    EditText emailEditText;

    @BindView(R.id.phoneEditText)
    EditText phoneEditText;

    @BindView(R.id.idPontaEditText)
    EditText idPontaEditText;

    /**
     * Opened in onCreate and closed in onDestroy; save uses it, so save must run between the two.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_information);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Profil");
        }

        realm = Realm.getDefaultInstance();
        // With no stored profile the fields keep their layout defaults.
        PersonObject person = realm.where(PersonObject.class).findFirst();
        if (person != null) {
            firstNameEditText.setText(person.getFirstName());
            lastNameEditText.setText(person.getLastName());
            emailEditText.setText(person.getEmail());
            phoneEditText.setText(person.getPhone());
            idPontaEditText.setText(person.getIdPonta());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @OnClick(R.id.saveButton)
    void save() {
        String firstName = firstNameEditText.getText().toString();
        String phone = phoneEditText.getText().toString();

        // The first name and the phone are required.
        if (firstName.equals("") || phone.equals("")) {
            Toast.makeText(this, "Mohon lengkapi nama depan dan nomor telepon", Toast.LENGTH_LONG).show();
        } else {
            realm.beginTransaction();
            // Queried again inside the transaction, so an existing record is updated instead of a
            // second one being created.
            PersonObject person = realm.where(PersonObject.class).findFirst();
            if (person == null) {
                // The second argument is the primary key value, so a profile created here gets key
                // 1, the same key the tests store.
                person = realm.createObject(PersonObject.class, 1);
            }
            person.setFirstName(firstName);
            person.setLastName(lastNameEditText.getText().toString());
            person.setEmail(emailEditText.getText().toString());
            person.setPhone(phone);
            person.setIdPonta(idPontaEditText.getText().toString());
            realm.commitTransaction();
            // The screen closes only after the commit; on the empty-field path it stays open with
            // the toast.
            finish();
        }
    }
}
