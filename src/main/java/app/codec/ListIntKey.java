/*
 * Value key made of a list of items, an int kind and a boolean flag. Equality and hashing both
 * cover all three parts. The mutable encoded byte array takes part in neither.
 */
package app.codec;

import app.signup.EqualityFunction;

import java.util.Objects;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.worker.TripWorker;

public final class ListIntKey {

  public final boolean flag;
  public final int kind;
  public final List items;
  public byte[] encoded;

  public ListIntKey(int kind, ArrayList items, boolean flag) {
    this.items = items;
    this.kind = kind;
    this.flag = flag;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    Class<?> cls = object.getClass();
    // The class must match exactly, not by instanceof. The flag is compared first, so a mismatch
    // returns before the list comparison runs.
    if (cls == ListIntKey.class) {
      ListIntKey other = (ListIntKey) object;
      if (this.flag != other.flag) {
        return false;
      }
      EqualityFunction fn = new EqualityFunction(28);
      return CollectionUtils.listsEqual(this.items, other.items, fn) && this.kind == other.kind;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.items, TripWorker.toKey(this.kind), this.flag);
  }

}
