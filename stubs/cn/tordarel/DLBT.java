// Stand-in for the BitTorrent engine's Java API (cn.tordarel.DLBT, native, served by no registry): only the
// download states the player reads.
package cn.tordarel;

/** The BitTorrent engine's constants. */
public final class DLBT {
    private DLBT() {
    }

    /** The states of a torrent download. */
    public enum DLBT_DOWNLOAD_STATE {
        BTDS_QUEUED(0),
        BTDS_CHECKING(1),
        BTDS_DOWNLOADING(2),
        BTDS_FINISHED(3),
        BTDS_ERROR(4);

        private final int value;

        DLBT_DOWNLOAD_STATE(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
