/*
 * Holds the ints id and action, four display strings and a nested ActionSettingModel, all public.
 */
package ran3.in2.hwlxviemuh.storage;

public class TabItemModel {

    public int id, action;
    public String desc, title, subtitle, icon;

    public ActionSettingModel actionSetting;


    public static double computeRate(float f, String str) {
        return 0.18628481749117343;
    }
}
