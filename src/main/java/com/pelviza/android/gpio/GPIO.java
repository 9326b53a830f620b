package com.pelviza.android.gpio;

import android.gpio.GPIOExceptionImpl;
import android.gpio.GPIOHandler;
import android.util.Log;

import java.util.ArrayList;

/**
 * This class represents a GPIO port pin. It can be used as an input or an
 * output pin. 
 * 
 * If configured as an input pin, it can be used in two modes: 
 * <ul><li>polling mode</li><li>interrupt mode</li></ul>
 * 
 * When used in polling mode, the value of the GPIO input pin can be read 
 * when desired. This should be used when any given polling rate is 
 * appropriate as it is unknown when the value of the pin changes.
 * 
 * To receive interrupt callbacks events, pin must be configured with one of 
 * the INTERRUPT modes:
 * <ul><li>EDGE_BOTH</li><li>EDGE_FALLING</li><li>EDGE_RISING</li></ul>
 * The only difference between a pin set with a mode 0 -> 1 INTERRUPT (i.e EDGE_RISING)
 * to a pin set with a mode 1 -> 0 INTERRUPT (i.e EDGE_FALLING) is the edge
 * trigger that causes it to generate an interrupt.
 * 
 * When used in GPIO interrupt mode, event callbacks can be received on state 
 * transitions.
 * An {@link IGPIOListener} must be registered using methods 
 * {@link #registerListener(IGPIOListener)} and unregistered using 
 * {@link #unregisterListener(IGPIOListener)}. If the value is required 
 * explicitly by the application then the value can still be accessed via 
 * {@link #getValue()} but this is discouraged as it defeats the purpose of 
 * using {@code GPIOListener}.
 * 
 * If configured as an output pin, the value can be set as {@code GPIOValue.LOW}, 
 * or {@code GPIOValue.HIGH}, indicating whether the pin is high (on) or low (off).
 * 
 * @see GPIOValue
 * @see GPIOMode
 * @see GPIOManager
 * @see IGPIOListener
 */

public class GPIO {
	
	// ---------------------------------------------------------------------
	// Constants
	// ---------------------------------------------------------------------
	
	private static final String TAG = "GPIO"; //$NON-NLS-1$
	
	/**
	 * Each message is logged and then thrown with the matching exception.
	 */
	private static final String ERROR_KERNEL_NUMBER = "GPIO kernel number must be greater than -1"; //$NON-NLS-1$
	private static final String ERROR_NEGATIVE_POLLING_RATE = "Polling rate must be greater than 0"; //$NON-NLS-1$
	private static final String ERROR_MODE_NULL = "GPIO mode cannot be null"; //$NON-NLS-1$
	private static final String ERROR_VALUE_NULL = "GPIO value cannot be null"; //$NON-NLS-1$
	private static final String ERROR_LISTENER_NULL = "GPIO listener cannot be null"; //$NON-NLS-1$
	private static final String ERROR_HANDLER_NULL = "GPIO Handler cannot be null"; //$NON-NLS-1$

	/**
	 * These are the direction values passed to handler.setDirection. Each mode handled by setMode
	 * maps to exactly one of them.
	 */
	private static final String DIRECTION_INPUT = "in"; //$NON-NLS-1$
	private static final String DIRECTION_OUTPUT_HIGH = "high"; //$NON-NLS-1$
	private static final String DIRECTION_OUTPUT_LOW = "low"; //$NON-NLS-1$
	
	/**
	 * These are the edge values passed to handler.setEdge. Every mode without an interrupt uses
	 * EDGE_NONE.
	 */
	private static final String EDGE_BOTH = "both"; //$NON-NLS-1$
	private static final String EDGE_RISING = "rising"; //$NON-NLS-1$
	private static final String EDGE_FALLING = "falling"; //$NON-NLS-1$
	private static final String EDGE_NONE = "none"; //$NON-NLS-1$
	
	/**
	 * This is the wait in milliseconds between reads in ReadThread. setPollingRate only accepts
	 * values above 0.
	 */
	public static final int DEFAULT_POLLING_RATE = 100; // ms
	
	private static final int GPIO_PINS = 32;

	// ---------------------------------------------------------------------
	// Variables
	// ---------------------------------------------------------------------
	
	private int kernelNumber = -1;
	/**
	 * These stay -1 only until the constructor derives them from the kernel number.
	 */
	private int portIndex = -1;
	private int pinIndex = -1;
	
	private GPIOMode mode;
	/**
	 * This is replaced with a new thread whenever a listener registers while no reader is running.
	 */
	private volatile ReadThread readThread;
	
