/*
 * One round of standings, holding either a flat table or named groups that each have a table;
 * hasSpecialData treats a non-null table here as data even when it is empty.
 */
package android.media.ViviTV.model;

import java.util.List;

public class LeagueTableRoundInfo {
    private List<LeagueTableGroup> groups;
    private String round;
    private List<LeagueTableItem> table;

    public LeagueTableRoundInfo() {
    }

    public List<LeagueTableGroup> getGroups() {
        return groups;
    }

    public String getRound() {
        return round;
    }

    public List<LeagueTableItem> getTable() {
        return table;
    }

    public void setGroups(List<LeagueTableGroup> groups) {
        this.groups = groups;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTable(List<LeagueTableItem> table) {
        this.table = table;
    }
}
