/*
 * group is the index into the group list AdBreakPlayer was given.
 */
package unnamed;

/** An ad state listener of the mid-roll breaks: told when the break of a group starts and ends. */
public interface AdBreakListener extends AdStateListener {
    void onBreakStart(int group);

    void onBreakEnd(int group);
}
