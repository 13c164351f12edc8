// Stand-in for the Bukkit API: the server that the stand-in Server set when it started.
package org.bukkit;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }
}
