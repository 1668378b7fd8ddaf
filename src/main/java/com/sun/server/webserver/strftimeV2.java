/*
 * Formats a date as text from a strftime-style pattern, where each '%' plus one letter is replaced
 * by a field of the date and every other character is copied through. The constructor fixes the
 * pattern and the date, builds a Calendar on them and fills two name tables. init() then walks the
 * pattern once, handing each specifier to substituteActualValues, which appends to the shared
 * outputString, and getTheDate() returns that string. init() must run before getTheDate(), which
 * otherwise returns the empty string. Every field is read from the one Calendar, so all specifiers
 * see the same instant.
 */
package com.sun.server.webserver;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

public class strftimeV2 {

	// data members
	Date theDate;
	/**
	 * Set once from theDate in the constructor and read by every specifier; it carries the default
	 * time zone and locale that Calendar.getInstance() supplies.
	 */
	Calendar theCal;
	/**
	 * Month names are keyed by Calendar.MONTH (0 for January to 11) and weekday names by
	 * Calendar.DAY_OF_WEEK (1 for Sunday to 7), so a field value is looked up directly with no
	 * offset.
	 */
	Hashtable weekHash, monthHash;
	/**
	 * Grows as init() appends and is never cleared, so calling init() a second time appends a
	 * second rendering after the first.
	 */
	String outputString;
	String dateTimeFormat;
	/**
	 * Used when no pattern is given; it renders like "Thu Mar 07 14:05:09 2024", the same text as
	 * %c.
	 */
	final String defaultFormat = new String("%a %b %d %T %Y");

	// useful super-special characters
	final char ZERO_CHAR = '0';
	final char BLANK_CHAR = ' ';
	final char COLON_CHAR = ':';
	final char SLASH_CHAR = '/';
	final char PERCENT_CHAR = '%';
	final char NEWLINE_CHAR = '\n';
	final char TAB_CHAR = '\t';

	// useful delimiter strings
	final String AM_STRING = new String("a.m");
	final String PM_STRING = new String("p.m");
	final String DELIMITER_STRING = new String(" :/");

	/**
	 * A null pattern falls back to defaultFormat and a null date to the current time, so init()
	 * always has both to work on.
	 */
	public strftimeV2(String dateTimeFormat, Date theDate) {

		if (dateTimeFormat != null) {
			this.dateTimeFormat = dateTimeFormat;
		}
		else {
			this.dateTimeFormat = defaultFormat;
		}

		if (theDate != null) {
			this.theDate = theDate;
		}
		else {
			this.theDate = new Date();
		}

		// get calendar
		theCal = Calendar.getInstance();
		theCal.setTime(this.theDate);

		// instantiate empty String
		outputString = new String("");

		// do the initialization work
		constructMonthHash();
		// Both tables must exist before init() runs, since the name specifiers look values up in
		// them.
		constructWeekHash();

	}

    private void constructMonthHash() {
		monthHash = new Hashtable();
		monthHash.put(new Integer(0), "January");
		monthHash.put(new Integer(1), "February");
		monthHash.put(new Integer(2), "March");
		monthHash.put(new Integer(3), "April");
		monthHash.put(new Integer(4), "May");
		monthHash.put(new Integer(5), "June");
		monthHash.put(new Integer(6), "July");
		monthHash.put(new Integer(7), "August");
		monthHash.put(new Integer(8), "September");
		monthHash.put(new Integer(9), "October");
		monthHash.put(new Integer(10), "November");
		monthHash.put(new Integer(11), "December");
	}

    private void constructWeekHash() {
		weekHash = new Hashtable();
		weekHash.put(new Integer(1), "Sunday");
		weekHash.put(new Integer(2), "Monday");
		weekHash.put(new Integer(3), "Tuesday");
		weekHash.put(new Integer(4), "Wednesday");
		weekHash.put(new Integer(5), "Thursday");
		weekHash.put(new Integer(6), "Friday");
		weekHash.put(new Integer(7), "Saturday");
	}

