// Stand-in for Realm Java's io.realm.Case: case handling of string predicates.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
