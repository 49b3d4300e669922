package ran9.opqo7.hewin.tool.model.deliver;

import java.io.Serializable;

/**
 * A page's question whether an app is on the device, and the page function that gets the answer (1 yes, 0 no).
 */
public class QfqRunningInfo implements Serializable {

    public String packageName;
    public String callback;
}
