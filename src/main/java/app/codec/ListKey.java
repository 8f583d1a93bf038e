/*
 * Value key wrapping a single list. Its equality and hash go through CollectionUtils helpers, not
 * the list's own methods. The encoded array takes part in neither.
 */
package app.codec;

import app.signup.EqualityFunction;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ListKey {

  public final List items;
  public byte[] encoded;

  public ListKey(ArrayList items) {
    this.items = items;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    Class<?> cls = object.getClass();
    if (cls == ListKey.class) {
      EqualityFunction fn = new EqualityFunction(27);
      return CollectionUtils.listsEqual(this.items, ((ListKey) object).items, fn);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the wrapped int, so the result is simply listHash(items).
    return Integer.valueOf(CollectionUtils.listHash(this.items)).hashCode();
  }
}