	public void init() {

		int srcBegin = 0;
		// An empty pattern gives a zero-length array, so the loop never runs and the output stays
		// empty.
		int length = dateTimeFormat.length();
		int dstBegin = 0;
		char[] dest = new char[length];

		dateTimeFormat.getChars(srcBegin, length, dest, dstBegin);

		for (int i = 0; i < length; i++) {
			if (dest[i] == PERCENT_CHAR) {
				// Steps past the '%' so the specifier letter is consumed here and not copied again
				// as plain text on the next pass; for "%%d" the first '%' takes the second and
				// prints '%', then 'd' is copied literally, giving "%d".
				i++;
				if (i < length) {
					substituteActualValues(dest[i]);
				}
				else {
					// trailing '%' with no specifier is kept as is
					outputString = outputString + PERCENT_CHAR;
				}
			}
			else {
				outputString = outputString.concat(dest[i] + "");
			}
		}

	}

	/**
	 * Returns whatever init() has built so far.
	 */
	public String getTheDate() {

		return (outputString);
	}

	/**
	 * Appends the text for one specifier letter to outputString; an unknown letter is echoed as
	 * '%' plus the letter, so %Q gives "%Q".
	 */
	private void substituteActualValues(char dateSpecifier) {
		int tempInt;
		String tempString;
		int yearStart;

		switch(dateSpecifier) {
			case 'a':	// 3 char weekday name
				tempString = weekHash.get(new Integer(theCal.get(Calendar.DAY_OF_WEEK)))+"";
				// Every weekday and month name is at least three letters long, so this cut cannot
				// run past the end.
				tempString = tempString.substring(0, 3);
				outputString = outputString.concat(tempString);
				break;

			case 'A':	// full weekday name
				tempString = weekHash.get(new Integer(theCal.get(Calendar.DAY_OF_WEEK)))+"";
				outputString = outputString.concat(tempString);
				break;

			case 'h':	// 3 char month name same as b
			case 'b':	// 3 char month name
				tempString = monthHash.get(new Integer(theCal.get(Calendar.MONTH)))+"";
				tempString = tempString.substring(0, 3);
				outputString = outputString.concat(tempString);
				break;

			case 'B':	// full month name
				tempString = monthHash.get(new Integer(theCal.get(Calendar.MONTH)))+"";
				outputString = outputString.concat(tempString);
				break;

			case 'C':	// first year of the century
				tempInt = theCal.get(Calendar.YEAR);
				// Integer division drops the last two digits, so 2024 gives 2000 and that full
				// four-digit value is printed.
				yearStart = (tempInt / 100);
				yearStart = yearStart * 100;
				tempString = intToString(yearStart, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'd':	// day of month in decimal
				tempInt = theCal.get(Calendar.DAY_OF_MONTH);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'D':	// MM/DD/YY
				// For 7 March 2024 this builds "03/07/24": the month is shifted up from its zero
				// base and the year reduced to its last two digits.
				tempInt = theCal.get(Calendar.MONTH);
				tempInt++;
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + SLASH_CHAR;
				tempInt = theCal.get(Calendar.DAY_OF_MONTH);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + SLASH_CHAR;
				tempInt = theCal.get(Calendar.YEAR);
				yearStart = (tempInt / 100);
				yearStart = yearStart * 100;
				tempInt = tempInt - yearStart;
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'e':	// day of month in decimal with blank for single digits
				tempInt = theCal.get(Calendar.DAY_OF_MONTH);
				tempString = intToString(tempInt, true, BLANK_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'H':	// hour ( 00-23 )
				tempInt = theCal.get(Calendar.HOUR_OF_DAY);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'I':	// hour ( 00-11 )
				// HOUR runs 0 to 11, so noon and midnight both print as "00".
				tempInt = theCal.get(Calendar.HOUR);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'j':	// day of year
				// Only single digits are padded, so day 5 prints as "05" and day 45 as "45".
				tempInt = theCal.get(Calendar.DAY_OF_YEAR);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'k':	// hour ( 00-23 )
				tempInt = theCal.get(Calendar.HOUR_OF_DAY);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'l':	// hour out of 12 in decimal, with one digit right-justified
				tempInt = theCal.get(Calendar.HOUR);
				// A single digit is padded with a blank, so nine o'clock gives " 9".
				tempString = intToString(tempInt, true, BLANK_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'm':	// month ( 01-12 )
				tempInt = theCal.get(Calendar.MONTH);
				tempInt++;	// months starts from 0
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'M':	// minute ( 0 - 59 )
				tempInt = theCal.get(Calendar.MINUTE);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'n':
				outputString = outputString + NEWLINE_CHAR;
				break;

			case 'p':	// am or pm
				// AM_STRING and PM_STRING carry no trailing period, so the output is "a.m" or
				// "p.m".
				if (theCal.get(Calendar.AM_PM) == Calendar.AM) {
					outputString = outputString.concat(AM_STRING);
				}
				else {
					outputString = outputString.concat(PM_STRING);
				}
				break;

			case 'R':	// HH:MM
				tempInt = theCal.get(Calendar.HOUR_OF_DAY);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.MINUTE);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'r':	// 12 hour am/pm time format - HH:MM:SS {am|pm}
				// At 14:05:09 this yields "02:05:09 p.m", the hour coming from the 0-11 HOUR
				// field.
				tempInt = theCal.get(Calendar.HOUR);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.MINUTE);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.SECOND);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + BLANK_CHAR;
				if (theCal.get(Calendar.AM_PM) == Calendar.AM) {
					outputString = outputString.concat(AM_STRING);
				}
				else {
					outputString = outputString.concat(PM_STRING);
				}
				break;

			case 'S':	// seconds ( 00 - 61 )
				tempInt = theCal.get(Calendar.SECOND);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'T':	// HH:MM:SS
				tempInt = theCal.get(Calendar.HOUR_OF_DAY);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.MINUTE);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.SECOND);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 't':
				outputString = outputString + TAB_CHAR;
				break;

