/*
 * Saves and reads JSON strings as files in an asset_theam folder inside the app's private data
 * directory. Each method first calls getAssetRootPath, which creates the folder when missing. The
 * file name is either the given name plus ".json" or the fixed all_tab_offline_json.json. Failures
 * are printed and swallowed, so writers return silently and readers return null.
 */
package app.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

public class AssetFileUtils {

    public static String getAssetRootPath(Context context) {
        // The path is assembled from the package name; mkdir creates only this final folder, so
        // its parent directory must already exist.
        String AssetRootPath = "/data/data/" + context.getPackageName() + "/" + "asset_theam";
        File file = new File(AssetRootPath);
        if (file.exists() == false) {
            file.mkdir();
        }
        Log.d("WWW", "AssetRootPath = " + AssetRootPath);
        return file.getAbsolutePath().toString();
    }

    public static void saveJson(Context context, String jsonData, String validEventName) {
        try {
            String AssetRootPath = AssetFileUtils.getAssetRootPath(context);

            // FileWriter replaces any earlier file of that name, and the name is used as given.
            FileWriter file_writer = new FileWriter(AssetRootPath + "/" + validEventName + ".json");
            file_writer.write(jsonData);
            file_writer.flush();
            file_writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAllTabJson(Context context, String jsonData) {
        try {
            String AssetRootPath = AssetFileUtils.getAssetRootPath(context);

            FileWriter file_writer = new FileWriter(AssetRootPath + "/" + "all_tab_offline_json.json");
            file_writer.write(jsonData);
            file_writer.flush();
            file_writer.close();
            Log.d("WWW", "mCreateAndSaveTabJsonFile() called Save Done");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String readJson(Context context, String validEventName) {

        String json = null;
        try {
            String AssetRootPath = AssetFileUtils.getAssetRootPath(context);
            File f = new File(AssetRootPath + "/" + validEventName + ".json");
            FileInputStream is = new FileInputStream(f);
            // The buffer is sized from available() and filled by one read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Bytes are decoded with the platform default charset.
            json = new String(buffer);
            return json;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Same read as readJson, but for the fixed all-tab file name.
     */
    public static String readAllTabJson(Context context) {

        String json = null;
        try {
            String AssetRootPath = AssetFileUtils.getAssetRootPath(context);
            File f = new File(AssetRootPath + "/" +"all_tab_offline_json.json");
            FileInputStream is = new FileInputStream(f);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
            return json;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

}
