/*
 * Declares an empty interface, with no methods, for types to implement.
 */
package androidx.versionedparcelable;

public interface VersionedParcelable {
}
