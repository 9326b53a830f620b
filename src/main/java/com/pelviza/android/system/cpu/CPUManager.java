package com.pelviza.android.system.cpu;

import android.content.Context;
import android.system.cpu.CPUHandler;
import android.system.cpu.CPUTemperatureListenerImpl;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;
import com.pelviza.android.system.cpu.exception.CPUTemperatureException;
import com.pelviza.android.system.cpu.exception.NoSuchCoreException;
import com.pelviza.android.system.cpu.exception.UnsupportedCommandException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class represents the CPUManager, it controls all the CPU hardware
 * resources and load of the Android® system.
 */
public class CPUManager {

    private static final String TAG = "CPUManager";

    // Constants.

    private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
    private static final String ERROR_LISTENER_NULL = "Listener cannot be null";
    private static final String ERROR_ENABLE_CORE_ZERO = "You cannot enable/disable core 0.";
    private static final String ERROR_INVALID_TEMP_INTERVAL = "Invalid interval value, cannot be less than 1000 milliseconds";

    // CPU setting paths.
    private static final String PATH_CORE = "/sys/devices/system/cpu/cpu%s/";
    /**
     * Frequency, governor and latency settings are always accessed through core 0's directory.
     * Only the online file is used per core.
     */
    private static final String PATH_CORE_SETTINGS = PATH_CORE + "cpufreq/";
    private static final String SETTING_CURRENT_FREQUENCY = PATH_CORE_SETTINGS + "cpuinfo_cur_freq";
    private static final String SETTING_SET_FREQUENCY = PATH_CORE_SETTINGS + "scaling_setspeed";
    private static final String SETTING_MIN_FREQUENCY = PATH_CORE_SETTINGS + "cpuinfo_min_freq";
    private static final String SETTING_MAX_FREQUENCY = PATH_CORE_SETTINGS + "cpuinfo_max_freq";
    private static final String SETTING_MIN_SCALING_FREQUENCY= PATH_CORE_SETTINGS + "scaling_min_freq";
    private static final String SETTING_MAX_SCALING_FREQUENCY = PATH_CORE_SETTINGS + "scaling_max_freq";

    private static final String SETTING_AVAILABLE_GOVERNORS = PATH_CORE_SETTINGS + "scaling_available_governors";
    private static final String SETTING_GOVERNOR = PATH_CORE_SETTINGS + "scaling_governor";

    private static final String SETTING_AVAILABLE_FREQUENCIES = PATH_CORE_SETTINGS + "scaling_available_frequencies";
    private static final String SETTING_TRANSITION_LATENCY = PATH_CORE_SETTINGS + "cpuinfo_transition_latency";
     /**
      * Not per core: it has no %s, so it is written without getSettingPath.
      */
     private static final String SETTING_BOOST_PULSE = "/sys/devices/system/cpu/cpufreq/interactive/boostpulse";

    private static final String ERROR_MAX_SCALING_SMALLER_THAN_MIN = "Maximum scaling frequency cannot be smaller than the minimum scaling frequency.";
    private static final String ERROR_MIN_SCALING_GREATER_THAN_MAX = "Minimum scaling frequency cannot be greater than the maximum scaling frequency.";
    private static final String ERROR_UNSUPPORTED_FREQUENCY = "Unsupported frequency '%s'KHz. See #getAvailableFrequencies(), #getMinFrequency() and #getMaxFrequency.";
    private static final String ERROR_UNSUPPORTED_GOVERNOR = "Unsupported governor type '%s'. See #getAvailableGovernorTypes().";

    // File with the online status of a core.
    private static final String SETTING_CPU_ONLINE = PATH_CORE + "online";

    /**
     * Values written to and compared against a core's online file.
     */
    private static final String SETTING_VALUE_ENABLED = "1";
    private static final String SETTING_VALUE_DISABLED = "0";

    // Pattern used to separate a system stats file in lines.
    private static final String PATTERN_END_LINE = "\\n";

    /**
     * Lowest accepted listener interval in milliseconds. Smaller values throw
     * IllegalArgumentException.
     */
    public static final int MINIMUM_TEMP_INTERVAL = 1000;

    private CPUHandler handler;

