package com.pelviza.android.i2c;

import android.i2c.I2CHandler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.NoSuchInterfaceExceptionImpl;

import com.pelviza.android.util.NoSuchInterfaceException;

import java.io.IOException;

/**
 * This class represents an I2C interface of the device.
 * <p>
 * I2C is a serial, single-ended bus widely used for connecting ICs.
 * The bus uses a two-wire interface: SCL (clock) and SDA (data).
 * </p>
 * <p>
 * {@code I2C} instances are not intended to be created directly.
 * </p>
 */
public class I2C {
	// Constants.

	/**
	 * Class private constants.
	 */
	private static final String ERROR_HANDLER_NULL = "I2C Handler cannot be null";
	private static final String ERROR_I2C_INTERFACE_NUMBER = "I2C interface must be greater than -1";
	private static final String ERROR_INTERFACE_CLOSED = "I2C interface is not open. Please open the interface before permorfing any IO action.";
	private static final String ERROR_NUMBER_READ_BYTES = "Number of bytes to read must be greater than 0";
	private static final String ERROR_SLAVE_ADDR = "Slave device address must be greater than -1";
	private static final String ERROR_TX_DATA_NULL = "Data to write cannot be null";
	private static final String TAG = "I2C";


	// Variables
	private int interfaceNumber = -1;

	/**
	 * Null while the interface is closed. isInterfaceOpen and every I/O path test this field, and
	 * close resets it to null.
	 */
	private ParcelFileDescriptor fileDescriptor;

	private I2CHandler handler;

	static {
		// Loaded when the class is initialised, so the native methods below can be bound before
		// any instance calls them. If the library is missing, class loading fails with
		// UnsatisfiedLinkError.
		System.loadLibrary("digiapi_jni");
	}

	/**
	 * Helper constructor to prevent instantiating this class directly.
	 */
	@SuppressWarnings("unused")
	private I2C() { }

	/**
	 * Instantiates a new {@code I2C} object with the given I2C
	 * interface number and {@code handler}. This is a default
	 * visibility constructor.
	 *
	 * @param interfaceNumber I2C interface number to create this instance from.
	 * @param handler {@code I2CHandler} object for this I2C interface
	 *
	 * @throws IllegalArgumentException if {@code interfaceNumber} is negative.
	 * @throws NullPointerException if {@code handler} is {@code null}.
	 */
	I2C(int interfaceNumber, I2CHandler handler) {
		// Check if the handler is null
		if (handler == null) {
			// The handler is checked before the interface number, so a call with both wrong throws
			// NullPointerException.
			Log.e(TAG, ERROR_HANDLER_NULL);
			throw new NullPointerException(ERROR_HANDLER_NULL);
		}

		// Check if the interface number is negative
		if (interfaceNumber < 0) {
			Log.e(TAG, ERROR_I2C_INTERFACE_NUMBER);
			throw new IllegalArgumentException(ERROR_I2C_INTERFACE_NUMBER);
		}

		this.interfaceNumber = interfaceNumber;
		this.handler = handler;
	}

	/**
	 * Verifies if the current interface is open. If not throws
	 * an {@code IOException}.
	 *
	 * @throws IOException if the interface connection is closed.
	 */
	private void checkInterfaceOpen() throws IOException {
		if (!isInterfaceOpen())
			throw new IOException(ERROR_INTERFACE_CLOSED);
	}

	private native int native_readData(int fd, byte[] data, int len)
											throws IOException;

	private native void native_setAddress(int fd, int slaveAddr)
											throws IOException;

	private native void native_writeData(int fd, byte[] data, int len)
											throws IOException;

	/**
	 * Sets the specified slave device address for the I2C interface
	 * handled by this object.
	 *
	 * @param slaveAddr The slave device address to set.
	 *
	 * @throws IOException if there is some I/O error.
	 */
	private void setSlaveAddress(int slaveAddr) throws IOException {
		checkInterfaceOpen();

		// Each public I/O method calls this before its data phase, so the slave used is always the
		// address passed to that call.
		native_setAddress(fileDescriptor.getFd(), slaveAddr);
		// Logged in hex: address 72 appears as 0x48.
		Log.v(TAG, "I2C interface " + interfaceNumber + " changed to slave "
				+ "address 0x" + Integer.toHexString(slaveAddr));
	}

