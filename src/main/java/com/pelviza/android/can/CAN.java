package com.pelviza.android.can;

import android.can.CANHandler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.NoSuchInterfaceExceptionImpl;

import com.pelviza.android.util.NoSuchInterfaceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One CAN interface, selected by number. open() gets a descriptor from the handler, native code
 * does the socket I/O on its fd, and a read thread delivers received frames to listeners.
 */
public class CAN {

    static {
        // The native methods below are bound from this library. Loading it in the static
        // initializer makes them available before any instance exists.
        System.loadLibrary("digiapi_jni");
    }

    /* Constants */
    private static final String TAG = "CAN";

    private static final String ERROR_BITRATE_VALUE = "Bitrate must be greater than 0";
    private static final String ERROR_BITRATE_CHANGE_NOT_ALLOWED = "Interface does not support bitrate change";
    private static final String ERROR_CAN_INTERFACE_NUMBER = "CAN interface must be greater than -1";
    private static final String ERROR_INTERFACE_CLOSED = "CAN interface not open";
    private static final String ERROR_FILTERS_NULL = "List of CAN filters cannot be null";
    private static final String ERROR_FILTER_NULL = "Filters in the list cannot be null";
    private static final String ERROR_FRAME_NULL = "CAN frame cannot be null";
    private static final String ERROR_HANDLER_NULL = "CAN Handler cannot be null";
    private static final String ERROR_LISTENER_NULL = "CAN listener cannot be null";
    private static final String ERROR_READ_PROCESS_RUNNING = "Read process already running";

    /* Variables */
    private int interfaceNumber = -1;

    /**
     * Non-null means open. isInterfaceOpen relies only on this, and close() sets it back to null.
     */
    private ParcelFileDescriptor fileDescriptor;

    // Not used from Java; may be accessed by the native library.
    private int[] nativeStopOrder;

    /**
     * True from startRead until stopRead. The read thread checks it before and after each blocking
     * native read.
     */
    private volatile boolean threadRunning = false;

    private ArrayList<ICANListener> listeners = new ArrayList<>();

    private CANHandler handler;

    private volatile ReadThread readDataThread;

    /**
     * Private constructor.
     */
    private CAN() {}

    /**
     * Constructor with number of the CAN interface to use to perform
     * operations (starts at 0) and the CAN handler controlling physical
     * CAN channel.
     * @param interfaceNumber CAN interface number to use to perform
     *                        operations (starts at 0).
     * @param canHandler CAN hardware handler.
     *
     */
    CAN(int interfaceNumber, CANHandler canHandler) {
        if (canHandler == null) {
            Log.e(TAG, ERROR_HANDLER_NULL);
            throw new NullPointerException(ERROR_HANDLER_NULL);
        }
        if (interfaceNumber < 0) {
            Log.e(TAG, ERROR_CAN_INTERFACE_NUMBER);
            throw new IllegalArgumentException(ERROR_CAN_INTERFACE_NUMBER);
        }

        this.interfaceNumber = interfaceNumber;
        this.handler = canHandler;
    }

    /**
     * Checks if the CAN interface is open, if it is not, this method
     * throws an IO exception.
     *
     * @throws IOException if the CAN interface is closed.
     */
    private void checkInterfaceOpen() throws IOException {
        // Guards every path that calls fileDescriptor.getFd(), so a closed interface fails with
        // IOException rather than NullPointerException.
        if (!(this.isInterfaceOpen())) {
            Log.e(TAG, ERROR_INTERFACE_CLOSED);
            // If CAN interface is not open, throw IO exception.
            throw new IOException(ERROR_INTERFACE_CLOSED);
        }
    }

    private native void native_initialization() throws IOException;

    private native void native_writeData(int socket_id, int id, boolean id_type_h, boolean is_rtr, byte[] frameData, int nbytes) throws IOException;

    /**
     * Index i of canIds, canIdsFrameType and canMask describes filter i, and canIdsCount is their
     * common length. Results come back in frameInfo and frameData.
     */
    private native void native_readData(int socket_id, int[] canIds, int canIdsCount, boolean[] canIdsFrameType,
                                        int[] canMask, int[] frameInfo, byte[] frameData) throws IOException;

    private native boolean native_stopReading(int socket_id);

    /**
     * Returns an array of booleans from an instance as an {@code ArrayList}.
     *
     * @param array The list of booleans to include in an array container.
     *
     * @return The array of booleans.
     */
    private static boolean[] toBoolArray(ArrayList<Boolean> array) {
        // A null list passes through as null. An empty list gives an empty array, so canIds.length
        // in the read thread is 0 rather than a NullPointerException.
        if (array == null) return null;
        if (array.size() == 0) return new boolean[0];

        boolean[] arr = new boolean[array.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = array.get(i);
        }
        return arr;
    }

