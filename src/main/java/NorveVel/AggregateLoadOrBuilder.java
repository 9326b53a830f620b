/*
 * Read-only contract shared by AggregateLoad and its builder, so callers can read the two scalars
 * and two int lists from either one.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface AggregateLoadOrBuilder extends
        MessageLiteOrBuilder {
    int getAggPMw();

    List<Integer> getAggPPhMwList();

    int getAggPPhMwCount();

    int getAggPPhMw(int i);

    int getAggSMva();

    List<Integer> getAggSPhMvaList();

    int getAggSPhMvaCount();

    int getAggSPhMva(int i);
}