    /**
     * -1 until a positive count is stored; see getNumberOfCores.
     */
    private int numberOfCores = -1;

    private ArrayList<Integer> availableFrequencies = new ArrayList<Integer>();

    private ArrayList<GovernorType> availableGovernorTypes = new ArrayList<GovernorType>();

    /**
     * Null until getGovernor reads it. Replaced by setGovernorType only after a successful write.
     */
    private Governor governor = null;

    /**
     * Maps each caller's listener to the wrapper given to the handler, so unregisterListener can
     * pass that same wrapper back. Access is guarded by synchronizing on this map.
     */
    private HashMap<ICPUTemperatureListener, CPUTemperatureListenerImpl> listeners = new HashMap<ICPUTemperatureListener, CPUTemperatureListenerImpl>();

    // Default time to elapse between usage readings.
    public static final int DEFAULT_USAGE_ELAPSE = 300;

    /**
     * Creates a new instance of {@code CPUManager}.
     *
     * @param context The Application's Context.
     * @throws NullPointerException If {@code context == null}.
     */
    public CPUManager(Context context) {
        if (context == null) {
            Log.e(TAG, ERROR_CONTEXT_NULL);
            throw new NullPointerException(ERROR_CONTEXT_NULL);
        }
        // Every file, stats and temperature access in this class goes through this handler.
        handler = (CPUHandler) context.getSystemService("cpu");
    }

    private void checkInterval(long interval) {
        if (interval < MINIMUM_TEMP_INTERVAL) {
            Log.e(TAG, ERROR_INVALID_TEMP_INTERVAL);
            throw new IllegalArgumentException(ERROR_INVALID_TEMP_INTERVAL);
        }
    }

    private void checkListener(ICPUTemperatureListener listener) {
        if (listener == null) {
            Log.e(TAG, ERROR_LISTENER_NULL);
            throw new NullPointerException(ERROR_LISTENER_NULL);
        }
    }

    private Governor createGovernor(GovernorType governorType) {
        // Any type without its own case, UNKNOWN included, gets GovernorUnknown.
        switch (governorType) {
            case CONSERVATIVE:
                return new GovernorConservative(handler);
            case INTERACTIVE:
                return new GovernorInteractive(handler);
            case ONDEMAND:
                return new GovernorOnDemand(handler);
            case PERFORMANCE:
                return new GovernorPerformance(handler);
            case POWERSAVE:
                return new GovernorPowerSave(handler);
            case USERSPACE:
                return new GovernorUserSpace(handler);
            case UNKNOWN:
            default:
                return new GovernorUnknown(handler);
        }
    }

    /**
     * Fills the %s with the core number. For example, core 2 and SETTING_GOVERNOR give
     * /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor.
     */
    private String getSettingPath(String settingPath, int core) {
        return String.format(settingPath, core);
    }

    private String readFile(String path) throws CPUException {
        try {
            return handler.readFile(path);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUException(2);
        }
    }

    private void writeFile(String path, String text) throws CPUException {
        try {
            handler.writeFile(path, text);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUException(3);
        }
    }

    /**
     * Triggers the interactive governor boost pulse.
     *
     * @throws UnsupportedCommandException If this operation is not supported in
     *                                     the current governor.
     * @throws CPUException                If there is any other problem accessing the system
     *                                     files.
     *
     */
    public void boostPulse()
            throws UnsupportedCommandException, CPUException {
        // Uses the cached governor, so a governor changed outside this instance is not seen here.
        if (getGovernor().getGovernorType() != GovernorType.INTERACTIVE) {
            UnsupportedCommandException exception = new UnsupportedCommandException();
            Log.e(TAG, exception.getMessage());
            throw exception;
        }
        writeFile(SETTING_BOOST_PULSE, SETTING_VALUE_ENABLED);
    }

