/*
 * Runs real ffmpeg commands through the app's ShellRunner singleton and records each listener
 * callback as a string in events, so tests can check the order of start, output, errors and
 * finish. setUp waits for ffmpeg before obtaining the runner, and each test then runs a command
 * and polls events until the state it needs appears. The tests cover a successful lavfi run, a
 * failing input, an empty argument array, and cancelling a run that would not end by itself.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.shell.EmptyShellListener;
import app.shell.ShellCommandTask;
import app.shell.ShellRunner;
import app.shell.ShellTask;

@RunWith(RobolectricTestRunner.class)
public class ShellRunnerTest {
    /**
     * Callbacks append here in arrival order: output and warning lines become a single marker
     * each, while errors keep their text for matching.
     */
    public final List<String> events = new ArrayList<>();
    public final EmptyShellListener listener = new EmptyShellListener() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onOutput(String line) {
            events.add("line");
        }

        @Override
        public void onError(String output) {
            events.add("error: " + output);
        }

        @Override
        public void onWarning(String line) {
            events.add("warning");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    };
    public ShellRunner runner;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        // The commands below need the ffmpeg binary, so the runner is only obtained after this
        // wait returns.
        TestSupport.waitForFfmpeg();
        runner = ShellRunner.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aCommandRunsTheUnpackedFfmpegAndStreamsItsLines() {
        // A 16x16 nullsrc lasting 0.2 seconds, sent to the null muxer, gives a short run that
        // succeeds without writing any file.
        ShellTask task = runner.execute(new String[]{"-hide_banner", "-f", "lavfi", "-i", "nullsrc=s=16x16:d=0.2",
                "-f", "null", "-"}, listener);
        TestSupport.waitFor("finish", () -> events.contains("finish"));

        assertEquals("start", events.get(0));
        // indexOf greater than 0 requires at least one output line, with none arriving before
        // start.
        assertTrue(events.indexOf("line") > 0);
        assertEquals("finish", events.get(events.size() - 1));
        assertFalse(events.toString().contains("error"));
        // The task exposes its captured output, where ffmpeg's input description is expected to
        // appear.
        assertTrue(((ShellCommandTask) task).output.contains("Input #0, lavfi"));
        assertTrue(runner.hasOutput(task));
    }

    @Test
    public void aFailingCommandIsReportedAsFailed() {
        runner.execute(new String[]{"-i", "/no/such/file.mp4"}, listener);
        TestSupport.waitFor("finish", () -> events.contains("finish"));

        // The error event must be second to last, just before finish, so a failed command reports
        // through onError and onFinish still follows.
        String error = events.get(events.size() - 2);
        assertTrue(error, error.startsWith("error: ") && error.contains("No such file or directory"));
    }

    @Test
    public void anEmptyCommandIsRefused() {
        // An empty argument array fails at once in execute, and no callback fires.
        assertThrows(IllegalArgumentException.class, () -> runner.execute(new String[0], listener));
        assertTrue(events.isEmpty());
    }

    @Test
    public void aCancelledCommandStopsAndReportsNothingMore() {
        // -re reads the input at its native rate and this nullsrc has no duration, so the command
        // keeps running until it is cancelled.
        ShellTask task = runner.execute(new String[]{"-f", "lavfi", "-re", "-i", "nullsrc=s=16x16", "-f", "null", "-"}, listener);
        // Waiting for a first output line makes sure the process is running before the cancel.
        TestSupport.waitFor("running", () -> events.contains("line"));

        assertTrue(runner.cancelTask(task));
        // Cancelling the same task again returns false, as does cancelling null below.
        assertFalse(runner.cancelTask(task));
        TestSupport.waitFor("stopped", () -> ((AsyncTask<?, ?, ?>) task).getStatus() == AsyncTask.Status.FINISHED);
        // Once cancelled, onFinish never arrives, even after the task reaches FINISHED.
        assertFalse(events.contains("finish"));
        assertFalse(runner.cancelTask(null));
    }
}
