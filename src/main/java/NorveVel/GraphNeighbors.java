package NorveVel;

import com.google.common.graph.Graph;

public final class GraphNeighbors<N> {
    /**
     * Forwards to predecessors_2; a null graph throws NullPointerException.
     */
    public static Iterable predecessors(Graph graph, Object obj) {
        return graph.predecessors_2(obj);
    }

    public static Iterable successors(Graph graph, Object obj) {
        return graph.successors_2(obj);
    }
}