    /**
     * Returns an array of integers from an instance as an {@code ArrayList}.
     *
     * @param array The list of integers to include in an array container.
     *
     * @return The array of integers.
     */
    private static int[] toIntArray(ArrayList<Integer> array) {
        // Same rules as toBoolArray. Unboxing a null element throws NullPointerException.
        if (array == null) return null;
        if (array.size() == 0) return new int[0];

        int[] arr = new int[array.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = array.get(i);
        }
        return arr;
    }

    /**
     * Closes the CAN interface.
     *
     * <p> Before closing the interface, stops the CAN read thread.
     *
     * <p> CAN listeners registered with the interface will not get
     *     the messages received in the bus.
     *
     * @exception IOException if there is any problem closing the CAN interface.
     *
     */
    public void close() throws IOException {
        // Reading stops first, while the descriptor is still set, because stopRead needs the fd.
        // If stopRead throws, the interface is not closed.
        this.stopRead();
        this.handler.closeInterface(this.interfaceNumber);
        // This is cleared only after the handler closes the interface. If closeInterface throws,
        // the object still reports open.
        this.fileDescriptor = null;
        Log.v(TAG, "CAN socket closed for interface " + this.interfaceNumber);
    }

    /**
     * Returns the number of the CAN interface.
     *
     * <p> This number is used to perform operations with this CAN
     *     interface.
     *
     * @return Number of the CAN interface.
     *
     */
    public int getInterfaceNumber() {
        return this.interfaceNumber;
    }

    /**
     * Returns whether the CAN interface is open.
     *
     * <p> An open CAN interface is needed every time a message must be
     *     sent or received through the bus.
     *
     * @return {@code true} if the interface is open,
     *     {@code false} otherwise.
     *
     */
    public boolean isInterfaceOpen() {
        return fileDescriptor != null;
    }

    /**
     * Returns whether or not the CAN interface is reading data from
     * the bus.
     *
     * @return {@code true} if the interface is reading data from the bus,
     *     {@code false} otherwise.
     *
     * @see #open()
     * @see #startRead(List)
     * @see #stopRead()
     *
     */
    public boolean isReading() {
        return threadRunning;
    }

    /**
     * Opens the CAN interface with the associated interface number.
     *
     * @exception IOException if there is any problem opening the CAN interface.
     *
     */
    public void open() throws NoSuchInterfaceException, IOException {
        // Opening an open interface does nothing, and the existing descriptor is kept.
        if (this.isInterfaceOpen())
            return;
        // Open the interface through the CAN handler.
        try {
            this.fileDescriptor = this.handler.openInterface(this.interfaceNumber);
        } catch (NoSuchInterfaceExceptionImpl e) {
            // The handler's exception is translated into the public API type, keeping its message.
            throw new NoSuchInterfaceException(e.getMessage());
        }
        // Initialize CAN socket.
        try {
            this.native_initialization();
        } catch (IOException e) {
            try {
                this.handler.closeInterface(this.interfaceNumber);
            } finally {
                this.fileDescriptor = null;
            }
            throw e;
        }
        // Now verify if CAN socket was created successfully.
        this.checkInterfaceOpen();
        Log.v(TAG, "CAN socket created");
    }

