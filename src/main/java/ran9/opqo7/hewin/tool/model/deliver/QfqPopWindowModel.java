package ran9.opqo7.hewin.tool.model.deliver;

import java.io.Serializable;

/**
 * A pop-up ad window: the position code of its ad.
 */
public class QfqPopWindowModel implements Serializable {
    public String adCode;
}
