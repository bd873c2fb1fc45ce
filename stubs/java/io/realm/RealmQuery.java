/*
 * Stand-in for Realm Java's RealmQuery: conditions on the fields of the stored objects of one
 * class, joined with AND; not() negates the condition that follows it.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmQuery<E> {
    private interface Condition {
        boolean matches(Object object);
    }

    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        final Field field = Realm.field(clazz, fieldName);
        final List<Integer> list = Arrays.asList(values);
        final boolean negate = negateNext;
        negateNext = false;
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return list.contains(Realm.read(field, object)) != negate;
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        // A snapshot filled once, where Realm's RealmResults are live and follow later commits.
        RealmResults<E> results = new RealmResults<>();
        for (E object : Realm.objectsOf(clazz)) {
            boolean matches = true;
            for (Condition condition : conditions) {
                matches &= condition.matches(object);
            }
            if (matches) {
                results.add(object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
