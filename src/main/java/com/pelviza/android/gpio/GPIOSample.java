package com.pelviza.android.gpio;

import java.util.Objects;

/**
 * Sample of a {@link GPIO} pin.
 * <p>
 * A {@code GPIOSample} comprises:
 * <ul>
 * <ol> - The {@link GPIO} from which the sample was received.</ol>
 * <ol> - The {@link GPIOValue} of the sample.</ol>
 * <ol> - The timestamp of the sample.</ol>
 * </ul>
 *
 * @see IGPIOListener
 */
public class GPIOSample {
	
	// ---------------------------------------------------------------------
	// Variables
	// ---------------------------------------------------------------------
	
	// GPIO pin on which this sample was produced.
	private GPIO gpio;
	
	// Value on the pin.
	private GPIOValue value;
	
	// Timestamp of the sample. It is represented by the number of
	// milliseconds since 1970-01-01 00:00.
	private long timestamp;
	
	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------
	
	/**
	 * <b>Hidden</b> class constructor. Instantiates a new {@code GPIOSample} 
	 * object with the given parameters.
	 * 
	 * @param gpio GPIO from which the sample was read.
	 * @param value Value of the sample.
	 * @param timestamp Timestamp of the sample.
	 * 
	 * @throws NullPointerException If {@code gpio == null || value == null}
	 * @throws IllegalArgumentException If {@code timestamp < 0}
	 */
	protected GPIOSample(GPIO gpio, GPIOValue value, long timestamp) {
		// A null GPIO or value is rejected with NullPointerException.
		Objects.requireNonNull(gpio, "GPIO cannot be null"); //$NON-NLS-1$
		Objects.requireNonNull(value, "Value cannot be null"); //$NON-NLS-1$
		// Zero is accepted and only negative timestamps are rejected. GPIO's reader passes
		// System.currentTimeMillis().
		if (timestamp < 0) {
			throw new IllegalArgumentException("Timestamp must be greater than -1"); //$NON-NLS-1$
		}
		
		// There are no setters, so these fields never change after construction.
		this.gpio = gpio;
		this.value = value;
		this.timestamp = timestamp;
	}
	
	// ---------------------------------------------------------------------
	// Public Methods
	// ---------------------------------------------------------------------
	
	/**
	 * Returns the {@code GPIO} from which this sample was read.
	 *
	 * @return {@code GPIO} object.
	 * 
	 * @see GPIO
	 */
	public GPIO getGPIO() {
		// This returns the live GPIO, whose mode may have changed since the sample was taken.
		return gpio;
	}

	/**
	 * Returns the timestamp of this sample. It is the number of
	 * milliseconds since 1970-01-01 00:00.
	 *
	 * @return Timestamp of this sample.
	 */
	public long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * Returns the value of this {@code GPIOSample}.
	 *
	 * @return {@link GPIOValue} of this sample.
	 * 
	 * @see GPIOValue
	 * @see #GPIOSample(GPIO, GPIOValue, long)
	 */
	public GPIOValue getValue() {
		return value;
	}
	
}
