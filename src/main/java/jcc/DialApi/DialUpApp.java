/*
 * Declares static methods whose bodies live in a native library, plus a constructor that loads
 * that library by name. Calling any native method before the library is loaded throws
 * UnsatisfiedLinkError, so callers construct an instance first, as main does before listing entry
 * names.
 */
package jcc.DialApi;

public class DialUpApp
{
	/**
	 * All these static native methods bind to the one loaded library, so one successful
	 * construction serves them all.
	 */
	public native static int TestDll();
	public native static int GetDialStatus();
    public native static int EditEntryProperties(String entryName);
    public native static int OpenPhoneBook(String phoneBookPath);
    public native static int CloseConnections(String entryName,int idx);
    public native static String[] EnumDevices();
    public native static String[] EnumEntries();
    public native static String[] GetDialEntryParas(String entryName);
    public native static int OpenDialConnection(String entryName,String userName,String passWord,String domain,String phoneNumber,String device);
    public native static int NewDialUpConnection(String entryName,String device,String phoneNumber,String userName,String passWord,String domain,String pDns,String sDns);
    public native static String[] GetEntryProperties(String entryName);
    public native static int RenameEntry(String originalEntryName,String newEntryName);
    public native static int SetEntryProperties(String entryName,String phoneNumber,String device,String pDnsIPStr,String sDnsIPStr);
    public native static int SetDialUpParas(String entryName,String userName,String passWord,String domain);
    public native static int DeleteEntry(String entryName);
    public native static int AddIncomingUsers(String userName,String passWord,String clientStatic,int permission,int callbackMode);
    public native static int SearchCurrentUsers(String userName);
    public native static int SetUserInfo(String userName,String passWord,String clientStatic,int permission,int callbackMode);
    public native static String[] GetUserInfo(String userName);
    public native static String[] EnumUsers();
    public native static int DeleteUser(String userName);
    public native static String GetDialupIP();
    public DialUpApp()
    {
	//Load the native library by name
	try
	{
	    // The JVM maps this name to a platform-specific file, such as DialUpDll.dll on Windows,
	    // found on java.library.path.
	    System.loadLibrary("DialUpDll");
	}
	catch (UnsatisfiedLinkError e)
	{
	    // The error is only reported, so construction still completes and later native calls
	    // throw.
	    System.err.println("Unable to load library [ DialUpDll ]" + e.toString());
	}	
    }
    
    public static void main(String [] args)
    {
	// The instance is discarded because only its loading side effect is needed.
	new DialUpApp();
	String[] EntryName=EnumEntries();   //Get existed entries
	// Prints the count first, then one name per line.
	System.out.println(EntryName.length);        //Get number of entries
	for(int i=0;i<EntryName.length;i++ )
	{
	    System.out.println(EntryName[i]);    //Get entry name for each
	}
    }
}
