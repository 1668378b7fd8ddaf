/*
 * Checks strftimeV2, which formats a date with a strftime-style pattern. format() builds one from
 * the pattern and date and must call init() before getTheDate(). run() starts its main in a
 * separate JVM and checks the printed output and the exit status.
 */
package com.sun.server.webserver;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;

public class strftimeV2Test {

	private static String format(String fmt) {
		// Fixed date: 5 March 2024, 14:07:09; Calendar months are zero-based, hence
		// Calendar.MARCH.
		return format(fmt, new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7, 9));
	}

	private static String format(String fmt, Calendar date) {
		strftimeV2 st = new strftimeV2(fmt, date.getTime());
		st.init();
		return st.getTheDate();
	}

	// runs the command in a new JVM, since main calls System.exit
	private static String run(String... args) throws Exception {
		// The child JVM uses the same java binary and class path as the test JVM.
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
			"-cp", System.getProperty("java.class.path"), "com.sun.server.webserver.strftimeV2"));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		return out.trim();
	}

	@Test
	public void commandPrintsFormattedTimeOrUsage() throws Exception {
		// %% gives one '%', while the unknown %Q and a lone trailing '%' are printed as they are.
		assertTrue(run("%Y %% %Q %").matches("the returned value is: \\d{4} % %Q %"));
		assertEquals("usage: java strftime dateTimeFormat", run());
	}

	@Test
	public void formatKeepsLiteralsPercentUnknownAndTrailingPercent() {
		assertEquals("on 05/03/2024 100% %Q %", format("on %d/%m/%Y 100%% %Q %"));
	}

	@Test
	public void fullDateSeparatesFieldsByBlanksLikeDefaultFormat() {
		assertEquals("Tue Mar 05 14:07:09 2024", format("%c"));
		// A null pattern formats like %c.
		assertEquals(format("%c"), format(null));
	}

	@Test
	public void weekOfYearCountsOnUntilTheYearsLastDay() {
		Calendar lastDay = new GregorianCalendar(2026, Calendar.DECEMBER, 31);
		Calendar weekBefore = new GregorianCalendar(2026, Calendar.DECEMBER, 24);
		// Seven days later, on the year's last day, both week numbers are exactly one higher.
		assertEquals(Integer.parseInt(format("%U", weekBefore)) + 1, Integer.parseInt(format("%U", lastDay)));
		assertEquals(Integer.parseInt(format("%W", weekBefore)) + 1, Integer.parseInt(format("%W", lastDay)));
	}
}
