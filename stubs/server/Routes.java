package server;

/**
 * The server stand-in's paths: each part of the SDK registers its handlers here, one line each.
 */
final class Routes {

    private Routes() {
    }

    static void registerAll(QfqServer server) {
        WebRoutes.register(server);
        LoginRoutes.register(server);
        CheckInRoutes.register(server);
        WithdrawRoutes.register(server);
        EventRoutes.register(server);
        HomeRoutes.register(server);
        WeChatRoutes.register(server);
        FloatPacketRoutes.register(server);
    }
}
