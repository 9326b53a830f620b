package com.pelviza.android.spi;

import android.os.ParcelFileDescriptor;
import android.spi.SPIHandler;
import android.util.Log;
import android.util.NoSuchInterfaceExceptionImpl;

import com.pelviza.android.util.NoSuchInterfaceException;

import java.io.IOException;

/**
 * This class represents an SPI interface of the device.
 * <p>
 * The SPI is a high speed synchronous serial communication
 * interface that is fairly straight forward to implement. A master
 * device controls the clock, chip select and data I/O lines to each
 * slave device on the bus.
 * </p>
 * <p>
 * <strong>CPOL</strong>: Clock Polarity. <i>CPOL</i> is the clock
 * polarity, which specifies the idle state of the clock. The clock
 * is only activated (pulses) when transmitting or receiving data.
 * For <i>CPOL</i> to be zero, the clock is not pulsing and held
 * low when no data is being transferred. Conversely, the clock for
 * the <i>CPOL</i> non-zero is held high when not used.
 * </p>
 * <p>
 * If a slave is using the clock that the master is generating (which
 * is typical), both the master and slave must agree on their
 * <i>CPOL</i> in order to synchronize when data is being sent and
 * received. The clock is only used when data is being transferred,
 * so the <i>CPOL</i> determines what will become a reference
 * clock when there is no clock signal.
 * </p>
 *<p>
 * <strong>CPHA</strong>: Clock Phase. <i>CPHA</i> determines
 * on what clock edge the data is changed, and on what clock edge
 * data is being sampled. If you were to select <i>CPHA</i> to
 * be zero, the data would be changed on the leading clock edge and
 * sampled on the trailing clock edge. The leading clock edge is
 * the transition from the idle state to a non-zero state, which
 * occurs at the first clock, it can be either low-to-high (when
 * <i>CPOL</i> is zero) or high-to-low (when <i>CPOL</i>
 * is non-zero). The trailing clock is the transition from the
 * non-zero state to the idle state, which occurs at the second
 * clock.
 * </p>
 * <p>
 * If you select <i>CPHA</i> to be non-zero, the data would be
 * changed on the trailing clock edge and sampled on the leading
 * clock edge. In summary, select a <i>SClk</i> mode to match
 * the SPI peripheral.
 * </p>
 * <p>
 * <strong>MODE</strong>: Modes define what <i>CPOL</i> and
 * <i>CPHA</i> represent, and the following table shows each
 * representation for the <i>MODES</i> values:
 * </p>
 * <div><table border="3" cellpadding="10" summary="Spi Modes">
 * <tr><td><b>Mode</b></td><td><b>CPOL</b></td><td><b>CPHA</b></td>
 * 		<td><b>Clock Idle</b></td>
 * 		<td><b>Clock Phase (Leading/Trailing)</b></td></tr>
 * <tr><td>0</td><td>0</td><td>0</td><td>Low</td><td>Rising/Falling</td>
 * 		</tr>
 * <tr><td>1</td><td>0</td><td>1</td><td>Low</td><td>Falling/Rising</td>
 * 		</tr>
 * <tr><td>2</td><td>1</td><td>0</td><td>High</td><td>Falling/Rising</td>
 * 		</tr>
 * <tr><td>3</td><td>1</td><td>1</td><td>High</td><td>Rising/Falling</td>
 * 		</tr>
 * </table></div>
 * <p>
 * {@code SPI} instances are not intended to be created directly.
 * </p>
 *
 * @see SPIConfig
 * @see SPIClockMode
 * @see SPIChipSelect
 * @see SPIBitOrder
 */
public class SPI {
	// Constants.

	static {
		// Loaded when the class is initialised, so the native methods below can be bound before
		// first use. If the library is missing, class loading fails with UnsatisfiedLinkError.
		System.loadLibrary("digiapi_jni");
	}

