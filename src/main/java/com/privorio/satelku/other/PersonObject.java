/*
 * Realm-stored record of a person's name and contact details, keyed by id. A managed instance
 * reads and writes its fields through these accessors.
 */
package com.privorio.satelku.other;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PersonObject extends RealmObject {

    /**
     * Unique within the Realm: copyToRealmOrUpdate replaces an object with the same id, while
     * creating a second object with that id fails.
     */
    @PrimaryKey
    private int id;

    private String firstName;

    private String lastName;

    private String email;
    private String phone;
    private String idPonta;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdPonta() {
        return idPonta;
    }

    public void setIdPonta(String idPonta) {
        this.idPonta = idPonta;
    }
}
