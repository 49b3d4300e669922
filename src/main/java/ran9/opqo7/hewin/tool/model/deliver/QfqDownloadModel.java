package ran9.opqo7.hewin.tool.model.deliver;

import java.io.Serializable;

/**
 * A file to download: where from, the name to save it under, the page that asked, its package (if an app) and its
 * size (0 when unknown).
 */
public class QfqDownloadModel implements Serializable {

    public String url;
    public String name;
    public String fromUrl;
    public String packageName;
    public long size;

    public QfqDownloadModel(String url, String name, String fromUrl, String packageName, long size) {
        this.url = url;
        this.name = name;
        this.fromUrl = fromUrl;
        this.packageName = packageName;
        this.size = size;
    }
}