	/**
	 * Each non-zero flag is a distinct single bit from 0x01 to 0x80, so flags combine with bitwise
	 * OR without overlap. CS_LOW_CONFIG and MSB_FIRST_CONFIG are 0, meaning the CS_HIGH or
	 * LSB_FIRST bit is left clear.
	 */
	public static final int CPHA_CONFIG = 0x01;
	public static final int CPOL_CONFIG = 0x02;
	public static final int CS_LOW_CONFIG = 0x00;
	public static final int CS_HIGH_CONFIG = 0x04;
	public static final int LSB_FIRST_CONFIG = 0x08;
	public static final int MSB_FIRST_CONFIG = 0x00;
	public static final int LOOP_CONFIG = 0x20;
	public static final int NO_CS_CONFIG = 0x40;
	public static final int READY_CONFIG = 0x80;
	public static final int THREE_WIRE_CONFIG = 0x10;

	/**
	 * The mode number equals CPOL times 2 plus CPHA, matching the table in the class comment. For
	 * example, MODE_3 = 0x01 | 0x02 = 0x03.
	 */
	public static final int MODE_0 = 0x00;
	public static final int MODE_1 = CPHA_CONFIG;
	public static final int MODE_2 = CPOL_CONFIG;
	public static final int MODE_3 = CPHA_CONFIG | CPOL_CONFIG;

	/**
	 * Class private constants.
	 */
	private static final String ERROR_CONFIG_NULL = "SPI configuration cannot be null";
	/**
	 * Package-private so that SPIConfig reports the same messages when it validates.
	 */
	static final String ERROR_CLOCK_FREQUENCY_VALUE = "Clock frequency must be greater than 0";
	private static final String ERROR_DATA_NULL = "Data cannot be null";
	private static final String ERROR_DEVICE_NOT_RESPONDING = "SPI device is not responding";
	private static final String ERROR_HANDLER_NULL = "SPI Handler cannot be null";
	private static final String ERROR_INTERFACE_CLOSED = "SPI interface not open";
	private static final String ERROR_NUMBYTES_NEGATIVE = "Number of bytes to must be greater than 0";
	private static final String ERROR_SLAVE_ADDR = "Slave device address must be greater than -1";
	private static final String ERROR_SPI_INTERFACE_NUMBER = "SPI interface must be greater than -1";
	static final String ERROR_WORD_LEN_VALUE = "Word len must be greater than 0";
	private static final String TAG = "SPI";


	// Variables
	private int interfaceNumber = -1;
	/**
	 * The -1 values remain only on the unused private constructor. The other constructor requires
	 * both numbers to be non-negative.
	 */
	private int device = -1;

	/**
	 * Null until open or setConfig succeeds. transfer(byte[]) reads its frequency and word length
	 * from here.
	 */
	private SPIConfig config;

	private ParcelFileDescriptor fileDescriptor;

	private SPIHandler handler;

	/**
	 * Helper constructor to prevent instantiating this class directly.
	 */
	@SuppressWarnings("unused")
	private SPI() { }

	/**
	 * Instantiates a new {@code SPI} object with the given SPI
	 * interface number and SPI device.
	 *
	 * @param interfaceNumber SPI interface number to create this instance from.
	 * @param device SPI slave number to create this instance from.
	 * @param handler {@code SPIHandler} object for this SPI interface
	 *
	 * @throws IllegalArgumentException if {@code interfaceNumber} or
	 * {@code device} is negative.
	 * @throws NullPointerException if {@code handler} is {@code null}.
	 */
	SPI(int interfaceNumber, int device, SPIHandler handler) {
		// Check if the handler is null
		if (handler == null) {
			// The handler is checked first, so NullPointerException takes precedence over a bad
			// interface or device number. A negative device is reported with the slave address
			// message.
			Log.e(TAG, ERROR_HANDLER_NULL);
			throw new NullPointerException(ERROR_HANDLER_NULL);
		}

		// Check if the interface number is negative
		if (interfaceNumber < 0) {
			Log.e(TAG, ERROR_SPI_INTERFACE_NUMBER);
			throw new IllegalArgumentException(ERROR_SPI_INTERFACE_NUMBER);
		}

		// Check if the slave device is negative
		if (device < 0) {
			Log.e(TAG, ERROR_SLAVE_ADDR);
			throw new IllegalArgumentException(ERROR_SLAVE_ADDR);
		}

		this.interfaceNumber = interfaceNumber;
		this.device = device;
		this.handler = handler;
	}

