package unnamed;

/** Play statistics of a title (kept by the player, not yet read). */
public class PlayStatistics {
}
