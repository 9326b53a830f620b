package NorveVel;

import com.google.common.graph.Graph;

public final class GraphNeighbors<N> {
    /**
     * Forwards to predecessors; a null graph throws NullPointerException.
     */
    public static Iterable predecessors(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }

    public static Iterable successors(Graph graph, Object obj) {
        return graph.successors(obj);
    }
}
