/*
 * measure takes two snapshots of the first /proc/stat line sampleMs apart and turns their
 * difference into a busy percentage. readTimes parses one snapshot. The calling thread sleeps for
 * the whole sample.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;

/** The device's CPU load, measured from the totals in /proc/stat. */
public final class CpuUsage {
    private CpuUsage() {
    }

    /**
     * The busy share of CPU time, in percent, over sampleMs milliseconds; 0 when /proc/stat can't
     * be read.
     */
    public static float measure(long sampleMs) {
        long[] first = readTimes();
        if (first == null) {
            return 0;
        }
        try {
            Thread.sleep(sampleMs);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see the interruption; the
            // measurement reports 0.
            Thread.currentThread().interrupt();
            return 0;
        }
        long[] second = readTimes();
        if (second == null) {
            return 0;
        }
        long total = second[0] - first[0];
        long idle = second[1] - first[1];
        // Worked example: total grew by 200 and idle by 150, giving 100 * 50 / 200 = 25%. A zero
        // or negative total gap returns 0 instead of dividing.
        return total <= 0 ? 0 : 100f * (total - idle) / total;
    }

    /** {total, idle} jiffies of the "cpu" line; idle counts idle and iowait. */
    private static long[] readTimes() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu ")) {
                return null;
            }
            // substring(4) drops the "cpu " prefix. The fields are then user, nice, system, idle,
            // iowait and so on, all summed into total.
            String[] fields = line.substring(4).trim().split("\\s+");
            long total = 0;
            for (String field : fields) {
                total += Long.parseLong(field);
            }
            // Index 3 is idle and index 4 is iowait, when present; both count as not busy.
            long idle = Long.parseLong(fields[3]) + (fields.length > 4 ? Long.parseLong(fields[4]) : 0);
            return new long[]{total, idle};
        } catch (Exception e) {
            return null;
        }
    }
}
