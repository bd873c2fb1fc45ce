/*
 * Stand-in for Realm Java's @PrimaryKey (io.realm.annotations), which needs Realm's Gradle
 * transformer and native libraries. Marks the field whose value must be unique per class.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
