package com.pelviza.android.pwm;

import android.pwm.PWMExceptionImpl;
import android.pwm.PWMHandler;
import android.util.Log;

/**
 * This class represents a PWM control of the Digi device.
 * <p>
 * A PWM control can generate a square wave on a pin. The frequency of that
 * wave is always the same, but its duty cycle (the ratio between the duration
 * of on-time vs. off-time) can be changed. The output is either on or off at
 * any given time, but over a given period of time, the output can be
 * partially on, partially off.
 * </p>
 * <p>
 * {@code PWM} instances are not intended to be created directly.
 * </p>
 */
public class PWM {
	// Constants.

	/**
	 * Class private constants.
	 */
	private static final String ERROR_HANDLER_NULL = "PWM Handler cannot be null";
	private static final String ERROR_INVALID_DUTY_CYCLE = "Duty cycle value must be between 0 and 100 (%)";
	private static final String TAG = "PWM";


	// Variables.
	private int channel = 0;

	private PWMHandler handler = null;

	/**
	 * Period of the PWM, in nanoseconds.
	 */
	public final static long PERIOD = 47619;

	/**
	 * Frequency of the PWM, in Hz.
	 */
	public final static int FREQUENCY = 21000;

	/**
	 * Helper constructor to prevent instantiating this class directly.
	 */
	@SuppressWarnings("unused")
	private PWM() { }

	/**
	 * Instantiates a new {@code PWM} object with the given PWM channel
	 * index and {@code handler}.
	 *
	 * @param channel PWM channel index.
	 * @param handler {@code PWMHandler} object for this PWM channel
	 *
	 * @throws IllegalArgumentException if {@code channel} is negative or
	 * {@code handler} is {@code null}.
	 */
	PWM(int channel, PWMHandler handler) {
		// Check if the given channel index is valid.
		if (channel < 0) {
			// The channel is checked before the handler. A null handler raises
			// IllegalArgumentException here, not NullPointerException.
			Log.e(TAG, "PWM channel number must be greater than -1");
			throw new IllegalArgumentException("PWM channel number must be greater than -1");
		}

		// Check if the given handler is valid.
		if (handler == null) {
			Log.e(TAG, ERROR_HANDLER_NULL);
			throw new IllegalArgumentException(ERROR_HANDLER_NULL);
		}

		this.channel = channel;
		this.handler = handler;
	}

	/**
	 * Returns the PWM channel index.
	 *
	 * @return The PWM channel index.
	 */
	public int getChannelIndex() {
		return channel;
	}

	/**
	 * Returns the current duty cycle of this PWM channel.
	 *
	 * @return The duty cycle, between 0 and 100 (%).
	 * @throws PWMException if there is some error.
	 */
	public double getDutyCycle() throws PWMException {
		try {
			// The value is returned as the handler gives it; no range check is applied on the way
			// out.
			return handler.getDutyCycle(channel);
		} catch (PWMExceptionImpl e) {
			// The handler's PWMExceptionImpl is rethrown as the public PWMException, keeping the
			// channel index, type, message and cause.
			throw new PWMException(e.getPWMChannelIndex(), e.getType(),
					e.getMessage(),
					e.getCause());
		}
	}

	/**
	 * Sets the duty cycle of this PWM channel to the given
	 * {@code dutyCycle} value. The {@code dutyCycle} value must be
	 * between 0 and 100 (%), otherwise, an {@code IllegalArgumentException}
	 * is thrown.
	 *
	 * @param dutyCycle The new duty cycle, between 0 and 100 (%).
	 * @throws IllegalArgumentException if the duty cycle value is not between
	 * 0 and 100(%).
	 * @throws PWMException if there is some error.
	 */
	public void setDutyCycle(double dutyCycle) throws IllegalArgumentException, PWMException {
		// Both bounds are inclusive, so 0 and 100 are accepted. This check does not log, and it
		// runs before the handler is called.
		if (dutyCycle < 0 || dutyCycle > 100) {
			throw new IllegalArgumentException(ERROR_INVALID_DUTY_CYCLE);
		}
		try {
			handler.setDutyCycle(channel, dutyCycle);
		} catch (PWMExceptionImpl e) {
			throw new PWMException(e.getPWMChannelIndex(), e.getType(),
					e.getMessage(),
					e.getCause());
		}
	}
}