	/**
	 * Transfers data to the the slave device.
	 * <p>
	 * After sending the given data, this method waits 10 milliseconds
	 * and then reads a number of bytes from the slave device.
	 * </p>
	 *
	 * @param txData Bytes to send to the slave device.
	 * @param rxLen Number of bytes to read after writing data bytes.
	 *
	 * @return The bytes read from the slave device.
	 *
	 * @throws IOException if there is some I/O error.
	 */
	private byte[] transfer(byte[] txData, int rxLen) throws IOException {
		// This method has no open or argument checks of its own. Both public transfer overloads
		// validate the address, rxLen and the open state before calling it.
		native_writeData(fileDescriptor.getFd(), txData, txData.length);
		try {
			// Fixed 10 ms pause between the write phase and the read phase. If the thread is
			// interrupted, the pause ends early and the read still runs.
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}

		// Sized by rxLen, which the callers guarantee is at least 1.
		byte[] ret = new byte[rxLen];
		native_readData(fileDescriptor.getFd(), ret, rxLen);

		return ret;
	}

	/**
	 * Closes the current I2C interface connection for the
	 * current Digi device or module.
	 * <p>
	 * Once closed, the I2C interface should not be used to work with
	 * the I2C interface.
	 * </p>
	 *
	 * @throws IOException if there is some I/O error.
	 */
	public void close() throws IOException {
		// The handler is called even when the interface is not open. The descriptor is cleared
		// only after closeI2C returns, so if that call throws, the object still reports open.
		handler.closeI2C(interfaceNumber);
		fileDescriptor = null;
		Log.v(TAG, "I2C interface " + interfaceNumber + " closed");
	}

	/**
	 * Called by the garbage collector on an object when
	 * garbage collection determines that there are no more
	 * references to the object. Closes the interface if it
	 * is still open.
	 *
	 * @throws Throwable if there is some error while trying to finalize.
	 */
	@Override
	protected void finalize() throws Throwable {
		// close runs only while the interface is still open, so an instance the caller already
		// closed is not closed twice.
		super.finalize();
		if (isInterfaceOpen()) {
			close();
		}
	}

	/**
	 * Returns the index of this I2C interface.
	 *
	 * @return The I2C interface index.
	 */
	public int getInterfaceNumber() {
		return interfaceNumber;
	}

	/**
	 * Indicates if this I2C interface is open.
	 *
	 * @return {@code true} if the I2C interface is open, {@code false} otherwise.
	 */
	public boolean isInterfaceOpen() {
		return fileDescriptor != null;
	}

	/**
	 * Opens the I2C connection for the interface handled in this object.
	 * If the interface is already open, this method does nothing.
	 * <p>
	 * This method MUST be called before starting any I/O operation related
	 * to the I2C interface.
	 * </p>
	 *
	 * @throws NoSuchInterfaceException if the interface number does not correspond to
	 * any valid interface of the current Digi device.
	 * @throws IOException if the interface could not be opened or if there
	 * is some I/O error.
	 */
	public void open() throws NoSuchInterfaceException, IOException {
		// If the interface is already open, do nothing
		if (isInterfaceOpen())
			return;

		// Open connection with the interface
		try {
			// The handler's NoSuchInterfaceExceptionImpl is rethrown as the public
			// NoSuchInterfaceException with the same message.
			fileDescriptor = handler.openI2C(interfaceNumber);
		} catch (NoSuchInterfaceExceptionImpl e) {
			throw new NoSuchInterfaceException(e.getMessage());
		}

		// If the handler returned null, this reports IOException instead of returning with the
		// interface still closed.
		checkInterfaceOpen();
		Log.v(TAG, "I2C interface " + interfaceNumber + " open");
	}

	/**
	 * Performs a read operation on the current I2C interface connection
	 * with the given slave device address and byte array length.
	 *
	 * @param slaveAddr I2C slave device address to read from.
	 * @param length Number of bytes to be read.
	 *
	 * @return The I2C read data.
	 *
	 * @throws IllegalArgumentException if {@code slaveAddr < 0} or
	 * {@code length < 1}.
	 * @throws IOException if there is some I/O error.
	 *
	 */
	public byte[] read(int slaveAddr, int length) throws IOException {
		// Check if the slave device's address is negative.
		if (slaveAddr < 0) {
			// Argument checks run before the open check, so bad arguments throw
			// IllegalArgumentException even on a closed interface. Only negative addresses are
			// rejected; no upper bound is checked.
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}
		if (length < 1) {
			Log.e(TAG, ERROR_NUMBER_READ_BYTES);
			throw new IllegalArgumentException(ERROR_NUMBER_READ_BYTES);
		}
		checkInterfaceOpen();
		setSlaveAddress(slaveAddr);

		byte[] buffer = new byte[length];
		// The returned array always has exactly length bytes.
		native_readData(fileDescriptor.getFd(), buffer, length);

		return buffer;
	}

