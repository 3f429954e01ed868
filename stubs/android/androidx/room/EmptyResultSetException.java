package androidx.room;

/**
 * Stand-in for room-rxjava2's EmptyResultSetException (room-rxjava2 2.2-2.4 is not served): the
 * error of a Single query that matched no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