	private GPIOHandler handler;
	
	/**
	 * This is the stop flag for the read loop. registerListener sets it true. unregisterListener,
	 * finalize and the end of run() set it false.
	 */
	private volatile boolean threadRunning = false;
	private int pollingRate = DEFAULT_POLLING_RATE;

	// List of registered IGPIOListeners, guarded by itself.
	private ArrayList<IGPIOListener> listeners = new ArrayList<IGPIOListener> ();
	
	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------
	
	/*
	 * Hidden constructor.
	 */
	@SuppressWarnings("unused")
	private GPIO() { }
	
	/**
	 * <b>Hidden</b> class constructor. Instantiates a new {@code GPIO} object.
	 * 
	 * @param port GPIO's port number (starts at 0).
	 * @param pin GPIO's pin number (starts at 0).
	 * @param mode {@code GPIOMode} for this GPIO.
	 * @param handler {@code GPIOHandler} instance to open/close GPIO ports.
	 * 
	 * @throws GPIOException If there is any GPIO error event while trying  
	 * 						 to initialize the GPIO port and set the initial  
	 * 						 mode.
	 * @throws IllegalArgumentException If {@code port} or {@code pin} are invalid.
	 * @throws NullPointerException If {@code mode == null || handler == null}
	 */
	GPIO(int port, int pin, GPIOMode mode, GPIOHandler handler) throws GPIOException {		
		// Port and pin are folded into one kernel number. The other constructor validates it and
		// derives portIndex and pinIndex back from it.
		this(GPIOHandler.calculateKernelNumber(port, pin), mode, handler);
	}
	
	/**
	 * <b>Hidden</b> class constructor. Instantiates a new {@code GPIO} object.
	 * 
	 * @param kernelNumber Number of the kernel used to control the GPIO. 
	 * 					   Must be greater than -1.
	 * @param mode {@code GPIOMode} for this GPIO.
	 * @param handler {@code GPIOHandler} instance to open/close GPIO ports.
	 * 
	 * @throws GPIOException If there is any GPIO error event while trying  
	 * 						 to initialize the GPIO port and set the initial  
	 * 						 mode.
	 * 
	 * @throws IllegalArgumentException If {@code kernelNumber < 0}
	 * @throws NullPointerException If {@code mode == null || handler == null}
	 */
	GPIO(int kernelNumber, GPIOMode mode, GPIOHandler handler) throws GPIOException {		
		// All arguments are checked before any field is assigned, so a rejected call leaves no
		// partial state.
		if (kernelNumber < 0) {
			Log.e(TAG, ERROR_KERNEL_NUMBER);
			throw new IllegalArgumentException(ERROR_KERNEL_NUMBER);
		}
		if (mode == null) {
			Log.e(TAG, ERROR_MODE_NULL);
			throw new NullPointerException(ERROR_MODE_NULL);
		}
		if (handler == null) {
			Log.e(TAG, ERROR_HANDLER_NULL);
			throw new NullPointerException(ERROR_HANDLER_NULL);
		}
		
		// Initialize attributes.
		this.kernelNumber = kernelNumber;
		// Both indices are recomputed from kernelNumber, so they always agree with it, even when
		// the object was built from a port and pin.
		this.portIndex = GPIOHandler.calculatePortIndex(kernelNumber);
		this.pinIndex = GPIOHandler.calculatePinIndex(kernelNumber);

		this.mode = mode;
		this.handler = handler;
		
		// kernelNumber and handler must be assigned before this call, because setMode uses both. A
		// GPIOException here aborts construction.
		setMode(mode);
	}
	
	// ---------------------------------------------------------------------
	// Private Methods
	// ---------------------------------------------------------------------

	private GPIOValue getValueInternal() throws GPIOException {
 		try {
 			// The handler's raw value is mapped to the public GPIOValue by id.
 			return GPIOValue.getById(handler.getValue(kernelNumber));
 		} catch (GPIOExceptionImpl e) {
 			// The platform exception is rewrapped as the public GPIOException, keeping the GPIO
 			// number, type, message and cause.
 			throw new GPIOException(e.getGPIONumber(), e.getType(),
 					e.getMessage(), e.getCause());
		}
	}

	// ---------------------------------------------------------------------
	// Protected Methods
	// ---------------------------------------------------------------------
	
