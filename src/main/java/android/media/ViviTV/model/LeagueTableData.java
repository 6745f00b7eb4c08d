/*
 * Collects league standings from JSON: an overall table, a list of per-round tables, and team info
 * read from the key team_info_array. hasSpecialData walks the rounds to decide whether any round
 * or group table is present.
 */
package android.media.ViviTV.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class LeagueTableData {
    private List<LeagueTableItem> allMatchesTableOverall;
    private List<LeagueTableRoundInfo> specificTables;
    /**
     * fastjson reads this list from the key team_info_array, while the other fields use their own
     * names.
     */
    @JSONField(name = "team_info_array")
    private List<SportDBTeamInfo> teamList;

    public LeagueTableData() {
    }

    public List<LeagueTableItem> getAllMatchesTableOverall() {
        return allMatchesTableOverall;
    }

    public List<LeagueTableRoundInfo> getSpecificTables() {
        return specificTables;
    }

    public List<SportDBTeamInfo> getTeamList() {
        return teamList;
    }

    /**
     * Returns true at the first hit and false otherwise, including when specificTables is null or
     * empty. Example: rounds [table=null with groups [table=[]], table=[]] return true on the
     * second round, because its empty list still counts.
     */
    public boolean hasSpecialData() {
        if (specificTables != null && specificTables.size() != 0) {
            for (int i = 0; i < specificTables.size(); i++) {
                LeagueTableRoundInfo leagueTableRoundInfo = specificTables.get(i);
                // A round's table only has to be non-null, even if it is empty. A group's table
                // below must also hold at least one row.
                if (leagueTableRoundInfo.getTable() != null) {
                    return true;
                }
                List<LeagueTableGroup> groups = leagueTableRoundInfo.getGroups();
                // A round with no table and no groups is passed over, and the scan goes on to the
                // next round.
                if (null != groups) {
                    for (int j = 0; j < groups.size(); j++) {
                        LeagueTableGroup leagueTableGroup = groups.get(j);
                        if (leagueTableGroup != null) {
                            if (leagueTableGroup.getTable() != null
                                    && leagueTableGroup.getTable().size() > 0) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public void setAllMatchesTableOverall(List<LeagueTableItem> allMatchesTableOverall) {
        this.allMatchesTableOverall = allMatchesTableOverall;
    }

    public void setSpecificTables(List<LeagueTableRoundInfo> specificTables) {
        this.specificTables = specificTables;
    }

    public void setTeamList(List<SportDBTeamInfo> teamList) {
        this.teamList = teamList;
    }
}
