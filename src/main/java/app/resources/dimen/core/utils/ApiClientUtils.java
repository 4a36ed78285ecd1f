package app.resources.dimen.core.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanrovia.MyApplication;
import com.lanrovia.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own helpers: the content server's client, the online check, dp to px, the ffmpeg file
 * and its unpacking, stream to text, the empty check, the progress dialog and the file copy.
 */
public class ApiClientUtils {
    public static Retrofit retrofit;
    public static ProgressDialog progressDialog;

    /**
     * One client for the whole app, on the base URL of the string resource; callbacks come on the
     * main thread.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static File getFfmpegFile(Context context) {
        return new File(context.getFilesDir(), "ffmpeg");
    }

    /**
     * Writes the first entry of the zip read from in to target and makes it executable.
     */
    public static void unzip(InputStream in, File target) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in); OutputStream out = new FileOutputStream(target)) {
            if (zip.getNextEntry() == null) {
                throw new IOException("empty zip");
            }
            copy(zip, out);
        }
        target.setExecutable(true);
    }

    public static String streamToString(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void showProgress(String message, Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Copies source to target, creating target's folder when missing; notifyUser toasts the save.
     */
    public static void copyFile(Context context, File source, File target, boolean notifyUser) throws IOException {
        File folder = target.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        if (notifyUser) {
            Toast.makeText(context, "Saved to " + folder.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
