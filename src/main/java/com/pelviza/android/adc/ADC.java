package com.pelviza.android.adc;

import android.adc.ADCHandler;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Wraps one ADC channel of the given handler. While sampling runs, a background thread reads the
 * channel at the given period and hands each sample to every registered listener.
 */
public class ADC {

    /* Constants */
    private static final String TAG = "ADC";

    private static final String ERROR_CHANNEL_NUMBER = "ADC channel number must be greater than -1";
    private static final String ERROR_HANDLER_NULL = "ADC handler cannot be null";
    private static final String ERROR_LISTENER_NULL = "Listener cannot be null";
    private static final String ERROR_SAMPLING_RATE = "Sampling rate must be greater than 0";

    /* Variables */
    private int channel = -1;

    /**
     * Set by startSampling and cleared by stopSampling. The sampling thread loops only while this
     * is true.
     */
    private boolean isSampling = false;

    /**
     * The list's own monitor guards it. Registration, removal and delivery all lock it, so a
     * change made from another thread waits until the current sample has reached every listener.
     */
    private ArrayList<IADCListener> listeners = new ArrayList<IADCListener>();

    private ADCHandler handler;

    private volatile SampleThread sampleThread;

    /**
     * Private constructor.
     */
    private ADC() {}

    /**
     * Constructor with number of the ADC channel to use to perform operations
     * (starts at 0) and the ADC handler controlling physical ADC channel.
     * @param index ADC channel number to use to perform operations (starts
     *              at 0).
     * @param adcHandler ADC hardware handler.
     *
     */
    ADC(int index, ADCHandler adcHandler) {
        // The handler is checked before the index, so a call where both are invalid reports the
        // null handler.
        if (adcHandler == null) {
            Log.e(TAG, ERROR_HANDLER_NULL);
            throw new NullPointerException(ERROR_HANDLER_NULL);
        }
        if (index < 0) {
            Log.e(TAG, ERROR_CHANNEL_NUMBER);
            throw new IllegalArgumentException(ERROR_CHANNEL_NUMBER);
        }

        this.channel = index;
        this.handler = adcHandler;
    }

    /**
     * Returns the number of the channel.
     *
     * <p> This number is used to perform operations with this channel.
     *
     * @return Number of the ADC channel.
     *
     */
    public int getChannel() {
        return this.channel;
    }

    /**
     * Retrieves the generated ADC sample by this channel.
     *
     * @return Sampled data by this ADC channel.
     *
     * @exception IOException if there is any problem reading the sample.
     *
     */
    public int getValue() throws IOException {
        // This reads on the caller's thread and works whether or not sampling is running.
        return this.handler.readSample(this.channel);
    }

    /**
     * Adds the given pin sampling listener to this channel.
     *
     * <p> If the listener is already registered with the channel, it is
     *     not registered again.
     *
     * <p> For the listener to work, the channel must start reading
     *     samples (see {@link #startSampling(int)}).
     *
     * @param listener The listener to be added.
     *
     * @see #unregisterListener(IADCListener)
     * @see #startSampling(int)
     *
     */
    public void registerListener(IADCListener listener) {
        // Check if listener is null
        Objects.requireNonNull(listener, ERROR_LISTENER_NULL);
        // Add listener to list
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener))
                this.listeners.add(listener);
        }
    }

    /**
     * Starts sampling data in this ADC channel at the provided
     * sampling rate.
     *
     * <p> Once the channel start sampling, listeners added with
     *     {@link #registerListener(IADCListener)} will start getting the
     *     ADC samples by the {@link IADCListener#sampleReceived(ADCSample)}
     *     callback.
     *
     * @param samplingRate The time in milliseconds between the data samples
     *                     readings.
     *
     * @exception IllegalArgumentException if {@code samplingRate < 1}.
     *
     * @see #registerListener(IADCListener)
     * @see #stopSampling()
     * @see #unregisterListener(IADCListener)
     *
     */
    public void startSampling(int samplingRate) {
        // The rate is a wait time in milliseconds. wait(0) would block until notified instead of
        // pacing the loop, and a negative value makes wait throw.
        if (samplingRate <= 0)
            throw new IllegalArgumentException(ERROR_SAMPLING_RATE);

        // A second start while running is ignored and keeps the first rate. To change the rate,
        // stop sampling and start again.
        if (this.isSampling) {
            Log.e(TAG, "Sampling already in process");
            return;
        }
        this.isSampling = true;
        Log.v(TAG, "Starting sampling process");
        // Instantiate and start reading thread.
        this.sampleThread = new SampleThread(this, samplingRate);
        this.sampleThread.start();
    }

    /**
     * Stops reading this ADC channel.
     *
     * <p> Listeners registered through {@link #registerListener(IADCListener)}
     *     will stop getting the channel samples in the
     *     {@link IADCListener#sampleReceived(ADCSample)} callback.
     *
     * @see #registerListener(IADCListener)
     * @see #startSampling(int)
     * @see #unregisterListener(IADCListener)
     *
     */
    public void stopSampling() {
        if (!this.isSampling) {
            Log.e(TAG, "Cannot stop sampling process: not reading samples now.");
            return;
        }
        Log.v(TAG, "Stopping sampling process");
        this.isSampling = false;
        // Locks the same monitor the thread waits on, so the notify wakes it from its timed wait
        // and it sees the cleared flag without waiting out the period.
        synchronized (this.sampleThread) {
            this.sampleThread.notify();
        }
    }

    /**
     * Removes the given pin event listener from the list of listeners
     * registered for this channel.
     *
     * <p>If the listener is not currently registered for this channel, or
     * the listener is not possible to unregister, nothing happens.
     *
     * @param listener The listener to be removed.
     *
     * @see #registerListener(IADCListener)
     * @see #startSampling(int)
     *
     */
    public void unregisterListener(IADCListener listener) {
        // Check if listener is null
        Objects.requireNonNull(listener, ERROR_LISTENER_NULL);

        synchronized (this.listeners) {
            if (this.listeners.contains(listener))
                this.listeners.remove(listener);
        }
    }

    /**
     * Thread that reads a sample at the sampling rate and notifies
     * the registered listeners.
     */
    private class SampleThread extends Thread {
        /* Variables. */
        private ADC adc;
        private int samplingRate;

        private SampleThread(ADC adc, int samplingRate) {
            this.adc = adc;
            this.samplingRate = samplingRate;
        }

        @Override
        public void run() {
            // Each pass reads, delivers, then waits, so the first sample arrives right after
            // start. The real period is the rate plus read and delivery time: a 100 ms rate with a
            // 5 ms read gives a sample about every 105 ms.
            while (isSampling && sampleThread == this) {
                try {
                    ADCSample sample =
                            new ADCSample(adc, handler.readSample(channel),
                                    new Date().getTime());
                    // Listeners run on this thread while it holds the list lock, so a slow
                    // listener delays the next sample.
                    synchronized (listeners) {
                        for (IADCListener listener : new ArrayList<IADCListener>(listeners))
                            listener.sampleReceived(sample);
                    }
                } catch (IOException e) {
                    // A failed read is logged and skipped. The loop still waits one period and
                    // then tries again.
                    Log.e(TAG, "Error reading sample.");
                    e.printStackTrace();
                };
                synchronized (this) {
                    try {
                        // An interrupt only cuts the wait short. The loop ends only when
                        // isSampling is false.
                        wait(samplingRate);
                    } catch (InterruptedException e) { /* keep going. */}
                }
            }
        }
    }
}
