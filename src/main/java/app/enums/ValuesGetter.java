/*
 * Zero-argument Kotlin function returning EntryType.values(), shared through INSTANCE. Each call
 * yields a fresh array, because values() copies.
 */
package app.enums;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ValuesGetter
  extends Lambda<EntryType[]>
  implements Function0<EntryType[]> {

  public static final ValuesGetter INSTANCE = new ValuesGetter(0);

  public ValuesGetter(int i) {
    super(i);
  }

  @Override
  public final EntryType[] invoke() {
    return EntryType.values();
  }
}
