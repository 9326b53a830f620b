package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class provides utilities to deal with CPU information and operations.
 */
public class CPUUtils {

    private static final String TAG = "CPUUtils";

    private static final int LAST_WORK_TIME_COLUMN_INDEX = 3;

    // File with the system stats, containing idle time used to calculate the usage.
    private static final String FILE_SYSTEM_STAT = "/proc/stat";

    // Calculate the cpu usage between two samples of /proc/stat
    public static float getSystemCpuUsage(String line1, String line2) {
        // Collapses the double space after the aggregate "cpu" label so split yields no empty
        // token. An empty token would fail to parse and produce -1.
        line1 = line1.replace("  ", " ");
        String[] toks = line1.split(" ");
        long total1, total2, work1, work2;
        work1 = getSystemWorkTime(toks);
        total1 = getSystemTotalTime(toks);

        line2 = line2.replace("  ", " ");
        toks = line2.split(" ");
        work2 = getSystemWorkTime(toks);
        total2 = getSystemTotalTime(toks);

        if (work1 < 0 || total1 < 0 || work2 < 0 || total2 < 0) {
            return -1f;
        } else {
            // Columns 1-3 count work and all columns count the total, so usage is work's share of
            // the elapsed ticks. Example: work 150→230 and total 1000→1200 give 80 / 200 * 100 =
            // 40. Equal totals give NaN or infinity from the float division rather than an
            // exception.
            float usage = (float) (work2 - work1) / (total2 - total1) * 100f;
            return usage;
        }
    }

    /**
     * Returns the sum of all times. this includes user, nice, system, idle, iowait, irq and softirq
     * (if present).
     *
     * @param toks the array of values from a system stat file
     *
     * @return the total system time
     */
    private static long getSystemTotalTime(String[] toks) {
        long total = 0;
        for (int i = 1; i < toks.length; i++) {
            try {
                total += Long.parseLong(toks[i]);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return total;
    }

    /**
     * Returns the sum of work time. this includes user, nice, and system.
     *
     * @param toks the array of values from a system stat file
     *
     * @return the total work time
     */
    private static long getSystemWorkTime(String[] toks) {
        long total = 0;
        // Reads tokens 1 to 3, so the line needs at least four tokens. Token 0 is the label.
        for (int i = 1; i <= LAST_WORK_TIME_COLUMN_INDEX; i++) {
            try {
                total += Long.parseLong(toks[i]);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return total;
    }

    public static String readSystemStats(CPUHandler handler) throws CPUException {
        try {
            return handler.readFile(FILE_SYSTEM_STAT);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUException(1);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw new CPUException(3);
        }
    }

}
