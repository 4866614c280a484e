/* Stand-in for Play Services' Node: a connected client of the stand-in data layer. */
package com.google.android.gms.wearable;

public class Node {
    private final String id;

    Node(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
