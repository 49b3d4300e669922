package app.qfq.host.ab;

/**
 * The A/B switches the server hands out: which optional features the app shows.
 */
public class ABTestConfig {
    public boolean showFloatPacket;

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }
}
