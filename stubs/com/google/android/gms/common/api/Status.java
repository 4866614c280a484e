/* Stand-in for Play Services' Status: whether a call of the stand-in data layer succeeded. */
package com.google.android.gms.common.api;

public final class Status {
    private final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
