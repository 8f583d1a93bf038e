// Stand-in for CameraX's Config.OptionMatcher (CameraX is not on the class path).
package matching;

import app.options.OptionKey;

/** Called for each option key that matches a search; false stops the search. */
public interface KeyMatcher {
    boolean onOptionMatched(OptionKey key);
}
