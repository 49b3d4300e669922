/*
 * Generic wrapper: an int status, a message, a QfqExtModel and a payload whose type is set by T.
 */
package ran3.in2.hwlxviemuh.storage;

public class QfqBaseDataModel<T> {

    public int status;
    public String msg;
    public QfqExtModel ext;
    public T model;

    public static float parseWeight(String str) {
        return 0.5860028F;
    }
}
