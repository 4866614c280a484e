/*
 * Stand-in for Play Services' GoogleApiClient, which talks to the Play Services app over binder
 * and is not to be had here. Every connected client is one node, with an id of its own, of one
 * in-process network that the stand-in Wearable APIs route messages through.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public static class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }

    private static final List<GoogleApiClient> CONNECTED = new CopyOnWriteArrayList<>();
    private static final AtomicInteger NODES = new AtomicInteger();

    private final List<ConnectionCallbacks> callbacks;
    private final String nodeId = Integer.toHexString(NODES.incrementAndGet());

    private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
        this.callbacks = new CopyOnWriteArrayList<>(callbacks);
    }

    /** The clients connected now, each one node. */
    public static List<GoogleApiClient> getConnectedClients() {
        return CONNECTED;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void connect() {
        if (isConnected())
            return;
        CONNECTED.add(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectionCallbacks callback : callbacks)
                callback.onConnected(null);
        });
    }

    public void disconnect() {
        CONNECTED.remove(this);
    }

    public boolean isConnected() {
        return CONNECTED.contains(this);
    }

    /** Connecting takes no time here, so a client is never caught in between. */
    public boolean isConnecting() {
        return false;
    }

    public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
        this.callbacks.remove(callbacks);
    }
}
