// Stand-in for the companion mod bojarskyauthclient's client API, a sign-in client that can't be
// had here. The companion stands in as present.
package net.eldetro.bojarskyauthclient.client;

public class EldetroAuthClientApi {
    public static void ensurePresence() {
    }
}
