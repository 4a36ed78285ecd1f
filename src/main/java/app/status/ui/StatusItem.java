/*
 * Serializable record of one status file: its name, absolute path and whether it is an image.
 */
package app.status.ui;

import java.io.Serializable;

public class StatusItem implements Serializable {
    public String name="";
    public String path;
    public Boolean isImage=true;
}
