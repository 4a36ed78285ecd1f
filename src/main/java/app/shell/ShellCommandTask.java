package app.shell;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

/**
 * Runs one command on a worker thread. The listener hears onStart, then onOutput for each line the
 * command prints (ffmpeg prints to stderr), then onError with the whole output when the command
 * could not start, exited non-zero or ran past timeoutMs, and last onFinish. A cancelled task stops
 * its process and reports nothing more.
 */
public class ShellCommandTask extends AsyncTask<Void, String, ShellResult> implements ShellTask {
    public final String[] command;
    public final Map<String, String> environment;
    public final long timeoutMs;
    public final ShellOutputListener listener;
    public String output = "";
    public long startTime;

    public ShellCommandTask(String[] command, Map<String, String> environment, long timeoutMs, ShellOutputListener listener) {
        this.command = command;
        this.environment = environment;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        startTime = System.currentTimeMillis();
        listener.onStart();
    }

    @Override
    public ShellResult doInBackground(Void... voids) {
        ShellLog.logDebug("Running: " + Arrays.toString(command));
        Process process = new ShellProcessStarter().startProcess(command, environment);
        if (process == null) {
            return new ShellResult(false, "");
        }
        // The reader stays open: ShellResult reads the rest of the process's output once it exits.
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        try {
            while (true) {
                if (isCancelled() || System.currentTimeMillis() - startTime > timeoutMs) {
                    process.destroy();
                    return new ShellResult(false, output);
                }
                if (reader.ready()) {
                    streamLine(reader.readLine());
                } else if (!process.isAlive()) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        streamLine(line);
                    }
                    break;
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (IOException | InterruptedException e) {
            ShellLog.logError("Command stopped: " + Arrays.toString(command), e);
            process.destroy();
            return new ShellResult(false, output);
        }
        ShellResult result = ShellResult.fromProcess(process);
        output += result.output;
        return result;
    }

    public void streamLine(String line) {
        if (line != null) {
            output += line + "\n";
            publishProgress(line);
        }
    }

    @Override
    public void onProgressUpdate(String... lines) {
        for (String line : lines) {
            listener.onOutput(line);
        }
    }

    @Override
    public void onPostExecute(ShellResult result) {
        if (!result.success) {
            listener.onError(output);
        }
        listener.onFinish();
    }
}
