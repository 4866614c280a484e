/* Stand-in for Play Services' NodeApi: lists the other connected clients as nodes. */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

public class NodeApi {

    public static class GetConnectedNodesResult {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }

    /**
     * Builds the answer at once from the in-process client list, where Play Services answers
     * asynchronously.
     */
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        List<Node> nodes = new ArrayList<>();
        for (GoogleApiClient other : GoogleApiClient.getConnectedClients())
            if (other != client)
                nodes.add(new Node(other.getNodeId()));
        return new PendingResult<>(new GetConnectedNodesResult(nodes));
    }
}
