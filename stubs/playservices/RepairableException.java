// Stand-in for Play services: an error the user can repair.
package playservices;

/** Play services can be repaired by the user. */
public class RepairableException extends Exception {
    public RepairableException(String message) {
        super(message);
    }
}
