package com.privorio.satelku.other;

import java.io.Serializable;
import java.util.List;

/**
 * A passenger as the screens pass it in BookInformation; id is the PersonObject's id.
 */
public class Person implements Serializable {

    private int id;
    private String firstName;
    private String lastName;
    private boolean chosen;

    public Person(int id, String firstName, String lastName, boolean chosen) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.chosen = chosen;
    }

    /**
     * The ids of persons, in their order, for RealmQuery.in.
     */
    public static Integer[] getListIdFromList(List<Person> persons) {
        Integer[] ids = new Integer[persons.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = persons.get(i).getId();
        }
        return ids;
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
