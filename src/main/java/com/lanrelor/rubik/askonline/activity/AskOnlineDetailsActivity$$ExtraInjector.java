/*
 * Copies launch extras from a source object into an AskOnlineDetailsActivity's fields through a
 * Dart.Finder. If any of the three required keys is absent, it stops at once with an
 * IllegalStateException. If the optional type key is absent, type is left as it was.
 */
package com.lanrelor.rubik.askonline.activity;

import com.f2prateek.dart.Dart;

public class AskOnlineDetailsActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, AskOnlineDetailsActivity target, Object source) {
        Object temp_position = finder.getExtra(source, "position");
        if (temp_position == null) {
            throw new IllegalStateException("Required extra with key 'position' for field 'position' was not found. If this extra is optional add '@Optional' annotation.");
        }
        (target).position = (Integer) temp_position;
        Object temp_name = finder.getExtra(source, "name");
        if (temp_name == null) {
            throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Optional' annotation.");
        }
        (target).name = (String) temp_name;
        // The "id" extra fills dialogueId, so it must be stored boxed as a Long for the cast below
        // to succeed.
        Object temp_id = finder.getExtra(source, "id");
        if (temp_id == null) {
            throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Optional' annotation.");
        }
        (target).dialogueId = (Long) temp_id;
        Object temp_type = finder.getExtra(source, "type");
        // Type is optional, so a missing extra keeps the field's current value, which is 0 from
        // its initializer in a freshly created activity.
        if (temp_type != null) {
            (target).type = (Integer)temp_type;
        }
    }
}