			case 'U':	// week of year ( Sunday starts the week )
				int firstDayOfWeek = theCal.getFirstDayOfWeek();
				// Switches the shared calendar to Sunday-first weeks only for this count; the old
				// start is put back straight after, leaving the calendar as the constructor set
				// it.
				theCal.setFirstDayOfWeek(Calendar.SUNDAY);
				int weekOfYear = weekOfYear();
				outputString = outputString + weekOfYear + "";
				// set back the original week start
				theCal.setFirstDayOfWeek(firstDayOfWeek);
				break;

			case 'u':	// day of week
				tempInt = theCal.get(Calendar.DAY_OF_WEEK);
				// DAY_OF_WEEK is printed as is and unpadded, giving 1 for Sunday through 7 for
				// Saturday.
				outputString = outputString + tempInt + "";
				break;

			case 'w':	// day of week
				tempInt = theCal.get(Calendar.DAY_OF_WEEK);
				// Shifts the range to 0 for Sunday through 6 for Saturday.
				tempInt--;
				outputString = outputString + tempInt + "";
				break;

			case 'W':	// week of year ( Monday starts the week )
				firstDayOfWeek = theCal.getFirstDayOfWeek();
				// Same save, switch and restore as %U, here with Monday-first weeks.
				theCal.setFirstDayOfWeek(Calendar.MONDAY);
				weekOfYear = weekOfYear();
				outputString = outputString + weekOfYear + "";
				// reset original week start
				theCal.setFirstDayOfWeek(firstDayOfWeek);
				break;