	/**
	 * Verifies if the current interface is open. If not throws
	 * an {@code IOException}.
	 *
	 * @throws IOException if the interface connection is closed.
	 */
	private void checkInterfaceOpen() throws IOException {
		if (!isInterfaceOpen()) {
			Log.e(TAG,ERROR_INTERFACE_CLOSED);
			throw new IOException(ERROR_INTERFACE_CLOSED);
		}
	}

	private native void native_readData(int fd, byte[] data, int len)
			throws IOException;

	private native void native_setBitsPerWord(int fd, int bpw)
			throws IOException;

	private native void native_setMaxSpeed(int fd, int frequency)
			throws IOException;

	private native void native_setTransferMode(int fd, int mode)
			throws IOException;

	private native void native_transferData(int fd, byte[] data, byte[] txData, int len,
										int clockFrequency, int wordLength) throws IOException;

	private native void native_writeData(int fd, byte[] data, int len)
			throws IOException;

	/**
	 * Sets the maximum transfer frequency for the corresponding SPI interface.
	 *
	 * @param clockFrequency Maximum transfer frequency.
	 *
	 * @throws IOException if there is some I/O error.
	 */
	private void setClockFrequency(int clockFrequency) throws IOException {
		checkInterfaceOpen();

		native_setMaxSpeed(fileDescriptor.getFd(), clockFrequency);
		Log.v(TAG, "SPI clock frequency set to " + clockFrequency);
	}

	/**
	 * Sets the SPI transfer mode of the corresponding SPI interface.
	 *
	 * @param mode Specifies the SPI transfer mode: clock and signal
	 * 				preferences (see definitions).
	 *
	 * @throws IOException if there is some I/O error.
	 */
	private void setTransferMode(int mode) throws IOException {
		checkInterfaceOpen();

		native_setTransferMode(fileDescriptor.getFd(), mode);
		Log.v(TAG, "SPI transfer mode set to " + mode);
	}

	/**
	 *
	 * Sets the SPI transfer mode of the corresponding SPI interface.
	 *
	 * @param clockMode Specifies the SPI transfer clock mode.
	 * @param chipSelect Specifies the SPI chip select mode.
	 * @param bitOrder Specifies the bit order.
	 *
	 * @throws IOException if there is some I/O error.
	 */
	private void setTransferMode(int clockMode, int chipSelect, int bitOrder)
			throws IOException {
		// The three values are ORed into one mode word. With the constants above, MODE_3 |
		// CS_HIGH_CONFIG | LSB_FIRST_CONFIG gives 0x03 | 0x04 | 0x08 = 0x0F.
		setTransferMode(clockMode | chipSelect | bitOrder);
	}

	/**
	 * Set bits per word for the send and receive word length, in other
	 * words the word can be represented with this number of bits.
	 *
	 * @param wLength Word length (number of bits).
	 *
	 * @throws IOException if there is some I/O error.
	 */
	private void setWordLength(int wLength) throws IOException {
		checkInterfaceOpen();

		native_setBitsPerWord(fileDescriptor.getFd(), wLength);
		Log.v(TAG, "SPI word length set to " + wLength);
	}

