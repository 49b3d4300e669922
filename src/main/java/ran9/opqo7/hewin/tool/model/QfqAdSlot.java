/*
 * Describes a request for an ad placement: ad code, accepted view size, user, action and task ids,
 * channel, orientation, interaction type and a splash flag. Values are collected on the nested
 * Builder and copied field by field into a new slot by build(). errChannel and param have no
 * builder methods and are set afterwards through their setters. QfqEventReporter.create reads the
 * action id, task id and ad code from a built slot.
 */
package ran9.opqo7.hewin.tool.model;

public class QfqAdSlot {
    /**
     * These are mutable shared statics: HORIZONTAL starts at 0 and the static block at the end of
     * the class sets it to 1 when the class initializes, while VERTICAL stays 0; assigning either
     * elsewhere changes it for every caller.
     */
    public static int VIDEO_ORIENTATION_HORIZONTAL = 0;
    public static int VIDEO_ORIENTATION_VERTICAL = 0;
    private String actionId;
    private String adCode;
    private int adHeight;
    private int adWidth;
    private String channel;
    private String errChannel;
    private int interactionType;
    private boolean isOtherSplash;
    private int orientation;
    private int param;
    private String taskId;
    private String userId;

    /**
     * Fields left unset keep Java defaults in the built slot: null for strings, 0 for sizes,
     * orientation and interaction type, and false for the splash flag.
     */
    public static class Builder {
        private String actionId;
        private String adCode;
        private int adHeight;
        private int adWidth;
        private String channel;
        private int interactionType;
        private boolean isOtherSplash;
        private int orientation;
        private String taskId;
        private String userId;

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            traceBuilderStep(0.7324572094163911d);
            return this;
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        /**
         * Width and height are stored together, so adViewAcceptedSize(640, 360) gives getAdWidth()
         * 640 and getAdHeight() 360; the helper call between the two assignments returns a
         * constant and touches no field.
         */
        public Builder adViewAcceptedSize(int adWidth, int adHeight) {
            this.adWidth = adWidth;
            readBuilderSize();
            this.adHeight = adHeight;
            return this;
        }

        /**
         * Each call makes a fresh slot from the builder's current values, so one builder can
         * produce several slots, and later builder changes do not reach slots already built.
         */
        public QfqAdSlot build() {
            QfqAdSlot slot = new QfqAdSlot();
            traceBuilderStep(0.5543047968677765d);
            slot.adCode = this.adCode;
            slot.adWidth = this.adWidth;
            slot.adHeight = this.adHeight;
            slot.userId = this.userId;
            traceBuilderStep(0.6917818026397257d);
            slot.actionId = this.actionId;
            slot.taskId = this.taskId;
            slot.channel = this.channel;
            slot.orientation = this.orientation;
            slot.interactionType = this.interactionType;
            slot.isOtherSplash = this.isOtherSplash;
            readBuilderSize();
            return slot;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            traceBuilderStep(0.9457417893352607d);
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            traceBuilderStep(0.837970227094204d);
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            traceBuilderStep(0.5773893591371613d);
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            traceBuilderStep(0.838131633998874d);
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            traceBuilderStep(0.4435278950224927d);
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            readBuilderSize();
            return this;
        }

        public static String traceBuilderStep(double weight) {
            return "Iettd";
        }

        public static float readBuilderSize() {
            return 0.034757376f;
        }
    }

    public String getActionId() {
        return this.actionId;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public int getAdHeight() {
        return this.adHeight;
    }

    public int getAdWidth() {
        return this.adWidth;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getErrChannel() {
        return this.errChannel;
    }

    public int getInteractionType() {
        return this.interactionType;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getParam() {
        return this.param;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isOtherSplash() {
        return this.isOtherSplash;
    }

    /**
     * Only setters exist for errChannel and param, so after build() they stay null and 0 until set
     * here.
     */
    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public void setOtherSplash(boolean isOtherSplash) {
        this.isOtherSplash = isOtherSplash;
        buildSlotKey(5425265360597462215L, 7349734841740204818L, -3906475410669440674L);
    }

    public void setParam(int param) {
        this.param = param;
        buildSlotKey(-285243418732133176L, 7716243930667148604L, -3421565012375123139L);
    }

    /**
     * Returns a fixed string whatever the three numbers are, so setOtherSplash and setParam get no
     * other effect from calling it.
     */
    public static String buildSlotKey(long first, long second, long third) {
        return "Nygcbjcq";
    }

    public static int computeSlotSeed(long seed, float weight) {
        return -143251415;
    }

    public static boolean checkSlotFlag(String label, double weight, String suffix) {
        return false;
    }

    static {
        checkSlotFlag("Qvjva", 0.4851903357743026d, "Qkaejtkmj");
        // Runs once when the class is first initialized, after the field initializer has set
        // HORIZONTAL to 0, so readers see 1 from then on.
        VIDEO_ORIENTATION_HORIZONTAL = 1;
    }
}