	@SuppressWarnings({"unused", "all"})
	@Override
	protected void finalize() throws Throwable {
		try {
			super.finalize();
			// Clearing the flag makes any running reader leave its loop at its next check.
			threadRunning = false;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	// ---------------------------------------------------------------------
	// Getters and Setters
	// ---------------------------------------------------------------------
	
	/**
	 * Returns the kernel number associated to this GPIO.
	 * 
	 * @return Kernel number associated to this GPIO.
	 */
	public int getKernelNumber() {
		return kernelNumber;
	}
	
	/**
	 * Returns the current mode associated with this GPIO.
	 * 
	 * @return Current mode associated with this GPIO.
	 * 
	 * @see GPIOMode
	 */	
	public GPIOMode getMode() {
		return mode;
	}
	
	/**
	 * Returns the index of the pin in the GPIO port this GPIO refers to.
	 * 
	 * @return Index of the pin for the GPIO port.
	 */
	public int getPinIndex() {
		return pinIndex;
	}
	
	/**
	 * Returns the polling rate for this GPIO port. That is, the frequency 
	 * at which GPIO samples the value of the GPIO port.
	 * 
	 * @return Polling rate for this GPIO port (in milliseconds).
	 */
	public int getPollingRate() {
		return pollingRate;
	}
	
	/**
	 * Returns the index of the port this GPIO refers to.
	 * 
	 * @return Index of the GPIO port.
	 */
	public int getPortIndex() {
		return portIndex;
	}
	
	/**
	 * Returns the value of the GPIO port. If the GPIO is configured as a 
	 * {@link GPIOMode#INPUT} pin, this method returns the current value of
	 * the GPIO port.
	 * 
	 * This method should only be used if the GPIO is configured as an input 
	 * pin. Otherwise calling it will return a misleading value. Likewise, 
	 * setting listeners using the {@code registerListener(GPIOListener)} 
	 * method while being set as an output pin will have no effect.
	 * 
	 * @return Value of the GPIO port.
	 * 
	 * @throws GPIOException If any GPIO error event occurs while trying to 
	 * 						 get the value.
	 */	
	public GPIOValue getValue() throws GPIOException {
		return getValueInternal();
	}
	
	/**
	 * Registers listener interface {@code IGPIOListener} to be notified of
	 * events on the GPIO port. The interface must be registered in order to
	 * receive callbacks on the registered interface, 
	 * {@link IGPIOListener#valueChanged(GPIOSample) valueChanged}. Multiple 
	 * listeners can be registered. To stop receiving callbacks, applications 
	 * should invoke the method unregisterListener. 
	 * 
	 * <p>Changes in the state are notified according to the GPIO mode.</p>
	 * 
	 * @param listener {@code IGPIOListener} that will receive calls to 
	 * 				   {@link IGPIOListener#valueChanged(GPIOSample) valueChanged}.
	 * 
	 * @see IGPIOListener
	 * @see #unregisterListener(IGPIOListener)
	 * 
	 * @throws NullPointerException If {@code listener == null}.
	 */
	public void registerListener(IGPIOListener listener) {
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
	
		// Add the listener to the array of listeners.
		synchronized (listeners) {
			// Duplicates are ignored. A listener registered twice is notified once per change and
			// removed by a single unregister.
			if (!listeners.contains(listener))
				listeners.add(listener);

			// Make sure we have a running thread.
			if (!threadRunning) {
				// A reader is only started when none is running. A running reader sees newly added
				// listeners on its next notification, because it iterates this same list.
				threadRunning = true;
				readThread = new ReadThread(this);
				readThread.start();
			}
		}
	}

	/**
	 * Sets the mode for the GPIO port (Input, Output (HIGH or LOW), or 
	 * an event will be generated if the state of the pin toggles either   
	 * from 1 -> 0 ({@code GPIOMode.INTERRUPT_EDGE_FALLING}),  
	 * 0 -> 1 ({@code GPIOMode.INTERRUPT_EDGE_RISING}), or either 1 -> 0 
	 * or 0 -> 1 ({@code GPIOMode.INTERRUPT_EDGE_BOTH}).
	 * 
	 * @param mode {@code GPIOMode} for the GPIO port.
	 * 
	 * @throws GPIOException If any GPIO error event occurs while trying to  
	 * 						 set the mode of the GPIO port.
	 * 
	 * @throws NullPointerException If {@code mode == null}
	 * 
	 * @see GPIOMode
	 */	
	public void setMode(GPIOMode mode) throws GPIOException {
		if (mode == null) {
			Log.e(TAG, ERROR_MODE_NULL);
			throw new NullPointerException(ERROR_MODE_NULL);
		}
		
		// A null direction after the switch means the mode was not recognised.
		String direction = null;
		// Plain input and output modes write "none", which clears any edge left over from an
		// earlier interrupt mode.
		String edge = EDGE_NONE;
		
		switch (mode) {
			case INPUT:
				direction = DIRECTION_INPUT;
				break;
			case OUTPUT_HIGH:
				direction = DIRECTION_OUTPUT_HIGH;
				break;
			case OUTPUT_LOW:
				direction = DIRECTION_OUTPUT_LOW;
				break;
			case INTERRUPT_EDGE_RISING:
				edge = EDGE_RISING;
				direction = DIRECTION_INPUT;
				break;
			case INTERRUPT_EDGE_FALLING:
				edge = EDGE_FALLING;
				direction = DIRECTION_INPUT;
				break;
			case INTERRUPT_EDGE_BOTH:
				edge = EDGE_BOTH;
				direction = DIRECTION_INPUT;
				break;
			default:
				// For an unrecognised mode nothing is written to the hardware, but the mode is
				// still stored below.
				edge = null;
				break;
		}
		
		if (direction != null && edge != null) {
			try {
				// Direction is written before edge. If setDirection throws, the edge is not
				// written and this.mode keeps its previous value.
				handler.setDirection(kernelNumber, direction);
				handler.setEdge(kernelNumber, edge);
			} catch (GPIOExceptionImpl e) {
				throw new GPIOException(e.getGPIONumber(), e.getType(),
						e.getMessage(), e.getCause());
			}
		}
		// On the hardware path this is only reached after both handler calls succeed.
		this.mode = mode;
	}
	
	/**
	 * Sets the polling rate of a GPIO port. That is, the time between 
	 * samples to check for changes on the input GPIO port.
	 * 
	 * @param pollingRate The time between samples with which to read the 
	 * 					  value of an input GPIO port. The new polling   
	 * 					  rate (in milliseconds) must be greater than  
	 * 					  0. 
	 * 
	 * @throws IllegalArgumentException If {@code pollingRate <= 0}
	 */
	public void setPollingRate(int pollingRate) {
		// Zero is rejected as well, because wait(0) blocks until notify instead of timing out.
		if (pollingRate <= 0) {
			Log.e(TAG, ERROR_NEGATIVE_POLLING_RATE);
			throw new IllegalArgumentException(ERROR_NEGATIVE_POLLING_RATE);
		}
		// The new rate applies from the reader's next wait, with no restart needed.
		this.pollingRate = pollingRate;
	}
	
	/**
	 * Sets the value of the GPIO port if the GPIO is configured as an 
	 * output pin ({@link GPIOMode#OUTPUT_HIGH} or {@link GPIOMode#OUTPUT_LOW}).
	 * Otherwise this method has no effect as the value is controlled by the 
	 * external connection.
	 * 
	 * @param value Value to be set for the GPIO port.
	 * 
	 * @throws GPIOException If any GPIO error event occurs while trying to 
	 * 						 set the GPIO port value. 
	 * 
	 * @throws NullPointerException If {@code value == null}.
	 * 
	 * @see #setMode(GPIOMode)
	 * @see GPIOValue
	 */
	public void setValue(GPIOValue value) throws GPIOException {
		if (value == null) {
			Log.e(TAG, ERROR_VALUE_NULL);
			throw new NullPointerException(ERROR_VALUE_NULL);
		}
		
		// In input and interrupt modes the call returns silently without touching the handler.
		if (mode == GPIOMode.OUTPUT_HIGH || mode == GPIOMode.OUTPUT_LOW) {
			try {
				handler.setValue(kernelNumber, value.getValue());
			} catch (GPIOExceptionImpl e) {
				throw new GPIOException(e.getGPIONumber(), e.getType(),
						e.getMessage(), e.getCause());
			}
		}
	}
	
	/**
	 * Returns a {@code String} containing a description of the GPIO.
	 * 
	 * @return String describing the GPIO.
	 */
	@Override
	public String toString() {
		return String.format("GPIO %d (portIndex: %d, pinIndex: %d) configured as %s.", //$NON-NLS-1$
				kernelNumber, portIndex, pinIndex, mode.getDescription());
	}
	
	/**
	 * Removes the registration of {@code IGPIOListener} for Input GPIO port.  
	 * Once the interface is unregistered, the application will stop receiving 
	 * specific GPIO callback events in the form of calls to 
	 * {@link IGPIOListener#valueChanged(GPIOSample) valueChanged(GPIOSample)}. 
	 * 
	 * @param listener {@code IGPIOListener} to be unregistered.
	 * 
	 * @see #registerListener(IGPIOListener)
	 * 
	 * @throws NullPointerException If {@code listener == null}.
	 */
	public void unregisterListener(IGPIOListener listener) {
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
		
		// Remove the listener if the listeners list contains it
		synchronized (listeners) {
			// Removing an absent listener is a no-op.
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		
			// Only the last unregistration stops the reader. While other listeners remain, the thread
			// keeps running.
			if (listeners.size() == 0) {
				threadRunning = false;
				
				// Wake up the read thread so it can finish.
				if (readThread != null) {
					// notify must hold the readThread monitor, which is the same object run() waits on
					// through synchronized(this). Without it, notify throws
					// IllegalMonitorStateException. Waking the reader early lets it see the cleared
					// flag without waiting out pollingRate.
					synchronized (readThread) {
						readThread.notify();	
					}
				}
			}
		}
	}
	
	// ---------------------------------------------------------------------
	// Inner Classes
	// ---------------------------------------------------------------------
	
	private class ReadThread extends Thread {
		
		private GPIO gpio;
		
		/**
		 * Class constructor. Instantiates a new {@code ReadThread} for 
		 * the given {@code GPIO}.
		 * 
		 * @param gpio GPIO to read values from.
		 */
		public ReadThread(GPIO gpio) {
			this.gpio = gpio;
		}

		@Override
		public void run() {
			// registerListener sets the flag before start(), so it is already true here.

			long timestamp;
			GPIOValue newValue;
			
			try {
				// The first read only sets a baseline, so no event is sent for the starting value.
				// If this read fails, the outer catch ends the thread.
				GPIOValue oldValue = getValueInternal();
				
				while (threadRunning && readThread == this) {				
					try {
						// A failed read inside the loop is logged and the loop retries. It does
						// not stop the thread.
						newValue = getValueInternal();						
					} catch (GPIOException gpioex) {
						Log.e(TAG, String.format(
								"Error reading from GPIO %d (portIndex: %d, pinIndex: %d): %s%n", //$NON-NLS-1$
								gpio.getKernelNumber(),  gpio.getPortIndex(),
								gpio.getPinIndex(), gpioex.getMessage()));
						synchronized (this) {
							wait(pollingRate);
						}
						continue;
					}
					
					// The timestamp is taken after the read, so it marks when the change was seen,
					// not when it happened.
					timestamp = System.currentTimeMillis();
					
					if (newValue != oldValue) {
						// EDGE_BOTH reports every change. RISING reports only LOW to HIGH, and
						// FALLING only HIGH to LOW. For example, in RISING mode a change from HIGH
						// to LOW only updates oldValue. Plain INPUT and output modes never notify.
						if ((mode == GPIOMode.INTERRUPT_EDGE_BOTH) ||
								((oldValue == GPIOValue.LOW) && (mode == GPIOMode.INTERRUPT_EDGE_RISING)) ||
								((oldValue == GPIOValue.HIGH) && (mode == GPIOMode.INTERRUPT_EDGE_FALLING))) {
							
							// This rechecks the flag, so no callback is sent after
							// unregisterListener has stopped the reader.
							if (threadRunning) {
								// The list lock is held during the callbacks, so registerListener
								// and unregisterListener block until every listener returns.
								synchronized (listeners) {
									for (IGPIOListener listener : new ArrayList<IGPIOListener>(listeners))
										listener.valueChanged(new GPIOSample(gpio, newValue, timestamp));								
								}
								
							}
						} else {
							// After a reported change the next read happens immediately, with no
							// wait. Filtered changes and unchanged reads wait pollingRate instead.
							synchronized (this) {
								wait(pollingRate);						
							}
						}
						
						// oldValue is updated even for filtered changes, so the next edge is
						// judged against the real current level.
						oldValue = newValue;
					} else {
						synchronized (this) {
							wait(pollingRate);						
						}
					}	
				}
			} catch (GPIOException gpioex) {
				// Reached when the baseline read fails. The thread ends.
				Log.e(TAG, String.format(
						"Error reading from GPIO %d (portIndex: %d, pinIndex: %d): %s%n" + //$NON-NLS-1$
						"Stopping read thread%n", gpio.getKernelNumber(),  gpio.getPortIndex(), //$NON-NLS-1$
						gpio.getPinIndex(),	gpioex.getMessage()));
			} catch (InterruptedException e) {
				// Ignore. The thread was interrupted while waiting.
			}
			
			// The current reader clears the flag on every exit path, so a later registerListener
			// starts a fresh reader.
			synchronized (listeners) {
				if (readThread == this)
					threadRunning = false;
			}
		}
	}
}
