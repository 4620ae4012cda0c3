// Stand-in for Play services' OAuth scope (Play services can't run here); only what LoginActivity
// and the sign-in options stand-in use.
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.Preconditions;

/** An OAuth scope; two scopes are equal when their names are. */
public final class Scope {
    public final String name;

    public Scope(String name) {
        this.name = Preconditions.checkNotEmpty(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && name.equals(((Scope) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