			// All three specifiers produce the same text.
			case 'x':
			case 'c':
			case 'X':	// full date and time: weekday, month, day, HH:MM:SS and year
				// Builds the same layout as defaultFormat, for example "Thu Mar 07 14:05:09 2024".
				tempString = weekHash.get(new Integer(theCal.get(Calendar.DAY_OF_WEEK)))+"";
				tempString = tempString.substring(0, 3);
				outputString = outputString.concat(tempString);
				outputString = outputString + BLANK_CHAR;
				tempString = monthHash.get(new Integer(theCal.get(Calendar.MONTH)))+"";
				tempString = tempString.substring(0, 3);
				outputString = outputString.concat(tempString);
				outputString = outputString + BLANK_CHAR;
				tempInt = theCal.get(Calendar.DAY_OF_MONTH);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + BLANK_CHAR;
				tempInt = theCal.get(Calendar.HOUR_OF_DAY);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.MINUTE);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + COLON_CHAR;
				tempInt = theCal.get(Calendar.SECOND);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				outputString = outputString + BLANK_CHAR;
				tempInt = theCal.get(Calendar.YEAR);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'y':	// year ( 0 - 99 ) to the end of century
				tempInt = theCal.get(Calendar.YEAR);
				yearStart = (tempInt / 100);
				yearStart = yearStart * 100;
				// For 2005, subtracting 2000 leaves 5, which is padded to "05".
				tempInt = tempInt - yearStart;
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'Y':	// year ( all four digits )
				tempInt = theCal.get(Calendar.YEAR);
				tempString = intToString(tempInt, true, ZERO_CHAR);
				outputString = outputString.concat(tempString);
				break;

			case 'Z':	// time zone name - for the recently created date
				// Prints the time zone ID from getID() of the calendar's zone, which the
				// constructor took from the default.
				String theZone = theCal.getTimeZone().getID();
				outputString = outputString + theZone;
				break;

			case PERCENT_CHAR:
				outputString = outputString + PERCENT_CHAR;
				break;

			// Unknown specifiers stay visible in the output instead of being dropped.
			default:
				outputString = outputString + PERCENT_CHAR;
				outputString = outputString + dateSpecifier;
				break;
		}
		
	}

	/**
	 * WEEK_OF_YEAR under theCal's first day of the week. December's days in the week that holds
	 * the next January 1 count on from the week before, not as the next year's week 1.
	 */
	private int weekOfYear() {
		int weekOfYear = theCal.get(Calendar.WEEK_OF_YEAR);
		// A December date reported as week 1 lies in the week that holds the next January 1; if
		// the date one week earlier is in week 52, this returns 53.
		if (weekOfYear == 1 && theCal.get(Calendar.MONTH) == Calendar.DECEMBER) {
			// A clone is stepped back so the shared calendar keeps its date for the specifiers
			// that follow.
			Calendar weekBefore = (Calendar) theCal.clone();
			weekBefore.add(Calendar.DATE, -7);
			weekOfYear = weekBefore.get(Calendar.WEEK_OF_YEAR) + 1;
		}
		return weekOfYear;
	}

	/**
	 * Converts theInt to decimal and, when addPrecedence is set, pads a one-character result to
	 * two characters with precedingChar; results of two or more characters come back unchanged, so
	 * the year and day of year are never padded further.
	 */
	private String intToString(int theInt, boolean addPrecedence, char precedingChar) {

		String tempString = theInt+"";
		// if we need to add preceding character before this integer
		if (tempString.length() == 1 && addPrecedence) {
			tempString = precedingChar + tempString;
		}
		return tempString;
	}

	/**
	 * Formats the current time with the pattern given in args[0]; with no argument it prints a
	 * usage line and exits with status 0.
	 */
	public static void main(String args[]) {

		if (args.length < 1) {
			System.out.println("usage: java strftime dateTimeFormat");
			System.exit(0);
		}
		
		strftimeV2 st = new strftimeV2(args[0], new Date());

		st.init();

		System.out.println("the returned value is: " + st.getTheDate());

	}

}
