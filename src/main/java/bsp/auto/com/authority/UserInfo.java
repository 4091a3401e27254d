package bsp.auto.com.authority;

import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.UserResourceDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.userdetails.User;
import org.acegisecurity.userdetails.UserDetails;

/**
 * UserInfo of <b>BSP</b>. The structure is defined in the same as the
 * UserDetails specified by Acegi.
 * 
 * @see AutoSessionController AutoSessionController
 * @see UserInfoServiceImpl UserInfoServiceImpl
 */
public class UserInfo extends User implements UserDetails {

	/**
	 * This value must stay fixed, or stored serialized UserInfo objects (such as saved sessions)
	 * will no longer load.
	 */
	private static final long serialVersionUID = -7064022556897289126L;

	/**
	 * Maximum chart history size (Mbytes)
	 */
	protected static final int MAXCHARTHISTORYSIZE = 1000;
	/**
	 * Maximum chart history delete size (Mbytes)
	 */
	protected static final int MAXDELETESIZE = 500;
	/**
	 * Minimum chart history size (Mbytes)
	 */
	protected static final int MINCHARTHISTORYSIZE = 200;
	/**
	 * Minimum chart history delete size (Mbytes)
	 */
	protected static final int MINDELETESIZE = 100;

	/**
	 * Default chart history size (Mbytes)
	 */
	protected static final int DEFAULTCHARTHISTORYSIZE = 300;
	/**
	 * Default chart history delete size (Mbytes)
	 */
	protected static final int DEFAULTDELETESIZE = 100;

	/**
	 * Resource Authoritys of user in HashMap form. HashMap uses resource name as
	 * Key, the flag array converted from the execution mask as Value.
	 */
	private HashMap<String, boolean[]> resourceAuthority = new HashMap<String, boolean[]>();

	private UserDetailDto userDetail = new UserDetailDto();

	/**
	 * userProfile
	 */
	private UserProfileDto userProfile = new UserProfileDto();

	/**
	 * if the user account is LDAP(true for LDAP, false for DB)
	 */
	private boolean ldap;

	/**
	 * UserSetting tools setting information(This is tempoprarily defined)
	 */
	private Hashtable<String, String> searchHistory = new Hashtable<String, String>();

	/**
	 * session controler
	 */
	private AutoSessionController aSessionController;

	/**
	 * SearchHistoryClass
	 */
	private Hashtable<String, AbstractDto> searchHistoryDefineList = new Hashtable<String, AbstractDto>();
 
	/**
	 * Chart sizes are held in megabytes. The getters ending in Byte convert them to bytes.
	 */
	private int defAreaChartHistorySize;

	private int defAreaChartDeleteSize;

	private int watAreaChartHistorySize;

	private int watAreaChartDeleteSize;

    private String chartCreateMode;

	/**
	 * aSessionController
	 * 
	 * @return Returns the aSessionController.
	 */
	public AutoSessionController getaSessionController() {
		return aSessionController;
	}

	/**
	 * @param aSessionController
	 *            The aSessionController to set.
	 */
	public void setaSessionController(AutoSessionController aSessionController) {
		this.aSessionController = aSessionController;
	}

	/**
	 * Default Constructor
	 */
	public UserInfo() {
		// The account is disabled, expired and locked, with no authorities, so the placeholder
		// user cannot pass authentication.
		this("unknown", "unknown", false, false, false, false,
				new GrantedAuthority[0]);
	}

	public UserInfo(String username, String password, boolean enabled,
			boolean accountNonExpired, boolean credentialsNonExpired,
			boolean accountNonLocked, GrantedAuthority[] authorities)
			throws IllegalArgumentException {
		super(username, password, enabled, accountNonExpired,
				credentialsNonExpired, accountNonLocked, authorities);
	}

    /**
     * @return the chartCreateMode
     */
    public String getChartCreateMode() {
        return chartCreateMode;
    }

    /**
     * @param chartCreateMode the chartCreateMode to set
     */
    public void setChartCreateMode(String chartCreateMode) {
        this.chartCreateMode = chartCreateMode;
    }

	/**
	 * @return the userDetail
	 */
	public UserDetailDto getUserDetail() {
		return userDetail;
	}

	/**
	 * @param userDetail
	 *            the userDetail to set
	 */
	public void setUserDetail(UserDetailDto userDetail) {
		this.userDetail = userDetail;
	}

	/**
	 * Returns the resourceAuthority attribute.
	 * 
	 * @return A HashMap give the resource authorities information belonging to
	 *         this user.
	 */
	public HashMap<String, boolean[]> getResourceAuthority() {
		// The live map is returned, so a caller's changes alter this user's authorities.
		return resourceAuthority;
	}

	/**
	 * userProfile property
	 * 
	 * @return userProfile
	 */
	public UserProfileDto getUserProfile() {
		return userProfile;
	}

	/**
	 * userProfile property
	 * 
	 * @param userProfile
	 */
	public void setUserProfile(UserProfileDto userProfile) {
		this.userProfile = userProfile;
	}