	/**
	 * Reads one byte from the I2C slave device with the given
	 * address.
	 *
	 * @param slaveAddr I2C slave device address to read from.
	 *
	 * @return The read byte.
	 *
	 * @throws IllegalArgumentException if {@code slaveAddr < 0}.
	 * @throws IOException if there is some I/O error.
	 *
	 */
	public byte readByte(int slaveAddr) throws IOException {
		// Check if the slave device's address is negative.
		if (slaveAddr < 0) {
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}
		checkInterfaceOpen();
		setSlaveAddress(slaveAddr);

		byte[] buffer = new byte[1];
		native_readData(fileDescriptor.getFd(), buffer, 1);

		return buffer[0];
	}

	/**
	 * Performs a write/read operation. Sends the given {@code txData}
	 * byte to the I2C slave device with the given address and
	 * reads {@code rxLen} bytes from the I2C slave device.
	 *
	 * @param slaveAddr I2C slave device address to communicate with.
	 * @param txData Byte to send to the I2C slave device.
	 * @param rxLen Number of bytes to read after writing the byte.
	 *
	 * @return The read bytes.
	 *
	 * @throws IllegalArgumentException if {@code slaveAddr < 0} or
	 * {@code rxLen < 1}.
	 * @throws IOException if there is some I/O error.
	 */
	public byte[] transfer(int slaveAddr, byte txData, int rxLen)
			throws IOException {
		if (slaveAddr < 0) {
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}
		if (rxLen < 1) {
			Log.e(TAG, ERROR_NUMBER_READ_BYTES);
			throw new IllegalArgumentException(ERROR_NUMBER_READ_BYTES);
		}
		checkInterfaceOpen();
		setSlaveAddress(slaveAddr);

		// Wraps the single byte so it goes through the same array-based write-then-read path.
		byte[] tx = new byte[1];
		tx[0] = txData;
		return transfer(tx, rxLen);
	}

	/**
	 * Performs a write/read operation. Sends the given {@code txData}
	 * bytes to the I2C slave device with the given address and
	 * reads {@code rxLen} bytes from the I2C slave device.
	 *
	 * @param slaveAddr I2C slave device address to communicate with.
	 * @param txData Bytes to send to the I2C slave device.
	 * @param rxLen Number of bytes to read after writing the bytes.
	 *
	 * @return The read bytes.
	 *
	 * @throws IllegalArgumentException if {@code slaveAddr < 0} or
	 * {@code rxLen < 1}.
	 * @throws NullPointerException if {@code txData} is
	 * {@code null}.
	 * @throws IOException if there is some I/O error.
	 */
	public byte[] transfer(int slaveAddr, byte[] txData, int rxLen)
			throws IOException {
		// txData is checked first, so a null array is reported before a bad address or rxLen.
		if (txData == null) {
			Log.e(TAG, ERROR_TX_DATA_NULL);
			throw new NullPointerException(ERROR_TX_DATA_NULL);
		}
		if (slaveAddr < 0) {
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}
		if (rxLen < 1) {
			Log.e(TAG, ERROR_NUMBER_READ_BYTES);
			throw new IllegalArgumentException(ERROR_NUMBER_READ_BYTES);
		}
		checkInterfaceOpen();
		setSlaveAddress(slaveAddr);
		return transfer(txData, rxLen);
	}

	/**
	 * Writes one byte to the I2C slave device with the given
	 * address.
	 *
	 * @param slaveAddr I2C slave device address to write to.
	 * @param data Byte to write.
	 *
	 * @throws IllegalArgumentException if {@code slaveAddr < 0}.
	 * @throws IOException if there is some I/O error.
	 *
	 */
	public void write(int slaveAddr, byte data) throws IOException {
		// Check if the slave device's address is negative.
		if (slaveAddr < 0) {
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}
		checkInterfaceOpen();
		setSlaveAddress(slaveAddr);
		byte[] buffer = new byte[1];
		buffer[0] = data;

		native_writeData(fileDescriptor.getFd(), buffer, 1);
	}

	/**
	 * Writes data to the I2C slave device with the given
	 * slave device address.
	 *
	 * @param slaveAddr I2C slave device address to write to.
	 * @param data Byte array to write.
	 *
	 * @throws IllegalArgumentException if {@code slaveAddr < 0}.
	 * @throws NullPointerException if {@code data} is {@code null}.
	 * @throws IOException if there is some I/O error.
	 *
	 */
	public void write(int slaveAddr, byte[] data)
			throws IOException {
		// data is checked first, so a null array is reported before a bad address.
		if (data == null) {
			Log.e(TAG, ERROR_TX_DATA_NULL);
			throw new NullPointerException(ERROR_TX_DATA_NULL);
		}

		// Check if the slave device's address is negative.
		if (slaveAddr < 0) {
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}
		checkInterfaceOpen();
		setSlaveAddress(slaveAddr);

		// Do the write I/O operation.
		native_writeData(fileDescriptor.getFd(), data, data.length);
	}
}
