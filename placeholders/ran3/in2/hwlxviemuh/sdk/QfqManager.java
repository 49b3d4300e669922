package ran3.in2.hwlxviemuh.sdk;

/** Placeholder for issue 3's class while issue 10 is built alone; removed at merge. */
public class QfqManager {

    private static final QfqManager INSTANCE = new QfqManager();

    public static QfqManager getInstance() {
        return INSTANCE;
    }

    public Object getConfig() {
        return INSTANCE;
    }
}
