package app.users;

/** The signed-in passenger. */
public interface UserRepository {
}
