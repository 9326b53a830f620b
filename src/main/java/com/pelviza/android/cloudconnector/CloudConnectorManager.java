package com.pelviza.android.cloudconnector;

import android.cloudconnector.BinaryDataPointImpl;
import android.cloudconnector.CloudConnectorEventListenerImpl;
import android.cloudconnector.CloudConnectorHandler;
import android.cloudconnector.DataPointImpl;
import android.cloudconnector.DataStreamImpl;
import android.cloudconnector.DeviceRequestListenerImpl;
import android.cloudconnector.LocationImpl;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * This class is a high-level API for the cloud connector.
 * <br><br>
 * It allows to send to the cloud data points and to set and listen to all cloud connector events.
 *
 * @see DataPoint
 * @see ICloudConnectorEventListener
 * @see CloudConnectorPreferencesManager
 * @see IDeviceRequestListener
 */
public class CloudConnectorManager {
  private static final String ERROR_BINARY_DATA_POINT_SIZE = "Size of binary data point must be <= 64KB.";
  private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
  private static final String ERROR_DATAPOINTS_NULL = "Data points cannot be null";
  private static final String ERROR_DATA_POINTS_SIZE = "Number of data points must be between 1 and 250";
  private static final String ERROR_LISTENER_NULL = "Listener cannot be null";
  private static final String ERROR_NOT_CONNECTED = "Cloud connector is disconnected";
  private static final String ERROR_TARGET_NULL = "Target cannot be null";
  private static final String TAG = CloudConnectorManager.class.getSimpleName();
  // Variables
  private HashMap<ICloudConnectorEventListener, CloudConnectorEventListenerImpl> eventListeners = new HashMap<>();
  private HashMap<IDeviceRequestListener, DeviceRequestListenerImpl> deviceRequestListeners = new HashMap<>();
  private CloudConnectorHandler handler;
  private CloudConnectorPreferencesManager preferencesManager;
  /**
   * This is the inclusive upper bound checked in sendDataPoints. A larger batch is rejected whole,
   * not split.
   */
  public static final int MAXIMUM_DATA_POINTS = 250;
  private static final int MINIMUM_DATA_POINTS = 1;

  // Constants

  public static final int MAX_SIZE_OF_BINARY_DATA_POINTS_KB = 64;


  /**
   * Constructs a new {@code CloudConnectorManager} instance using the given context.
   *
   * @param context Context to get the cloud connector handler.
   *
   * @throws NullPointerException If parameter is {@code null}.
   */
  public CloudConnectorManager(Context context) {
    if (context == null) {
      Log.e(TAG, ERROR_CONTEXT_NULL);
      throw new NullPointerException(ERROR_CONTEXT_NULL);
    }

    // The system service is cast straight to the handler type. The same handler is passed to the
    // preferences manager, so both act on one service.
    handler = (CloudConnectorHandler) context.getSystemService("cloud_connector");
    preferencesManager = new CloudConnectorPreferencesManager(handler);
  }

  /**
   * Checks if the given listener is {@code null}.
   *
   * @param listener Listener to check.
   *
   * @throws NullPointerException If parameter is {@code null}.
   */
  private void checkListener(Object listener) {
    if (listener == null) {
      Log.e(TAG, ERROR_LISTENER_NULL);
      throw new NullPointerException(ERROR_LISTENER_NULL);
    }
  }

