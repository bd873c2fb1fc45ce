/*
 * Lets the user choose passengers for a booking from people saved in Realm plus those already
 * chosen, and returns the choice inside the BookInformation. onCreate puts the earlier chosen
 * people first and then appends every stored person not among them as unchosen. Checkbox and row
 * taps flip each Person's chosen flag in personList and refresh the header text. A new passenger
 * from AddPassengerActivity is appended to the list. Both the OK button and Back build the joined
 * first-name text and a list of the chosen people, put them in the BookInformation, set it as an
 * OK result and finish.
 */
package com.privorio.satelku.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.other.BookInformation;
import com.privorio.satelku.other.Person;
import com.privorio.satelku.other.PersonObject;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class PassengerActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to tell the add-passenger result apart.
     */
    private static final int ADD_PASSENGER_REQUEST = 100;
    public static final String BOOK_INFO = "passengerBookInfo";
    @BindView(R.id.penumpangTextView)
    TextView penumpangTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Realm realm;
    List<Person> personList = new ArrayList<>();
    private BookInformation bookInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The Realm instance stays open for the activity's life and is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        RealmQuery<PersonObject> realmQuery =
                realm.where(PersonObject.class);

        bookInformation = (BookInformation) getIntent().getSerializableExtra(
                BOOK_INFO);

        if(bookInformation.getPersonList() != null && bookInformation.getPersonList().size() > 0) {
            // personList becomes the list held by the incoming BookInformation, so stored people
            // below are appended after the already chosen ones.
            personList = bookInformation.getPersonList();
            penumpangTextView.setText(bookInformation.getPenumpang());
            // Excludes the chosen ids from the query so a person already in the list is not added
            // a second time.
            realmQuery = realmQuery.not().in("id",
                    Person.getListIdFromList(personList));
        }

        List<PersonObject> personObjectList = realmQuery.findAll();
        for(PersonObject personObject : personObjectList) {
            // People from Realm start unchosen; only those carried in the BookInformation keep
            // their chosen state.
            personList.add(new Person(personObject.getId(),
                    personObject.getFirstName(),
                    personObject.getLastName(),
                    false));
        }
        // The adapter reads the personList field directly, so later additions show after a notify
        // call.
        recyclerView.setAdapter(new PassengerAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Back returns the current selection as an OK result instead of cancelling, the same as the OK
     * button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        List<Person> chosenPersonList = new ArrayList<>();
        String penumpang = "";
        for(Person person : personList) {
            if(person.isChosen()) {
                // Example: chosen Ana and Budi give "Ana, Budi, ", and trimming the last two
                // characters leaves "Ana, Budi"; with no one chosen the text stays empty.
                penumpang += person.getFirstName() + ", ";
                // Copies are stored so the returned list holds only chosen people and not the list
                // objects this screen keeps editing.
                chosenPersonList.add(
                        new Person(person.getId(),
                                person.getFirstName(),
                                person.getLastName(),
                                person.isChosen())
                );
            }
        }
        bookInformation.setPenumpang(
                penumpang.length() > 0 ? penumpang.substring(0, penumpang.length() - 2) : penumpang);
        bookInformation.setPersonList(chosenPersonList);
        intent.putExtra(BOOK_INFO, bookInformation);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();
    }

    @OnClick(R.id.oke)
    void ok() {
        Intent intent = new Intent();
        List<Person> chosenPersonList = new ArrayList<>();
        String penumpang = "";
        for(Person person : personList) {
            if(person.isChosen()) {
                penumpang += person.getFirstName() + ", ";
                chosenPersonList.add(
                        new Person(person.getId(),
                                person.getFirstName(),
                                person.getLastName(),
                                person.isChosen())
                );
            }
        }
        bookInformation.setPenumpang(
                penumpang.length() > 0 ? penumpang.substring(0, penumpang.length() - 2) : penumpang);
        bookInformation.setPersonList(chosenPersonList);
        intent.putExtra(BOOK_INFO, bookInformation);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ADD_PASSENGER_REQUEST && resultCode == RESULT_OK) {
            // Expects the result intent to carry a Person under "passenger"; it is appended as
            // returned, with whatever chosen state it has.
            Person newPerson = (Person) data.getSerializableExtra("passenger");
            personList.add(newPerson);
            // A full refresh is used so the appended row appears.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick(R.id.addPassengerButton)
    void addPassenger() {
        startActivityForResult(new Intent(this, AddPassengerActivity.class), ADD_PASSENGER_REQUEST);
    }

    /**
     * Recomputes the header from all chosen people after every toggle, and shows "Pilih Penumpang"
     * when nobody is chosen.
     */
    void setPassengerWithList() {
        String persons = "";
        for(Person person : personList) {
            if(person.isChosen()) {
                persons += person.getFirstName() + ", ";
            }
        }
        if(persons.length() > 0) {
            penumpangTextView.setText(
                    persons.substring(0, persons.length() - 2)
            );
        } else {
            penumpangTextView.setText("Pilih Penumpang");
        }
    }

    class PassengerViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameTextView;
        PassengerViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameTextView = itemView.findViewById(R.id.nameTextView);
        }
    }

    private class PassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder> {

        PassengerAdapter() {

        }

        @Override
        public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PassengerActivity.this).inflate(R.layout.passenger_row, parent, false);
            return new PassengerViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final PassengerViewHolder holder, int position) {
            holder.nameTextView.setText(personList.get(position).getFirstName());
            holder.checkBox.setChecked(personList.get(position).isChosen());
            // Reads the holder's position at event time rather than the bound position, so the
            // toggle hits the person the row shows now.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int pos = holder.getAdapterPosition();
                    personList.get(pos).setChosen(isChecked);
                    setPassengerWithList();
                }
            });
            // A row tap flips the flag itself, so the whole list is redrawn to bring the checkbox
            // in line; a checkbox tap already shows its new state.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    personList.get(pos).setChosen(!personList.get(pos).isChosen());
                    setPassengerWithList();
                    PassengerAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per person, both already chosen and stored.
            return personList.size();
        }
    }
}
