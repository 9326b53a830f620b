package com.pelviza.android.spi;

import java.util.Objects;

/**
 * This class represents the configuration of an SPI interface.
 * <p>
 * The configuration is made of the clock mode (CPOL and CPHA), the
 * chip select polarity, the bit order, the clock frequency and the
 * word length.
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
 * <strong>CPHA</strong>: Clock Phase. <i>CPHA</i> determines
 * on what clock edge the data is changed, and on what clock edge
 * data is being sampled. If you were to select <i>CPHA</i> to
 * be zero, the data would be changed on the leading clock edge and
 * sampled on the trailing clock edge. If you select <i>CPHA</i> to
 * be non-zero, the data would be changed on the trailing clock edge
 * and sampled on the leading clock edge.
 * </p>
 *
 * @see SPI
 */
public class SPIConfig {
    // Constants

	// Error constants
	private static final String ERROR_BO_NULL = "SPI bit order cannot be null";
	private static final String ERROR_CM_NULL = "SPI clock mode cannot be null";
	private static final String ERROR_CS_NULL = "SPI chip select cannot be null";


	// Variables
	private SPIBitOrder bitOrder = SPIBitOrder.MSB_FIRST;
	/**
	 * Both constructors set this to a non-null value. Bit order and chip select keep these
	 * defaults only in the three-argument constructor.
	 */
	private SPIClockMode clockMode = null;
	private SPIChipSelect chipSelect = SPIChipSelect.ACTIVE_LOW;
	/**
	 * -1 marks an unset value. Both constructors replace it with a value of at least 1, or throw.
	 */
	private int clockFrequency = -1;
	private int wordLength = -1;

	/**
	 * Instantiates a new {@code SPIConfig} containing the specified
	 * {@code SPIClockMode, clockFrequency} and {@code wordLength}
	 * configuration options.
	 *
	 * <p>
	 * <b>The bit order configuration defaults to {@code SPIBitOrder.MSB_FIRST}
	 * and the chip select configuration to {@code SPIChipSelect.ACTIVE_LOW}</b>.
	 *
	 * @param clockMode The clock mode: CPOL and CPHA.
	 * @param clockFrequency Clock frequency.
	 * @param wordLength Word length.
	 *
	 * @throws NullPointerException if {@code clockMode} is {@code null}.
	 * @throws IllegalArgumentException if {@code clockFrequency < 1}
	 * 		or {@code wordLength < 1}.
	 * @see SPIClockMode
	 * @see SPIBitOrder
	 * @see SPIChipSelect
	 */
	public SPIConfig(SPIClockMode clockMode, int clockFrequency, int wordLength) {
		// Set clock mode.
		this.clockMode = Objects.requireNonNull(clockMode, ERROR_CM_NULL);
		// Set clock frequency.
		if (clockFrequency < 1)
			throw new IllegalArgumentException(SPI.ERROR_CLOCK_FREQUENCY_VALUE);
		// Only the lower bound is checked, so any positive frequency or word length is accepted.
		// The clock mode is assigned before these checks, but a failed check discards the whole
		// object.
		this.clockFrequency = clockFrequency;
		// Set word length.
		if (wordLength < 1)
			throw new IllegalArgumentException(SPI.ERROR_WORD_LEN_VALUE);
		this.wordLength = wordLength;
	}

	/**
	 * Instantiates a new {@code SPIConfig} containing the specified
	 * {@code SPIClockMode, chipSelect, bitOrder, clockFrequency} and
	 * {@code wordLength} configuration options.
	 *
	 * @param clockMode The clock mode: CPOL and CPHA.
	 * @param chipSelect Specifies active high or low for the chip select pin.
	 * @param bitOrder Specifies the order of bits to be transmitted or received
	 * 		to or from SPI slave device: LSB first or MSB first.
	 * @param clockFrequency Clock frequency.
	 * @param wordLength Word length.
	 *
	 * @throws NullPointerException if {@code clockMode}, {@code chipSelect}
	 * 		or {@code bitOrder} is {@code null}.
	 * @throws IllegalArgumentException if {@code clockFrequency < 1}
	 * 		or {@code wordLength < 1}.
	 * @see SPIClockMode
	 * @see SPIBitOrder
	 * @see SPIChipSelect
	 */
	public SPIConfig(SPIClockMode clockMode, SPIChipSelect chipSelect,
					 SPIBitOrder bitOrder, int clockFrequency, int wordLength) {
		// Verify function input parameters
		Objects.requireNonNull(clockMode, ERROR_CM_NULL);
		// All arguments are validated before any field is assigned. The null checks run first, so
		// a null argument is reported before a bad frequency or word length.
		Objects.requireNonNull(chipSelect, ERROR_CS_NULL);
		Objects.requireNonNull(bitOrder, ERROR_BO_NULL);
		if (clockFrequency < 1)
			throw new IllegalArgumentException(SPI.ERROR_CLOCK_FREQUENCY_VALUE);
		if (wordLength < 1)
			throw new IllegalArgumentException(SPI.ERROR_WORD_LEN_VALUE);

		// Set values
		this.clockMode = clockMode;
		this.chipSelect = chipSelect;
		this.bitOrder = bitOrder;
		this.clockFrequency = clockFrequency;
		this.wordLength = wordLength;
	}

	/**
	 * Returns the SPI bit order configuration.
	 *
	 * @return The bit order.
	 *
	 * @see SPIBitOrder
	 */
	public SPIBitOrder getBitOrder() {
		return bitOrder;
	}

	/**
	 * Returns the SPI chip select configuration.
	 *
	 * @return The chip select.
	 *
	 * @see SPIChipSelect
	 */
	public SPIChipSelect getChipSelect() {
		return chipSelect;
	}

	/**
	 * Returns the SPI clock frequency configuration.
	 *
	 * @return The clock frequency.
	 */
	public int getClockFrequency() {
		return clockFrequency;
	}

	/**
	 * Returns the SPI clock mode configuration.
	 *
	 * @return The clock mode.
	 *
	 * @see SPIClockMode
	 */
	public SPIClockMode getClockMode() {
		return clockMode;
	}

	/**
	 * Returns the SPI word length configuration.
	 *
	 * @return The word length.
	 */
	public int getWordLength() {
		return wordLength;
	}
}
