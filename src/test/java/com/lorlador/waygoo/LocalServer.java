package com.lorlador.waygoo;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.net.ServerSocket;

import routeserver.RouteServer;

/**
 * Points the app's key_server setting at the route server's replacement on the loopback address
 * (started once for all tests), or at a loopback port where nothing listens.
 */
public final class LocalServer {
    private static RouteServer server;

    private LocalServer() {
    }

    public static synchronized String use(Context context) throws IOException {
        if (server == null)
            server = RouteServer.start(0);
        return setAddress(context, server.baseUrl());
    }

    public static String useNone(Context context) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return setAddress(context, "http://127.0.0.1:" + port + "/kripiswebservice");
    }

    private static String setAddress(Context context, String address) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_server", address).commit();
        return address;
    }
}