	/**
	 * Sets the Authoritys assigned to the user.
	 * 
	 * @param resourceAuthority
	 *            the authoritys
	 */
	public void setResourceAuthority(
			HashMap<String, boolean[]> resourceAuthority) {
		this.resourceAuthority = resourceAuthority;
	}

	/**
	 * Manually adds authority to the existing access rights.
	 * 
	 * @param resourceName
	 *            Resource Name as a key
	 * @param mask
	 *            Mask as HexaDecimal String
	 */
	public void addResourceAuthority(String resourceName, String mask) {

		// A repeated resource name replaces the earlier mask.
		resourceAuthority.put(resourceName, AuthorityController
				.convertMask(mask));
	}
	/**
	 * @param userRes
	 *            user's resource
	 * 
	 */
	public void setUserResource(List<UserResourceDto> userRes) {
		// A new map replaces the old authorities before the loop, so a null list leaves the user
		// with none.
		resourceAuthority = new HashMap<String, boolean[]>();
		if (userRes == null)
			return;
		for (UserResourceDto resource : userRes) {
			// convert mask
			String maskString = resource.getExecMask();
			addResourceAuthority(resource.getResourceName(), maskString);
		}
	}
	/**
	 * Returns flag of account.
	 * 
	 * @return true for LDAP and false for DB
	 */
	public boolean isLdap() {
		return ldap;
	}

	/**
	 * Set flag of account.
	 * 
	 * @param ldap
	 *            set true for LDAP and false for DB
	 */
	public void setLdap(boolean ldap) {
		this.ldap = ldap;
	}

	/**
	 * Returns the UserSetting tool settings (temporarily defined)
	 * 
	 * @return A Dictionary
	 */
	public Hashtable<String, String> getSearchHistory() {
		return searchHistory;
	}

	/**
	 * Set UserSetting tool settings (temporarily defined)
	 * 
	 * @param searchHistory
	 *            Set current user's UserSetting tool tettings. (temporarily
	 *            defined)
	 */
	public void setSearchHistory(Hashtable<String, String> searchHistory) {
		this.searchHistory = searchHistory;
	}

	/**
	 * Return class SearchHistoryController define table.
	 * 
	 * @return list of class SearchHistoryController
	 */
	public Hashtable<String, AbstractDto> getSearchHistoryDefineList() {
		return searchHistoryDefineList;
	}

	/**
	 * set class SearchHistoryController define table.
	 * 
	 * @param searchHistoryDefineList
	 */
	public void setSearchHistoryDefineList(
			Hashtable<String, AbstractDto> searchHistoryDefineList) {
		this.searchHistoryDefineList = searchHistoryDefineList;
	}

	public int getDefAreaChartHistorySizeByte() {
		// The result is an int, so megabytes times 1048576 overflows above 2047. The setters limit
		// values to 1000 at most, which gives 1048576000.
		return defAreaChartHistorySize * 1024 * 1024;
	}

	public void setDefAreaChartHistorySize(int defAreaChartHistorySize) {
		// Values outside 200 to 1000 are replaced by 300 rather than clamped, so 1001 becomes 300,
		// not 1000.
		if (defAreaChartHistorySize < MINCHARTHISTORYSIZE
				|| defAreaChartHistorySize > MAXCHARTHISTORYSIZE) {
			defAreaChartHistorySize = DEFAULTCHARTHISTORYSIZE;
		}
		this.defAreaChartHistorySize = defAreaChartHistorySize;
	}

	public int getDefAreaChartDeleteSizeByte() {
		return defAreaChartDeleteSize * 1024 * 1024;
	}

	public void setDefAreaChartDeleteSize(int defAreaChartDeleteSize) {
		// Values outside 100 to 500 are replaced by the default 100.
		if (defAreaChartDeleteSize < MINDELETESIZE
				|| defAreaChartDeleteSize > MAXDELETESIZE) {
			defAreaChartDeleteSize = DEFAULTDELETESIZE;
		}
		this.defAreaChartDeleteSize = defAreaChartDeleteSize;
	}

	public int getWatAreaChartHistorySizeByte() {
		return watAreaChartHistorySize * 1024 * 1024;
	}

	public void setWatAreaChartHistorySize(int watAreaChartHistorySize) {
		// Uses the same 200 to 1000 range and default 300 as the def area.
		if (watAreaChartHistorySize < MINCHARTHISTORYSIZE
				|| watAreaChartHistorySize > MAXCHARTHISTORYSIZE) {
			watAreaChartHistorySize = DEFAULTCHARTHISTORYSIZE;
		}
		this.watAreaChartHistorySize = watAreaChartHistorySize;
	}

	public int getWatAreaChartDeleteSizeByte() {
		return watAreaChartDeleteSize * 1024 * 1024;
	}

	public void setWatAreaChartDeleteSize(int watAreaChartDeleteSize) {
		// Uses the same 100 to 500 range and default 100 as the def area delete size.
		if (watAreaChartDeleteSize < MINDELETESIZE
				|| watAreaChartDeleteSize > MAXDELETESIZE) {
			watAreaChartDeleteSize = DEFAULTDELETESIZE;
		}
		this.watAreaChartDeleteSize = watAreaChartDeleteSize;
	}

}
