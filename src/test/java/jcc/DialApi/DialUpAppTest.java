/*
 * Runs one phone-book entry through create, set and read-back, rename and delete, with each step
 * checked by an assert on the return code or value.
 */
package jcc.DialApi;

import static jcc.DialApi.DialUpApp.*;

public class DialUpAppTest
{
    public static void main(String [] args)
    {
	new DialUpApp();
	OpenPhoneBook("target/rasphone");
	assert NewDialUpConnection("Work", "Modem", "1", "", "", "", "", "") == 0;
	// Creating the same name a second time is expected to return nonzero.
	assert NewDialUpConnection("Work", "Modem", "1", "", "", "", "", "") != 0;
	assert SetEntryProperties("Work", "2", "Modem", "dns3", "dns4") == 0;
	assert String.join(",", GetEntryProperties("Work")).equals("2,Modem,dns3,dns4");
	assert SetDialUpParas("Work", "bob", "pw2", "home") == 0;
	assert String.join(",", GetDialEntryParas("Work")).equals("bob,pw2,home");
	assert RenameEntry("Work", "Home") == 0 && EnumEntries()[0].equals("Home");
	// Checks that deleting the renamed entry leaves the book empty.
	assert DeleteEntry("Home") == 0 && EnumEntries().length == 0;
    }
}
