/*
 * Stand-in for Realm Java's RealmObject: the base of the classes that Realm stores.
 */
package io.realm;

public abstract class RealmObject {
}
