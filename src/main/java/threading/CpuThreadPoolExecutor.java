/*
 * Runs tasks on a fixed-size pool sized from the device's CPU count, with a bounded queue of 100
 * waiting tasks and a pause check made before each task starts. newDefault uses the size computed
 * once for the process, and newSingleThreadExecutor uses one thread.
 */
package threading;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class CpuThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Computed once at class load, so every newDefault pool gets the same size.
     */
    private static final int DEFAULT_POOL_SIZE = computePoolSize();

    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition resumed = pauseLock.newCondition();
    private CpuThreadPoolExecutor(int corePoolSize, int maximumPoolSize) {
        // Core and maximum sizes are equal, so the pool never grows past its core size; once 100
        // tasks wait, further submissions go to the default rejection handler.
        super(corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS
                , new ArrayBlockingQueue<Runnable>(100));
    }

    @SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
    private static int computePoolSize() {
        int poolSize = 0;
        final String cpuDevicesDir = "/sys/devices/system/cpu/";
        final String regex = "cpu[0-9]+";
        try {
            poolSize = countMatchingFiles(cpuDevicesDir, regex);
        } catch (SecurityException e) {}
        // Falls back to the runtime's processor count when the directory is missing, unreadable or
        // has no matches.
        if (poolSize <= 0) {
            poolSize = Runtime.getRuntime().availableProcessors();
        }
        // For example, four CPU entries give 2 * 4 + 1 = 9 threads; a count still at or below zero
        // yields 1.
        return poolSize > 0 ? 2 * poolSize + 1 : 1;
    }

    private static int countMatchingFiles(String directory, String regex) {
        final Pattern pattern = Pattern.compile(regex);
        final File[] files = new File(directory).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // matches() needs the whole name to fit, so cpu0 and cpu12 count but cpufreq and
                // cpuidle do not.
                return pattern.matcher(file.getName()).matches();
            }});
        // listFiles returns null when the directory cannot be listed, which counts as zero.
        return null == files ? 0 : files.length;
    }

    public static CpuThreadPoolExecutor newDefault() {
        return new CpuThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE);
    }

    public static CpuThreadPoolExecutor newSingleThreadExecutor() {
        return new CpuThreadPoolExecutor(1, 1);
    }
    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            // A worker blocks here before running its task while paused is true, checking again
            // after each wake-up.
            while (paused) {
                resumed.await();
            }
        } catch (InterruptedException ie) {
            // Sets the interrupt flag again on the worker so the interruption is not lost, and the
            // task then runs.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }
}