    /**
     * Disables the specified core.
     *
     * <p>The core initializer cannot be disabled.</p>
     *
     * @param core The number of the core to disable.
     *
     * @throws NoSuchCoreException      If {@code core >= getNumberOfCores()}.
     * @throws IllegalArgumentException If {@code core < 1}, because the core initializer is not
     *                                  allowed to be disabled.
     * @throws CPUException             If there is any other problem accessing the system files.
     *
     * @see #enableCore(int)
     */
    public void disableCore(int core) throws NoSuchCoreException, CPUException {
        // Core 0 is rejected before the range check. This test also rejects negative numbers.
        if (core < 1) {
            Log.e(TAG, ERROR_ENABLE_CORE_ZERO);
            throw new IllegalArgumentException(ERROR_ENABLE_CORE_ZERO);
        }
        if (core >= getNumberOfCores()) {
            NoSuchCoreException exception = new NoSuchCoreException(core);
            Log.e(TAG, exception.getMessage());
            throw exception;
        }
        // Writes "0" to the core's online file; enableCore writes "1".
        writeFile(getSettingPath(SETTING_CPU_ONLINE, core), SETTING_VALUE_DISABLED);
    }

    /**
     * Enables the specified core.
     *
     * <p>The core initializer is always enabled.</p>
     *
     * @param core The number of the core to enable.
     *
     * @throws NoSuchCoreException      If {@code core >= getNumberOfCores()}.
     * @throws IllegalArgumentException If {@code core < 1}, because the core initializer is not
     *                                  allowed to be disabled.
     * @throws CPUException             If there is any other problem accessing the system files.
     *
     * @see #disableCore(int)
     */
    public void enableCore(int core) throws NoSuchCoreException, CPUException {
        if (core < 1) {
            Log.e(TAG, ERROR_ENABLE_CORE_ZERO);
            throw new IllegalArgumentException(ERROR_ENABLE_CORE_ZERO);
        }
        if (core >= getNumberOfCores()) {
            NoSuchCoreException exception = new NoSuchCoreException(core);
            Log.e(TAG, exception.getMessage());
            throw exception;
        }
        writeFile(getSettingPath(SETTING_CPU_ONLINE, core), SETTING_VALUE_ENABLED);
    }

    /**
     * Retrieves a {@code ArrayList<Integer>} containing all the supported frequencies in KHz.
     *
     * @return List of frequencies supported.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     */
    public ArrayList<Integer> getAvailableFrequencies() throws CPUException {
        // A non-empty stored list is returned as is; otherwise the list is parsed from core 0's
        // file.
        if (!availableFrequencies.isEmpty()) {
            return availableFrequencies;
        }
        ArrayList<Integer> list = new ArrayList<Integer>();
        String settings = readFile(getSettingPath(SETTING_AVAILABLE_FREQUENCIES, 0));
        for (String s : settings.split(" ")) {
            try {
                // Tokens that are not integers, such as empty strings from repeated spaces, are
                // skipped. A file with no numbers gives an empty list.
                list.add(Integer.parseInt(s));
            } catch (NumberFormatException e) {}
        }
        return list;
    }

    /**
     * Retrieves a {@code ArrayList<GovernorType>} with all of the {@code GovernorType} supported.
     *
     * @return List of governors supported.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     */
    public ArrayList<GovernorType> getAvailableGovernorTypes() throws CPUException {
        if (!availableGovernorTypes.isEmpty()) {
            return availableGovernorTypes;
        }
        ArrayList<GovernorType> list = new ArrayList<GovernorType>();
        String setting = readFile(getSettingPath(SETTING_AVAILABLE_GOVERNORS, 0));
        for (String s : setting.split(" ")) {
            // Names GovernorType does not recognize are dropped, so UNKNOWN never appears in the
            // result.
            if (GovernorType.getByID(s) == GovernorType.UNKNOWN) {
                // Ignore, not interested in unknown governor type.
            } else {
                list.add(GovernorType.getByID(s));
            }
        }
        return list;
    }

    /**
     * Gets the system CPU usage.
     *
     * The measurement used to calculate the elapsed time used to obtain the
     * usage is the default one {@code DEFAULT_USAGE_ELAPSE}.
     *
     * @return The system CPU usage in percentage.
     *
     * @throws CPUException If there is any problem accessing the system files.
     *
     * @see #DEFAULT_USAGE_ELAPSE
     * @see #getCPUUsage(long)
     */
    public float getCPUUsage() throws CPUException {
        return getCPUUsage(DEFAULT_USAGE_ELAPSE);
    }

