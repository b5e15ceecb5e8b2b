// Stand-in for room-rxjava2 (not served at Room 2.2.5's version): the error a Single query
// emits when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
