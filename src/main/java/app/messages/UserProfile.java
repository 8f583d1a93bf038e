package app.messages;

import model.SessionData;

/**
 * The signed-in user's profile as AppModel.userProfile holds it: session data whose identity is
 * reported (hashed) by UserIdentityListener. Its type id and own fields are not known here.
 */
public abstract class UserProfile extends SessionData {
}
