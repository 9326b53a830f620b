package com.mivinix.myenlighten;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by MeterChannel and its Builder. An absent repeated field gives count 0 and an
 * empty list. Indexed getters accept only 0 to count minus one. The Builder's lists are wrapped
 * read-only.
 */
public interface MeterChannelOrBuilder extends
    // @@protoc_insertion_point(interface_extends:MeterChannel)
    MessageLiteOrBuilder {

  /**
   * <code>int32 agg_p_mw = 1;</code>
   * @return The aggPMw.
   */
  int getAggPMw();

  /**
   * <code>int32 agg_s_mva = 2;</code>
   * @return The aggSMva.
   */
  int getAggSMva();

  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @return A list containing the aggPPhMw.
   */
  List<Integer> getAggPPhMwList();
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @return The count of aggPPhMw.
   */
  int getAggPPhMwCount();
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @param index The index of the element to return.
   * @return The aggPPhMw at the given index.
   */
  int getAggPPhMw(int index);

  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @return A list containing the aggSPhMva.
   */
  List<Integer> getAggSPhMvaList();
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @return The count of aggSPhMva.
   */
  int getAggSPhMvaCount();
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @param index The index of the element to return.
   * @return The aggSPhMva at the given index.
   */
  int getAggSPhMva(int index);
}
