/*
 * Stand-in for Realm Java (io.realm.Realm), whose bytecode transformer and native libraries
 * can't run on the JVM. Keeps the objects of each class in memory, checks primary keys, and
 * writes each class as JSON to the app's files folder on every commit, so the data outlives a
 * restart. Only the members the app calls.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Gson GSON = new Gson();
    private static File folder;
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();

    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        folder = new File(context.getFilesDir(), "realm");
        STORE.clear();
    }

    public static Realm getDefaultInstance() {
        if (folder == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call gives a new instance here. Realm hands a thread its cached, reference-counted
        // instance and releases it only when every reference is closed.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        // A second beginTransaction before a commit just sets the flag again, where Realm throws
        // an IllegalStateException for nested transactions.
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not in a transaction.");
        }
        inTransaction = false;
        synchronized (Realm.class) {
            folder.mkdirs();
            for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
                try (Writer writer = new FileWriter(fileOf(entry.getKey()))) {
                    GSON.toJson(entry.getValue(), writer);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        Field key = null;
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
                key.setAccessible(true);
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        List<E> objects = objectsOf(clazz);
        for (E object : objects) {
            if (String.valueOf(read(key, object)).equals(String.valueOf(primaryKeyValue))) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            key.set(object, primaryKeyValue);
            // The object joins the shared list at once, so other instances see it before commit.
            // In Realm, other instances see it only after commit.
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private static File fileOf(Class<?> clazz) {
        return new File(folder, clazz.getName() + ".json");
    }

    /** The live list of the stored objects of a class, read from its file the first time. */
    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> objectsOf(Class<E> clazz) {
        List<Object> objects = STORE.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            File file = fileOf(clazz);
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    List<Object> read = GSON.fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
                    if (read != null) {
                        objects.addAll(read);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            STORE.put(clazz, objects);
        }
        return (List<E>) objects;
    }

    static Field field(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "'");
        }
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