  /**
   * Creates and returns a new instance of {@link DataPointImpl} using the given {@link DataPoint}.
   *
   * @param datapoint The data point to create the {@link DataPointImpl} instance.
   *
   * @return A new {@link DataPointImpl} instance, {@code null} if the data point could not be converted.
   */
  private DataPointImpl createDataPointImpl(DataPoint datapoint) {
    DataPointImpl datapointImpl = null;
    // This is built outside the try, so a null data point fails here with NullPointerException
    // instead of being dropped as unconvertible.
    DataStreamImpl datastreamImpl = new DataStreamImpl(datapoint.getDataStream().getName(),
            datapoint.getDataStream().getUnits(), datapoint.getDataStream().getForwardTo());
    try {
      // Create the cloud connector data point object depending on data point type to allow the handler to deserialize it properly.
      switch (datapoint.getType()) {
        case BINARY:
          // Base64 decode the binary data point data as that data is previously BASE64 encoded in the DataPoint data.
          datapointImpl = new DataPointImpl(Base64.decode(datapoint.getData(), Base64.DEFAULT), datastreamImpl);
          break;

        case DOUBLE:
          // The text was produced by String.valueOf in DataPoint, so parsing restores the same
          // value. Text that doesn't parse throws, and the catch below turns that into null.
          datapointImpl = new DataPointImpl(Double.valueOf(datapoint.getData()), datastreamImpl);
          break;

        case FLOAT:
          datapointImpl = new DataPointImpl(Float.valueOf(datapoint.getData()), datastreamImpl);
          break;

        case INTEGER:
          datapointImpl = new DataPointImpl(Integer.valueOf(datapoint.getData()), datastreamImpl);
          break;

        case LONG:
          datapointImpl = new DataPointImpl(Long.valueOf(datapoint.getData()), datastreamImpl);
          break;

        case STRING:
          datapointImpl = new DataPointImpl(datapoint.getData(), datastreamImpl);
          break;
      }

      // Set the remaining data point optional values.
      datapointImpl.setDescription(datapoint.getDescription());
      // Quality is 0 when it was never set, because it is a plain int field.
      datapointImpl.setQuality(datapoint.getQuality());
      // This is the timestamp taken when the DataPoint was built, not the send time.
      datapointImpl.setTimestamp(datapoint.getTimestamp());
      if (datapoint.getLocation() != null) {
        // The coordinates are passed as decimal text, for example latitude 41.5 becomes "41.5".
        datapointImpl.setLocation(new LocationImpl("" + datapoint.getLocation().getLatitude(),
                "" + datapoint.getLocation().getLongitude(), "" + datapoint.getLocation().getAltitude()));
      }
    } catch (Exception e) {
      // The data point type is not supported or its data is invalid, return null.
      return null;
    }

    return datapointImpl;
  }

  /**
   * Connects the cloud connector.
   */
  public void connect() {
    handler.connect();
  }

  /**
   * Disconnects the cloud connector.
   */
  public void disconnect() {
    handler.disconnect();
  }

  /**
   * Sets whether the system monitor is enabled or not.
   *
   * @param enable {@code true} to enable system monitor, {@code false} to disable it.
   *
   * @see CloudConnectorPreferencesManager#enableSystemMonitorCPULoadSampling(boolean)
   * @see CloudConnectorPreferencesManager#enableSystemMonitorCPUTemperatureSampling(boolean)
   * @see CloudConnectorPreferencesManager#enableSystemMonitorMemorySampling(boolean)
   */
  public void enableSystemMonitor(boolean enable) {
    preferencesManager.enableSystemMonitor(enable);
  }

  /**
   * Returns the cloud connector device ID.
   *
   * @return The cloud connector device ID.
   */
  public String getDeviceID() {
    return preferencesManager.getDeviceID();
  }

  /**
   * This returns the instance built in the constructor, so its changes act on this manager's
   * handler.
   */
  public CloudConnectorPreferencesManager getPreferencesManager() {
    return preferencesManager;
  }

  /**
   * Returns the cloud connector vendor ID.
   * The format for a Vendor ID is 0x01234567 and it is unique to each manufacturer.
   *
   * @return The cloud connector vendor ID.
   *
   * @see #setVendorID(String)
   */
  public String getVendorID() {
    return preferencesManager.getVendorID();
  }

  /**
   * Returns whether the cloud connector is connected or not.
   *
   * @return {@code true} if the cloud connector is connected.
   * {@code false} if it is not connected.
   */
  public boolean isConnected() {
    return handler.isConnected();
  }

  /**
   * Returns the flag indicating whether the system monitor is enabled or not.
   *
   * @return {@code true} if the system monitor is enabled, {@code false} otherwise.
   *
   * @see #enableSystemMonitor(boolean)
   */
  public boolean isSystemMonitorEnabled() {
    return preferencesManager.isSystemMonitorEnabled();
  }