    /**
     * Gets the system CPU usage.
     *
     * @param elapse Time to elapse between readings, to avoid the required time between samples to
     *               have trustful results. The higher the elapse, the more trustful result will be.
     *
     * @return The system CPU usage in percentage.
     *
     * @throws CPUException If there is any problem accessing the system files.
     *
     * @see #DEFAULT_USAGE_ELAPSE
     * @see #getCPUUsage()
     */
    public float getCPUUsage(long elapse) throws CPUException {
        ArrayList<Float> list = getUsage(elapse);
        // -1 means no stats could be sampled. The aggregate usage is entry 0.
        if (list == null || list.size() == 0) {
            return -1;
        }
        return list.get(0);
    }

    /**
     * Gets the usage of the given {@code core}.
     *
     * The measurement used to calculate the elapsed time used to obtain the
     * usage is the default one {@code DEFAULT_USAGE_ELAPSE}.
     *
     * @param core The number of the core to get the usage from.
     *
     * @return The CPU core usage in percentage.
     *
     * @throws NoSuchCoreException If {@code core >= getNumberOfCores()}.
     * @throws CPUException        If there is any problem accessing the system files.
     *
     * @see #DEFAULT_USAGE_ELAPSE
     * @see #getCoreUsage(int, long)
     */
    public float getCoreUsage(int core) throws NoSuchCoreException, CPUException {
        return getCoreUsage(core, DEFAULT_USAGE_ELAPSE);
    }

    /**
     * Gets the usage of the given {@code core}.
     *
     * @param core  The number of the core to get the usage from.
     * @param elapse Time to elapse between readings, to avoid the required time between samples to
     *               have trustful results. The higher the elapse, the more trustful result will be.
     *
     * @return The CPU core usage in percentage.
     *
     * @throws NoSuchCoreException If {@code core >= getNumberOfCores()}.
     * @throws CPUException        If there is any problem accessing the system files.
     *
     * @see #DEFAULT_USAGE_ELAPSE
     * @see #getCoreUsage(int)
     */
    public float getCoreUsage(int core, long elapse) throws NoSuchCoreException, CPUException {
        if (core >= getNumberOfCores() || core < 0) {
            NoSuchCoreException exception = new NoSuchCoreException(core);
            Log.e(TAG, exception.getMessage());
            throw exception;
        }
        ArrayList<Float> list = getUsage(elapse);
        // Index 0 holds the aggregate value, so core n sits at n + 1 and the list needs at least n
        // + 2 entries, else -1. An offline core reports 0, not -1.
        if (list == null || list.size() < core + 2) {
            return -1;
        }
        return list.get(core + 1);
    }

    /**
     * Returns the current critical temperature.
     *
     * @return The current CPU's critical temperature.
     *
     * @throws CPUTemperatureException If there is any other problem accessing the system files.
     *
     */
    public float getCriticalTemperature() throws CPUTemperatureException {
        // Temperature errors use their own exception type: code 1 for a missing file, 2 for other
        // I/O errors.
        try {
            return handler.getCriticalTemperature(false);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(2);
        }
    }

    /**
     * Returns the current CPU temperature.
     *
     * @return The current CPU's temperature.
     *
     * @throws CPUTemperatureException If there is any other problem accessing the system files.
     *
     * @see #registerListener(ICPUTemperatureListener, long)
     */
    public float getCurrentTemperature() throws CPUTemperatureException {
        try {
            return handler.getCurrentTemperature(false);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(2);
        }
    }

