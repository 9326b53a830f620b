package com.pelviza.android.cloudconnector;

import android.location.Location;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * This class represents a data point. There are several data type constructors: {@code int, long, float, double,
 * String, byte[]}. The data point will need a {@link DataStream} for uniquely identifying it.
 * <br><br>
 * Data points are optionally enriched with metadata like description, quality or location information.
 */
public class DataPoint {

  private static final String ERROR_DATA_NULL = "Data cannot be null";
  private static final String ERROR_STREAM_NULL = "Data Stream cannot be null";

   // Internal data point metadata variables.
  protected String description;
  /**
   * This stays 0 unless setQuality is called.
   */
  protected int quality;
  /**
   * This is null unless set, and a location is sent only when one is present.
   */
  protected Location location;

  // Internal data point value.
  protected String data;

  // Internal data point type.
  protected DataPointType type;

  // Internal data stream variable.
  protected DataStream stream;

  // Internal data point timestamp value.
  protected String timeStamp;

  /**
   * Constructs a new {@code DataPoint} instance with the given {@code double} data value and {@link
   * DataStream}. The data point timestamp is assigned to the current date and time.
   *
   * @param data   The {@code double} data value for the new data point.
   * @param stream The data stream to uniquely identify the new data point.
   */
  public DataPoint(double data, DataStream stream) {
    checkStream(stream);

    this.stream = stream;
    // Every value is held as text and parsed back by its type when sent, for example 2.5 is stored
    // as "2.5".
    this.data = String.valueOf(data);
    // The timestamp is fixed at construction, so a point built long before sending keeps its
    // creation time.
    this.timeStamp = getISODate();
    this.type = DataPointType.DOUBLE;
  }

  /**
   * This works like the double constructor but is tagged FLOAT, so the value is parsed back with
   * Float.valueOf. String.valueOf(float) gives text that parses back to the same float.
   */
  public DataPoint(float data, DataStream stream) {
    checkStream(stream);

    this.stream = stream;
    this.data = String.valueOf(data);
    this.timeStamp = getISODate();
    this.type = DataPointType.FLOAT;
  }

  /**
   * Constructs a new {@code DataPoint} instance with the given {@code int} data value and {@link
   * DataStream}. The data point timestamp is assigned to the current date and
   * time.
   *
   * @param data   The {@code int} data value for the new data point.
   * @param stream The data stream to uniquely identify the new data point.
   */
  public DataPoint(int data, DataStream stream) {
    checkStream(stream);

    this.stream = stream;
    this.data = String.valueOf(data);
    this.timeStamp = getISODate();
    this.type = DataPointType.INTEGER;
  }

  /**
   * Constructs a new {@code DataPoint} instance with the given {@code long} data value and {@link
   * DataStream}.The data point timestamp is assigned to the current date and
   * time.
   *
   * @param data   The {@code long} data value for the new data point.
   * @param stream The data stream to uniquely identify the new data point.
   */
  public DataPoint(long data, DataStream stream) {
    checkStream(stream);

    this.stream = stream;
    this.data = String.valueOf(data);
    this.timeStamp = getISODate();
    this.type = DataPointType.LONG;
  }

  /**
   * Constructs a new {@code DataPoint} instance with the given {@code String} data value and {@link
   * DataStream}. The data point timestamp is assigned to the current date and
   * time.
   *
   * @param data   Text data for the new data point.
   * @param stream The data stream to uniquely identify the new data point.
   */
  public DataPoint(String data, DataStream stream) {
    checkStream(stream);
    // Only null is rejected; an empty string is a valid value.
    checkData(data);

    this.stream = stream;
    this.data = data;
    this.timeStamp = getISODate();
    this.type = DataPointType.STRING;
  }

  /**
   * Constructs a new {@code DataPoint} instance with the given {@code byte[]} data value and {@link
   * DataStream}. The data point timestamp is assigned to the current date and
   * time. The data is stored Base64 encoded.
   *
   * @param data   Byte array data for the new data point.
   * @param stream The data stream to uniquely identify the new data point.
   */
  public DataPoint(byte[] data, DataStream stream) {
    checkStream(stream);
    checkData(data);

    this.stream = stream;
    // Base64.DEFAULT inserts line breaks into long output. Decoding with the same flag accepts
    // them, so the bytes round-trip when the point is sent.
    this.data = Base64.encodeToString(data, Base64.DEFAULT);
    this.timeStamp = getISODate();
    this.type = DataPointType.BINARY;
  }

  /**
   * Throws an exception if the data is null.
   *
   * @param data Data to check.
   *
   * @throws NullPointerException If {@code data} is {@code null}
   */
  private void checkData(Object data) {
    Objects.requireNonNull(data, ERROR_DATA_NULL);
  }

  /**
   * Throws an exception if the data stream is null.
   *
   * @param stream Stream to check.
   *
   * @throws NullPointerException If {@code stream} is {@code null}
   */
  private void checkStream(DataStream stream) {
    Objects.requireNonNull(stream, ERROR_STREAM_NULL);
  }

  /**
   * Returns a string representation of the current date and time in the form: yyyy-MM-dd'T'HH:mm:ssZ.
   *
   * @return Date string representing the current date and time.
   */
  private String getISODate() {
    // A new formatter is created on each call, so no SimpleDateFormat, which is not thread-safe,
    // is shared across threads. The time is local, and Z writes the offset without a colon, such
    // as "+0200".
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
  }

  /**
   * Returns the data point data.
   *
   * @return The data point data.
   * @see #getDataStream()
   */
  public String getData() {
    return data;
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

  /**
   * Returns a description of the data point, {@code null} if no description set.
   *
   * @return Data point description, {@code null} if no description set.
   * @see #setDescription(String)
   */
  public String getDescription() {
    return description;
  }

  /**
   * Returns a geographic location of where the data point originated from, {@code null} if no location set.
   *
   * @return A geographic location of where the data point originated from, {@code null} if no location set.
   * @see #setLocation(Location)
   */
  public Location getLocation() {
    return location;
  }

  /**
   * Returns the quality value of the data point. It is used to indicate the degree of accuracy of the data point.
   *
   * @return The quality value of the data point.
   * @see #setQuality(int)
   */
  public int getQuality() {
    return quality;
  }

  /**
   * Returns the timestamp of the data point.
   *
   * @return The timestamp of the data point.
   */
  public String getTimestamp() {
    return timeStamp;
  }

  /**
   * Returns the type of the data point.
   *
   * @return The type of the data point.
   */
  DataPointType getType() {
    // This is package-private. CloudConnectorManager switches on it to choose how the data text is
    // parsed.
    return type;
  }

  /**
   * Sets a description of the data point, helping to identify it better.
   *
   * @param description Description of the data point.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Sets a geographic location of where the data point originated from.
   *
   * @param location Location of the data point.
   */
  public void setLocation(Location location) {
    this.location = location;
  }

  /**
   * Sets the quality of the data point, that is, the degree of accuracy of it.
   *
   * @param quality Quality of the data point.
   */
  public void setQuality(int quality) {
    this.quality = quality;
  }


  /**
   * The type decides how the text held in data is converted back when the point is sent.
   */
  enum DataPointType {
    INTEGER(0, "Integer"), LONG(1, "Long"),
    FLOAT(2, "Float"), DOUBLE(3, "Double"),
    STRING(4, "String"), BINARY(5, "Binary");

    private int id;
    private String name;

    DataPointType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getID() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

}