    /**
     * Registers the given CAN listener with this object.
     *
     * <p> If the listener is already registered, it is not registered again.
     *
     * <p> For the listener to work, the CAN interface must start reading
     *     messages from the bus (see {@link #startRead(List)}).
     *
     * @param listener The listener to be added.
     *
     * @see #unregisterListener(ICANListener)
     * @see #startRead(List)
     *
     */
    public void registerListener(ICANListener listener) {
        // Check if the listener is null.
        if (listener == null) {
            Log.e(TAG, ERROR_LISTENER_NULL);
            throw new NullPointerException(ERROR_LISTENER_NULL);
        }
        // Add listener to the list if it's not already added.
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener))
                this.listeners.add(listener);
        }
    }

    /**
     * Changes the bitrate in the CAN interface with the given value.
     *
     * <p> Not all CAN interfaces support changing the bitrate option.
     *
     * @param bitrate The new bitrate in bps (bits per second).
     *
     * @exception IllegalArgumentException if {@code bitrate < 1}.
     * @exception IOException if there is any problem setting the new bitrate.
     * @exception UnsupportedOperationException if the CAN interface does not
     *                                          support changing the bitrate.
     *
     * @see #isInterfaceOpen()
     *
     */
    public void setBitrate(int bitrate) throws IllegalArgumentException, UnsupportedOperationException, IOException {
        // Zero and negative rates are rejected before reaching the handler. The interface does not
        // need to be open, since the handler works by interface number.
        if (bitrate < 1)
            throw new IllegalArgumentException(ERROR_BITRATE_VALUE);
        try {
            this.handler.setBitrate(this.interfaceNumber, bitrate);
        } catch (NoSuchInterfaceExceptionImpl e) {
            // Here the handler's NoSuchInterfaceExceptionImpl means the interface cannot change
            // bitrate, so it is reported as UnsupportedOperationException.
            throw new UnsupportedOperationException(ERROR_BITRATE_CHANGE_NOT_ALLOWED);
        }
        Log.v(TAG, "CAN interface " + this.interfaceNumber + " bitrate changed to " + bitrate);
    }

    /**
     * Starts the thread to read CAN messages from the bus.
     *
     * <p> Once the interface starts reading messages from the bus, listeners
     *     registered through {@link #registerListener(ICANListener)} will
     *     get the messages in the
     *     {@link ICANListener#frameReceived(CANFrame)} callback.
     *
     * @param filters The list of {@link CANFilter CANFilters} to apply a mask
     *                to the message bit to agree or not with the filter.
     *
     * @exception IOException if there is any problem related to the bus.
     *
     * @see #registerListener(ICANListener)
     * @see #stopRead()
     * @see #unregisterListener(ICANListener)
     *
     */
    public void startRead(List<CANFilter> filters) throws IOException {
        // Check if the list of CAN filters is null.
        if (filters == null) {
            Log.e(TAG, ERROR_FILTERS_NULL);
            throw new NullPointerException(ERROR_FILTERS_NULL);
        }
        // Check if the filters in the list are null.
        for (CANFilter filter : filters)
            if (filter == null) {
                // Every filter is checked before the open check, so a null entry fails even on a
                // closed interface. An empty list is accepted.
                Log.e(TAG, ERROR_FILTER_NULL);
                throw new IllegalArgumentException(ERROR_FILTER_NULL);
        }
        // Check if the interface is open.
        this.checkInterfaceOpen();
        // Check if read process is running.
        if (threadRunning) {
            // A second start while reading is ignored, and the first call's filters stay in use.
            Log.e(TAG, ERROR_READ_PROCESS_RUNNING);
            return;
        }
        // This is set before the thread starts, so the thread's loop condition is true on its
        // first check.
        threadRunning = true;
        // The thread keeps the caller's list itself and walks it on every pass, so later changes
        // to that list affect later reads.
        this.readDataThread = new ReadThread(this, filters);
        this.readDataThread.start();
    }

    /**
     * Stops the thread reading data from the CAN bus.
     *
     * <p> CAN listeners registered with the interface will not get
     *     the messages received in the bus.
     *
     * @exception IOException if the interface is reading and the CAN
     *                        interface is closed.
     *
     * @see #registerListener(ICANListener)
     * @see #startRead(List)
     * @see #unregisterListener(ICANListener)
     *
     */
    public void stopRead() throws IOException {
        // Issue stop reading only if we currently are reading.
        if (this.threadRunning) {
            // Stopping needs the fd. On a closed interface this throws and the flag stays true.
            this.checkInterfaceOpen();
            // Interrupt the read thread.
            this.threadRunning = false;
            // The flag is cleared before the interrupt so the thread sees false once it wakes. An
            // interrupt does not end a blocking native call, so native_stopReading is what
            // releases native_readData.
            this.readDataThread.interrupt();
            this.readDataThread = null;
            // Stop native reading.
            boolean stopped = this.native_stopReading(this.fileDescriptor.getFd());
            // A failed stop is only logged. The flag is already false, so the thread exits once
            // its current read returns.
            if (!stopped) {
                Log.e(TAG, "Could not stop native library read process");
            }
        }
    }

    /**
     * Removes the given CAN event listener from the list of listeners
     * registered in this interface.
     *
     * <p>If the listener is not currently registered for this CAN interface, or
     * the listener is not possible to unregister, nothing happens.
     *
     * @param listener The listener to be removed.
     *
     * @see #registerListener(ICANListener)
     * @see #startRead(List)
     *
     */
    public void unregisterListener(ICANListener listener) {
        // Check if the listener is null.
        if (listener == null) {
            Log.e(TAG, ERROR_LISTENER_NULL);
            throw new NullPointerException(ERROR_LISTENER_NULL);
        }
        // Remove listener from the list.
        synchronized (this.listeners) {
            if (this.listeners.contains(listener))
                this.listeners.remove(listener);
        }
    }

    /**
     * Sends a CAN frame through this CAN interface.
     *
     * @param frame The frame to write to the bus.
     *
     * @exception IOException if there is any problem writing the frame
     *                        or the CAN interface is closed.
     *
     * @see CANFrame
     * @see #isInterfaceOpen()
     *
     */
    public void write(CANFrame frame) throws IOException {
        // Check if the frame is null.
        if (frame == null) {
            Log.e(TAG, ERROR_FRAME_NULL);
            throw new NullPointerException(ERROR_FRAME_NULL);
        }
        // Check if CAN socket is opened.
        this.checkInterfaceOpen();
        // Issue write operations.
        this.native_writeData(
                this.fileDescriptor.getFd(),
                frame.getId().getValue(),
                frame.getId().isExtended(),
                frame.isRTR(),
                frame.getData(),
                frame.getData().length
        );
    }

    /**
     * Thread for reading data.
     */
    private class ReadThread extends Thread {
        /* Variables */
        private CAN can;

        private List<CANFilter> filters;

        private ReadThread(CAN can, List<CANFilter> filters) {
            this.can = can;
            this.filters = filters;
        }

        @Override
        public void run() {
            // Slots are filled by native_readData: 0 id, 1 extended flag, 2 RTR flag, 3 error
            // flag, 4 data length. For the flags, only 1 means true. The buffers are reused for
            // every read.
            int[] frameInfo = { 0, 0, 0, 0, 0 };
            // The native read returns at most 8 data bytes. A length in frameInfo[4] above 8 would
            // make the arraycopy below throw.
            byte[] frameData = new byte[8];

            ArrayList<Integer> canIdsAL = new ArrayList<>();
            ArrayList<Boolean> canIdsFrameTypeAL = new ArrayList<>();
            ArrayList<Integer> canMaskAL = new ArrayList<>();

            int[] canIds;
            boolean[] canIdFrameType;
            int[] canMask;

            while (threadRunning && readDataThread == this) {
                // Instrument read data.
                if (!threadRunning) break;
                // Clear auxiliary structures.
                canIdsAL.clear();
                // The filter arrays are rebuilt from the list on every pass.
                canIdsFrameTypeAL.clear();
                canMaskAL.clear();

                // Unpack filters.
                for (CANFilter filter : filters) {
                    CANId id = filter.getId();
                    canIdsAL.add(id.getValue());
                    canIdsFrameTypeAL.add(id.isExtended());
                    canMaskAL.add(filter.getMask());
                }

                // Package master list with filters.
                canIds = toIntArray(canIdsAL);
                canIdFrameType = toBoolArray(canIdsFrameTypeAL);
                canMask = toIntArray(canMaskAL);

                // Issue read.
                try {
                    // Blocks in native code until a frame arrives or native_stopReading releases
                    // it.
                    native_readData(fileDescriptor.getFd(), canIds, canIds.length, canIdFrameType, canMask, frameInfo, frameData);
                } catch (IOException e) {
                    Log.e(TAG, String.format("Error reading from CAN interface %d: %s%n",
                                can.getInterfaceNumber(),
                                e.getMessage()));
                    // A failed read is logged and retried at once, with no delay, until
                    // threadRunning turns false.
                    continue;
                }

                // A read released by stopRead is discarded here instead of being delivered.
                if (!threadRunning || readDataThread != this) break;

                // Package frame data into this object.
                int id = frameInfo[0];
                boolean isExtended = (frameInfo[1] == 1);

                CANId canId = new CANId(id, isExtended);

                int frameLen = frameInfo[4];
                // The copy is sized to the reported length, so getData() returns only the payload.
                // For example, frameLen 3 gives a 3-byte array although the buffer holds 8, and
                // frameLen 0 gives an empty array.
                byte[] frameDataCompact = new byte[frameLen];
                System.arraycopy(frameData, 0, frameDataCompact, 0, frameLen);

                boolean isRTR = (frameInfo[2] == 1);
                boolean isError = (frameInfo[3] == 1);

                CANFrame frame = new CANFrame(
                        can,
                        canId,
                        isRTR,
                        isError,
                        frameDataCompact);

                // Notify listeners.
                synchronized (listeners) {
                    // Listeners run on the read thread while it holds the list lock, so a slow
                    // listener delays the next read.
                    for (ICANListener l : new ArrayList<>(listeners))
                        l.frameReceived(frame);
                }
            }
        }
    }
}