  /**
   * Registers a new {@link IDeviceRequestListener}. Multiple device request listeners can be registered. If the
   * listener is already registered it will not be registered again.
   *
   * @param target   The target associated with this device request listener.
   * @param listener Listener to be registered.
   *
   * @throws NullPointerException If either {@code target} or  {@code listener} parameters are {@code null}.
   * @see IDeviceRequestListener
   * @see #unregisterDeviceRequestListener(IDeviceRequestListener)
   */
  public void registerDeviceRequestListener(String target, final IDeviceRequestListener listener) {
    // Argument check.
    if (target == null) {
      Log.e(TAG, ERROR_TARGET_NULL);
      throw new NullPointerException(ERROR_TARGET_NULL);
    }
    checkListener(listener);

    synchronized (deviceRequestListeners) {
      // A listener that is already present is ignored even if the target differs. It stays bound
      // to the target it was first registered with.
      if (deviceRequestListeners.keySet().contains(listener)) {
        return;
      }
    }

    // The wrapper forwards both request forms to the caller's listener unchanged and returns its
    // answer.
    DeviceRequestListenerImpl impl = new DeviceRequestListenerImpl() {
      @Override
      public String handleDeviceRequest(String target, String requestData) {
        return listener.handleDeviceRequest(target, requestData);
      }


      @Override
      public String handleDeviceRequest(String target, byte[] data) {
        return listener.handleDeviceRequest(target, data);
      }


    };

    synchronized (deviceRequestListeners) {
      // The wrapper is recorded before it is handed to the handler, so a later unregister can find
      // the same instance.
      if (deviceRequestListeners.containsKey(listener)) {
        return;
      }
      deviceRequestListeners.put(listener, impl);
      handler.registerDeviceRequestListener(target, impl);
    }
  }

  /**
   * Registers a new {@link ICloudConnectorEventListener}. Multiple listeners can be registered. If the listener is
   * already registered it will not be registered again.
   *
   * @param listener Listener to be registered.
   *
   * @throws NullPointerException If listener is {@code null}.
   * @see ICloudConnectorEventListener
   * @see #unregisterEventListener(ICloudConnectorEventListener)
   */
  public void registerEventListener(final ICloudConnectorEventListener listener) {
    // Argument check.
    checkListener(listener);

    synchronized (eventListeners) {
      // A repeated call with the same listener does nothing, so the handler does not receive a
      // second wrapper for it.
      if (eventListeners.keySet().contains(listener)) {
        return;
      }
    }

    CloudConnectorEventListenerImpl impl = new CloudConnectorEventListenerImpl() {

      @Override
      public void connected() {
        listener.connected();
      }


      @Override
      public void connectionError(String message) {
        listener.connectionError(message);
      }


      @Override
      public void disconnected() {
        listener.disconnected();
      }


      @Override
      public void sendDataPointsError(String message) {
        listener.sendDataPointsError(message);
      }


      @Override
      public void sendDataPointsSuccess() {
        listener.sendDataPointsSuccess();
      }
    };

    synchronized (eventListeners) {
      if (eventListeners.containsKey(listener)) {
        return;
      }
      eventListeners.put(listener, impl);
      handler.registerEventListener(impl);
    }
  }

  /**
   * Sends the given binary data point to cloud's data store.
   *
   * @param datapoint The binary data point to send.
   *
   * @throws IllegalArgumentException   If the data point size is greater than 64KB.
   * @throws NullPointerException       If the data point is {@code null}.
   * @throws UnsupportedOperationException If cloud connector is disconnected.
   */
  public void sendBinaryDataPoint(BinaryDataPoint datapoint) {
    Objects.requireNonNull(datapoint, ERROR_DATAPOINTS_NULL);

    // The limit is inclusive: 65536 bytes pass and 65537 throw. The size is checked before the
    // connection, so oversized data fails the same way whether or not the connector is connected.
    if (datapoint.getData().length > 65536) {
      throw new IllegalArgumentException(ERROR_BINARY_DATA_POINT_SIZE);
    }

    if (!isConnected()) {
      throw new UnsupportedOperationException(ERROR_NOT_CONNECTED);
    }

    DataStreamImpl datastreamImpl = new DataStreamImpl(datapoint.getDataStream().getName(),
        datapoint.getDataStream().getUnits(), datapoint.getDataStream().getForwardTo());

    // getData() returns a fresh copy, so the handler gets its own array.
    BinaryDataPointImpl datapointImpl=new BinaryDataPointImpl(datapoint.getData(),datastreamImpl);
    handler.sendBinaryDataPoint(datapointImpl);

  }

