/*
 * Groups a File with its ConfigData and PageData in final fields that are set once by the
 * constructor.
 */
package unnamed;

import java.io.File;

public final class FileBundle {
    public final File file;
    public final ConfigData config;
    public final PageData listener;

    public FileBundle(File file, ConfigData config, PageData listener) {
        this.file = file;
        this.config = config;
        this.listener = listener;
    }
}
