package com.pelviza.android.serial;

import android.content.Context;
import android.serial.SerialPortHandler;
import android.util.Log;

import java.util.Objects;

/**
 * This class implements methods to interface with the serial port
 * (USART) for the Digi device.
 * <p>
 * The {@code SerialPortManager} is in charge of providing a set of methods
 * to handle the serial ports available on the device.
 * </p>
 *
 * @see SerialPort
 */
public class SerialPortManager {
	// Constants.

	/**
	 * Class constants.
	 */
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	public static final String ERROR_INVALID_BAUDRATE = "Baud rate cannot be less than 0";
	public static final String ERROR_INVALID_DATABITS = "Data bits cannot be less than 0";
	public static final String ERROR_INVALID_FLOWCONTROL = "Flow control cannot be less than 0";
	public static final String ERROR_INVALID_PARITY = "Parity cannot be less than 0";
	public static final String ERROR_INVALID_STOPBITS = "Stop bits cannot be less than 0";
	public static final String ERROR_INVALID_TIMEOUT = "Read timeout cannot be less than 0";
	private static final String ERROR_PARAMTERS_NULL = "Serial port parameters cannot be null";
	private static final String ERROR_PORT_NULL = "Port name cannot be null";

	private static final String TAG = "SerialPortManager";


	// Variables.
	private Context context = null;

	private SerialPortHandler handler = null;

	/**
	 * Class constructor. Creates a new instance of {@code SerialPortManager}
	 * with the given {@link Context}.
	 *
	 * @param context The context.
	 *
	 * @throws NullPointerException if {@code context} is {@code null}.
	 */
	public SerialPortManager(Context context) {
		if (context == null) {
			// The context cannot be null.
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// Kept so that each open call can check the permission of whoever is calling at that
		// moment.
		this.context = context;
		// Looked up once, by service name, at construction. All port listing goes through this
		// handler.
		this.handler = (SerialPortHandler)context.getSystemService("serial_port");
	}

	/**
	 * Returns a list of the names of all serial ports on the device.
	 *
	 * @return The list of port names.
	 */
	public String[] listSerialPorts() {
		return handler.listSerialPorts();
	}

	/**
	 * Builds a new instance of {@code SerialPort} using the specified
	 * port name with default parameter values. This method returns a newly
	 * created and opened {@code SerialPort} instance.
	 *
	 * @param portName The name of the serial port to open.
	 *
	 * @return The serial port instance.
	 *
	 * @throws NullPointerException if {@code portName} is {@code null}.
	 * @throws NoSuchPortException if the port specified by {@code portName} does not exist.
	 * @throws PortInUseException if the port specified by {@code portName} is owned by a different application.
	 * @throws UnsupportedCommOperationException If the parameters for this serial port cannot be configured.
	 *
	 * @see SerialPort
	 */
	public SerialPort openSerialPort(String portName) throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException  {
		// enforceCallingOrSelfPermission throws SecurityException when neither the calling process
		// nor this one holds the permission. It runs before the null check on portName, so a
		// caller without the permission gets SecurityException even for a null name.
		context.enforceCallingOrSelfPermission("com.pelviza.android.permission.SERIAL", null);
		return new SerialPort(Objects.requireNonNull(portName,ERROR_PORT_NULL));
	}

	/**
	 * Builds a new instance of {@code SerialPort} using the specified
	 * port name and parameters. This method returns a newly created
	 * and opened {@code SerialPort} instance.
	 *
	 * @param portName The name of the serial port to open.
	 * @param baudRate The baud rate of the serial port.
	 * @param dataBits The data bits of the serial port.
	 * @param stopBits The stop bits of the serial port.
	 * @param parity The parity of the serial port.
	 * @param flowControl The flow control of the serial port.
	 * @param readTimeout The read timeout of the serial port.
	 *
	 * @return The serial port instance.
	 *
	 * @throws NullPointerException if {@code portName} is {@code null}.
	 * @throws IllegalArgumentException if any of the parameters are less than 0.
	 * @throws NoSuchPortException if the port specified by {@code portName} does not exist.
	 * @throws PortInUseException if the port specified by {@code portName} is owned by a different application.
	 * @throws UnsupportedCommOperationException If the parameters for this serial port cannot be configured.
	 *
	 * @see SerialPort
	 */
	public SerialPort openSerialPort(String portName, int baudRate, int dataBits, int stopBits, int parity, int flowControl, int readTimeout) throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException {
		context.enforceCallingOrSelfPermission("com.pelviza.android.permission.SERIAL", null);
		// In this overload the arguments are checked in parameter order after the permission
		// check. These checks throw without logging.
		if (portName == null) {
			throw new NullPointerException(ERROR_PORT_NULL);
		}
		// Only negative values are rejected. Zero passes for every parameter, including the read
		// timeout, and no upper bound is checked here.
		if (baudRate < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_BAUDRATE);
		}
		if (dataBits < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_DATABITS);
		}
		if (stopBits < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_STOPBITS);
		}
		if (parity < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_PARITY);
		}
		if (flowControl < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_FLOWCONTROL);
		}
		if (readTimeout < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_TIMEOUT);
		}
		return new SerialPort(portName, baudRate, dataBits, stopBits, parity, flowControl, readTimeout);
	}

	/**
	 * Builds a new instance of {@code SerialPort} using the specified
	 * port name and parameters. This method returns a newly created
	 * and opened {@code SerialPort} instance.
	 *
	 * @param portName The name of the serial port to open.
	 * @param serialParams The parameters of the serial port.
	 *
	 * @return The serial port instance.
	 *
	 * @throws NullPointerException if any of the parameters are {@code null}.
	 * @throws NoSuchPortException if the port specified by {@code portName} does not exist.
	 * @throws PortInUseException if the port specified by {@code portName} is owned by a different application.
	 * @throws UnsupportedCommOperationException If the parameters for this serial port cannot be configured.
	 *
	 * @see SerialPort
	 */
	public SerialPort openSerialPort(String portName, SerialPortParameters serialParams) throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException {
		context.enforceCallingOrSelfPermission("com.pelviza.android.permission.SERIAL", null);
		// portName is checked before serialParams, so when both are null the exception message
		// names the port.
		return new SerialPort(Objects.requireNonNull(portName, ERROR_PORT_NULL),
				Objects.requireNonNull(serialParams, ERROR_PARAMTERS_NULL));
	}
}
