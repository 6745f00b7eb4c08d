/*
 * Starts a process with its errors merged into standard output, reads the output lines on a daemon
 * thread, and returns the collected text. execute waits with no limit and turns failure into an
 * empty string. executeFiltered keeps only the lines the filter accepts and may time out. The
 * process is destroyed on every exit path.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Runs a shell command in a working folder and returns what it printed (for the playback diagnostics report). */
public class ShellExecutor {
    /** Chooses the output lines to keep. */
    public interface OutputFilter {
        boolean accept(String line);
    }

    /** The whole output of the command (standard output and errors), or "" when it can't run. */
    public String execute(String[] cmd, String workDir) {
        // A timeout of 0 means waiting for the output to end, with no limit.
        String output = run(0, cmd, workDir, null);
        return output == null ? "" : output;
    }

    /**
     * The lines of the command's output that filter accepts, one a line; null when the command
     * can't run or is still running after timeoutSeconds (it is then stopped).
     */
    public static String executeFiltered(int timeoutSeconds, String[] cmd, String workDir, OutputFilter filter) {
        return run(timeoutSeconds, cmd, workDir, filter);
    }

    private static String run(int timeoutSeconds, String[] cmd, String workDir, OutputFilter filter) {
        Process process = null;
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd).redirectErrorStream(true);
            // A missing workDir, or one that is not a folder, leaves the process in this process's
            // working directory.
            if (workDir != null && new File(workDir).isDirectory()) {
                builder.directory(new File(workDir));
            }
            process = builder.start();
            StringBuilder sb = new StringBuilder();
            final Process started = process;
            // Reading on a separate thread lets the caller wait on the process with a timeout, and
            // draining the output keeps a child that prints a lot from blocking on a full pipe.
            Thread pump = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (filter == null || filter.accept(line)) {
                            // Only the pump writes the builder; the join below makes its contents
                            // visible to this thread before they are read.
                            sb.append(line).append('\n');
                        }
                    }
                } catch (IOException ignored) {
                }
            });
            // Daemon, so a pump still reading after a timeout cannot keep the JVM alive.
            pump.setDaemon(true);
            pump.start();
            // With a timeout of 0 this check is skipped, and the join below waits until the stream
            // closes.
            if (timeoutSeconds > 0 && !process.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
                // On timeout, null is returned and finally destroys the process, which closes its
                // output and ends the pump.
                return null;
            }
            pump.join();
            return sb.toString();
        } catch (Exception e) {
            // A failed start, such as an unknown command, or an interrupted wait gives null.
            return null;
        } finally {
            if (process != null) {
                // Runs after normal completion too; destroying a process that has already finished
                // has no effect.
                process.destroy();
            }
        }
    }
}
