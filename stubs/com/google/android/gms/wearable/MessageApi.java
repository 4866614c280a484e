/*
 * Stand-in for Play Services' MessageApi: a message sent to a connected node reaches the
 * listeners added on that node's client, on the main looper.
 */
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageApi {

    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public static class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    /** Listeners by node id. */
    private final Map<String, List<MessageListener>> listeners = new ConcurrentHashMap<>();

    public void addListener(GoogleApiClient client, MessageListener listener) {
        listeners.computeIfAbsent(client.getNodeId(), id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeListener(GoogleApiClient client, MessageListener listener) {
        listeners.getOrDefault(client.getNodeId(), new CopyOnWriteArrayList<>()).remove(listener);
    }

    /**
     * The sending client plays no part here: success depends only on nodeId being a connected
     * client, whereas Play Services sends through the given client.
     */
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        for (GoogleApiClient node : GoogleApiClient.getConnectedClients()) {
            if (node.getNodeId().equals(nodeId)) {
                MessageEvent event = new MessageEvent(path, data.clone());
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (MessageListener listener : listeners.getOrDefault(nodeId, List.of()))
                        listener.onMessageReceived(event);
                });
                return new PendingResult<>(new SendMessageResult(new Status(true)));
            }
        }
        return new PendingResult<>(new SendMessageResult(new Status(false)));
    }
}
