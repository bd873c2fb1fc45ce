/*
 * Stand-in for Realm Java's RealmResults: the objects a query found, as a List.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
