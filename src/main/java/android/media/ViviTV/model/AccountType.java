/*
 * Names two account kinds, each paired with the string that stands for it.
 */
package android.media.ViviTV.model;

public enum AccountType
{
    CUSTOMER("customer"),
    HOTEL("room");

    private String strVal;

    private AccountType(String strVal)
    {
        this.strVal = strVal;
    }

    public String getStrVal()
    {
        return strVal;
    }
    
    /**
     * Compares with HOTEL's string ignoring case, so "Room" counts as hotel; null gives false
     * rather than throwing.
     */
    public static boolean isHotel(String userType) {
    	if (userType == null) {
			return false;
		}
    	return userType.equalsIgnoreCase(AccountType.HOTEL.getStrVal());
    }
}
