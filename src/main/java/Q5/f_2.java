package Q5;

import java.util.HashMap;

/** Table from message type id to the factory that makes that message. */
public final class f_2 extends HashMap<Integer, Object> {
}
