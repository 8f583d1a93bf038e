// Stand-in for protobuf-lite: the message builder (GeneratedMessageLite.Builder under its shortened name).
package com.google.protobuf;

/** Builds one message: b is the instance being changed, a the type's default instance. */
public class v_2 {
    /** A message that can be copied and merged, as the builder needs. */
    public interface Message {
        Message copy();

        void mergeFrom(Message other);
    }

    public final Object a;
    public Object b;
    private boolean built;

    public v_2(Message defaultInstance, Message start) {
        this.a = defaultInstance;
        this.b = start;
    }

    /** Copies the instance before a change once it has been handed out by i(). */
    public void k() {
        if (built) {
            b = ((Message) b).copy();
            built = false;
        }
    }

    /** The built message. */
    public Object i() {
        built = true;
        return b;
    }

    /** Merges the set fields of src into dest. */
    public static void l(Object dest, Object src) {
        ((Message) dest).mergeFrom((Message) src);
    }
}
