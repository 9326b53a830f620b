package com.pelviza.android.cloudconnector;

import java.util.Arrays;
import java.util.Objects;

/**
 * This class represents a binary data point.
 * The data point will need a {@link DataStream} for uniquely identifying it.
 */
public class BinaryDataPoint {

  private static final String ERROR_DATA_NULL = "Data cannot be null";
  private static final String ERROR_STREAM_NULL = "Data Stream cannot be null";

  // Internal data point value.
  private byte[] data;

  // Internal data stream variable.
  private final DataStream stream;

  /**
   * Constructs a new {@code BinaryDataPoint} instance with the given data and data stream.
   *
   * @param data   Byte array containing the binary data. A copy of it is stored.
   * @param stream Data stream which identifies uniquely the data point.
   *
   * @throws NullPointerException If {@code data} or {@code stream} is {@code null}.
   */
  public BinaryDataPoint(byte[] data, DataStream stream) {
    Objects.requireNonNull(data, ERROR_DATA_NULL);
    Objects.requireNonNull(stream, ERROR_STREAM_NULL);

    // The bytes are copied, so later writes to the caller's array can't change the stored data. An
    // empty array is accepted.
    this.data = Arrays.copyOf(data, data.length);
    // The stream reference is kept as given and is not copied.
    this.stream = stream;
  }

  /**
   * Returns a copy of the data point binary data bytes.
   *
   * @return The data point binary data bytes.
   * @see #getDataStream()
   */
  public byte[] getData() {
    // Each call returns a fresh copy, so callers can't change the stored bytes. Every call
    // allocates a new array.
    return Arrays.copyOf(data, data.length);
  }

  /**
   * Returns the data point data stream.
   *
   * @return The data point data stream.
   * @see #getData()
   */
  public DataStream getDataStream() {
    return stream;
  }
}
