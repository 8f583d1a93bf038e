// Stands for a small Play services measurement class that the shrinker merged with app holders:
// a kind and two untyped slots (the stops screen keeps a trip repository in b and its data source
// provider in c).
package com.google.android.gms.internal.measurement;

public final class Q1_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public Q1_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
