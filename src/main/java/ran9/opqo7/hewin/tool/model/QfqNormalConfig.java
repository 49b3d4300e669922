/*
 * Carries a normal config response: the status, message and ext fields inherited from QfqBaseInfo
 * plus a NormalModel holding five integer settings (due, interval, slide, times, turn). The model
 * is reachable only through getModel and setModel. The static helpers return constants and change
 * no fields.
 */
package ran9.opqo7.hewin.tool.model;

import org.json.JSONObject;

public class QfqNormalConfig extends QfqBaseInfo {
    private NormalModel model;

    /**
     * Because NormalModel is an inner class, creating one needs an enclosing QfqNormalConfig, as
     * in config.new NormalModel(); every setting is 0 until its setter runs.
     */
    public class NormalModel {
        private int due;
        private int interval;
        private int slide;
        private int times;
        private int turn;

        public int getDue() {
            return this.due;
        }

        public int getInterval() {
            return this.interval;
        }

        public int getSlide() {
            return this.slide;
        }

        public int getTimes() {
            return this.times;
        }

        public int getTurn() {
            return this.turn;
        }

        public void setDue(int due) {
            this.due = due;
            computeModelHash(377823330981379846L, 0.01737976f, -628762037186530145L);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            computeModelHash(1968823060358063776L, 0.8784138f, -7086822218669204710L);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            computeModelHash(8898104003783954648L, 0.33272022f, -8438981440661246952L);
        }

        public void setTimes(int times) {
            this.times = times;
            touchModelField(0.13959110503923888d, 0.23726845f);
        }

        public void setTurn(int turn) {
            this.turn = turn;
            touchModelField(0.8440610864040239d, 0.17074478f);
        }

        public static void touchModelField(double ratio, float weight) {
        }

        public static int computeModelHash(long first, float weight, long second) {
            return 128504380;
        }
    }

    /**
     * Returns null and reads nothing from the object, so neither the inherited fields nor model
     * are filled here; the common fields are filled by commonJsonObjToJavaBean.
     */
    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    public NormalModel getModel() {
        return this.model;
    }

    /**
     * Stores the given model by reference, so later changes through its setters show through
     * getModel.
     */
    public void setModel(NormalModel model) {
        this.model = model;
        touchModelCache();
    }

    public static long nextConfigVersion() {
        return -123445616854199575L;
    }

    public static void applyConfigDefaults(long first, int value, boolean flag, long second) {
    }

    public static double readConfigRatio() {
        return 0.8570891048851678d;
    }

    public static int pickConfigSlot(int value, long seed, boolean flag) {
        return -565725810;
    }

    public static double touchModelCache() {
        return 0.8905143013732596d;
    }
}