    /**
     * Get the current frequency in KHz.
     *
     * @return Current frequency in KHz, -1 if an error occurs.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     */
    public int getFrequency() throws CPUException {
        // A read failure throws CPUException. Only unparsable content yields -1, here and in the
        // other integer getters.
        String value = readFile(getSettingPath(SETTING_CURRENT_FREQUENCY, 0));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Gets the current CPU configuration.
     *
     * @return The current CPU configuration.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     * @see Governor
     * @see GovernorType
     *
     * @see #setGovernorType(GovernorType)
     */
    public Governor getGovernor() throws CPUException {
        // The governor is read once from core 0 and then cached, an unrecognized name included (as
        // GovernorUnknown). Changes made outside setGovernorType are not reflected afterwards.
        if (governor != null) {
            return governor;
        }
        GovernorType governorType = GovernorType.getByID(readFile(getSettingPath(SETTING_GOVERNOR, 0)));
        governor = createGovernor(governorType);
        return governor;
    }

    /**
     * Get the current governor type. This value will be one of the types described in {@code
     * GovernorType}
     *
     * @return The current governor type, UNKNOWN if type is not recognized.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     * @see GovernorType
     *
     * @see #setGovernorType(GovernorType)
     */
    public GovernorType getGovernorType() throws CPUException {
        return getGovernor().getGovernorType();
    }

    /**
     * Returns the current hot temperature.
     *
     * @return The current CPU's hot temperature.
     *
     * @throws CPUTemperatureException If there is any other problem accessing the system files.
     *
     * @see #setHotTemperature(float)
     */
    public float getHotTemperature() throws CPUTemperatureException {
        try {
            return handler.getHotTemperature(false);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(2);
        }
    }

    /**
     * Returns the maximum frequency that can be set for the governor.
     *
     * @return The maximum frequency in KHz, -1 if an error occurs.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     */
    public int getMaxFrequency() throws CPUException {
        String value = readFile(getSettingPath(SETTING_MAX_FREQUENCY, 0));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns the maximum scaling frequency currently set in the system.
     *
     * @return The maximum scaling frequency in KHz, -1 if an error occurs.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     * @see #setMaxScalingFrequency(int)
     * @see #setMinScalingFrequency(int)
     */
    public int getMaxScalingFrequency() throws CPUException {
        String value = readFile(getSettingPath(SETTING_MAX_SCALING_FREQUENCY, 0));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Gets the minimum frequency that can be set for the governor.
     *
     * @return The minimum frequency in KHz, -1 if an error occurs.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     */
    public int getMinFrequency() throws CPUException {
        String value = readFile(getSettingPath(SETTING_MIN_FREQUENCY, 0));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Gets the minimum scaling frequency currently set in the system.
     *
     * @return The minimum scaling frequency in KHz, -1 if an error occurs.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     * @see #setMaxScalingFrequency(int)
     * @see #setMinScalingFrequency(int)
     */
    public int getMinScalingFrequency() throws CPUException {
        String value = readFile(getSettingPath(SETTING_MIN_SCALING_FREQUENCY, 0));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Get the number of CPU cores this system supports.
     *
     * @return The number of CPU cores supported.
     *
     */
    public int getNumberOfCores() {
        // -1 marks an unknown count. Only a positive stored value is returned without asking the
        // handler.
        if (numberOfCores > 0) {
            return numberOfCores;
        }
        return handler.getNumberOfCores();
    }

    /**
     * Retrieves the time in nanoseconds, it takes the system to switch between the frequency set.
     *
     * @return The transition latency, -1 if an error occurs.
     *
     * @throws CPUException If there is any other problem accessing the system files.
     *
     */
    public int getTransitionLatency() throws CPUException {
        try {
            return Integer.parseInt(readFile(getSettingPath(SETTING_TRANSITION_LATENCY, 0)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Gets the CPU usage of all the CPU cores and the system CPU usage.
     *
     * The measurement used to calculate the elapsed time used to obtain the
     * usage is the default one {@code DEFAULT_USAGE_ELAPSE}.
     *
     * @return The CPU usage as of a list of float values in percentage. The first element of the
     * list includes the global usage, followed by the usage of each CPU core.
     *
     * @throws CPUException If there is any problem accessing the system files.
     *
     * @see #DEFAULT_USAGE_ELAPSE
     * @see #getUsage(long)
     */
    public ArrayList<Float> getUsage() throws CPUException {
        return getUsage(DEFAULT_USAGE_ELAPSE);
    }

    /**
     * Gets the CPU usage of all the CPU cores and the system CPU usage.
     *
     * @param elapse Time to elapse between readings, to avoid the required time between samples to
     *               have trustful results. The higher the elapse, the more trustful result will be.
     *
     * @return The CPU usage as of a list of float values in percentage. The first element of the
     * list includes the global usage, followed by the usage of each CPU core.
     *
     * @throws CPUException If there is any problem accessing the system files.
     *
     * @see #DEFAULT_USAGE_ELAPSE
     * @see #getUsage()
     */
    public ArrayList<Float> getUsage(long elapse) throws CPUException {
        ArrayList<Float> list = new ArrayList<Float>();
        String data = CPUUtils.readSystemStats(handler);
        // A failed sample returns null, which getCPUUsage and getCoreUsage turn into -1.
        if (data == null) {
            return null;
        }
        // A negative elapse makes sleep throw IllegalArgumentException. That exception is
        // swallowed here, so the two samples are taken back to back.
        try {
            // Pause to wait to have trustful results.
            Thread.sleep(elapse);
        } catch (Exception e) {
            // Ignore the interruption and take the second sample anyway.
        }

        String data2 = CPUUtils.readSystemStats(handler);
        if (data2 == null) {
            return null;
        }

        String[] lines1 = data.split(PATTERN_END_LINE);
        String[] lines2 = data2.split(PATTERN_END_LINE);

        // Index of the next stats line to process; offline cores have no line.
        int usageCount = 0;
        // Slot 0 is the aggregate "cpu" line and slots 1..n are cores 0..n-1. An offline core has
        // no line in the stats, so it gets 0 and usageCount stays put. Example: with four cores
        // and cpu2 offline, the lines are cpu, cpu0, cpu1, cpu3, and the result is [all, cpu0,
        // cpu1, 0, cpu3].
        for (int i = 0; i < getNumberOfCores() + 1; i++) {
            String line1 = "";
            String line2 = "";
            // The first two lines are taken without a label check, so the stats must begin with
            // the aggregate line followed by core 0.
            if (i < 2) {
                line1 = lines1[i].trim();
                line2 = lines2[i].trim();
                usageCount++;
            } else if (usageCount < lines1.length && lines1[usageCount].startsWith("cpu" + (i - 1))) {
                line1 = lines1[usageCount].trim();
                // Both samples are read at the same index, which assumes each sample lists the
                // same cores.
                line2 = lines2[usageCount].trim();
                usageCount++;
            } else {
                list.add(0f);
                continue;
            }
            list.add(CPUUtils.getSystemCpuUsage(line1, line2));
        }
        return list;
    }

    /**
     * Returns the current status (enabled or disabled) of the given core.
     *
     * @param core Number of the core to get the status from.
     *
     * @return {@code true} if the core is enabled, {@code false} otherwise.
     *
     * @throws NoSuchCoreException If {@code core >= getNumberOfCores()}.
     * @throws CPUException        If there is any other problem accessing the system files.
     *
     * @see #disableCore(int)
     * @see #enableCore(int)
     */
    public boolean isCoreEnabled(int core) throws NoSuchCoreException, CPUException {
        if (core >= getNumberOfCores() || core < 0) {
            NoSuchCoreException exception = new NoSuchCoreException(core);
            Log.e(TAG, exception.getMessage());
            throw exception;
        }
        // Any content other than exactly "1" counts as disabled.
        return readFile(getSettingPath(SETTING_CPU_ONLINE, core)).equals(SETTING_VALUE_ENABLED);
    }

    /**
     * Register a listener to receive periodic temperature readings.
     *
     * @param listener Listener to receive temperature updates.
     * @param interval Time, in milliseconds, between received samples.
     *
     * @throws IllegalArgumentException If {@code listener != null && interval <
     *                                  MINIMUM_TEMP_INTERVAL}.
     * @throws NullPointerException     If {@code listener == null}.
     *
     * @see #unregisterListener(ICPUTemperatureListener)
     * @see #getCurrentTemperature()
     *
     */
    public void registerListener(final ICPUTemperatureListener listener, long interval) {
        checkListener(listener);
        checkInterval(interval);
        synchronized (listeners) {
            // A listener that is already registered is ignored, and it keeps its original
            // interval.
            if (listeners.keySet().contains(listener)) {
                return;
            }
        }
        CPUTemperatureListenerImpl impl = new CPUTemperatureListenerImpl() {

            @Override
            public void onTemperatureUpdate(float temperature) {
                listener.onTemperatureUpdate(temperature);
            }

        };
        synchronized (listeners) {
            if (listeners.keySet().contains(listener)) {
                return;
            }
            listeners.put(listener, impl);
        }
        // The handler is registered after the map entry is added and outside the lock.
        handler.registerListener(impl, interval, false);
    }

    /**
     * Sets the critical temperature.
     *
     * @param temp The temperature for the critical threshold.
     *
     * @return The critical temperature value.
     *
     * @throws CPUTemperatureException  If there is any other problem accessing the system files.
     * @throws IllegalArgumentException If {@code temp <= getHotTemperature()}.
     *
     */
    public float setCriticalTemperature(float temp) throws CPUTemperatureException {
        // Hot must stay below critical, and each setter checks against the other's current value.
        // To raise both, raise critical first: with hot 80 and critical 90, setHotTemperature(95)
        // fails until critical is set to 100. The hot value is read first, so a read failure
        // throws before anything is written.
        if (temp <= getHotTemperature()) {
            Log.e(TAG, "Invalid critical temperature value, cannot be equal or less than the hot temperature");
            throw new IllegalArgumentException("Invalid critical temperature value, cannot be equal or less than the hot temperature");
        }
        try {
            return handler.setCriticalTemperature(temp, false);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(2);
        }
    }

    /**
     * Sets a fixed frequency to be applied.
     *
     * @param frequency Frequency to set in KHz. The frequency must be valid and supported by the
     * hardware.
     *
     * @throws UnsupportedCommandException If the current governor does not support this
     *                                     operation.
     * @throws IllegalArgumentException    If {@code frequency < getMinFrequency() || frequency >
     *                                     getMaxFrequency()}.
     * @throws CPUException                If there is any other problem accessing the system
     *                                     files.
     *
     * @see #getAvailableFrequencies()
     * @see #getMinFrequency()
     * @see #getMaxFrequency()
     */
    public void setFrequency(int frequency) throws UnsupportedCommandException, CPUException {
        // Checked against the governor cached by getGovernor, not a fresh read of the file.
        if (getGovernor().getGovernorType() != GovernorType.USERSPACE) {
            UnsupportedCommandException exception = new UnsupportedCommandException();
            Log.e(TAG, exception.getMessage());
            throw exception;
        }
        // Same three checks as the scaling setters. The value is written to core 0's
        // scaling_setspeed.
        if (frequency < getMinFrequency() || frequency > getMaxFrequency() || !getAvailableFrequencies().contains(frequency)) {
            String msg = String.format(ERROR_UNSUPPORTED_FREQUENCY, frequency);
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }
        writeFile(getSettingPath(SETTING_SET_FREQUENCY, 0), "" + frequency);
    }

    /**
     * Set the governor type to be configured.
     *
     * <p>If you need to apply more configurations, use {@link #getGovernor()}.</p>
     *
     * @param governorType GovernorType to configure.
     *
     * @return The configured governor after applying the new type.
     *
     * @throws CPUException             If there is any other problem accessing the system files.
     * @throws IllegalArgumentException If the {@code governorType} is not supported (see {@code
     *                                  getAvailableGovernorTypes(}}).
     *
     * @see GovernorType
     * @see #getAvailableGovernorTypes()
     * @see #createGovernor(GovernorType)
     *
     * @see #getGovernor()
     * @see #getGovernorType()
     */
    public Governor setGovernorType(GovernorType governorType) throws CPUException {
        // UNKNOWN is filtered out of the available list, so it is always rejected here. A null
        // type fails with NullPointerException while building the message.
        if (!getAvailableGovernorTypes().contains(governorType)) {
            String msg = String.format(ERROR_UNSUPPORTED_GOVERNOR, governorType.getID());
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }
        Governor gov = createGovernor(governorType);
        // The file receives the ID of the created governor's type, for core 0 only.
        writeFile(getSettingPath(SETTING_GOVERNOR, 0), gov.getGovernorType().getID());
        // Update governor only if the new type is applied.
        governor = gov;
        return governor;
    }

    /**
     * Sets the hot temperature.
     *
     * @param temp The temperature for the hot threshold.
     *
     * @return The hot temperature value.
     *
     * @throws CPUTemperatureException  If there is any other problem accessing the system files.
     * @throws IllegalArgumentException If {@code temp >= getCriticalTemperature()}.
     *
     */
    public float setHotTemperature(float temp) throws CPUTemperatureException {
        // Mirror of setCriticalTemperature. To lower both thresholds, lower hot first.
        if (temp >= getCriticalTemperature()) {
            Log.e(TAG, "Invalid hot temperature value, cannot be equal or greater than the critical temperature");
            throw new IllegalArgumentException("Invalid hot temperature value, cannot be equal or greater than the critical temperature");
        }
        try {
            return handler.setHotTemperature(temp, false);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUTemperatureException(2);
        }
    }

    /**
     * Sets the maximum frequency that can be scaled to.
     *
     * @param frequency The maximum scaling value to set. The frequency must be valid and supported
     *                  by the hardware.
     *
     * @throws IllegalArgumentException If the {@code frequency} is invalid or not supported by the
     *                                  current system, see {@link #getAvailableFrequencies()},
     *                                  {@link #getMinFrequency()} and {@link
     *                                  #getMaxFrequency()}, or if the value is smaller than the
     *                                  minimum scaling frequency.
     * @throws CPUException             If there is any other problem accessing the system files.
     *
     * @see #setMinScalingFrequency(int)
     * @see #getMaxScalingFrequency()
     * @see #getMinScalingFrequency()
     */
    public void setMaxScalingFrequency(int frequency) throws CPUException {
        // The value must lie within the hardware limits and also appear in the available list. An
        // empty list rejects every value.
        if (frequency < getMinFrequency() || frequency > getMaxFrequency() || !getAvailableFrequencies().contains(frequency)) {
            String msg = String.format(ERROR_UNSUPPORTED_FREQUENCY, frequency);
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }
        // Each scaling limit is checked against the other's current value, so change them in an
        // order that keeps min <= max. Example: moving from 400000-800000 to 900000-1000000 KHz
        // needs setMaxScalingFrequency(1000000) before setMinScalingFrequency(900000).
        if (frequency < getMinScalingFrequency()) {
            String msg = String.format(ERROR_MAX_SCALING_SMALLER_THAN_MIN, frequency);
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }
        writeFile(getSettingPath(SETTING_MAX_SCALING_FREQUENCY, 0), frequency + "");
    }

    /**
     * Sets the minimum frequency that can be scaled to.
     *
     * @param frequency The minimum scaling value to set. The frequency must be valid and supported
     *                  by the hardware.
     *
     * @throws IllegalArgumentException If the {@code frequency} is invalid or not supported by the
     *                                  current system, see {@link #getAvailableFrequencies()},
     *                                  {@link #getMinFrequency()} and {@link
     *                                  #getMaxFrequency()}, or if the value is greater than the
     *                                  maximum scaling frequency
     * @throws CPUException             If there is any other problem accessing the system files.
     *
     * @see #setMaxScalingFrequency(int)
     * @see #getMinScalingFrequency()
     * @see #getMaxScalingFrequency()
     */
    public void setMinScalingFrequency(int frequency) throws CPUException {
        if (frequency < getMinFrequency() || frequency > getMaxFrequency() || !getAvailableFrequencies().contains(frequency)) {
            String msg = String.format(ERROR_UNSUPPORTED_FREQUENCY, frequency);
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }
        // A minimum equal to the current maximum is accepted.
        if (frequency > getMaxScalingFrequency()) {
            String msg = String.format(ERROR_MIN_SCALING_GREATER_THAN_MAX, frequency);
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }
        writeFile(getSettingPath(SETTING_MIN_SCALING_FREQUENCY, 0), frequency + "");
    }

    /**
     * Unregister the given listener from receiving temperature updates.
     *
     * @param listener Listener to unregister.
     *
     * @throws NullPointerException If {@code listener == null}.
     *
     * @see #registerListener(ICPUTemperatureListener, long)
     * @see #getCurrentTemperature()
     *
     */
    public void unregisterListener(ICPUTemperatureListener listener) {
        checkListener(listener);
        synchronized (listeners) {
            if (listeners.keySet().contains(listener)) {
                // Listeners that were never registered are ignored. The handler receives the same
                // wrapper it was given at registration.
                handler.unregisterListener(listeners.get(listener), false);
                listeners.remove(listener);
            }
        }
    }

}