  /**
   * Sends the given data point to cloud's data store.
   *
   * @param datapoint The data point to send.
   *
   * @throws NullPointerException       If the data point is {@code null}.
   * @throws UnsupportedOperationException If cloud connector is disconnected.
   */
  public void sendDataPoint(DataPoint datapoint) {
    Objects.requireNonNull(datapoint, ERROR_DATAPOINTS_NULL);

    List<DataPoint> datapoints = new ArrayList<>();
    datapoints.add(datapoint);
    // A single point goes through the batch path, so it gets the same size check, connection check
    // and conversion.
    sendDataPoints(datapoints);

  }

  /**
   * Sends the given list of data points to cloud's data store.
   *
   * @param datapoints The data point to send.
   *           <ul><li>The list size must be between {@value MINIMUM_DATA_POINTS} and {@value MAXIMUM_DATA_POINTS}.</li></ul>
   *
   * @throws IllegalArgumentException   If the number of data points is invalid, i.e. it is not between {@value MINIMUM_DATA_POINTS}
   *                                    and {@value MAXIMUM_DATA_POINTS}.
   * @throws NullPointerException       If the list or any of the data points within the list is {@code null}.
   * @throws UnsupportedOperationException If cloud connector is disconnected.
   */
  public void sendDataPoints(List<DataPoint> datapoints) {
    Objects.requireNonNull(datapoints, ERROR_DATAPOINTS_NULL);

    // This is checked before the connection state, so an empty list or one of 251 points throws
    // IllegalArgumentException even when disconnected.
    if (datapoints.size() < MINIMUM_DATA_POINTS || datapoints.size() > MAXIMUM_DATA_POINTS) {
      throw new IllegalArgumentException(ERROR_DATA_POINTS_SIZE);
    }

    if (!isConnected()) {
      throw new UnsupportedOperationException(ERROR_NOT_CONNECTED);
    }

    if (datapoints.size() == 0) {
      return;
    }

    ArrayList<DataPointImpl> datapointsImpl = new ArrayList<>();
    DataPointImpl datapointImpl;
    // Points that fail conversion are skipped and the rest are still sent. If every point fails,
    // an empty list reaches the handler. A null element throws NullPointerException during
    // conversion.
    for (DataPoint datapoint : datapoints) {
      datapointImpl = createDataPointImpl(datapoint);
      if (datapointImpl != null) {
        datapointsImpl.add(datapointImpl);
      }
    }

    handler.sendDataPoints(datapointsImpl);
  }

  /**
   * Sets the cloud connector vendor ID. See {@link #getVendorID()} for more information about vendor ID.
   *
   * @param vendorID A string that contains the vendor ID. Must be in the format: 0x01234567.
   *
   * @throws NullPointerException     If {@code vendorID} is {@code null}.
   * @throws IllegalArgumentException If {@code vendorID} does not follow the specified pattern.
   */
  public void setVendorID(String vendorID) {
    preferencesManager.setVendorID(vendorID);
  }

  /**
   * Removes a {@link IDeviceRequestListener} from the list of listeners. If the listener is not registered it will not
   * be unregistered.
   *
   * @param listener Listener to be removed.
   *
   * @throws NullPointerException If {@code listener} is {@code null}.
   * @see IDeviceRequestListener
   * @see #registerDeviceRequestListener(String, IDeviceRequestListener)
   */
  public void unregisterDeviceRequestListener(IDeviceRequestListener listener) {
    checkListener(listener);

    synchronized (deviceRequestListeners) {
      if (deviceRequestListeners.keySet().contains(listener)) {
        // The handler receives the same wrapper instance that was stored at registration. The
        // entry is removed only after that call returns, and the lock is held throughout.
        handler.unregisterDeviceRequestListener(deviceRequestListeners.get(listener));
        deviceRequestListeners.remove(listener);
      }
    }
  }

  /**
   * Removes a {@link ICloudConnectorEventListener} from the list of listeners. If the listener is not registered it will
   * not be unregistered.
   *
   * @param listener Listener to be removed.
   *
   * @throws NullPointerException If {@code listener} is {@code null}.
   * @see ICloudConnectorEventListener
   * @see #registerEventListener(ICloudConnectorEventListener)
   */
  public void unregisterEventListener(ICloudConnectorEventListener listener) {
    checkListener(listener);

    synchronized (eventListeners) {
      if (eventListeners.keySet().contains(listener)) {
        // The same rule applies here: the stored wrapper goes to the handler first, then the entry
        // is removed.
        handler.unregisterEventListener(eventListeners.get(listener));
        eventListeners.remove(listener);
      }
    }
  }

}
