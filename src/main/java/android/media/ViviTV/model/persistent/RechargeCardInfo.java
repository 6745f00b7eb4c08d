/*
 * Sugar ORM row of one card: its number and its days, both public fields.
 */
package android.media.ViviTV.model.persistent;

import com.orm.SugarRecord;

/** A recharge card of the account, as the activation answer lists it; kept by Sugar ORM. */
public class RechargeCardInfo extends SugarRecord {
    public String cardNo;
    public int days;

    public RechargeCardInfo() {
    }
}
