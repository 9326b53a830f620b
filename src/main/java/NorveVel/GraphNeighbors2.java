/*
 * Forwards node lookups to a Guava Network, returning predecessors or successors as a raw
 * Iterable.
 */
package NorveVel;

import com.google.common.graph.Network;

public final class GraphNeighbors2<N, E> {
  public static Iterable predecessorsOf(Network network, Object node) {
    return network.predecessors(node);
  }

  public static Iterable successorsOf(Network network, Object node) {
    return network.successors(node);
  }
}
