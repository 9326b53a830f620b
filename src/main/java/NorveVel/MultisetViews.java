package NorveVel;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

/**
 * Both return elementSet: each distinct element once, as a view backed by the multiset.
 */
public final class MultisetViews<E> {
    /**
     * Returns the elements of the specified multiset.
     */
    public static Set asSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
    /** Returns the elements of the specified sorted multiset as a sorted set. */
    public static SortedSet asSortedSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