	/**
	 * Closes the current SPI interface connection for the
	 * current Digi device or module.
	 * <p>
	 * Once closed, the SPI interface should not be used again to work with
	 * the SPI interface.
	 * </p>
	 *
	 * @throws IOException if there is some I/O error.
	 */
	public void close() throws IOException {
		// The handler is called even when the interface is not open. The descriptor is cleared
		// only after closeSPI returns, so if that call throws, the object still reports open.
		handler.closeSPI(interfaceNumber, device);
		fileDescriptor = null;
		Log.v(TAG, "SPI interface " + interfaceNumber + "."
				+ device + " closed");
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
	 * Returns the {@code SPIConfig} for this SPI connection handled
	 * in this object.
	 *
	 * @return The SPI configuration, or {@code null} if no configuration
	 * 			has been applied yet.
	 *
	 * @see SPIConfig
	 */
	public SPIConfig getConfig() {
		return config;
	}

	/**
	 * Returns the index of this SPI interface.
	 *
	 * @return The SPI interface index.
	 */
	public int getInterface() {
		return interfaceNumber;
	}

	/**
	 * Returns the number of the SPI slave device.
	 *
	 * @return The slave device number.
	 */
	public int getSlaveDevice() {
		return device;
	}

	/**
	 * Indicates if this SPI interface is open.
	 *
	 * @return {@code true} if the SPI interface is open, {@code false} otherwise.
	 */
	public boolean isInterfaceOpen() {
		return fileDescriptor != null;
	}

	/**
	 * Opens the SPI connection for the interface handled in this object
	 * with the given SPI configuration. If the interface is already open,
	 * this method does nothing.
	 * <p>
	 * This method MUST be called before starting any I/O operation related
	 * to the SPI interface.
	 * </p>
	 *
	 * @param config Specifies the configuration {@code SPIConfig} with which the device
	 *               will be configured.
	 *
	 * @throws NullPointerException if {@code config} is {@code null}.
	 * @throws NoSuchInterfaceException If the interface is not available.
	 * @throws IOException if there is some I/O error.
	 *
	 * @see SPIConfig
	 */
	public void open(SPIConfig config) throws NoSuchInterfaceException, IOException {
		// Check if the given configuration is null
		if (config == null) {
			Log.e(TAG, ERROR_CONFIG_NULL);
			throw new NullPointerException(ERROR_CONFIG_NULL);
		}

		// If the interface is already open, do nothing
		if (isInterfaceOpen())
			return;

		// Reached only when the interface is closed; on an open interface the given config is
		// ignored. The mode word is combined the same way as in setTransferMode(int, int, int).
		int transferMode = config.getClockMode().getValue()
				| config.getChipSelect().getValue()
				| config.getBitOrder().getValue();

		// Open connection with the interface
		try {
			// The handler's NoSuchInterfaceExceptionImpl is rethrown as the public
			// NoSuchInterfaceException with the same message.
			fileDescriptor = handler.openSPI(interfaceNumber, device);
		} catch (NoSuchInterfaceExceptionImpl e) {
			throw new NoSuchInterfaceException(e.getMessage());
		}

		// If the handler returned null, this reports IOException before any setting is attempted.
		checkInterfaceOpen();

		// These settings need the open descriptor, so they must follow the open. If one of them
		// throws, the interface stays open and config keeps its previous value, because it is
		// assigned only at the end.
		setTransferMode(transferMode);
		setWordLength(config.getWordLength());
		setClockFrequency(config.getClockFrequency());

		this.config = config;

		Log.v(TAG, "SPI interface " + interfaceNumber + "."
				+ device + " open");
	}

	/**
	 * Performs a read operation on the current SPI interface connection
	 * for the given number of bytes {@code numBytes}.
	 *
	 * If the {@code numBytes} is 0, this method returns an empty byte
	 * array.
	 *
	 * @param numBytes The number of bytes to read.
	 *
	 * @return The SPI read data.
	 *
	 * @throws IllegalArgumentException if {@code numBytes < 0}.
	 * @throws IOException if there is some I/O error.
	 *
	 * @see SPIConfig
	 */
	public byte[] read(int numBytes) throws IOException {
		if (numBytes < 0) {
			Log.e(TAG, ERROR_NUMBYTES_NEGATIVE);
			throw new IllegalArgumentException(ERROR_NUMBYTES_NEGATIVE);
		}
		// The open check runs before the zero shortcut, so reading 0 bytes from a closed interface
		// still throws IOException.
		checkInterfaceOpen();

		// If we have to read 0 bytes, return an empty array.
		if (numBytes == 0)
			return new byte[0];

		byte[] data = new byte[numBytes];

		native_readData(fileDescriptor.getFd(), data, numBytes);
		return data;
	}

	/**
	 * Sets the SPI configuration for the current SPI interface, according to the given
	 * parameters.
	 *
	 * @param config Specifies the configuration {@code SPIConfig} with which the device
	 *               will be configured.
	 *
	 * @throws NullPointerException if {@code config} is {@code null}.
	 * @throws IOException if there is some I/O error.
	 */
	public void setConfig(SPIConfig config) throws IOException {
		if (config == null) {
			Log.e(TAG, ERROR_CONFIG_NULL);
			throw new NullPointerException(ERROR_CONFIG_NULL);
		}

	    // Each setter checks the open state itself, so this throws IOException on a closed
	    // interface. The config is stored only after all three settings succeed.
	    setTransferMode(config.getClockMode().getValue(),
				config.getChipSelect().getValue(), config.getBitOrder().getValue());
	    setWordLength(config.getWordLength());
	    setClockFrequency(config.getClockFrequency());
		this.config = config;
	}

	/**
	 * Performs an write/read operation using the current SPI configuration
	 * connection and the given data buffer.
	 *
	 * <p>
	 * This method sends the specified transmission data to the device and returns
	 * the byte array containing the received data.
	 *
	 * @param transmissionData The transmission data.
	 *
	 * @return The data received from the SPI device.
	 *
	 * @throws NullPointerException if {@code transmissionData} is {@code null}.
	 * @throws IOException if there is some I/O error.
	 *
	 * @see SPIConfig
	 */
	public byte[] transfer(byte[] transmissionData) throws IOException {
		// Takes its frequency and word length from the stored config, so open or setConfig must
		// have succeeded first.
		return transfer(transmissionData, config.getClockFrequency(), config.getWordLength());
	}

	/**
	 * Performs an write/read operation using the given data buffer,
	 * clock frequency and word length.
	 *
	 * <p>
	 * This method sends the specified transmission data to the device with the
	 * clock frequency and word length specified at run-time and returns the byte
	 * array containing the received data.
	 *
	 * @param transmissionData The transmission data.
	 * @param clockFrequency Clock frequency to use during the SPI transfer (I/O).
	 * @param wordLength Word length to use during the SPI transfer (I/O).
	 *
	 * @return The data received from the SPI device.
	 *
	 * @throws NullPointerException if {@code transmissionData} is {@code null}.
	 * @throws IllegalArgumentException if {@code clockFrequency < 1} or
	 * {@code wordLength < 1}.
	 * @throws IOException if there is some I/O error.
	 *
	 * @see SPIConfig
	 */
	public byte[] transfer(byte[] transmissionData, int clockFrequency,
	                       int wordLength) throws IOException {
		if (transmissionData == null) {
			Log.e(TAG, ERROR_DATA_NULL);
			throw new NullPointerException(ERROR_DATA_NULL);
		}
		// Only lower bounds are checked, and the checks run before the open check. A bad argument
		// therefore throws IllegalArgumentException even when the interface is closed.
		if (clockFrequency < 1) {
			Log.e(TAG, ERROR_CLOCK_FREQUENCY_VALUE);
			throw new IllegalArgumentException(ERROR_CLOCK_FREQUENCY_VALUE);
		}
		if (wordLength < 1) {
			Log.e(TAG, ERROR_WORD_LEN_VALUE);
			throw new IllegalArgumentException(ERROR_WORD_LEN_VALUE);
		}
	    checkInterfaceOpen();
		// Full duplex: the receive buffer has the same length as the transmitted data, so an empty
		// array gives an empty result. The frequency and word length apply to this call only; the
		// stored config is not changed.
		byte[] data = new byte[transmissionData.length];
		native_transferData(fileDescriptor.getFd(),data,transmissionData, data.length,
				clockFrequency, wordLength);

		return data;
	}

	/**
	 * Write operation. Does nothing if {@code data} is empty.
	 *
	 * @param data Data to be sent to the device.
	 *
	 * @throws NullPointerException if {@code data} is {@code null}.
	 * @throws IOException if there is some I/O error.
	 *
	 * @see SPIConfig
	 */
	public void write(byte[] data) throws IOException {
		if (data == null) {
			Log.e(TAG, ERROR_DATA_NULL);
			throw new NullPointerException(ERROR_DATA_NULL);
		}
		// The open check runs before the empty shortcut, so writing an empty array to a closed
		// interface still throws IOException.
		checkInterfaceOpen();

		if (data.length == 0)
			return;

		native_writeData(fileDescriptor.getFd(),data, data.length);
	 }
}
