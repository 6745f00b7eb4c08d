/*
 * A named subgroup of standings rows within a round; LeagueTableData.hasSpecialData counts it only
 * when its table holds at least one row.
 */
package android.media.ViviTV.model;

import java.util.List;

public class LeagueTableGroup {
    private String name;
    private List<LeagueTableItem> table;

    public LeagueTableGroup() {
    }

    public String getName() {
        return name;
    }

    public List<LeagueTableItem> getTable() {
        return table;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTable(List<LeagueTableItem> table) {
        this.table = table;
    }
}
