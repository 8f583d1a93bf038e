// Stand-in for the Facebook SDK (the SDK is not available here): its in-app billing helper, which reaches the store's billing service by reflection.
package p2;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** Queries the billing service; without the SDK no purchase is read. */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    /** In-app purchases of the service; none here. */
    public static ArrayList<Object> f(Context context, Object service) {
        return new ArrayList<>();
    }

    /** The class of that name from the app's class loader, or null. */
    public Class<?> b(Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The public method of that name on the class, or null. */
    public Method c(Class<?> type, String methodName) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName)) {
                return method;
            }
        }
        return null;
    }

    /** The purchase history answer; none here. */
    public Object d(Context context, Object service) {
        return null;
    }

    /** The purchases of one type ("inapp" or "subs"); none here. */
    public Object e(Context context, Object service, String type) {
        return null;
    }

    /** The purchases listed in an answer; an empty list for none. */
    public ArrayList<Object> a(Object answer) {
        ArrayList<Object> purchases = new ArrayList<>();
        if (answer instanceof Iterable) {
            for (Object purchase : (Iterable<?>) answer) {
                purchases.add(purchase);
            }
        }
        return purchases;
    }
}
