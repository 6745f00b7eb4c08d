/*
 * Mutable pair of a server address and an int mode, both set by the constructor.
 */
package unnamed;

/** A server the app may use: its address and its mode. */
public class ServerInfo {
    public String address;
    public int mode;

    public ServerInfo(String address, int mode) {
        this.address = address;
        this.mode = mode;
    }
}
